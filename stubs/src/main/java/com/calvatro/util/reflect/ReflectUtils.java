// Stand-in for the framework's reflection helpers.
package com.calvatro.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    /** The index-th type argument of the nearest parameterized superclass of clazz. */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getSuperClassGenericType(Class<?> clazz, int index) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return getSuperClassGenericType(clazz.getSuperclass(), index);
        }
        Type arg = ((ParameterizedType) type).getActualTypeArguments()[index];
        return (Class<T>) (arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg);
    }
}
