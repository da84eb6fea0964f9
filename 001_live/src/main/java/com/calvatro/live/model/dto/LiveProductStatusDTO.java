/*
 * Groups a list of product ids with one live id and a living flag; the flag is a primitive boolean
 * that reads false until set, while the list and id can be null.
 */
package com.calvatro.live.model.dto;

import java.util.List;

public class LiveProductStatusDTO {
    /**
     * 商品ids
     */
    private List<Long> mpIds;
    /**
     * 直播id
     */
    private Long liveId;

    /**
     * 直播中商品状态
     */
    private boolean living;

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public boolean isLiving() {
        return living;
    }

    public void setLiving(boolean living) {
        this.living = living;
    }
}
