// Stand-in for the framework's database auto-configuration: every method named *WithTx runs in a
// transaction (joining one that is already open).
package com.calvatro.db.mybatis;

import org.springframework.aop.Advisor;
import org.springframework.aop.support.NameMatchMethodPointcutAdvisor;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.transaction.interceptor.NameMatchTransactionAttributeSource;
import org.springframework.transaction.interceptor.RollbackRuleAttribute;
import org.springframework.transaction.interceptor.RuleBasedTransactionAttribute;
import org.springframework.transaction.interceptor.TransactionInterceptor;

import java.util.Collections;

@Configuration
public class DbStubAutoConfiguration {

    @Bean
    public static Advisor withTxAdvisor(BeanFactory beanFactory) {
        NameMatchTransactionAttributeSource source = new NameMatchTransactionAttributeSource();
        source.addTransactionalMethod("*WithTx", new RuleBasedTransactionAttribute(
                RuleBasedTransactionAttribute.PROPAGATION_REQUIRED, Collections.singletonList(new RollbackRuleAttribute(Exception.class))));
        TransactionInterceptor interceptor = new TransactionInterceptor();
        interceptor.setTransactionAttributeSource(source);
        interceptor.setBeanFactory(beanFactory);
        NameMatchMethodPointcutAdvisor advisor = new NameMatchMethodPointcutAdvisor(interceptor);
        advisor.setMappedName("*WithTx");
        return advisor;
    }
}
