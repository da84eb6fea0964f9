/*
 * Declares user lookups over the remote user service, either by condition DTO or by a list of user
 * ids.
 */
package com.calvatro.live.business.facade.ouser;

import com.calvatro.live.model.dto.soa.UserInDTO;
import com.calvatro.live.model.vo.soa.User;

import java.util.List;

public interface UserFacade {

    /**
     * 获取用户信息
     * @param dto
     * @return
     */
    List<User> queryUserList(UserInDTO dto);

    List<User> queryUserList(List<Long> userIdList);
}
