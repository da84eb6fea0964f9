/*
 * Persistence interface for live-stream rows with three list queries (live list, square, follow
 * page), each taking named map parameters and returning LiveVO rows.
 */
package com.calvatro.live.business.mapper;

import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.live.model.po.LivePO;
import com.calvatro.live.model.vo.LiveVO;

import java.util.List;
import java.util.Map;

/**
  * @description 直播-直播表   数据库持久层
 **/
public interface LiveMapper extends BaseJdbcMapper<LivePO,Long> {
	List<LiveVO> listLive(Map<String,Object> params);

	List<LiveVO> listSquare(Map<String,Object> params);

	List<LiveVO> listFollowPage(Map<String,Object> params);
}
