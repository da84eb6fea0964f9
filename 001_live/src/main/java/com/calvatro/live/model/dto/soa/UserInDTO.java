/*
 * Wraps the list of user ids for a user query. The setter keeps the caller's list reference.
 */
package com.calvatro.live.model.dto.soa;

import java.util.List;

/**
 * 用户查询入参
 */
public class UserInDTO {

    private List<Long> userIdList;

    public void setUserIdList(List<Long> userIdList) {
        this.userIdList = userIdList;
    }

    public List<Long> getUserIdList() {
        return userIdList;
    }
}
