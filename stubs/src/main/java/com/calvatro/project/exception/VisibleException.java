// Stand-in for the framework's exception whose message is shown to the user.
package com.calvatro.project.exception;

public class VisibleException extends RuntimeException {

    private final String code;

    public VisibleException(String message) {
        this(message, null);
    }

    public VisibleException(String message, String code) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
