// Stand-in for the framework's exception helpers.
package com.calvatro.util.exception;

public class ExceptionUtils {

    /** The exception itself when unchecked, else wrapped in a RuntimeException. */
    public static RuntimeException wrap2Runtime(Exception e) {
        return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
    }
}
