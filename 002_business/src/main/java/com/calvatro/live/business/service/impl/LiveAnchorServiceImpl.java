/*
 * Anchor service that adds no logic of its own. All entity operations come from the
 * OdyEntityService base, which reaches the anchor table through the injected LiveAnchorMapper.
 */
package com.calvatro.live.business.service.impl;

import com.calvatro.live.business.mapper.LiveAnchorMapper;
import com.calvatro.live.business.service.LiveAnchorService;
import com.calvatro.live.model.po.LiveAnchorPO;
import com.calvatro.live.model.vo.LiveAnchorVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.service.OdyEntityService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class LiveAnchorServiceImpl extends OdyEntityService<LiveAnchorPO, LiveAnchorVO, PageQueryArgs, QueryArgs, LiveAnchorMapper>
        implements LiveAnchorService {

    @Resource
    private LiveAnchorMapper mapper;

    /**
     * This is the one hook the base class needs, and returning the injected mapper ties every
     * inherited query to the anchor table.
     */
    @Override
    protected LiveAnchorMapper getMapper() {
        return mapper;
    }
}
