/*
 * Base for MQ handlers that registers each instance with MessageCenter under its topic and reads
 * the payload class from the subclass's generic argument.
 */
package com.calvatro.live.business.support.mq.core;

import com.calvatro.util.reflect.ReflectUtils;

public abstract class AbstractMessageHandler<T> implements IMqMessageHandler<T> {

    private Class<T> supportType;

    /**
     * getSupportTopic runs inside this constructor, before subclass fields are initialised, so an
     * override must not depend on them.
     */
    protected AbstractMessageHandler(){
        this.supportType = ReflectUtils.getSuperClassGenericType(this.getClass(),0);
        MessageCenter.onMessage(this.getSupportTopic(),this);
    }

    protected abstract String getSupportTopic();

    @Override
    public Class<T> getSupportType() {
        return supportType;
    }

}
