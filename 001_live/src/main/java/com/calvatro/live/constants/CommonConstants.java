/*
 * Shared module constants: a comma separator, a string success code and the integer flag 1.
 */
package com.calvatro.live.constants;

public class CommonConstants {
    /**
     * 分隔符，逗号
     */
    public static final String COMMA = ",";

    public static final String SOA_SUCCESS_CODE = "0";

    public static final Integer YES= Integer.valueOf(1);
}
