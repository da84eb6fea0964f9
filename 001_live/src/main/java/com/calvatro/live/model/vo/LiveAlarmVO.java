/*
 * Carries one alert record as a plain bean: whether it has been sent, the mobile and user it is
 * for, the alert type and the id of its source. Each value is reached only through its getter and
 * setter pair, and the boxed types let any field stay null until set.
 */
package com.calvatro.live.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * live_alarm VO
 */
@ApiModel("live_alarmVO")
public class LiveAlarmVO extends BaseVO {

    /**
     * Boxed Integer, so besides the 0 and 1 codes it can hold null; unboxing a null value into an
     * int throws NullPointerException.
     */
    @ApiModelProperty("是否发送,0-未发送1-已发送")
    private Integer isSend ;

    @ApiModelProperty("关注手机号")
    private String mobile ;

    @ApiModelProperty("消息推送人")
    private Long userId ;

    @ApiModelProperty("消息推送人昵称")
    private String nickname ;

    @ApiModelProperty("告警类型,0-订阅提醒")
    private Integer type ;

    /**
     * Boxed Long with no check here, so an alert built without a source id reads back null.
     */
    @ApiModelProperty("告警来源ID")
    private Long refId ;

    public void setIsSend(Integer isSend) {
        this.isSend = isSend;
    }

    public Integer getIsSend() {
        return isSend;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getType() {
        return type;
    }

    public void setRefId(Long refId) {
        this.refId = refId;
    }

    public Long getRefId() {
        return refId;
    }
}
