package com.calvatro.live.business.service;

import com.calvatro.live.model.po.LiveReportPO;
import com.calvatro.live.model.vo.LiveReportVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * @description: 直播间举报
 **/
public interface LiveReportService extends IBaseService<Long,LiveReportPO,IEntity, LiveReportVO,PageQueryArgs,QueryArgs> {

}
