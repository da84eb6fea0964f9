/*
 * Reacts to two live events. When a live product status change commits, it asks the search service
 * to reindex the affected products and then evicts the cached info for the live. A plain live
 * change event only evicts that cache entry. The status handler calls the eviction method directly
 * rather than publishing a second event.
 */
package com.calvatro.live.business.support.event;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.live.business.service.LiveProductService;
import com.calvatro.live.enums.SearchProductMqEnum;
import com.calvatro.live.model.dto.LiveProductStatusDTO;
import com.calvatro.live.model.dto.soa.SearchIndexVO;
import com.calvatro.live.model.vo.LiveProductStatusVO;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.producer.Producer;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.exception.ExceptionUtils;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections.ListUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.event.EventListener;
import org.springframework.transaction.event.TransactionalEventListener;

public class LiveListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(LiveListener.class);

    @Resource(name = "searchCacheUpdateProducer")
    private Producer searchCacheUpdateProducer;
    @Resource
    private RedisCacheProxy redisCacheProxy;
    @Resource
    private LiveProductService liveProductService;

    /**
     * With Spring's default phase this runs after the publishing transaction commits, so the
     * product query sees the committed statuses. An event published outside a transaction is not
     * handled here.
     */
    @TransactionalEventListener(classes = LiveProductStatusEvent.class)
    public void onLiveProductStatusEvent(LiveProductStatusEvent event){
        try {
            LiveProductStatusDTO dto = (LiveProductStatusDTO) event.getSource();
            // 查询在直播中的商品
            List<LiveProductStatusVO> voList = this.liveProductService.listLivingProduct(dto);
            List<Long> livingMpIds = voList.stream().map(LiveProductStatusVO::getMpId).collect(Collectors.toList());
            // These are the event's products that are not in the living list. For example, event
            // IDs [1,2,3] with living [2] give [1,3].
            List<Long> noLivingMpIds = ListUtils.removeAll(dto.getMpIds(),livingMpIds);  // 已下播的商品
            SearchIndexVO vo = new SearchIndexVO();
            // The message lists the living IDs first and then the others, so the example above
            // sends [2,1,3].
            List<Long> mpIds = Lists.newArrayListWithExpectedSize(livingMpIds.size()+noLivingMpIds.size());
            mpIds.addAll(livingMpIds);
            mpIds.addAll(noLivingMpIds);
            vo.setIds(mpIds);
            vo.setUpdateType(SearchProductMqEnum.SEARCH_MQ_UPDATE_TYPE_MERCHANT_PRODUCT_ID.getCode());
            // The company ID comes from the current session context, not from the event.
            vo.setCompanyId(SessionHelper.getCompanyId());
            LOGGER.info("直播商品状态变更，通知搜索更新索引：{}", JSON.toJSONString(vo));
            // 发送索引更新消息
            searchCacheUpdateProducer.sendMessage(vo,ProtocolType.JSON);
            // This is a direct call, so the cache eviction runs in this handler after the message
            // is sent and is skipped if sending fails.
            this.onLiveChangeEvent(new LiveChangeEvent(dto.getLiveId()));
        } catch (Exception e) {
            // Any failure is rethrown unchecked. Because the handler runs after commit, the status
            // change itself stays committed.
            throw ExceptionUtils.wrap2Runtime(e);
        }
    }

    @EventListener(classes = LiveChangeEvent.class)
    public void onLiveChangeEvent(LiveChangeEvent event){
        // The cache key is the prefix plus the live ID, so live 15 maps to live_info_15.
        redisCacheProxy.remove("live_info_" + event.getSource());
    }

}
