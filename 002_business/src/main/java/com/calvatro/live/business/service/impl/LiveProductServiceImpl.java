/*
 * Manages which products are attached to a live and their shelve state, and lists shelved products
 * in running lives. Shelve and unshelve calls update live-product rows by live id and product ids.
 * Each then publishes a LiveProductStatusEvent with the same live id and ids for Spring listeners.
 * listLivingProduct joins product links to live rows and builds FLV and M3U8 play URLs per row
 * from the TxLiveConfig supplied by LiveUrlUtil.
 */
package com.calvatro.live.business.service.impl;

import com.alibaba.fastjson.util.TypeUtils;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.live.business.mapper.LiveProductMapper;
import com.calvatro.live.business.service.LiveProductService;
import com.calvatro.live.business.support.event.LiveProductStatusEvent;
import com.calvatro.live.business.util.LiveUrlUtil;
import com.calvatro.live.constants.CommonConstants;
import com.calvatro.live.constants.LiveConstants;
import com.calvatro.live.enums.LiveStatusEnum;
import com.calvatro.live.model.dto.LiveProductDTO;
import com.calvatro.live.model.dto.LiveProductStatusDTO;
import com.calvatro.live.model.po.LivePO;
import com.calvatro.live.model.po.LiveProductPO;
import com.calvatro.live.model.vo.LiveProductStatusVO;
import com.calvatro.live.model.vo.LiveProductVO;
import com.calvatro.live.model.vo.TxLiveConfig;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.context.ApplicationEventPublisher;
import org.springframework.stereotype.Service;

@Service
public class LiveProductServiceImpl extends OdyEntityService<LiveProductPO, LiveProductVO, PageQueryArgs, QueryArgs, LiveProductMapper>
        implements LiveProductService {

    /**
     * The shelve status written by unShelveLiveProductWithTx; CommonConstants.YES marks a product
     * as shelved.
     */
    private static final Integer SHELVE_OFF = 0;

    @Resource
    private LiveProductMapper mapper;
    @Resource
    private ApplicationEventPublisher applicationEventPublisher;

    @Override
    protected LiveProductMapper getMapper() {
        return mapper;
    }

    /**
     * 上架：已有的商品置为上架，添加直播间尚未有的商品；下架：删除直播间的这些商品
     */
    @Override
    public void batchOnOffShelveWithTx(LiveProductDTO dto) {
        if (CommonConstants.YES.equals(dto.getShelveStatus())) {
            // Finds which requested products already have a link in this live, loading only mpId.
            // A request for [1, 2, 3] with 2 already linked gives existing = [2].
            List<Long> existing = this.listPO(new Q("mpId").eq("liveId", dto.getLiveId()).in("mpId", dto.getMpIds()))
                    .stream().map(LiveProductPO::getMpId).collect(Collectors.toList());
            // Sets existing links back to shelved whatever their previous status, so shelving an
            // already linked product adds no duplicate row.
            this.updateFieldsByParamWithTx(new UpdateFieldParam().update("shelveStatus", CommonConstants.YES)
                    .eq("liveId", dto.getLiveId()).in("mpId", existing));
            // Inserts one row per id not in existing, so the example adds only 1 and 3. A repeated
            // new id in mpIds is inserted once per occurrence, because existing is not updated
            // inside the loop.
            for (Long mpId : dto.getMpIds()) {
                if (!existing.contains(mpId)) {
                    LiveProductPO product = new LiveProductPO();
                    product.setLiveId(dto.getLiveId());
                    product.setMpId(mpId);
                    product.setShelveStatus(CommonConstants.YES);
                    this.addWithTx(product);
                }
            }
        } else {
            // Any other shelveStatus, including null, lands here and soft-deletes the links.
            // unShelveLiveProductWithTx instead keeps the rows and sets status 0.
            this.updateFieldsByParamWithTx(new UpdateFieldParam().update("isDeleted", LiveConstants.IS_DELETED_YES)
                    .eq("liveId", dto.getLiveId()).in("mpId", dto.getMpIds()));
        }
        // Runs after the writes in both branches. Listeners receive all requested ids, not only
        // those whose rows changed.
        publishStatus(dto);
    }

    @Override
    public void unShelveLiveProductWithTx(LiveProductDTO dto) {
        // Keeps the rows and sets shelveStatus to 0. countProduct(liveId) still counts them, while
        // a count filtered on YES does not.
        this.updateFieldsByParamWithTx(new UpdateFieldParam().update("shelveStatus", SHELVE_OFF)
                .eq("liveId", dto.getLiveId()).in("mpId", dto.getMpIds()));
        publishStatus(dto);
    }

    @Override
    public Integer countProduct(Long liveId) {
        return mapper.count(new Q().eq("liveId", liveId));
    }

    @Override
    public Integer countProduct(Long liveId, List<Integer> shelveStatusList) {
        // Counts links whose status is in the list, so passing [0, YES] counts shelved and
        // unshelved links together.
        return mapper.count(new Q().eq("liveId", liveId).in("shelveStatus", shelveStatusList));
    }

    /**
     * 在直播中（状态为直播中）的直播间里的商品
     */
    @Override
    public List<LiveProductStatusVO> listLivingProduct(LiveProductStatusDTO dto) {
        // Selects distinct mpId and liveId pairs of shelved links for the requested products. A
        // product shelved in two running lives therefore yields two rows.
        EntityQueryParam q = new EntityQueryParam(LiveProductPO.class, "p").distinct().selects("mpId", "liveId").in("mpId", dto.getMpIds())
                .eq("shelveStatus", CommonConstants.YES);
        // Joins live rows on liveId = id, keeping lives with status 4 (LIVING) that are not
        // soft-deleted, and adds their images, play address and expected start.
        q.join(new EntityQueryParam(LivePO.class, "l").selects("headerImg", "coverImg", "playAddress", "expectStartTime")
                .eq("status", LiveStatusEnum.LIVING.getCode()).eq("isDeleted", LiveConstants.IS_DELETED_NO)).on("liveId", "id");
        // Read once before the loop, so every row uses the same config.
        TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
        return mapper.listForMap(q).stream().map(row -> {
            // Each row is a column map converted by fastjson's TypeUtils, so the selected keys
            // must match LiveProductStatusVO property names.
            LiveProductStatusVO vo = TypeUtils.castToJavaBean(row, LiveProductStatusVO.class);
            // Both URLs are built from the live id, expectStartTime and playValidKey, and differ
            // only in protocol and extension.
            vo.setPlayAddressFlv(LiveUrlUtil.getLiveAddress(liveConfig.getFlvProtocol(), liveConfig.getPlayDomain(), liveConfig.getFlvExtension(), String.valueOf(vo.getLiveId()), vo.getExpectStartTime(), liveConfig.getPlayValidKey()));
            vo.setPlayAddressM3u8(LiveUrlUtil.getLiveAddress(liveConfig.getM3u8Protocol(), liveConfig.getPlayDomain(), liveConfig.getM3u8Extension(), String.valueOf(vo.getLiveId()), vo.getExpectStartTime(), liveConfig.getPlayValidKey()));
            // Always true, because the join keeps only lives in the LIVING state.
            vo.setLiving(true);
            return vo;
        }).collect(Collectors.toList());
    }

    /**
     * The event carries only the live id and the product id list; the shelve status is not
     * included.
     */
    private void publishStatus(LiveProductDTO dto) {
        LiveProductStatusDTO status = new LiveProductStatusDTO();
        status.setLiveId(dto.getLiveId());
        status.setMpIds(dto.getMpIds());
        applicationEventPublisher.publishEvent(new LiveProductStatusEvent(status));
    }
}
