// Stand-in for the framework's auto-configuration: the framework beans and the stand-in servers.
package com.calvatro.stubs;

import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.project.component.mq.MessageManager;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.stubs.mq.MqBroker;
import com.calvatro.stubs.soa.CmsConfigStandIn;
import com.calvatro.stubs.soa.FavoriteServiceStandIn;
import com.calvatro.stubs.soa.SmsServiceStandIn;
import com.calvatro.stubs.soa.SoaClientRegistrar;
import com.calvatro.stubs.soa.UserServiceStandIn;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.core.env.Environment;
import org.springframework.data.redis.connection.RedisConnectionFactory;

@Configuration(proxyBeanMethods = false)
@AutoConfigureAfter(RedisAutoConfiguration.class)
@Import(SoaClientRegistrar.class)
public class StubsAutoConfiguration {

    public StubsAutoConfiguration(Environment environment) {
        DictUtils.setEnvironment(environment);
    }

    @Bean
    public RedisCacheProxy redisCacheProxy(RedisConnectionFactory connectionFactory) {
        return new RedisCacheProxy(connectionFactory);
    }

    @Bean
    public MessageManager messageManager() {
        return new MessageManager();
    }

    @Bean
    public MqBroker mqBroker() {
        return new MqBroker();
    }

    @Bean
    public PageInfoManager pageInfoManager(Environment environment) {
        return new PageInfoManager(environment);
    }

    // The stand-in SOA servers, each named after the interfaceName its clients call.

    @Bean("com.calvatro.user.interfaces.UserService")
    public UserServiceStandIn userServiceStandIn() {
        return new UserServiceStandIn();
    }

    @Bean("com.calvatro.user.interfaces.UFavoriteRemoteService")
    public FavoriteServiceStandIn favoriteServiceStandIn(UserServiceStandIn userService) {
        return new FavoriteServiceStandIn(userService);
    }

    @Bean("com.calvatro.cms.business.soa.service.ICmsConfigService")
    public CmsConfigStandIn cmsConfigStandIn(Environment environment) {
        return new CmsConfigStandIn(environment);
    }

    @Bean("com.calvatro.social.interfaces.write.SmsWriteService")
    public SmsServiceStandIn smsServiceStandIn() {
        return new SmsServiceStandIn();
    }
}
