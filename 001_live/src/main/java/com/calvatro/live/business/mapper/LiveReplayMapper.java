package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LiveReplayPO;

/**
  * @description 直播-直播回放表   数据库持久层
 **/
public interface LiveReplayMapper extends BaseJdbcMapper<LiveReplayPO,Long> {
	

}
