/*
 * Describes one live stream for display and transfer: titles, images, channel, store and host,
 * planned and actual times, status codes, stream addresses and audience and sales figures. Several
 * getters compute their value instead of returning the field: the status, audit and type name
 * getters look codes up through DictUtils, and the date-string getters format dates with
 * DateFormat.DATE_DASH_TIME_COLON. Each of these falls back to its stored string only when the
 * source value is null. The figure getters turn null into zero, getDurationHour derives a duration
 * from actualStartTime and endTime, and getServerTime returns the current time.
 */
package com.calvatro.live.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.util.date.DateFormat;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * 直播表 VO
 */
@ApiModel("直播表 VO")
public class LiveVO extends BaseVO implements Serializable {
    /**
     * Fixed serialization id; changing it makes Java refuse to deserialize instances written with
     * the old value, throwing InvalidClassException.
     */
    private static final long serialVersionUID = 5264257972313663296L;

    @ApiModelProperty("直播预告标题")
    private String title ;

    @ApiModelProperty("直播活动名称")
    private String name ;

    @ApiModelProperty("直播头像")
    private String headerImg ;

    @ApiModelProperty("封面图")
    private String coverImg ;

    @ApiModelProperty("面向渠道")
    private String channelCode ;

    @ApiModelProperty("面向渠道名称")
    private String channelName ;

    /**
     * Integer code read by getTypeStr through the LIVE_TYPE dictionary; when it is null,
     * getTypeStr returns the typeStr field.
     */
    @ApiModelProperty("直播类型,0-个人1-店铺")
    private Integer type ;

    @ApiModelProperty("直播店铺ID")
    private Long storeId ;

    @ApiModelProperty("店铺名称")
    private String storeName ;

    @ApiModelProperty("主播用户ID")
    private Long userId ;

    @ApiModelProperty("手机号")
    private String mobile;
    @ApiModelProperty("主播用户昵称")
    private String nickname ;

    @ApiModelProperty("预计开始时间")
    private Date expectStartTime ;

    /**
     * Together with endTime this drives getDurationHour; both must be set for a computed duration.
     */
    @ApiModelProperty("实际开始时间")
    private Date actualStartTime ;

    @ApiModelProperty("结束时间")
    private Date endTime ;

    @ApiModelProperty("取消时间")
    private Date cancelTime ;
    
    @ApiModelProperty("暂停时间")
    private Date pauseTime ;

    @ApiModelProperty("贴纸")
    private String pasterImg ;

    @ApiModelProperty("分享封面图")
    private String shareImg ;

    @ApiModelProperty("分享文案")
    private String shareContent;
    
    /**
     * Read by getStatusStr through the LIVE_STATUS dictionary; the listed codes skip 1 to 3, so
     * code that walks the states must not assume they are consecutive.
     */
    @ApiModelProperty("直播状态,0-未开始 4-直播中 5-暂停 6-已结束 7-已取消")
    private Integer status ;

    @ApiModelProperty("审核状态,0-待提交1-审核中2-审核通过3-审核失败")
    private Integer auditStatus;

    private String auditRemark;

    @ApiModelProperty("推流地址")
    private String pushFlowAddress ;

    @ApiModelProperty("播放地址")
    private String playAddress ;
    
    /**
     * Stored and returned as the same reference, so a caller that changes the list changes this
     * object's list; it is null until set.
     */
    @ApiModelProperty("回放地址列表")
    private List<String> replayAddresses;
    
    /**
     * Fallback for getStatusStr, returned only when status is null; auditStatusStr and typeStr
     * below follow the same pattern.
     */
    @Transient
	private String statusStr;
    
    @Transient
	private String auditStatusStr;
    
    @Transient
	private String typeStr;


    @Transient
    private Long subscribeNum ;

    /**
     * Starts at 0 rather than null, so getSubscribe returns 0 until a setter runs;
     * setSubscribe(null) can still store null.
     */
    @Transient
    private Integer subscribe=0;

    /**
     * Counts here are BigDecimal while LiveDataVO keeps them as Long, so copying between the two
     * needs a conversion such as BigDecimal.valueOf.
     */
    @Transient
    private BigDecimal watchNum ;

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

    public String getShareContent() {
		return shareContent;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return status;
    }
    
    public Integer getAuditStatus() {
		return auditStatus;
	}

	public void setAuditStatus(Integer auditStatus) {
		this.auditStatus = auditStatus;
	}

