/*
 * Event whose source is a live ID; its listener evicts that live's cached info.
 */
package com.calvatro.live.business.support.event;

import org.springframework.context.ApplicationEvent;

public class LiveChangeEvent extends ApplicationEvent {

    public LiveChangeEvent(Long liveId) {
        super(liveId);
    }

}
