/*
 * Persistence object holding per-live statistics: subscription, watch, like, new-fan and trade
 * counts plus a trade amount, on top of what BasePO contributes. The accessors only store and
 * return values, so counters are never incremented, summed or checked for negatives here; the
 * writer supplies the final figures.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * Each counter is a Long rather than a long, so an unset statistic stays null instead of reading
 * as zero, and unboxing it for arithmetic without a null check throws a NullPointerException.
 */
public class LiveDataPO extends BasePO {

    /**
     * 直播ID
     */
    private Long liveId;

    /**
     * 预约量
     */
    private Long subscribeNum;

    /**
     * 观看量
     */
    private Long watchNum;

    /**
     * 观看次数（同理量可重复）
     */
    private Long watchCount;

    /**
     * 点赞量
     */
    private Long giveLikeNum;

    /**
     * 粉丝量
     */
    private Long newFansNum;

    /**
     * 交易量
     */
    private Long tradeNum;

    /**
     * 交易额
     */
    private BigDecimal tradeAmount;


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

    /**
     * The trade amount keeps exact decimal values, with no scale or rounding applied in this
     * class.
     */
    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public BigDecimal getTradeAmount() {
        return tradeAmount;
    }
}
