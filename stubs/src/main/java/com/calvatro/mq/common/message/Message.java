// Stand-in for the MQ client's message: JSON content, its protocol and the properties (companyId as a String).
package com.calvatro.mq.common.message;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.common.ProtocolType;

import java.util.Map;

public class Message {

    private final String content;
    private final ProtocolType type;
    private final Map<String, Object> properties;

    public Message(String content, ProtocolType type, Map<String, Object> properties) {
        this.content = content;
        this.type = type;
        this.properties = properties;
    }

    public String getContent() {
        return content;
    }

    public ProtocolType getType() {
        return type;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    /** Parses the JSON content into the given type. */
    public <T> T transferContentToBean(Class<T> clazz) {
        return JSON.parseObject(content, clazz);
    }
}
