/*
 * Spring application event whose source is a LiveProductStatusDTO; LiveListener handles it after
 * the publishing transaction commits.
 */
package com.calvatro.live.business.support.event;

import com.calvatro.live.model.dto.LiveProductStatusDTO;

import org.springframework.context.ApplicationEvent;

/**
 * @description: 直播商品状态更新事件
 */
public class LiveProductStatusEvent extends ApplicationEvent {

    public LiveProductStatusEvent(LiveProductStatusDTO source) {
        super(source);
    }

}
