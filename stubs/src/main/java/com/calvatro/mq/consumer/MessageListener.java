// Stand-in for the MQ client's consumer callback.
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Message;

public interface MessageListener {

    void onMessage(Message message) throws BackoutMessageException, NeedResendException;
}
