package com.calvatro.live.business.facade.ouser.client;

import com.calvatro.live.model.dto.soa.UserInDTO;
import com.calvatro.live.model.vo.soa.User;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.ApiParam;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import java.util.List;

/**
 * 获取用户信息接口 RPC远程调用
 */
@SoaServiceClient(interfaceName = "com.calvatro.user.interfaces.UserService", name = "ouser-web", timeout = 2000)
public interface UserClient {

	/**
	 * 获取用户列表
	 * @param inputDTO
	 * @return
	 */
	OutputDTO<List<User>> getUserByConditions(@ApiParam(required = true, desc = "入参") InputDTO<UserInDTO> inputDTO);
}
