/*
 * Holds the statistics of one live stream, keyed by liveId: subscribers, viewers, views, likes,
 * new fans, order count and order amount. Each value sits in a boxed field behind a plain getter
 * and setter, so any figure never set reads back as null rather than zero.
 */
package com.calvatro.live.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * 直播数据表 VO
 */
@ApiModel("直播数据表 VO")
public class LiveDataVO extends BaseVO {

    @ApiModelProperty("关联直播表ID")
    private Long liveId ;

    @ApiModelProperty("订阅人数")
    private Long subscribeNum ;

    @ApiModelProperty("观看人数")
    private Long watchNum ;

    /**
     * Kept apart from watchNum because the annotations describe watchNum as a head count and this
     * as a count of views, so one viewer can add several here.
     */
    @ApiModelProperty("观看次数")
    private Long watchCount ;

    @ApiModelProperty("点赞人数")
    private Long giveLikeNum ;

    @ApiModelProperty("新增粉丝数")
    private Long newFansNum ;

    @ApiModelProperty("成交单数")
    private Long tradeNum ;

    /**
     * Money is held as BigDecimal to keep exact decimals; compare values with compareTo, since
     * equals also compares scale and treats 2.0 and 2.00 as different.
     */
    @ApiModelProperty("成交金额")
    private BigDecimal tradeAmount ;

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setSubscribeNum(Long subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public Long getSubscribeNum() {
        return subscribeNum;
    }

    public void setWatchNum(Long watchNum) {
        this.watchNum = watchNum;
    }

    public Long getWatchNum() {
        return watchNum;
    }

    public void setWatchCount(Long watchCount) {
        this.watchCount = watchCount;
    }

    public Long getWatchCount() {
        return watchCount;
    }

    public void setGiveLikeNum(Long giveLikeNum) {
        this.giveLikeNum = giveLikeNum;
    }

    public Long getGiveLikeNum() {
        return giveLikeNum;
    }

    public void setNewFansNum(Long newFansNum) {
        this.newFansNum = newFansNum;
    }

    public Long getNewFansNum() {
        return newFansNum;
    }

    public void setTradeNum(Long tradeNum) {
        this.tradeNum = tradeNum;
    }

    public Long getTradeNum() {
        return tradeNum;
    }

    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }
}
