/*
 * Contract for a topic handler: the class that each message is converted into, and the code that
 * handles the converted payload.
 */
package com.calvatro.live.business.support.mq.core;

public interface IMqMessageHandler<T> {

    Class<T> getSupportType();

    void doHandle(T body);

}