	public String getAuditRemark() {
		return auditRemark;
	}

	public void setAuditRemark(String auditRemark) {
		this.auditRemark = auditRemark;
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

    public List<String> getReplayAddresses() {
		return replayAddresses;
	}

	public void setReplayAddresses(List<String> replayAddresses) {
		this.replayAddresses = replayAddresses;
	}
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

	/**
	 * A non-null status always wins over statusStr; for example, status 4 returns
	 * DictUtils.getName("LIVE_STATUS", 4), whatever statusStr holds.
	 */
	public String getStatusStr() {	
    	if(Objects.nonNull(status)) {
    		return DictUtils.getName("LIVE_STATUS",this.status); 
    	}
    	return statusStr;   	
	}

	/**
	 * Same rule as getStatusStr, but with the LIVE_AUDIT_STATUS dictionary.
	 */
	public String getAuditStatusStr() {
		if(Objects.nonNull(auditStatus)) {
			return DictUtils.getName("LIVE_AUDIT_STATUS", this.auditStatus);
		}
		return auditStatusStr;
	}

	/**
	 * For a null type this returns typeStr; otherwise it returns the LIVE_TYPE name for the code,
	 * for example getName("LIVE_TYPE", 1).
	 */
	public String getTypeStr() {
		if(Objects.nonNull(type)) {
			return DictUtils.getName("LIVE_TYPE", this.type);
		}
		return typeStr;
	}

    /**
     * Never returns null: an unset count reads as 0L, so callers can add or compare without a null
     * check.
     */
    public Long getSubscribeNum() {
        if(Objects.isNull(subscribeNum)) {
            return 0L;
        }else {
            return subscribeNum;
        }
    }

    public void setSubscribeNum(Long subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    /**
     * Null reads as BigDecimal.ZERO, matching the 0L default of getSubscribeNum.
     */
    public BigDecimal getWatchNum() {
        if(Objects.isNull(watchNum)) {
            return BigDecimal.ZERO;
        }else {
            return watchNum;
        }
    }

    public void setWatchNum(BigDecimal watchNum) {
        this.watchNum = watchNum;
    }

    /**
     * Formats the span from actualStartTime to endTime as hours, minutes and seconds, with the
     * hour part not capped at 24. Example: start 10:00:00 and end 11:05:30 give 3,930,000 ms, so
     * hour is 1, minutes 65 - 60 = 5, seconds 3930 - 3600 - 300 = 30, and the result is "1h 5m
     * 30s".
     */
    public String getDurationHour() {
        if(Objects.nonNull(endTime)&&Objects.nonNull(actualStartTime)){
            // Milliseconds; any remainder under one second is dropped by the integer divisions
            // below.
            long duration=endTime.getTime()-actualStartTime.getTime();

            long hour=duration/(60*60*1000);
            // Each part subtracts the larger units already counted, so for a non-negative duration
            // minutes and seconds stay within 0 to 59.
            long minutes=((duration/(60*1000))-hour*60);
            long seconds=((duration/(1000))-hour*60*60-minutes*60);
            return hour+"h "+minutes+"m "+seconds +"s";

        }else{
            // With either time missing, this falls back to the durationHour field, which may be
            // null.
            return durationHour;
        }
    }

    @Transient
    private String durationHour;







    public Integer getProductCount() {
        return productCount;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    @Transient

    private Integer productCount;

    @Transient

    private Date serverTime;

    /**
     * Returns a new Date for the moment of each call rather than the field, so a value passed to
     * setServerTime is not what this getter reports.
     */
    public Date getServerTime() {
        return new Date();
    }

    public void setServerTime(Date serverTime) {
        this.serverTime = serverTime;
    }

    public Integer getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Integer subscribe) {
        this.subscribe = subscribe;
    }

    @Transient
    private String shareUri;

    public String getShareUri() {
        return shareUri;
    }

    public void setShareUri(String shareUri) {
        this.shareUri = shareUri;
    }

    /**
     * The flv and m3u8 push and play addresses are separate fields with no link to pushFlowAddress
     * or playAddress; each must be set on its own.
     */
    public String getPushFlowAddressFlv() {
        return pushFlowAddressFlv;
    }

    public void setPushFlowAddressFlv(String pushFlowAddressFlv) {
        this.pushFlowAddressFlv = pushFlowAddressFlv;
    }

    public String getPushFlowAddressM3u8() {
        return pushFlowAddressM3u8;
    }

    public void setPushFlowAddressM3u8(String pushFlowAddressM3u8) {
        this.pushFlowAddressM3u8 = pushFlowAddressM3u8;
    }

    public String getPlayAddressFlv() {
        return playAddressFlv;
    }

    public void setPlayAddressFlv(String playAddressFlv) {
        this.playAddressFlv = playAddressFlv;
    }

    public String getPlayAddressM3u8() {
        return playAddressM3u8;
    }

    public void setPlayAddressM3u8(String playAddressM3u8) {
        this.playAddressM3u8 = playAddressM3u8;
    }

    /**
     * 推流地址,flv格式
     */
    @Transient
    private String pushFlowAddressFlv;
    /**
     * 推流地址,m3u8格式
     */
    @Transient
    private String  pushFlowAddressM3u8;
    /**
     * 播放地址,flv格式
     */
    @Transient
    private String  playAddressFlv;
    /**
     * 播放地址,m3u8格式
     */
    @Transient
    private String  playAddressM3u8;


    /**
     * Fallbacks for the date-string getters below; each is returned only when its matching Date is
     * null.
     */
    @Transient
    private String expectStartTimeStr;

    @Transient
    private String actualStartTimeStr;

    @Transient
    private String endTimeStr;

    @Transient
    private String cancelTimeStr;



    /**
     * Formats expectStartTime with DateFormat.DATE_DASH_TIME_COLON on each call, and returns the
     * stored expectStartTimeStr only when the date is null; the three getters after it follow the
     * same rule for their own dates.
     */
    public String getExpectStartTimeStr() {
        if(this.getExpectStartTime()!=null){
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getExpectStartTime());
        }

        return expectStartTimeStr;
    }



    public String getActualStartTimeStr() {
        if(this.getActualStartTime()!=null){
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getActualStartTime());
        }
        return actualStartTimeStr;
    }


