/*
 * Persistent anchor row that links a user id to a nickname, header image and name. Id and common
 * columns come from BasePO, and the class has plain accessors only.
 */
package com.calvatro.live.model.po;

import com.calvatro.project.support.base.model.BasePO;

/**
 * 直播-主播表 PO
 */
public class LiveAnchorPO extends BasePO {

    private Long userId;
    private String nickname;
    private String headerImg;
    private String name;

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

    public void setHeaderImg(String headerImg) {
        this.headerImg = headerImg;
    }

    public String getHeaderImg() {
        return headerImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
