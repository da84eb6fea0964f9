/*
 * Persistence interface for live-stream data rows, adding one list query that takes named
 * parameters and returns LiveVO rows.
 */
package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LiveDataPO;
import com.calvatro.live.model.vo.LiveVO;

import java.util.List;
import java.util.Map;

/**
  * @description 直播-直播数据表   数据库持久层
 **/
public interface LiveDataMapper extends BaseJdbcMapper<LiveDataPO,Long> {
	List<LiveVO> listData(Map<String, Object> params);


}
