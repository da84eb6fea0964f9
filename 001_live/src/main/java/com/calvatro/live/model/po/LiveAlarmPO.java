/*
 * Persistent row for a reminder that a user asked for about a live, with id and common columns
 * from BasePO. LiveAlarmServiceImpl creates a row on subscribe with refId set to the live id and
 * isSend at SEND_NO. sendNoticeWithTx later reads mobile and userId of unsent rows and sets isSend
 * to SEND_YES by id.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 直播关注提醒 PO
 */
public class LiveAlarmPO extends BasePO {

    /**
     * Compared with LiveConstants.SEND_NO to pick rows still to be messaged; only those rows get
     * an SMS.
     */
    private Integer isSend;
    private String mobile;
    private Long userId;
    private String nickname;
    /**
     * Subscriptions are found and counted by type LiveConstants.ALARM_TYPE_0.
     */
    private Integer type;
    private Long refId;
    private Integer isAvailable;
    private Integer versionNo;

    public void setIsSend(Integer isSend) {
        this.isSend = isSend;
    }

    public Integer getIsSend() {
        return isSend;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getRefId() {
        return refId;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }
}
