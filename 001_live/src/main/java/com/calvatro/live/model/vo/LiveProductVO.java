/*
 * View of a live-product link with the same liveId, mpId and shelveStatus as LiveProductPO, on top
 * of BaseVO. It is the VO type parameter of LiveProductServiceImpl's OdyEntityService base, paired
 * with that PO.
 */
package com.calvatro.live.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * 直播-直播商品表 VO
 */
public class LiveProductVO extends BaseVO {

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
