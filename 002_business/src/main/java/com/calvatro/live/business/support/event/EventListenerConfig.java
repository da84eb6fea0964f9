/*
 * Registers LiveListener as a Spring bean so it can handle live product status and live change
 * events.
 */
package com.calvatro.live.business.support.event;

import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * @description: 直播模块事件监听配置
 */
@Configuration
public class EventListenerConfig {

    /**
     * ConditionalOnMissingBean lets an application-defined LiveListener bean replace this default
     * one.
     */
    @ConditionalOnMissingBean
    @Bean
    public LiveListener liveProductStatusListener(){
        return new LiveListener();
    }

}