    public String getEndTimeStr() {
        if(this.getEndTime()!=null){
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getEndTime());
        }
        return endTimeStr;
    }


    public String getCancelTimeStr() {
        if(this.getCancelTime()!=null){
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getCancelTime());
        }

        return cancelTimeStr;
    }


    @Transient
    private String updateTimeStr;

    /**
     * Same rule, but the date comes from getUpdateTime, inherited from BaseVO.
     */
    public String getUpdateTimeStr() {
        if(this.getUpdateTime()!=null){
            return DateFormat.DATE_DASH_TIME_COLON.format(this.getUpdateTime());
        }

        return updateTimeStr;
    }

    @Transient
    private BigDecimal watchCount ;


    @Transient
    private BigDecimal giveLikeNum ;

    @Transient
    private BigDecimal newFansNum ;

    @Transient
    private BigDecimal tradeNum ;

    @Transient
    private BigDecimal tradeAmount ;

    /**
     * Like the other figure getters below, an unset value reads as BigDecimal.ZERO, never null.
     */
    public BigDecimal getWatchCount() {
        if(Objects.isNull(watchCount)) {
            return BigDecimal.ZERO;
        }else {
            return watchCount;
        }
    }

    public void setWatchCount(BigDecimal watchCount) {
        this.watchCount = watchCount;
    }

    public BigDecimal getGiveLikeNum() {
        if(Objects.isNull(giveLikeNum)) {
            return BigDecimal.ZERO;
        }else {
            return giveLikeNum;
        }
    }

    public void setGiveLikeNum(BigDecimal giveLikeNum) {
        this.giveLikeNum = giveLikeNum;
    }

    public BigDecimal getNewFansNum() {
        if(Objects.isNull(newFansNum)) {
            return BigDecimal.ZERO;
        }else {
            return newFansNum;
        }
    }

    public void setNewFansNum(BigDecimal newFansNum) {
        this.newFansNum = newFansNum;
    }

    public BigDecimal getTradeNum() {
        if(Objects.isNull(tradeNum)) {
            return BigDecimal.ZERO;
        }else {
            return tradeNum;
        }
    }

    public void setTradeNum(BigDecimal tradeNum) {
        this.tradeNum = tradeNum;
    }

    /**
     * Zero here covers both an amount that was never set and a real zero total; the getter cannot
     * tell them apart.
     */
    public BigDecimal getTradeAmount() {
        if(Objects.isNull(tradeAmount)) {
            return BigDecimal.ZERO;
        }else {
            return tradeAmount;
        }
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }
}
