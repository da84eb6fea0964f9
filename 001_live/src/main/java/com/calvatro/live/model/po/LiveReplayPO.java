/*
 * Persistent replay record of a live, keyed by liveId, holding the replay address, file format,
 * size, duration, and start and end times. startTime and endTime are Dates, while
 * LiveRecordCallbackDTO carries epoch seconds. Filling them therefore needs seconds times 1000:
 * 1600000000 becomes new Date(1600000000000L). Both Dates are kept and returned by reference.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * 直播-直播回放表 PO
 */
public class LiveReplayPO extends BasePO {

    private Long liveId;
    private String replayAddress;
    private String fileFormat;
    private Long fileSize;
    private Long duration;
    private Date startTime;
    private Date endTime;

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setReplayAddress(String replayAddress) {
        this.replayAddress = replayAddress;
    }

    public String getReplayAddress() {
        return replayAddress;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public String getFileFormat() {
        return fileFormat;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public Long getDuration() {
        return duration;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getEndTime() {
        return endTime;
    }
}
