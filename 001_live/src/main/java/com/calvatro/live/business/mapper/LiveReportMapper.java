package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LiveReportPO;

/**
  * @description 直播-直播错误日志表   数据库持久层
 **/
public interface LiveReportMapper extends BaseJdbcMapper<LiveReportPO,Long> {
	

}
