/*
 * Transfer object for a live anchor: its id, the anchor's user id and nickname, and the room
 * avatar and name. It implements IEntity and IBaseId<Long>, so its id is a Long. Validation
 * requires userId, headerImg and name, and the last two must also be non-empty; nickname may be
 * null, or empty up to 100 characters.
 */
package com.calvatro.live.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Exposed to Swagger under the model name live_anchorDTO.
 */
@ApiModel("live_anchorDTO")
public class LiveAnchorDTO implements IEntity, IBaseId<Long> {


    /** 主键 */
    @ApiModelProperty(value = "")
    private Long id;
    /** 主播用户ID */
    @NotNull
    @ApiModelProperty(value = "主播用户ID", notes = "最大长度：19")
    private Long userId;
    /** 主播用户昵称 */
    @Size(min=0, max=100)
    @ApiModelProperty(value = "主播用户昵称", notes = "最大长度：100")
    private String nickname;
    /** 直播室头像 */
    @NotNull
    @Size(min=1, max=255)
    @ApiModelProperty(value = "直播室头像", notes = "最大长度：255")
    private String headerImg;
    /** 直播室名称 */
    @NotNull
    @Size(min=1, max=50)
    @ApiModelProperty(value = "直播室名称", notes = "最大长度：100")
    private String name;

    /**
     * Accessors do no checking of their own; the limits on headerImg, name and nickname take
     * effect only when a validator runs on the object.
     */
    public void setId(Long id){
        this.id = id;
    }
    public Long getId(){
        return id;
    }

    public void setUserId(Long userId){
        this.userId = userId;
    }
    public Long getUserId(){
        return userId;
    }

    public void setNickname(String nickname){
        this.nickname = nickname;
    }
    public String getNickname(){
        return nickname;
    }

    /**
     * The avatar value must hold between 1 and 255 characters once validated.
     */
    public String getHeaderImg() {
        return headerImg;
    }

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return name;
    }

}
