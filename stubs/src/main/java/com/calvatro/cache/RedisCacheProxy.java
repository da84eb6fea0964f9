// Stand-in for the framework's cache proxy: hands each call on to Spring Data Redis
// (String keys, JDK-serialized values).
package com.calvatro.cache;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

public class RedisCacheProxy {

    private final RedisTemplate<String, Object> template = new RedisTemplate<>();

    public RedisCacheProxy(RedisConnectionFactory connectionFactory) {
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(new StringRedisSerializer());
        template.afterPropertiesSet();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) template.opsForValue().get(key);
    }

    /** Stores the value only if the key is absent; true when stored. */
    public boolean add(String key, Object value) {
        return Boolean.TRUE.equals(template.opsForValue().setIfAbsent(key, value));
    }

    /** Stores the value, overwriting any present one. */
    public void put(String key, Object value) {
        template.opsForValue().set(key, value);
    }

    public void remove(String key) {
        template.delete(key);
    }

    public Long sAdd(String key, Object... values) {
        return template.opsForSet().add(key, values);
    }

    public Long sRem(String key, Object... values) {
        return template.opsForSet().remove(key, values);
    }

    public boolean sIsMember(String key, Object value) {
        return Boolean.TRUE.equals(template.opsForSet().isMember(key, value));
    }

    public Long sCard(String key) {
        return template.opsForSet().size(key);
    }
}
