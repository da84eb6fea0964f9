/*
 * Holds one set of live broadcast statistics linked to a live record by liveId: subscriber,
 * viewer, view, like, new-fan and order counts, plus the trade amount and a sheet row number. The
 * accessors only assign and return fields, and unlike LiveDTO this class carries no validation
 * annotations, so every value, including null or a negative count, is accepted.
 */
package com.calvatro.live.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 *
 * LiveDataDTO
 */
@ApiModel("直播数据表 DTO")
public class LiveDataDTO implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * Typed Long to match IBaseId<Long>; null until set.
     */
    @ApiModelProperty
    private Long id;
    /**
     * "关联直播表ID"
     */
    @ApiModelProperty(value = "关联直播表ID", notes = "最大长度：19")
    private Long liveId;
    /**
     * "订阅人数"
     */
    @ApiModelProperty(value = "订阅人数", notes = "最大长度：18")
    private Long subscribeNum;
    /**
     * "观看人数"
     */
    @ApiModelProperty(value = "观看人数", notes = "最大长度：18")
    private Long watchNum;
    /**
     * "观看次数"
     */
    @ApiModelProperty(value = "观看次数", notes = "最大长度：18")
    private Long watchCount;
    /**
     * "点赞人数"
     */
    @ApiModelProperty(value = "点赞人数", notes = "最大长度：18")
    private Long giveLikeNum;
    /**
     * "新增粉丝数"
     */
    @ApiModelProperty(value = "新增粉丝数", notes = "最大长度：18")
    private Long newFansNum;
    /**
     * "成交单数"
     */
    @ApiModelProperty(value = "成交单数", notes = "最大长度：18")
    private Long tradeNum;
    /**
     * "成交金额"
     */
    @ApiModelProperty(value = "成交金额", notes = "最大长度：18")
    private BigDecimal tradeAmount;
    /**
     * Primitive int, so an unset row reads 0.
     */
    private int row;

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return this.liveId;
    }

    /**
     * Counts are boxed Long values, so an unrecorded count is null rather than 0, and summing them
     * needs a null check.
     */
    public void setSubscribeNum(Long subscribeNum) {
        this.subscribeNum = subscribeNum;
    }

    public Long getSubscribeNum() {
        return this.subscribeNum;
    }

    public void setWatchNum(Long watchNum) {
        this.watchNum = watchNum;
    }

    public Long getWatchNum() {
        return this.watchNum;
    }

    public void setWatchCount(Long watchCount) {
        this.watchCount = watchCount;
    }

    public Long getWatchCount() {
        return this.watchCount;
    }

    public void setGiveLikeNum(Long giveLikeNum) {
        this.giveLikeNum = giveLikeNum;
    }

    public Long getGiveLikeNum() {
        return this.giveLikeNum;
    }

    public void setNewFansNum(Long newFansNum) {
        this.newFansNum = newFansNum;
    }

    public Long getNewFansNum() {
        return this.newFansNum;
    }

    public void setTradeNum(Long tradeNum) {
        this.tradeNum = tradeNum;
    }

    public Long getTradeNum() {
        return this.tradeNum;
    }

    /**
     * BigDecimal keeps the amount as an exact decimal; it is immutable, so keeping the caller's
     * reference cannot let later code alter the stored amount.
     */
    public void setTradeAmount(BigDecimal tradeAmount) {
        this.tradeAmount = tradeAmount;
    }

    public BigDecimal getTradeAmount() {
        return this.tradeAmount;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }
}
