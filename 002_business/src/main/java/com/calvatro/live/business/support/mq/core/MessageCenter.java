/*
 * Static, process-wide registry mapping each MQ topic to a single raw-message consumer. Handlers
 * register through onMessage. MqMessageListener looks up its topic's consumer and passes each
 * message to it, and the consumer converts the message to the handler's payload class before
 * calling doHandle.
 */
package com.calvatro.live.business.support.mq.core;

import com.calvatro.mq.common.message.Message;
import com.calvatro.project.util.function.CheckedConsumer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import org.springframework.context.annotation.Primary;

public class MessageCenter {

    private static Map<String, Consumer<Message>> registry = new ConcurrentHashMap<>();

    private MessageCenter() {
    }

    /**
     * 注册监听topic
     * @param topic
     * @param handler
     */
    public static void onMessage(String topic,IMqMessageHandler<?> handler){
        // The first handler for a topic is kept. A later handler replaces it only if its own class
        // is declared with Spring's Primary annotation, and among several such handlers the last
        // one registered wins.
        if (registry.containsKey(topic)){
            if (handler.getClass().getDeclaredAnnotation(Primary.class) != null){
                onMessage(topic,createConsumer(handler));
            }
        }else {
            onMessage(topic,createConsumer(handler));
        }
    }

    /**
     * 注册监听topic
     * @param topic
     * @param consumer
     */
    public static void onMessage(String topic, CheckedConsumer<Message> consumer){
        // A consumer registered here directly always overwrites the topic's entry, bypassing the
        // Primary rule.
        registry.put(topic,consumer);
    }

    /**
     * 根据topic获取消费者
     * @param topic
     * @return
     */
    public static Consumer<Message> getConsumer(String topic){
        return registry.get(topic);
    }

    private static <T> CheckedConsumer<Message> createConsumer(IMqMessageHandler<T> handler){
        return m -> {
            T t = m.transferContentToBean(handler.getSupportType());
            handler.doHandle(t);
        };
    }

}
