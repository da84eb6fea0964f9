/*
 * Carries the input for a user's favorites: the favorited entity and its type code, the user and
 * merchant, channel, remark, availability, version and client version. It extends Pagination for
 * the page parameters and adds preLastId, so a page can also start after the last id already seen.
 * The @NotNull and @Size rules take effect only when a caller runs Bean Validation on the object;
 * the getters and setters themselves check nothing.
 */
package com.calvatro.live.remote.ouser;

import com.calvatro.page.Pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * @Title: 收藏信息表InputDTO
 */
@ApiModel("UFavoriteInputDTO")
public class UFavoriteInputDTO extends Pagination implements Serializable {
    /**
     * Fixed serialization id; changing it makes streams written with the old value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -8011480410041397587L;

    @ApiModelProperty("分页查询时，上一页的最后一个id，可为空")
    private Long preLastId;

    /**
     * The annotation gives no description, so the generated model shows id without any text.
     */
    @ApiModelProperty
    private Long id;

    /**
     * 实体id
     */
    @NotNull
    @ApiModelProperty(value = "实体id,根据type判断是何种实体", notes = "最大长度：19")
    private Long entityId;
    /**
     * 类别 1商品,2服务, 3店铺(商家),4图片,5文章,6个人(主播)
     */
    @NotNull
    @ApiModelProperty(value = "类别 1商品,2服务, 3店铺(商家),4图片,5文章,6个人(主播)", notes = "最大长度：10")
    private Integer entityType;

    /**
     * Has no annotation or constraint, unlike entityType; it can hold several type codes at once
     * and stays null unless set.
     */
    private List<Integer> entityTypeList;
    /**
     * 用户id
     */
    @NotNull
    @ApiModelProperty(value = "用户id", notes = "最大长度：19")
    private Long userId;

    /**
     * 商家id
     */
    @ApiModelProperty(value = "商家id", notes = "最大长度：19")
    private Long merchantId;
    /**
     * 渠道
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "渠道", notes = "最大长度：20")
    private String channelCode;

    /**
     * 备注
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "备注", notes = "最大长度：255")
    private String remark;

    /**
     * 是否可用，0-不可用，1可用
     */
    @ApiModelProperty(value = "是否可用，0-不可用，1可用", notes = "最大长度：10")
    private Integer isAvailable;

    /**
     * 版本号
     */
    @ApiModelProperty(value = "版本号", notes = "最大长度：10")
    private Integer versionNo;
    @Size(min = 0, max = 40)
    @ApiModelProperty(value = "客户端版本号", notes = "最大长度：40")
    private String clientVersionno;


    public Long getPreLastId() {
        return preLastId;
    }

    public void setPreLastId(Long preLastId) {
        this.preLastId = preLastId;
    }

    public void setId(Long id){this.id = id;}

    public Long getId(){return id;}

    public Long getEntityId() {
        return entityId;
    }

    public void setEntityId(Long entityId) {
        this.entityId = entityId;
    }

    public Integer getEntityType() {
        return entityType;
    }

    public void setEntityType(Integer entityType) {
        this.entityType = entityType;
    }

    public List<Integer> getEntityTypeList() {
        return entityTypeList;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through this object.
     */
    public void setEntityTypeList(List<Integer> entityTypeList) {
        this.entityTypeList = entityTypeList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * The max-length notes on this field and on versionNo are documentation only; no constraint
     * limits the Integer values.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }
}
