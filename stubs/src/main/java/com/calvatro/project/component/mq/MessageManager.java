// Stand-in for the framework's message manager: in-process pub/sub, each body passed through JSON
// to the type its subscriber asked for.
package com.calvatro.project.component.mq;

import com.alibaba.fastjson.JSON;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class MessageManager {

    private final Map<String, List<Consumer<String>>> subscribers = new ConcurrentHashMap<>();

    public <T> void subscribe(String topic, Class<T> type, Consumer<T> consumer) {
        subscribers.computeIfAbsent(topic, t -> new CopyOnWriteArrayList<>())
                .add(json -> consumer.accept(JSON.parseObject(json, type)));
    }

    public void publish(String topic, Object body) {
        String json = JSON.toJSONString(body);
        subscribers.getOrDefault(topic, List.of()).forEach(s -> s.accept(json));
    }
}
