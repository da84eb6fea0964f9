// Stand-in for the MQ client's "deliver this message again" signal of a consumer.
package com.calvatro.mq.consumer;

public class NeedResendException extends Exception {

    public NeedResendException(String message) {
        super(message);
    }
}
