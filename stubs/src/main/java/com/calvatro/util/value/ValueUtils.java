// Stand-in for the framework's value conversion.
package com.calvatro.util.value;

import com.alibaba.fastjson.util.TypeUtils;

public class ValueUtils {

    public static <T> T convert(Object value, Class<T> type) {
        return TypeUtils.castToJavaBean(value, type);
    }
}
