package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LiveAlarmPO;

/**
  * @description 直播关注提醒   数据库持久层
 **/
public interface LiveAlarmMapper extends BaseJdbcMapper<LiveAlarmPO,Long> {
	

}
