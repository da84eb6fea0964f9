/*
 * Manages live reminders. A user subscribes to or unsubscribes from a live, and later every unsent
 * reminder of that live gets one SMS. Subscribing adds a row, and unsubscribing sets isDeleted on
 * it. In either case the cached subscribe count in Redis is removed and rebuilt through
 * LiveDataService.getSubscribeNum. Sending loads unsent rows, hands them to SocialFacade as one
 * batch, then marks those same ids as sent.
 */
package com.calvatro.live.business.service.impl;

import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.live.business.facade.social.client.SocialFacade;
import com.calvatro.live.business.mapper.LiveAlarmMapper;
import com.calvatro.live.business.service.LiveAlarmService;
import com.calvatro.live.business.service.LiveDataService;
import com.calvatro.live.constants.LiveConstants;
import com.calvatro.live.model.po.LiveAlarmPO;
import com.calvatro.live.model.vo.LiveAlarmVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.social.request.model.SmsBatchSendSmsDTO;

import org.springframework.stereotype.Service;

@Service
public class LiveAlarmServiceImpl extends OdyEntityService<LiveAlarmPO, LiveAlarmVO, PageQueryArgs, QueryArgs, LiveAlarmMapper>
        implements LiveAlarmService {

    @Resource
    private LiveAlarmMapper mapper;
    @Resource
    private SocialFacade socialFacade;
    @Resource
    private LiveDataService liveDataService;
    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Override
    protected LiveAlarmMapper getMapper() {
        return mapper;
    }

    /**
     * 预约：无提醒时新增；取消预约：删除提醒；之后重新缓存预约数
     */
    @Override
    public void subscribeNoticeWithTx(String mobile, Long liveId, String openId, Long userId, boolean subscribe) {
        // Looks up the user's type-0 reminder for this live, loading only the id. A repeated
        // subscribe finds it and adds nothing, and unsubscribing with no row changes nothing.
        LiveAlarmVO alarm = this.get(new Q("id").eq("refId", liveId).eq("userId", userId).eq("type", LiveConstants.ALARM_TYPE_0));
        if (subscribe && alarm == null) {
            alarm = new LiveAlarmVO();
            alarm.setMobile(mobile);
            alarm.setUserId(userId);
            alarm.setRefId(liveId);
            alarm.setType(LiveConstants.ALARM_TYPE_0);
            alarm.setIsSend(LiveConstants.SEND_NO);
            this.addWithTx(alarm);
        } else if (!subscribe && alarm != null) {
            // Sets the isDeleted flag on the found row by id rather than removing it.
            this.updateFieldsByParamWithTx(new UpdateFieldParam().update("isDeleted", LiveConstants.IS_DELETED_YES).eq("id", alarm.getId()));
        }
        // Removing the key first forces getSubscribeNum to recount from the alarm table and cache
        // the fresh number. Without this step the old count would keep being served.
        redisCacheProxy.remove(LiveConstants.LIVE_DATA_SUBSCRIBE_NUM_CACHE_KEY + liveId);
        liveDataService.getSubscribeNum(liveId);
    }

    /**
     * 每条未发送的提醒发一条短信，之后标记为已发送
     */
    @Override
    public void sendNoticeWithTx(Long liveId, String content) {
        // Loads only id, mobile and userId of rows still at SEND_NO. Rows marked SEND_YES by an
        // earlier run are skipped, so they are not messaged again.
        List<LiveAlarmPO> alarms = this.listPO(new Q("id", "mobile", "userId").eq("refId", liveId).eq("isSend", LiveConstants.SEND_NO));
        // Returning early avoids an empty SMS batch and an update with an empty id list.
        if (alarms.isEmpty()) {
            return;
        }
        socialFacade.batchSendSms(alarms.stream().map(alarm -> {
            SmsBatchSendSmsDTO sms = new SmsBatchSendSmsDTO();
            sms.setMobile(alarm.getMobile());
            sms.setUserId(alarm.getUserId());
            sms.setNodeCode(LiveConstants.LIVE_NOTIFY);
            // Every message uses the LIVE_NOTIFY node and puts the same content under the {用户名}
            // key, so all recipients get identical text.
            sms.setParam(Collections.singletonMap("{用户名}", content));
            return sms;
        }).collect(Collectors.toList()));
        // Marks exactly the ids loaded above. Because this runs after the batch send, an exception
        // from batchSendSms leaves the rows at SEND_NO.
        this.updateFieldsByParamWithTx(new UpdateFieldParam().update("isSend", LiveConstants.SEND_YES)
                .in("id", alarms.stream().map(LiveAlarmPO::getId).collect(Collectors.toList())));
    }
}
