// Stand-in for the SOA framework's call output: code "0" for success, else an error message.
package com.calvatro.soa;

import java.io.Serializable;

public class OutputDTO<T> implements Serializable {

    private String code;
    private String errorMessage;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
