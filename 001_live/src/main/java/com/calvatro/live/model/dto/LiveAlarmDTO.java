/*
 * Transfer object for a live subscription alarm: who is notified (user id, nickname, mobile),
 * which source record it refers to, its type, whether it has been sent, an availability value and
 * a version number. It implements IEntity and IBaseId<Long>, so its id is a Long. Validation
 * annotations require isSend and userId and limit mobile to 60 characters; all other fields may be
 * null.
 */
package com.calvatro.live.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel("live_alarmDTO")
public class LiveAlarmDTO implements IEntity, IBaseId<Long> {

    @Transient
    private Boolean subscribe;

    /** 主键 */
    @ApiModelProperty(value = "")
    private Long id;
    /** 是否发送,0-未发送1-已发送 */
    @NotNull
    @ApiModelProperty(value = "是否发送,0-未发送1-已发送", notes = "最大长度：10")
    private Integer isSend;
    /** 关注手机号 */
    @Size(min=0, max=60)
    @ApiModelProperty(value = "关注手机号", notes = "最大长度：60")
    private String mobile;
    /** 消息推送人 */
    @NotNull
    @ApiModelProperty(value = "消息推送人", notes = "最大长度：19")
    private Long userId;
    /**
     * The nickname carries no validation constraint, so it may be null even when userId is
     * present.
     */
    @ApiModelProperty(value = "消息推送人昵称")
    private String nickname;
    /** 告警类型,0-订阅提醒 */
    @ApiModelProperty(value = "告警类型,0-订阅提醒", notes = "最大长度：10")
    private Integer type;
    /** 告警来源ID */
    @ApiModelProperty(value = "告警来源ID", notes = "最大长度：19")
    private Long refId;

    /**
     * This field has no annotations, so nothing here restricts its values or requires it.
     */
    private Integer isAvailable;

    /**
     * The version number is an Integer with no constraint and may be null on a new object.
     */
    @ApiModelProperty(value = "版本")
    private Integer versionNo;



    /**
     * Accessors only store and return values; the validation constraints are checked only when a
     * validator runs on the object.
     */
    public void setId(Long id){
        this.id = id;
    }
    public Long getId(){
        return id;
    }

    public void setIsSend(Integer isSend){
        this.isSend = isSend;
    }
    public Integer getIsSend(){
        return isSend;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    public String getMobile(){
        return mobile;
    }

    public void setUserId(Long userId){
        this.userId = userId;
    }
    public Long getUserId(){
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(Integer type){
        this.type = type;
    }
    public Integer getType(){
        return type;
    }

    public void setRefId(Long refId){
        this.refId = refId;
    }
    public Long getRefId(){
        return refId;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Returns null when subscribe was never set, so callers that unbox it to boolean must check
     * for null first.
     */
    public Boolean getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(Boolean subscribe) {
        this.subscribe = subscribe;
    }
}
