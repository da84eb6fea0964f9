/*
 * Holds the display details of one live-stream host: user id, nickname, avatar image and room
 * name, exposed through plain getter and setter pairs with no logic of their own.
 */
package com.calvatro.live.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * live_anchor VO
 */
@ApiModel("live_anchorVO")
public class LiveAnchorVO extends BaseVO {

    /**
     * Boxed Long, so an unset id reads as null.
     */
    @ApiModelProperty("主播用户ID")
    private Long userId ;

    @ApiModelProperty("主播用户昵称")
    private String nickname ;

    /**
     * Stored as given; nothing here checks that it is a URL or that it is non-empty.
     */
    @ApiModelProperty("直播室头像")
    private String headerImg ;

    @ApiModelProperty("直播室名称")
    private String name ;

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
