/*
 * Declares the remote favorite endpoints that FavoriteFacadeImpl calls through SOAs.invoke. Each
 * takes an InputDTO wrapping a UFavoriteInputDTO and returns an OutputDTO whose code decides
 * success.
 */
package com.calvatro.live.business.facade.ouser.client;

import com.calvatro.db.query.PageVO;
import com.calvatro.live.remote.ouser.UFavoriteInputDTO;
import com.calvatro.live.remote.ouser.UFavoriteVO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import java.util.List;

/**
 * Bound to the ouser-web service with a timeout value of 2000. add and deleteBy return a raw
 * OutputDTO, so callers read only its code.
 */
@SoaServiceClient(timeout = 2000, interfaceName = "com.calvatro.user.interfaces.UFavoriteRemoteService", name = "ouser-web")
public interface FavoriteRemoteService {

    /**
     * 获取取关注分页列表
     * @param inputDTO
     * @return
     */
    OutputDTO<PageVO<UFavoriteVO>> pageList(InputDTO<UFavoriteInputDTO> inputDTO);

    /**
     * 获取fans对象的粉丝、关注
     * @param inputDTO
     * @return
     */
    OutputDTO<List<UFavoriteVO>> list(InputDTO<UFavoriteInputDTO> inputDTO);

    /**
     * add
     * @param inputDTO
     */
    OutputDTO add(InputDTO<UFavoriteInputDTO> inputDTO);

    /**
     * delete
     * @param inputDTO
     */
    OutputDTO deleteBy(InputDTO<UFavoriteInputDTO> inputDTO);
}
