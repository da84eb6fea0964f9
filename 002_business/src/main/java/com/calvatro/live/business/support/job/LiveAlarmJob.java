/*
 * Job handler that sends live start reminders for a company. It works out a window in minutes and
 * selects undeleted lives whose expected start is at or before the window end and that have an
 * unsent, undeleted alarm record. It then passes each one to the alarm service's sendNoticeWithTx.
 * The minutes come from the job parameter through parseParam, with the sendNoticeTimeConfig page
 * setting as fallback.
 */
package com.calvatro.live.business.support.job;

import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.live.business.service.LiveAlarmService;
import com.calvatro.live.business.service.LiveService;
import com.calvatro.live.constants.LiveConstants;
import com.calvatro.live.model.po.LiveAlarmPO;
import com.calvatro.live.model.po.LivePO;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.config.page.PageInfoManager;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.calvatro.util.date.TimeInterval;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.NumberUtils;

/**
 * @description: 直播开播提醒
 */
@JobHandler("liveAlarmJob")
@Service
public class LiveAlarmJob extends XxlJobHandler<Integer> {

    @Resource
    private PageInfoManager pageInfoManager;
    @Resource
    private LiveService liveService;
    @Resource
    private LiveAlarmService liveAlarmService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Integer minutes, int shardIndex, int shardCount) throws Exception {
        // A zero or negative parameter, including an unparsable one that parseParam turned into 0,
        // falls back to the page setting. That setting is parsed the same way and is not checked
        // again, so it can also give 0.
        if (minutes <= 0) {
            minutes = this.parseParam(this.pageInfoManager.getStringByKey("sendNoticeTimeConfig"));
        }
        // The window end is TimeInterval's upper bound after adding the minutes. Lives expected to
        // start by then are selected, including ones whose expected start has already passed.
        Date maxTime = new TimeInterval().addMinutes(minutes).getTo();
        // 查询预计开播时间已到提醒范围内的直播
        EntityQueryParam q = new EntityQueryParam(LivePO.class,"l").distinct()
                .selects("id","nickname")
                .lte("expectStartTime",maxTime)
                .lte("status",LiveConstants.LIVE_STATUS_END)
                .eq("isDeleted",LiveConstants.IS_DELETED_NO);
        // 联表：仅包含尚未发送的提醒
        EntityQueryParam joinQ = new EntityQueryParam(LiveAlarmPO.class,"la").eq("isSend",LiveConstants.SEND_NO)
                .eq("isDeleted",LiveConstants.IS_DELETED_NO);
        // Joining live id to alarm refId keeps only lives with at least one pending alarm.
        // distinct stops a live with several pending alarms from appearing twice.
        q.join(joinQ).on("id","refId");
        List<LivePO> liveList = this.liveService.listPO(q);
        logger.info("直播开播通知:{}",liveList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
        // Lives are sent one by one with no catch, so an exception on one live aborts the rest of
        // this run.
        for (LivePO live : liveList) {
            this.liveAlarmService.sendNoticeWithTx(live.getId(),live.getNickname());
        }
    }

    @Override
    protected Integer parseParam(String param) {
        // Blank or non-numeric input yields 0, which doExecuteOnCompanyId treats as "use the
        // config". For example, "15" gives 15 and "abc" gives 0.
        Integer minutes = 0;
        if (StringUtils.isNotBlank(param)) {
            try {
                minutes = NumberUtils.parseNumber(param,Integer.class);
            } catch (IllegalArgumentException e) {
            }
        }
        return minutes;
    }
}
