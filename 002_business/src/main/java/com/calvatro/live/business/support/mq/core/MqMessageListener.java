/*
 * Bridges the MQ consumer to MessageCenter for one topic. Each received message is logged, the
 * companyId property is put into the session, and the message is passed to the consumer registered
 * for the topic.
 */
package com.calvatro.live.business.support.mq.core;

import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.project.support.session.SessionHelper;

import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class MqMessageListener implements MessageListener {

    private static Logger logger = LoggerFactory.getLogger(MqMessageListener.class);

    private String topic;

    public MqMessageListener(String topic) {
        this.topic = topic;
    }

    @Override
    public void onMessage(Message message) throws BackoutMessageException, NeedResendException {
        if (logger.isInfoEnabled()) {
            logger.info("Topic {} Receive a message with type【{}】 and properties 【{}】 : {}", topic, message.getType(), message.getProperties(), message.getContent());
        }
        // The companyId property must be a String holding a number. Otherwise the cast or
        // Long.valueOf throws before any handler runs, outside the resend handling below.
        if (message.getProperties() != null) {
            String companyId = (String) message.getProperties().get("companyId");
            if (StringUtils.hasText(companyId)) {
                SessionHelper.setCompanyId(Long.valueOf(companyId));
            }
        }
        Consumer<Message> consumer = MessageCenter.getConsumer(topic);
        // A message for a topic with no registered consumer returns normally without any
        // processing.
        if (consumer != null) {
            // Handler exceptions are logged and passed on as NeedResendException, so the message is
            // resent.
            try {
                consumer.accept(message);
            } catch (Exception e) {
                logger.error("消费MQ消息时发生异常", e);
                // Only the exception message is carried into the resend exception; the full
                // exception is logged just above.
                throw new NeedResendException(e.getMessage());
            }
        }
    }

}
