/*
 * User info from a user query: id, nickname and head picture URL. These are plain accessors with
 * no defaults, so absent fields read as null.
 */
package com.calvatro.live.model.vo.soa;

/**
 * 用户信息
 */
public class User {

    private Long id;
    private String nickname;
    private String headPicUrl;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }
}
