/*
 * Holds one live broadcast record as a plain bean: title and images, channel, a store or personal
 * owner, the streamer, planned and actual lifecycle times, a live status and an audit status,
 * stream addresses, plus a favorite flag, a sheet row number and an id list. Every setter only
 * assigns its field and every getter only returns it, so nothing is checked, defaulted or copied
 * here. The javax.validation @Size limits apply only when a validator runs on the object, and a
 * null String passes them. The Swagger annotations describe the API, and their length notes on
 * numbers and dates enforce nothing.
 */
package com.calvatro.live.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.data.model.ISheetRow;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

/**
 *
 * LiveDTO
 */
@ApiModel("直播表 DTO")
public class LiveDTO implements IEntity, IBaseId<Long>, ISheetRow {

    /**
     * "关注、取消关注主播时的标记"
     */
    @ApiModelProperty("关注、取消关注主播时的标记")
    @Transient
    private Boolean favorite;
    /**
     * Typed Long to match the IBaseId<Long> parameter; it stays null until setId is called.
     */
    @ApiModelProperty
    private Long id;
    /**
     * "直播预告标题"
     */
    @Size(min = 0, max = 128, message = "直播预告标题输入不正确")
    @ApiModelProperty(value = "直播预告标题", notes = "最大长度：128")
    private String title;
    /**
     * "直播活动名称"
     */
    @Size(min = 0, max = 50, message = "直播活动名称输入不正确")
    @ApiModelProperty(value = "直播活动名称", notes = "最大长度：100")
    private String name;
    /**
     * "直播头像"
     */
    @Size(min = 0, max = 255, message = "直播头像输入不正确")
    @ApiModelProperty(value = "直播头像", notes = "最大长度：255")
    private String headerImg;
    /**
     * "封面图"
     */
    @Size(min = 0, max = 255, message = "封面图输入不正确")
    @ApiModelProperty(value = "封面图", notes = "最大长度：255")
    private String coverImg;
    /**
     * "面向渠道"
     */
    @Size(min = 0, max = 32, message = "面向渠道输入不正确")
    @ApiModelProperty(value = "面向渠道", notes = "最大长度：32")
    private String channelCode;
    /**
     * "面向渠道名称"
     */
    @Size(min = 0, max = 100, message = "面向渠道名称输入不正确")
    @ApiModelProperty(value = "面向渠道名称", notes = "最大长度：100")
    private String channelName;
    /**
     * "直播类型,0-个人1-店铺"
     */
    @ApiModelProperty(value = "直播类型,0-个人1-店铺", notes = "最大长度：3")
    private Integer type;
    /**
     * "直播店铺ID"
     */
    @ApiModelProperty(value = "直播店铺ID", notes = "最大长度：19")
    private Long storeId;
    /**
     * "店铺名称"
     */
    @Size(min = 0, max = 100, message = "店铺名称输入不正确")
    @ApiModelProperty(value = "店铺名称", notes = "最大长度：100")
    private String storeName;
    /**
     * "主播用户ID"
     */
    @ApiModelProperty(value = "主播用户ID", notes = "最大长度：19")
    private Long userId;
    /**
     * "手机号"
     */
    @Size(min = 0, max = 60, message = "手机号输入不正确")
    @ApiModelProperty(value = "手机号", notes = "最大长度：60")
    private String mobile;
    /**
     * "主播用户昵称"
     */
    @Size(min = 0, max = 100, message = "主播用户昵称输入不正确")
    @ApiModelProperty(value = "主播用户昵称", notes = "最大长度：100")
    private String nickname;
    /**
     * "预计开始时间"
     */
    @ApiModelProperty(value = "预计开始时间", notes = "最大长度：26")
    private Date expectStartTime;
    /**
     * "实际开始时间"
     */
    @ApiModelProperty(value = "实际开始时间", notes = "最大长度：26")
    private Date actualStartTime;
    /**
     * "结束时间"
     */
    @ApiModelProperty(value = "结束时间", notes = "最大长度：26")
    private Date endTime;
    /**
     * "取消时间"
     */
    @ApiModelProperty(value = "取消时间", notes = "最大长度：26")
    private Date cancelTime;
    /**
     * "暂停时间"
     */
    @ApiModelProperty(value = "暂停时间", notes = "最大长度：26")
    private Date pauseTime;
    /**
     * "贴纸"
     */
    @Size(min = 0, max = 255, message = "贴纸输入不正确")
    @ApiModelProperty(value = "贴纸", notes = "最大长度：255")
    private String pasterImg;
    /**
     * "分享封面图"
     */
    @Size(min = 0, max = 255, message = "分享封面图输入不正确")
    @ApiModelProperty(value = "分享封面图", notes = "最大长度：255")
    private String shareImg;
    /**
     * "分享文案"
     */
    @Size(min = 0, max = 20, message = "分享文案输入不正确")
    @ApiModelProperty(value = "分享文案", notes = "最大长度：20")
    private String shareContent;
    /**
     * "直播状态,0-未开始 4-直播中 5-暂停 6-已结束 7-已取消"
     */
    @ApiModelProperty(value = "直播状态,0-未开始 4-直播中 5-暂停 6-已结束 7-已取消", notes = "最大长度：3")
    private Integer status;
    /**
     * "审核状态,0-待提交1-审核中2-审核通过3-审核失败"
     */
    @ApiModelProperty("审核状态,0-待提交1-审核中2-审核通过3-审核失败")
    private Integer auditStatus;
    private String auditRemark;
    /**
     * "推流地址"
     */
    @Size(min = 0, max = 255, message = "推流地址输入不正确")
    @ApiModelProperty(value = "推流地址", notes = "最大长度：255")
    private String pushFlowAddress;
    /**
     * "播放地址"
     */
    @Size(min = 0, max = 255, message = "播放地址输入不正确")
    @ApiModelProperty(value = "播放地址", notes = "最大长度：255")
    private String playAddress;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int row;
    /**
     * Stored and returned as the same list object, so a caller who changes the list after setIds
     * also changes what getIds returns; it is null until set.
     */
    private List<Long> ids;

