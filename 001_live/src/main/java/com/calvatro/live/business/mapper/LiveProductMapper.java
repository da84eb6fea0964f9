package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LiveProductPO;

/**
  * @description 直播-直播产品表   数据库持久层
 **/
public interface LiveProductMapper extends BaseJdbcMapper<LiveProductPO,Long> {
	

}
