/*
 * Persistent link between a live and one product id, with its shelve status.
 * LiveProductServiceImpl writes CommonConstants.YES when shelving and 0 when unshelving. It
 * removes links by setting isDeleted instead.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 直播-直播商品表 PO
 */
public class LiveProductPO extends BasePO {

    private Long liveId;
    private Long mpId;
    private Integer shelveStatus;

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setShelveStatus(Integer shelveStatus) {
        this.shelveStatus = shelveStatus;
    }

    public Integer getShelveStatus() {
        return shelveStatus;
    }
}
