package com.calvatro.live.business.facade.ouser;

import com.calvatro.db.query.PageVO;
import com.calvatro.live.remote.ouser.UFavoriteVO;

import java.util.List;

/**
 * Facade over the user service's follow records. Per the list doc, entityType 3 is an employee
 * profile and 6 is a brand. Failures arrive as exceptions through SOAs.invoke.
 */
public interface FavoriteFacade {

    /**
     * 获取取关注分页列表
     * @param entityId
     * @param entityType
     * @param preLastId
     * @param currentPage
     * @param pageSize
     * @return
     */
    PageVO<UFavoriteVO> pageList(Long entityId, Integer entityType, Long preLastId, Integer currentPage, Integer pageSize);

    /**
     * 获取fans对象的粉丝、关注
     * @param userId
     * @param entityTypeList 不填为获取fans对象的粉丝、关注列表，员工profile：3，品牌：6
     * @return
     */
    List<UFavoriteVO> list(Long userId, List<Integer> entityTypeList);

    /**
     * 关注
     * @param entityId
     * @param entityType
     * @param userId
     */
    void add(Long entityId, Integer entityType, Long userId);

    /**
     * 取消关注（物理删除）
     * @param entityId
     * @param entityType
     * @param userId
     */
    void deleteBy(Long entityId, Integer entityType, Long userId);
}
