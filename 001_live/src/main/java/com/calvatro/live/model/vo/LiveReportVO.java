/*
 * Carries one report filed against a live stream: the reporter, the report type, a free-text
 * remark and a JSON voucher, plus the host nickname and room name for display. Two derived getters
 * add readable output: getReportTypeStr turns the numeric type into a name through DictUtils, and
 * getAttachments parses the voucher anew on each call, with nothing cached between calls.
 */
package com.calvatro.live.model.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.cache.DictUtils;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import org.springframework.util.StringUtils;

/**
 * 举报管理 VO
 */
@ApiModel("举报管理VO")
public class LiveReportVO extends BaseVO {

    @ApiModelProperty("关联直播表ID")
    private Long liveId;

    @ApiModelProperty("举报类型")
    private Long reportType;

    @ApiModelProperty("举报人")
    private String reportNickname;

    @ApiModelProperty("举报人用户ID")
    private Long reportUserId;

    /**
     * Raw JSON text; getAttachments expects an object here such as
     * {"attachments":["a.jpg","b.jpg"]}.
     */
    @ApiModelProperty("举报凭证json")
    private String reportVoucher;

    @ApiModelProperty("补充说明")
    private String remark;

    private String liveNickname;
    
    private String liveName;
    
    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public Long getLiveId() {
        return liveId;
    }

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

	public String getLiveNickname() {
		return liveNickname;
	}

	public void setLiveNickname(String liveNickname) {
		this.liveNickname = liveNickname;
	}

	public String getLiveName() {
		return liveName;
	}

	public void setLiveName(String liveName) {
		this.liveName = liveName;
	}
	
	/**
	 * Passes the key REPORT_TYPE with the Long code to DictUtils on each call; a null reportType
	 * is passed through as is.
	 */
	public String getReportTypeStr() {
		return DictUtils.getName("REPORT_TYPE", this.reportType); 
	}
	
	/**
	 * Parses reportVoucher as a JSON object and returns its "attachments" array as strings.
	 * Returns null, not an empty array, when the voucher is null, empty or only whitespace, or has
	 * no "attachments" array.
	 */
	public String[] getAttachments() {
		if (StringUtils.hasText(reportVoucher)) {
			// Malformed JSON makes fastjson throw here rather than return null; the check above
			// screens out only a blank voucher.
			JSONObject json = JSON.parseObject(reportVoucher);
			JSONArray array = json.getJSONArray("attachments");
			// Example: {"attachments":["a.jpg","b.jpg"]} gives a two-element array; an element
			// that is not a String, such as a number, makes toArray throw ArrayStoreException.
			return array == null ? null : array.toArray(new String[] {});
		} else {
			return null;
		}
	}
}
