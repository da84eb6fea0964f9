/*
 * Callback event types, each carrying an Integer code; FILE_GENERATED has code 100.
 */
package com.calvatro.live.enums;

public enum LiveCallbackEventTypeEnum {
    /**
     * 自动生成指定参数的视频
     */
    FILE_GENERATED(100);

    private Integer code;

    LiveCallbackEventTypeEnum(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