    /**
     * Only assigns; nothing rejects null or a non-positive id.
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public Long getId() {
        return this.id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getHeaderImg() {
        return this.headerImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getCoverImg() {
        return this.coverImg;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return this.channelCode;
    }

    /**
     * Stored as a nullable Integer and not checked against the codes listed on the field, so null
     * or a code such as 2 is kept as given, and nothing ties the type to whether storeId is set.
     */
    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return this.type;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getStoreId() {
        return this.storeId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * Date is mutable and the reference is kept as passed, so changing that Date object later also
     * changes this DTO's expected start time.
     */
    public void setExpectStartTime(Date expectStartTime) {
        this.expectStartTime = expectStartTime;
    }

    public Date getExpectStartTime() {
        return this.expectStartTime;
    }

    public void setActualStartTime(Date actualStartTime) {
        this.actualStartTime = actualStartTime;
    }

    public Date getActualStartTime() {
        return this.actualStartTime;
    }

    /**
     * The start, end, cancel and pause times are independent fields; no ordering between them is
     * enforced here.
     */
    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Date getEndTime() {
        return this.endTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }

    public Date getCancelTime() {
        return this.cancelTime;
    }

    public void setPauseTime(Date pauseTime) {
        this.pauseTime = pauseTime;
    }

    public Date getPauseTime() {
        return this.pauseTime;
    }

    public void setPasterImg(String pasterImg) {
        this.pasterImg = pasterImg;
    }

    public String getPasterImg() {
        return this.pasterImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareImg() {
        return this.shareImg;
    }

    /**
     * Share text is limited to 20 characters under validation, far tighter than the 255 allowed
     * for the image fields.
     */
    public String getShareContent() {return shareContent;}

    public void setShareContent(String shareContent) { this.shareContent = shareContent;}

    /**
     * The status codes documented on the field are not checked; any Integer or null is stored, and
     * setting a status does not fill the matching time field, so status 6 leaves endTime as it
     * was.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getStatus() {
        return this.status;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    /**
     * Audit status is kept apart from the live status, so a record can carry any pairing of the
     * two.
     */
    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    /**
     * Push and play addresses are each limited to 255 characters under validation; their content
     * is not checked here.
     */
    public void setPushFlowAddress(String pushFlowAddress) {
        this.pushFlowAddress = pushFlowAddress;
    }

    public String getPushFlowAddress() {
        return this.pushFlowAddress;
    }

    public void setPlayAddress(String playAddress) {
        this.playAddress = playAddress;
    }

    public String getPlayAddress() {
        return this.playAddress;
    }

    /**
     * Mobile is validated only against a 60-character maximum; its format is not checked here.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    /**
     * Returns a Boolean that can be null, so unboxing it directly in a condition throws
     * NullPointerException when the flag was never set.
     */
    public Boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(Boolean favorite) {
        this.favorite = favorite;
    }

    /**
     * The channel name is set separately from channelCode, so nothing here keeps the two
     * consistent.
     */
    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * As with the channel, the store name is independent of storeId and may disagree with it.
     */
    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
}
