/*
 * Boots the live service as a Spring Boot application, scanning mapper interfaces under
 * com.calvatro.live.business.mapper and enabling @Async methods. It also defines three
 * infrastructure beans: a producer for the search_cache_update topic, a listener subscribed to
 * live_order, and the XXL-JOB executor for scheduled jobs.
 */
package com.calvatro.live;

import com.calvatro.live.business.support.mq.core.MqMessageListener;
import com.calvatro.mq.producer.Producer;
import com.calvatro.stubs.mq.MqBroker;
import com.xxl.job.core.executor.impl.XxlJobSpringExecutor;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.scheduling.annotation.EnableAsync;

/**
 * 直播服务启动类
 */
@SpringBootApplication
@MapperScan("com.calvatro.live.business.mapper")
@EnableAsync
public class LiveApplication {

    public static void main(String[] args) {
        SpringApplication.run(LiveApplication.class, args);
    }

    /**
     * 搜索索引更新消息
     */
    @Bean
    public Producer searchCacheUpdateProducer() {
        return new Producer("search_cache_update");
    }

    /**
     * 直播订单消息
     */
    @Bean
    public MqMessageListener liveOrderMessageListener(MqBroker mqBroker) {
        // The same topic name goes to the listener and the subscription, so the two must stay in
        // step. The listener is subscribed before the bean is returned, so it receives live_order
        // messages as soon as it exists.
        MqMessageListener listener = new MqMessageListener("live_order");
        mqBroker.subscribe("live_order", listener);
        return listener;
    }

    /**
     * 定时任务执行器（liveAlarmJob）
     */
    @Bean
    public XxlJobSpringExecutor xxlJobExecutor(@Value("${xxl.job.admin.addresses:}") String adminAddresses,
                                               @Value("${xxl.job.executor.appname}") String appName,
                                               @Value("${xxl.job.executor.port}") int port,
                                               @Value("${xxl.job.executor.logpath}") String logPath) {
        // Only adminAddresses has a default (empty) when its property is absent. appname, port and
        // logpath have none, so startup fails if any of them is missing.
        XxlJobSpringExecutor executor = new XxlJobSpringExecutor();
        executor.setAdminAddresses(adminAddresses);
        executor.setAppName(appName);
        executor.setPort(port);
        executor.setLogPath(logPath);
        return executor;
    }
}
