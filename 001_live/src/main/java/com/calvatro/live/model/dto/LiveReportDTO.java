/*
 * Carries a report filed against a live broadcast: the live id, a report type, the reporter's
 * nickname and user id, a voucher string, a remark and an array of attachment strings. Accessors
 * only assign and return fields. Under javax.validation, liveId and reportType must be non-null,
 * while the nickname and remark have length limits that null passes.
 */
package com.calvatro.live.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 *
 * LiveReportDTO
 */
@ApiModel("举报管理DTO")
public class LiveReportDTO implements IEntity, IBaseId<Long> {

    @ApiModelProperty
    private Long id;
    /**
     * "关联直播表ID"
     */
    @NotNull
    @ApiModelProperty(value = "关联直播表ID", notes = "最大长度：19")
    private Long liveId;
    /**
     * "举报类型"
     */
    @NotNull
    @ApiModelProperty(value = "举报类型", notes = "最大长度：19")
    private Long reportType;
    /**
     * "举报人"
     */
    @Size(min = 0, max = 50, message = "举报人输入不正确")
    @ApiModelProperty(value = "举报人", notes = "最大长度：50")
    private String reportNickname;
    /**
     * "举报人用户ID"
     */
    @ApiModelProperty(value = "举报人用户ID", notes = "最大长度：19")
    private Long reportUserId;
    /**
     * "举报凭证json"
     */
    @Size(min = 0, max = 1073741824, message = "举报凭证json输入不正确")
    @ApiModelProperty(value = "举报凭证json", notes = "最大长度：1073741824")
    private String reportVoucher;
    /**
     * "补充说明"
     */
    @Size(min = 0, max = 255, message = "补充说明输入不正确")
    @ApiModelProperty(value = "补充说明", notes = "最大长度：255")
    private String remark;
    /**
     * Attachments have no validation annotation, so null, an empty array or any number of entries
     * passes; the field is separate from reportVoucher, and nothing here derives one from the
     * other.
     */
    @ApiModelProperty("举报凭证")
    private String[] attachments;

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

    public void setReportType(Long reportType) {
        this.reportType = reportType;
    }

    public Long getReportType() {
        return this.reportType;
    }

    public void setReportNickname(String reportNickname) {
        this.reportNickname = reportNickname;
    }

    public String getReportNickname() {
        return this.reportNickname;
    }

    public void setReportUserId(Long reportUserId) {
        this.reportUserId = reportUserId;
    }

    public Long getReportUserId() {
        return this.reportUserId;
    }

    public void setReportVoucher(String reportVoucher) {
        this.reportVoucher = reportVoucher;
    }

    public String getReportVoucher() {
        return this.reportVoucher;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return this.remark;
    }

    /**
     * Returns the stored array itself, so changing an element through it changes this DTO.
     */
    public String[] getAttachments() {
        return attachments;
    }

    public void setAttachments(String[] attachments) {
        this.attachments = attachments;
    }
}
