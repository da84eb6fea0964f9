/*
 * Carries one favorite record out to callers: the favorited entity and its type code, the user and
 * merchant, channel, remark, availability flag, version and client version, plus the IP and MAC of
 * whoever created and last updated it. It also adds a nickname and a favoriteCount beside these.
 * Every member is a plain getter and setter pair with no checks or derived values, so each field
 * is null until something sets it.
 */
package com.calvatro.live.remote.ouser;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("收藏信息表VO")
public class UFavoriteVO extends BaseVO {

    /**
     * 实体id
     */
    @ApiModelProperty("实体id,根据type判断是何种实体")
    private Long entityId;
    /**
     * 类别 1商品,2服务, 3店铺(商家),4图片,5文章
     */
    @ApiModelProperty("类别 1商品,2服务, 3店铺(商家),4图片,5文章")
    private Integer entityType;
    /**
     * 用户id
     */
    @ApiModelProperty("用户id")
    private Long userId;

    // 昵称
    private String nickname;

    /**
     * 商家id
     */
    @ApiModelProperty("商家id")
    private Long merchantId;
    /**
     * 渠道
     */
    @ApiModelProperty("渠道")
    private String channelCode;
    /**
     * 备注
     */
    @ApiModelProperty("备注")
    private String remark;
    /**
     * 是否可用，0-不可用，1可用
     */
    @ApiModelProperty("是否可用，0-不可用，1可用")
    private Integer isAvailable;

    /**
     * 版本号
     */
    @ApiModelProperty("版本号")
    private Integer versionNo;
    /**
     * 创建用户IP
     */
    @ApiModelProperty("创建用户IP")
    private String createUserip;
    /**
     * 创建用户MAC
     */
    @ApiModelProperty("创建用户MAC")
    private String createUsermac;

    /**
     * 更新用户ip
     */
    @ApiModelProperty("更新用户ip")
    private String updateUserip;
    /**
     * 更新用户MAC
     */
    @ApiModelProperty("更新用户MAC")
    private String updateUsermac;
    @ApiModelProperty("")
    private Long favoriteCount;
    @ApiModelProperty("客户端版本号")
    private String clientVersionno;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setEntityId(Long entityId){this.entityId = entityId;}

    public Long getEntityId(){return entityId;}

    public void setEntityType(Integer entityType){this.entityType = entityType;}

    public Integer getEntityType(){return entityType;}

    public void setUserId(Long userId){this.userId = userId;}

    public Long getUserId(){return userId;}

    public void setMerchantId(Long merchantId){this.merchantId = merchantId;}

    public Long getMerchantId(){return merchantId;}

    public void setChannelCode(String channelCode){this.channelCode = channelCode;}

    public String getChannelCode(){return channelCode;}

    public void setRemark(String remark){this.remark = remark;}

    public String getRemark(){return remark;}

    /**
     * Stored as an Integer rather than a boolean: 0 and 1 are the documented values, but null and
     * any other number pass through unchanged.
     */
    public void setIsAvailable(Integer isAvailable){this.isAvailable = isAvailable;}

    public Integer getIsAvailable(){return isAvailable;}

    public void setVersionNo(Integer versionNo){this.versionNo = versionNo;}

    public Integer getVersionNo(){return versionNo;}

    /**
     * IP and MAC values are free strings with no format check, so empty or malformed text is kept
     * as given.
     */
    public void setCreateUserip(String createUserip){this.createUserip = createUserip;}

    public String getCreateUserip(){return createUserip;}

    public void setCreateUsermac(String createUsermac){this.createUsermac = createUsermac;}

    public String getCreateUsermac(){return createUsermac;}

    public void setUpdateUserip(String updateUserip){this.updateUserip = updateUserip;}

    public String getUpdateUserip(){return updateUserip;}

    public void setUpdateUsermac(String updateUsermac){this.updateUsermac = updateUsermac;}

    public String getUpdateUsermac(){return updateUsermac;}

    /**
     * favoriteCount is a Long whose property description is empty; no method here computes it, so
     * it holds only what a caller sets.
     */
    public void setFavoriteCount(Long favoriteCount){this.favoriteCount = favoriteCount;}

    public Long getFavoriteCount(){return favoriteCount;}

    public void setClientVersionno(String clientVersionno){this.clientVersionno = clientVersionno;}

    public String getClientVersionno(){return clientVersionno;}

}
