/*
 * Adapts follow operations to the remote favorite service. Each method fills a fresh
 * UFavoriteInputDTO with only the fields that call needs and sends it through SOAs.invoke, which
 * adds the company id and turns non-success replies into VisibleException. The methods share no
 * state beyond the injected client and need no particular call order.
 */
package com.calvatro.live.business.facade.ouser;

import com.calvatro.db.query.PageVO;
import com.calvatro.live.business.facade.SOAs;
import com.calvatro.live.business.facade.ouser.client.FavoriteRemoteService;
import com.calvatro.live.constants.CommonConstants;
import com.calvatro.live.remote.ouser.UFavoriteInputDTO;
import com.calvatro.live.remote.ouser.UFavoriteVO;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class FavoriteFacadeImpl implements FavoriteFacade {

    @Resource
    private FavoriteRemoteService favoriteRemoteService;

    @Override
    public PageVO<UFavoriteVO> pageList(Long entityId, Integer entityType, Long preLastId, Integer currentPage, Integer pageSize) {
        UFavoriteInputDTO data = new UFavoriteInputDTO();
        data.setEntityId(entityId);
        data.setEntityType(entityType);
        data.setPreLastId(preLastId);
        data.setCurrentPage(currentPage);
        // The pageSize parameter maps to itemsPerPage. preLastId is sent alongside currentPage,
        // and how the two combine is decided by the remote pageList.
        data.setItemsPerPage(pageSize);
        return SOAs.invoke("获取粉丝列表", favoriteRemoteService::pageList, data);
    }

    /**
     * 获取fans对象的粉丝、关注
     *
     * @param userId
     * @param entityTypeList 不填为获取fans对象的粉丝、关注列表，员工profile：3，品牌：6
     * @return
     */
    @Override
    public List<UFavoriteVO> list(Long userId, List<Integer> entityTypeList) {
        UFavoriteInputDTO data = new UFavoriteInputDTO();
        data.setUserId(userId);
        data.setEntityTypeList(entityTypeList);
        return SOAs.invoke("获取关注列表", favoriteRemoteService::list, data);
    }

    @Override
    public void add(Long entityId, Integer entityType, Long userId) {
        UFavoriteInputDTO data = new UFavoriteInputDTO();
        data.setEntityId(entityId);
        data.setEntityType(entityType);
        data.setUserId(userId);

        // 默认标记为有效
        data.setIsAvailable(CommonConstants.YES);

        // The reply data of add is discarded, so only a failure, raised as an exception, reaches
        // the caller.
        SOAs.invoke("关注", favoriteRemoteService::add, data);
    }

    @Override
    public void deleteBy(Long entityId, Integer entityType, Long userId) {
        UFavoriteInputDTO data = new UFavoriteInputDTO();
        data.setEntityId(entityId);
        data.setEntityType(entityType);
        data.setUserId(userId);
        // Sends the same three keys as add but no isAvailable flag. As with add, only a failure
        // surfaces to the caller.
        SOAs.invoke("取消关注", favoriteRemoteService::deleteBy, data);
    }
}
