/*
 * Keeps per-live statistics (subscribe, watch, like, new fan and trade counts) in Redis and in a
 * persisted LiveData row. COUNTERS pairs each property name with its cache key prefix. getData,
 * clearCacheData and refreshCacheData walk that table through BeanWrapper, so a new counter needs
 * one entry plus matching properties on the VO and DTO. persistData writes the merged view back to
 * the table. listData and listDataPage return joined live data straight from the mapper.
 */
package com.calvatro.live.business.service.impl;

import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.query.PageVO;
import com.calvatro.live.business.mapper.LiveAlarmMapper;
import com.calvatro.live.business.mapper.LiveDataMapper;
import com.calvatro.live.business.service.LiveDataService;
import com.calvatro.live.constants.LiveConstants;
import com.calvatro.live.model.dto.LiveDataDTO;
import com.calvatro.live.model.po.LiveDataPO;
import com.calvatro.live.model.vo.LiveDataVO;
import com.calvatro.live.model.vo.LiveVO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.stereotype.Service;

@Service
public class LiveDataServiceImpl extends OdyEntityService<LiveDataPO, LiveDataVO, PageQueryArgs, QueryArgs, LiveDataMapper>
        implements LiveDataService {

    /**
     * 统计字段及其缓存key（key + 直播id）
     */
    private static final String[][] COUNTERS = {
            {"subscribeNum", LiveConstants.LIVE_DATA_SUBSCRIBE_NUM_CACHE_KEY},
            {"watchNum", LiveConstants.LIVE_DATA_WATCH_NUM_CACHE_KEY},
            {"watchCount", LiveConstants.LIVE_DATA_WATCH_COUNT_CACHE_KEY},
            {"giveLikeNum", LiveConstants.LIVE_DATA_GIVE_LIKE_NUM_CACHE_KEY},
            {"newFansNum", LiveConstants.LIVE_DATA_NEW_FANS_NUM_CACHE_KEY},
            {"tradeNum", LiveConstants.LIVE_DATA_TRADE_NUM_CACHE_KEY},
            {"tradeAmount", LiveConstants.LIVE_DATA_TRADE_AMOUNT_CACHE_KEY}};

    @Resource
    private LiveDataMapper mapper;
    @Resource
    private LiveAlarmMapper liveAlarmMapper;
    @Resource
    private RedisCacheProxy redisCacheProxy;

    @Override
    protected LiveDataMapper getMapper() {
        return mapper;
    }

    @Override
    public PageVO<LiveVO> listDataPage(PageQueryArgs args) {
        // PageHelper binds paging to the next mapper query on this thread. mapper.listData must be
        // that query, and its result is then a Page that carries the total.
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<LiveVO> page = (Page<LiveVO>) mapper.listData(args.getFilters());
        return new PageVO<>(page.getTotal(), page.getResult());
    }

    @Override
    public List<LiveVO> listData(QueryArgs args) {
        return mapper.listData(args.getFilters());
    }

    /**
     * 缓存中的统计数，无缓存取持久化数据，否则为0
     */
    @Override
    public LiveDataVO getData(Long liveId) {
        // Loads the persisted row once, then resolves each counter in order: cache first, then
        // row, then zero. With cached watchNum 10 and persisted 7 the result is 10; with no cache
        // and no row it is 0.
        LiveDataVO persisted = this.get(new Q().eq("liveId", liveId));
        LiveDataVO data = new LiveDataVO();
        BeanWrapper target = PropertyAccessorFactory.forBeanPropertyAccess(data);
        for (String[] counter : COUNTERS) {
            Object value = redisCacheProxy.get(counter[1] + liveId);
            if (value == null && persisted != null) {
                value = PropertyAccessorFactory.forBeanPropertyAccess(persisted).getPropertyValue(counter[0]);
            }
            // BigDecimal.ZERO and raw cached values are set on every property. This relies on
            // BeanWrapper's number conversion to fit each property's declared type.
            target.setPropertyValue(counter[0], value != null ? value : BigDecimal.ZERO);
        }
        data.setLiveId(liveId);
        // The id comes only from the persisted row, and persistData uses it to choose between
        // update and insert.
        data.setId(persisted == null ? null : persisted.getId());
        return data;
    }

    @Override
    public void clearCacheData(Long liveId) {
        for (String[] counter : COUNTERS) {
            redisCacheProxy.remove(counter[1] + liveId);
        }
        // Also drops the new-fans user id cache entry, which is not one of the COUNTERS keys.
        redisCacheProxy.remove(LiveConstants.LIVE_DATA_NEW_FANS_USER_IDS_CACHE_KEY + liveId);
    }

    /**
     * 缓存中的预约数，无缓存时统计直播的预约提醒数并缓存
     */
    @Override
    public Long getSubscribeNum(Long liveId) {
        String key = LiveConstants.LIVE_DATA_SUBSCRIBE_NUM_CACHE_KEY + liveId;
        // A cached 0 counts as a hit, so only a missing key triggers a recount. That is why
        // subscribeNoticeWithTx removes the key before calling here.
        Long num = redisCacheProxy.get(key);
        if (num == null) {
            // Counts type ALARM_TYPE_0 reminders for this live and caches the count, so three
            // matching rows cache 3.
            num = (long) liveAlarmMapper.count(new Q().eq("refId", liveId).eq("type", LiveConstants.ALARM_TYPE_0));
            redisCacheProxy.put(key, num);
        }
        return num;
    }

    @Override
    public void persistData(Long liveId) {
        // Writes the merged view, so cached counters overwrite stored ones. Call this before
        // clearCacheData, or it only rewrites the old persisted values.
        LiveDataVO data = getData(liveId);
        if (data.getId() != null) {
            this.updateWithTx(data);
        } else {
            this.addWithTx(data);
        }
    }

    @Override
    public void refreshCacheData(LiveDataDTO dto) {
        BeanWrapper source = PropertyAccessorFactory.forBeanPropertyAccess(dto);
        for (String[] counter : COUNTERS) {
            Object value = source.getPropertyValue(counter[0]);
            // A null property in the DTO leaves that cache entry untouched, so a partial DTO
            // updates only the counters it carries.
            if (value != null) {
                redisCacheProxy.put(counter[1] + dto.getLiveId(), value);
            }
        }
    }

    @Override
    public void increaseTradeInfo(Long liveId, Long increaseNum, BigDecimal increaseAmount) {
        // Reads current totals through getData (cache, else row, else zero) and puts the sums
        // back, so tradeNum 5 plus increaseNum 2 stores 7.
        LiveDataVO data = getData(liveId);
        redisCacheProxy.put(LiveConstants.LIVE_DATA_TRADE_NUM_CACHE_KEY + liveId, data.getTradeNum() + increaseNum);
        // BigDecimal.add returns a new value. A null increaseAmount throws here, and a null
        // increaseNum fails on unboxing in the line above.
        redisCacheProxy.put(LiveConstants.LIVE_DATA_TRADE_AMOUNT_CACHE_KEY + liveId, data.getTradeAmount().add(increaseAmount));
    }
}
