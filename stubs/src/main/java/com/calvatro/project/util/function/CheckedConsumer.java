// Stand-in for the framework's Consumer whose body may throw checked exceptions.
package com.calvatro.project.util.function;

import com.calvatro.util.exception.ExceptionUtils;

import java.util.function.Consumer;

@FunctionalInterface
public interface CheckedConsumer<T> extends Consumer<T> {

    void acceptThrows(T t) throws Exception;

    @Override
    default void accept(T t) {
        try {
            acceptThrows(t);
        } catch (Exception e) {
            throw ExceptionUtils.wrap2Runtime(e);
        }
    }
}
