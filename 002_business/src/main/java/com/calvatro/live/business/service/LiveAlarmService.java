package com.calvatro.live.business.service;

import com.calvatro.live.model.po.LiveAlarmPO;
import com.calvatro.live.model.vo.LiveAlarmVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * @description: 预约提醒
 **/
public interface LiveAlarmService extends IBaseService<Long,LiveAlarmPO,IEntity, LiveAlarmVO,PageQueryArgs,QueryArgs> {

    /**
     * 预约通知
     * @param mobile
     * @param liveId
     * @param openId
     * @param userId
     * @param subscribe
     */
    void subscribeNoticeWithTx(String mobile, Long liveId, String openId, Long userId, boolean subscribe);

    /**
     * 开播|上架通知
     * @param liveId
     * @param content
     */
    void sendNoticeWithTx(Long liveId, String content);
}
