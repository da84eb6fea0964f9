/*
 * Persistence object for a report filed against a live: the live ID, a numeric report type, the
 * reporter's nickname and user ID, an attachment string and a remark, plus BasePO's fields. It
 * only stores and returns values and makes no length, range or existence checks.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

public class LiveReportPO extends BasePO {

    /**
     * 直播ID
     */
    private Long liveId;

    /**
     * 举报类型
     */
    private Long reportType;

    /**
     * 举报人昵称
     */
    private String reportNickname;

    /**
     * 举报人ID
     */
    private Long reportUserId;

    /**
     * 举报附件
     */
    private String reportVoucher;

    /**
     * 描述
     */
    private String remark;


    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return liveId;
    }

    /**
     * The report type is a Long code whose allowed values are not listed in this class, so any
     * number, or null, is accepted.
     */
    public void setReportType(Long reportType) {
        this.reportType = reportType;
    }

    public Long getReportType() {
        return reportType;
    }

    public void setReportNickname(String reportNickname) {
        this.reportNickname = reportNickname;
    }

    public String getReportNickname() {
        return reportNickname;
    }

    public void setReportUserId(Long reportUserId) {
        this.reportUserId = reportUserId;
    }

    public Long getReportUserId() {
        return reportUserId;
    }

    public void setReportVoucher(String reportVoucher) {
        this.reportVoucher = reportVoucher;
    }

    public String getReportVoucher() {
        return reportVoucher;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }
}
