package com.calvatro.live.business.service;

import com.calvatro.live.model.dto.LiveProductDTO;
import com.calvatro.live.model.dto.LiveProductStatusDTO;
import com.calvatro.live.model.po.LiveProductPO;
import com.calvatro.live.model.vo.LiveProductStatusVO;
import com.calvatro.live.model.vo.LiveProductVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * @description: 商品
 **/
public interface LiveProductService extends IBaseService<Long, LiveProductPO, IEntity, LiveProductVO, PageQueryArgs, QueryArgs> {

    /**
     * 批量添加|删除 直播间商品
     * @param liveProductDTO （成对）
     */
    void batchOnOffShelveWithTx(LiveProductDTO liveProductDTO);

    /**
     * 下架直播间商品
     * @param liveProductDTO
     */
    void unShelveLiveProductWithTx(LiveProductDTO liveProductDTO);

    /**
     * 商品数
     * @param liveId
     * @return
     */
    Integer countProduct(Long liveId);

    //region===========前端=============

    Integer countProduct(Long liveId, List<Integer> shelveStatusList);

    /**
     * 查询直播中的商品状态列表
     * @param liveProductStatusDTO
     */
    List<LiveProductStatusVO> listLivingProduct(LiveProductStatusDTO liveProductStatusDTO);

    //endregion
}
