// Stand-in for the MQ client's "drop this message" signal of a consumer.
package com.calvatro.mq.consumer;

public class BackoutMessageException extends Exception {

    public BackoutMessageException(String message) {
        super(message);
    }
}
