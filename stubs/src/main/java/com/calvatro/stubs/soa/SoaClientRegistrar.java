// Stand-in for the SOA framework's client side: registers a proxy bean for every @SoaServiceClient
// interface under com.calvatro.live. A call goes through JSON to the stand-in server bean named after
// the annotation's interfaceName (same method name, one JSONObject argument), and its answer comes
// back through JSON as the method's declared return type.
package com.calvatro.stubs.soa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.beans.factory.annotation.AnnotatedBeanDefinition;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionRegistry;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.context.annotation.ClassPathScanningCandidateComponentProvider;
import org.springframework.context.annotation.ImportBeanDefinitionRegistrar;
import org.springframework.core.type.AnnotationMetadata;
import org.springframework.core.type.filter.AnnotationTypeFilter;
import org.springframework.util.ClassUtils;

public class SoaClientRegistrar implements ImportBeanDefinitionRegistrar, BeanFactoryAware {

    private BeanFactory beanFactory;

    @Override
    public void setBeanFactory(BeanFactory beanFactory) {
        this.beanFactory = beanFactory;
    }

    @Override
    public void registerBeanDefinitions(AnnotationMetadata metadata, BeanDefinitionRegistry registry) {
        ClassPathScanningCandidateComponentProvider scanner = new ClassPathScanningCandidateComponentProvider(false) {
            @Override
            protected boolean isCandidateComponent(AnnotatedBeanDefinition bd) {
                return bd.getMetadata().isInterface();
            }
        };
        scanner.addIncludeFilter(new AnnotationTypeFilter(SoaServiceClient.class));
        for (BeanDefinition bd : scanner.findCandidateComponents("com.calvatro.live")) {
            Class<?> type = ClassUtils.resolveClassName(bd.getBeanClassName(), ClassUtils.getDefaultClassLoader());
            registry.registerBeanDefinition(type.getName(), definition(type));
        }
    }

    private <T> RootBeanDefinition definition(Class<T> type) {
        return new RootBeanDefinition(type, () -> type.cast(proxy(type)));
    }

    private Object proxy(Class<?> type) {
        String serverName = type.getAnnotation(SoaServiceClient.class).interfaceName();
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            switch (m.getName()) {
                case "toString": return "SOA client " + type.getName();
                case "hashCode": return System.identityHashCode(p);
                case "equals": return p == args[0];
                default: break;
            }
            Object server = beanFactory.getBean(serverName);
            JSONObject input = JSON.parseObject(JSON.toJSONString(args[0]));
            Object answer;
            try {
                answer = server.getClass().getMethod(m.getName(), JSONObject.class).invoke(server, input);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return JSON.parseObject(JSON.toJSONString(answer), m.getGenericReturnType());
        });
    }
}
