// Stand-in for the framework's session user.
package com.calvatro.project.support.session;

public class UserInfo {

    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
