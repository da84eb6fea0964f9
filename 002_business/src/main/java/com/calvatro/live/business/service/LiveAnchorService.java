package com.calvatro.live.business.service;

import com.calvatro.live.model.po.LiveAnchorPO;
import com.calvatro.live.model.vo.LiveAnchorVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * @description: 主播
 **/
public interface LiveAnchorService extends IBaseService<Long,LiveAnchorPO,IEntity, LiveAnchorVO,PageQueryArgs,QueryArgs> {

}
