/*
 * Fetches user lists through SOAs.invoke on UserClient.getUserByConditions. The id-list overload
 * wraps its ids in a UserInDTO and delegates to the DTO version.
 */
package com.calvatro.live.business.facade.ouser;

import com.calvatro.live.business.facade.SOAs;
import com.calvatro.live.business.facade.ouser.client.UserClient;
import com.calvatro.live.model.dto.soa.UserInDTO;
import com.calvatro.live.model.vo.soa.User;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class UserFacadeImpl implements UserFacade {

    @Resource
    private UserClient userClient;

    @Override
    public List<User> queryUserList(UserInDTO dto) {
        return SOAs.invoke("获取用户列表", userClient::getUserByConditions, dto);
    }

    @Override
    public List<User> queryUserList(List<Long> userIdList){
        // Only userIdList is set, so every other condition in the DTO keeps its default value.
        UserInDTO dto = new UserInDTO();
        dto.setUserIdList(userIdList);
        return queryUserList(dto);
    }
}
