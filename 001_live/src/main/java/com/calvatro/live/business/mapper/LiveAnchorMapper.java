package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LiveAnchorPO;

/**
  * @description 直播-主播表   数据库持久层
 **/
public interface LiveAnchorMapper extends BaseJdbcMapper<LiveAnchorPO,Long> {
	

}
