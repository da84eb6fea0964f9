/*
 * Persistent row for one live broadcast: title, images, channel and store, host user, planned and
 * actual timing, status and audit state, and push and play addresses. Only plain accessors exist,
 * and nothing here is validated or derived. LiveProductServiceImpl joins this row on id to find
 * products in running lives. For that join it reads headerImg, coverImg, playAddress and
 * expectStartTime, and filters on status and the inherited isDeleted flag.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * 直播表 PO
 */
public class LivePO extends BasePO {

    private String title;
    private String name;
    private String headerImg;
    private String coverImg;
    private String channelCode;
    private String channelName;
    private Integer type;
    private Long storeId;
    private String storeName;
    private Long userId;
    private String mobile;
    private String nickname;
    /**
     * The Date fields are stored and returned by reference, so a caller that mutates a returned
     * Date also changes this PO; copy before editing. expectStartTime is also passed, with the
     * play valid key, to LiveUrlUtil.getLiveAddress when listLivingProduct builds play URLs.
     */
    private Date expectStartTime;
    private Date actualStartTime;
    private Date endTime;
    private Date cancelTime;
    private Date pauseTime;
    private String pasterImg;
    private String shareImg;
    private String shareContent;
    /**
     * status holds a LiveStatusEnum code, which skips 1 to 3; for example, LIVING is 4.
     * listLivingProduct matches exactly on 4, so a running live stored with any other value hides
     * its products from that listing.
     */
    private Integer status;
    /**
     * auditStatus and auditRemark are independent of status. Nothing in this class links them, so
     * setting one never changes the other.
     */
    private Integer auditStatus;
    private String auditRemark;
    /**
     * pushFlowAddress and playAddress are plain stored strings. listLivingProduct reads
     * playAddress but builds its FLV and M3U8 URLs itself from the live id and config.
     */
    private String pushFlowAddress;
    private String playAddress;

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setExpectStartTime(Date expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public Date getExpectStartTime() {
        return expectStartTime;
    }

    public void setActualStartTime(Date actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public Date getActualStartTime() {
        return actualStartTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setPauseTime(Date pauseTime) {
        this.pauseTime = pauseTime;
    }

    public Date getPauseTime() {
        return pauseTime;
    }

    public void setPasterImg(String pasterImg) {
        this.pasterImg = pasterImg;
    }

    public String getPasterImg() {
        return pasterImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setPushFlowAddress(String pushFlowAddress) {
        this.pushFlowAddress = pushFlowAddress;
    }

    public String getPushFlowAddress() {
        return pushFlowAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public String getPlayAddress() {
        return playAddress;
    }
}
