/*
 * Binds the report entity service to its mapper: the generic base class supplies add, update, get
 * and list for report records and reaches the database only through the mapper that getMapper
 * returns.
 */
package com.calvatro.live.business.service.impl;

import com.calvatro.live.business.mapper.LiveReportMapper;
import com.calvatro.live.business.service.LiveReportService;
import com.calvatro.live.model.po.LiveReportPO;
import com.calvatro.live.model.vo.LiveReportVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LiveReportServiceImpl extends OdyEntityService<LiveReportPO, LiveReportVO, PageQueryArgs, QueryArgs, LiveReportMapper>
        implements LiveReportService {

    @Resource
    private LiveReportMapper mapper;

    /**
     * The base class goes through this for every database call, so the injected field must be set
     * before any service method runs.
     */
    @Override
    protected LiveReportMapper getMapper() {
        return mapper;
    }
}
