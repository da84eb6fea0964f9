// Stand-in for the MQ server: an in-process broker that hands each message to the listeners of its topic.
package com.calvatro.stubs.mq;

import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.MessageListener;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MqBroker {

    private static final Logger LOGGER = LoggerFactory.getLogger(MqBroker.class);

    private final Map<String, List<MessageListener>> listeners = new ConcurrentHashMap<>();

    public void subscribe(String topic, MessageListener listener) {
        listeners.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>()).add(listener);
    }

    /** Delivers at once on the calling thread; a consumer's failure stays with the consumer (logged). */
    public void deliver(String topic, Message message) {
        for (MessageListener listener : listeners.getOrDefault(topic, List.of())) {
            try {
                listener.onMessage(message);
            } catch (Exception e) {
                LOGGER.error("Consumer of topic {} failed", topic, e);
            }
        }
    }
}
