package com.calvatro.live.business.service;

import com.calvatro.db.query.PageVO;
import com.calvatro.live.model.dto.LiveDTO;
import com.calvatro.live.model.dto.api.LiveRecordCallbackDTO;
import com.calvatro.live.model.po.LivePO;
import com.calvatro.live.model.vo.LiveVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

import java.util.List;

/**
 * @description: 直播
 **/
public interface LiveService extends IBaseService<Long, LivePO, IEntity, LiveVO, PageQueryArgs, QueryArgs> {

    /**
     * 获取直播分页列表
     *
     * @param queryArgs
     * @return
     */
    PageVO<LiveVO> listLivePage(PageQueryArgs queryArgs);

    /**
     * 获取直播列表
     *
     * @param queryArgs
     * @return
     */
    List<LiveVO> listLive(QueryArgs queryArgs);

    /**
     * 开播
     *
     * @param liveDTO
     */
    LiveVO startWithTx(LiveDTO liveDTO);

    /**
     * 继续
     *
     * @param liveDTO
     */
    void continueWithTx(LiveDTO liveDTO);

    /**
     * 暂停
     *
     * @param liveDTO
     */
    void pauseWithTx(LiveDTO liveDTO);

    /**
     * 结束
     *
     * @param liveDTO
     */
    void endWithTx(LiveDTO liveDTO);

    /**
     * 直播回放
     *
     * @param liveRecordCallbackDTO
     */
    void recordCallbackWithTx(LiveRecordCallbackDTO liveRecordCallbackDTO);

    //region=========前端============

    /**
     * 被动中断
     *
     * @param liveId
     */
    void firePause(Long liveId);

    /**
     * 被动结束
     *
     * @param liveId
     */
    void fireEnd(Long liveId);

    /**
     * 获取直播间信息
     *
     * @param liveId
     * @return
     */
    LiveVO getInfo(Long liveId);

    /**
     * 异步关注通知
     *
     * @param liveId
     */
    void asyncSendFavoriteNotice(Long liveId);

    /**
     * 关注(取消关注)直播
     *
     * @param liveId
     * @param userId
     * @param favorite
     */
    void favoriteLive(Long liveId, Long userId, boolean favorite);

    /**
     * 直播广场（直播、预告）
     *
     * @param queryArgs
     * @return
     */
    PageVO<LiveVO> listSquarePage(PageQueryArgs queryArgs);

    /**
     * 我的关注（当前用户关注的用户正在直播的列表）
     *
     * @param queryArgs
     * @return
     */
    PageVO<LiveVO> listFollowPage(PageQueryArgs queryArgs);

    /**
     * 预告列表列表
     *
     * @param queryArgs
     * @return
     */
    PageVO<LiveVO> listPredictPage(PageQueryArgs queryArgs);

    /**
     * 我的直播列表（关注  开播  预告）
     *
     * @param queryArgs
     * @return
     */
    PageVO<LiveVO> listMyPage(PageQueryArgs queryArgs);

    /**
     * 审核（小程序端）
     *
     * @param liveDTO
     */
    void auditWithTx(LiveDTO liveDTO);
    //endregion


    /**
     * 编辑（前端）
     *
     * @param liveDTO
     */
    void addOrUpdateWithTx(LiveDTO liveDTO);
}
