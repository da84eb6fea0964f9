package com.calvatro.live.business.service;

import com.calvatro.db.query.PageVO;
import com.calvatro.live.model.dto.LiveDataDTO;
import com.calvatro.live.model.po.LiveDataPO;
import com.calvatro.live.model.vo.LiveDataVO;
import com.calvatro.live.model.vo.LiveVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 直播统计
 **/
public interface LiveDataService extends IBaseService<Long, LiveDataPO, IEntity, LiveDataVO, PageQueryArgs, QueryArgs> {

    /**
     * 获取直播统计分页列表(后台)
     * @param queryArgs
     * @return
     */
    PageVO<LiveVO> listDataPage(PageQueryArgs queryArgs);

    /**
     * 获取直播统计列表
     * @param queryArgs
     * @return
     */
    List<LiveVO> listData(QueryArgs queryArgs);

    /**
     * 获取直播动态数据
     * @param liveId
     * @return
     */
    LiveDataVO getData(Long liveId);

    /**
     * 清理直播统计缓存
     * @param liveId
     */
    void clearCacheData(Long liveId);

    /**
     * Subscription count for one live session. This interface does not say whether it comes from
     * cached or persisted statistics.
     */
    Long getSubscribeNum(Long liveId);

    /**
     * 统计数持久化
     * @param liveId
     */
    void persistData(Long liveId);

    //region=============前端=============

    /**
     * 更新直播动态数据
     * @param liveDataDTO
     */
    void refreshCacheData(LiveDataDTO liveDataDTO);

    /**
     * 交易数据统计更新
     * @param liveId
     * @param increaseNum 成交单数增量
     * @param increaseAmount 成交金额增量，退款为负
     */
    void increaseTradeInfo(Long liveId, Long increaseNum, BigDecimal increaseAmount);
    //endregion
}
