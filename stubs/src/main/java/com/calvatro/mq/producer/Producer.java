// Stand-in for the MQ client's producer of one topic; sends through the in-process MqBroker of its Spring context.
package com.calvatro.mq.producer;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Message;
import com.calvatro.stubs.mq.MqBroker;

import java.util.HashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class Producer implements ApplicationContextAware {

    private final String topic;
    private MqBroker broker;

    public Producer(String topic) {
        this.topic = topic;
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) {
        this.broker = ctx.getBean(MqBroker.class);
    }

    public void sendMessage(Object body, ProtocolType type) {
        Map<String, Object> properties = new HashMap<>();
        Long companyId = SystemContext.getCompanyId();
        if (companyId != null) {
            properties.put("companyId", companyId.toString());
        }
        broker.deliver(topic, new Message(JSON.toJSONString(body), type, properties));
    }
}
