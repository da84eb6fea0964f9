/*
 * Carries one batch shelve request for a live: the live id, the product ids and the target shelve
 * status. LiveProductServiceImpl.batchOnOffShelveWithTx compares that status with
 * CommonConstants.YES to choose between shelving and deleting.
 */
package com.calvatro.live.model.dto;

import com.calvatro.project.base.IEntity;

import java.util.List;

/**
 * 直播商品上下架 DTO: the live, its products and the shelve status to set.
 */
public class LiveProductDTO implements IEntity {

    private Long liveId;
    private List<Long> mpIds;
    private Integer shelveStatus;

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return liveId;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * here.
     */
    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setShelveStatus(Integer shelveStatus) {
        this.shelveStatus = shelveStatus;
    }

    public Integer getShelveStatus() {
        return shelveStatus;
    }
}
