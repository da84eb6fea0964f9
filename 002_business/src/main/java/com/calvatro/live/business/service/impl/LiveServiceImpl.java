/*
 * Manages live-broadcast rooms: creating and auditing them, moving them through start, pause,
 * continue and end, storing recording callbacks, and building paged listings. Listings are
 * enriched with stream addresses, replay addresses, share links and subscription data. Each state
 * change loads the live with getAndValidById, updates it, then publishes a LiveChangeEvent through
 * Spring's event publisher. Start and end also persist live data through LiveDataService and, via
 * doSendMq, emit a LiveProductStatusEvent when the live has products. Pause and end notices travel
 * as maps over the LIVE_MSG_PUSH topic, which init subscribes to and forwards to a websocket user
 * destination named by the live id. Favourites, SMS and user lookups go to remote facades, while
 * fan sets and cached live info go through the cache proxy.
 */
package com.calvatro.live.business.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.live.business.facade.cms.CmsConfigFacade;
import com.calvatro.live.business.facade.ouser.FavoriteFacade;
import com.calvatro.live.business.facade.ouser.UserFacade;
import com.calvatro.live.business.facade.social.client.SmsWriteService;
import com.calvatro.live.business.mapper.LiveMapper;
import com.calvatro.live.business.mapper.LiveReplayMapper;
import com.calvatro.live.business.service.LiveAlarmService;
import com.calvatro.live.business.service.LiveAnchorService;
import com.calvatro.live.business.service.LiveDataService;
import com.calvatro.live.business.service.LiveProductService;
import com.calvatro.live.business.service.LiveService;
import com.calvatro.live.business.support.event.LiveChangeEvent;
import com.calvatro.live.business.support.event.LiveProductStatusEvent;
import com.calvatro.live.business.util.AESUtil;
import com.calvatro.live.business.util.LiveUrlUtil;
import com.calvatro.live.constants.CommonConstants;
import com.calvatro.live.constants.LiveConstants;
import com.calvatro.live.enums.LiveAuditStatusEnum;
import com.calvatro.live.enums.LiveStatusEnum;
import com.calvatro.live.model.dto.LiveDTO;
import com.calvatro.live.model.dto.LiveProductStatusDTO;
import com.calvatro.live.model.dto.api.LiveRecordCallbackDTO;
import com.calvatro.live.model.po.LivePO;
import com.calvatro.live.model.po.LiveProductPO;
import com.calvatro.live.model.po.LiveReplayPO;
import com.calvatro.live.model.vo.LiveAlarmVO;
import com.calvatro.live.model.vo.LiveAnchorVO;
import com.calvatro.live.model.vo.LiveVO;
import com.calvatro.live.model.vo.TxLiveConfig;
import com.calvatro.live.model.vo.soa.User;
import com.calvatro.live.remote.ouser.UFavoriteVO;
import com.calvatro.live.remote.social.SendSmsDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.component.mq.MessageManager;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.project.support.base.service.OdyEntityService;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.soa.InputDTO;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.DomainInfoDTO;

import java.time.Instant;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.annotation.Lazy;
import org.springframework.messaging.simp.SimpMessageSendingOperations;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;

/**
 * Entity service for LivePO/LiveVO; getMapper hands the injected LiveMapper to the base class,
 * whose list, listPage, add and update methods are used throughout.
 */
@Service
public class LiveServiceImpl extends OdyEntityService<LivePO, LiveVO, PageQueryArgs, QueryArgs, LiveMapper>
        implements LiveService {

    /**
     * Topic shared by the publishers firePause/fireEnd and the subscriber registered in init; both
     * sides must use this same name for notices to arrive.
     */
    private static final String TOPIC = "LIVE_MSG_PUSH";
    /**
     * Seed element placed first in every id list built by listFollowPage, so those lists are never
     * empty, even when the user follows no user or no store.
     */
    private static final Long NEGATIVE_ONE = -1L;

    @Resource
    private LiveMapper mapper;
    @Resource
    private LiveReplayMapper liveReplayMapper;
    @Resource
    private MessageManager messageManager;
    @Resource
    private SimpMessageSendingOperations simpMessageSendingOperations;
    @Resource
    private LiveAnchorService liveAnchorService;
    @Resource
    private RedisCacheProxy redisCacheProxy;
    @Resource
    private LiveProductService liveProductService;
    @Lazy
    @Resource
    private LiveDataService liveDataService;
    @Resource
    private LiveAlarmService liveAlarmService;
    @Resource
    private FavoriteFacade favoriteFacade;
    @Resource
    private SmsWriteService smsWriteService;
    @Resource
    private ApplicationEventPublisher applicationEventPublisher;
    @Resource
    private CmsConfigFacade cmsConfigFacade;
    @Resource
    private UserFacade userFacade;

    @Override
    protected LiveMapper getMapper() {
        return mapper;
    }

    /**
     * Runs once after injection and registers the TOPIC subscriber. Every map published by
     * firePause or fireEnd is logged and sent to the websocket user destination named by its
     * liveId, under /signal. Each published map must therefore carry a liveId, because its string
     * form names the target user.
     */
    @PostConstruct
    public void init() {
        messageManager.subscribe(TOPIC, Map.class, message -> {
            if (logger.isInfoEnabled()) {
                logger.info("Send websocket message {} to user: {}", TOPIC, JSON.toJSON(message));
            }
            simpMessageSendingOperations.convertAndSendToUser(message.get("liveId").toString(), "/signal", message);
        });
    }

    /**
     * Paged listing from the mapper's listLive query. Lives that are living, paused or not yet
     * started get their current subscriber count. Every row's mobile is decrypted, reversing the
     * encryption that addOrUpdateWithTx applies before saving.
     */
    @Override
    public PageVO<LiveVO> listLivePage(PageQueryArgs args) {
        // startPage must come right before the mapper call: PageHelper applies paging to the next
        // query on this thread and returns a Page that carries the total count.
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<LiveVO> page = (Page) mapper.listLive(args.getFilters());
        if (CollectionUtils.isNotEmpty(page.getResult())) {
            page.getResult().forEach(live -> {
                if (LiveStatusEnum.LIVING.getCode().equals(live.getStatus())
                        || LiveStatusEnum.PAUSE.getCode().equals(live.getStatus())
                        || LiveStatusEnum.NOT_START.getCode().equals(live.getStatus())) {
                    live.setSubscribeNum(liveDataService.getSubscribeNum(live.getId()));
                }
                live.setMobile(AESUtil.decrypt(live.getMobile()));
            });
        }
        return new PageVO<>(page.getTotal(), page.getResult());
    }

    /**
     * Unpaged variant of the same query; unlike listLivePage, it leaves mobiles encrypted and adds
     * no subscriber counts.
     */
    @Override
    public List<LiveVO> listLive(QueryArgs args) {
        return mapper.listLive(args.getFilters());
    }

    /**
     * Sets the live to LIVING and stamps the actual start time. For user-type lives, the request's
     * name and header image overwrite both the live and the session user's anchor record. If that
     * user has no anchor yet, one is created with the session user's nickname. Data is persisted
     * before the update. Then come a change event and, when the live has products, a product
     * status event with living set to true.
     */
    @Override
    public LiveVO startWithTx(LiveDTO dto) {
        LiveVO live = this.getAndValidById(dto.getId(), "id", "type");
        live.setStatus(LiveStatusEnum.LIVING.getCode());
        live.setActualStartTime(new Date());
        if (LiveConstants.LIVE_TYPE_USER.equals(live.getType())) {
            live.setName(dto.getName());
            live.setHeaderImg(dto.getHeaderImg());
            LiveAnchorVO anchor = liveAnchorService.get(new Q().eq("userId", dto.getUserId()));
            if (anchor != null) {
                anchor.setName(dto.getName());
                anchor.setHeaderImg(dto.getHeaderImg());
                liveAnchorService.updateWithTx(anchor);
            } else {
                anchor = new LiveAnchorVO();
                anchor.setName(dto.getName());
                anchor.setHeaderImg(dto.getHeaderImg());
                anchor.setUserId(dto.getUserId());
                // Reads the nickname from the session user, so this branch expects a logged-in
                // session.
                anchor.setNickname(SessionHelper.getUser().getNickname());
                liveAnchorService.addWithTx(anchor);
            }
        }
        liveDataService.persistData(dto.getId());
        this.updateWithTx(live);
        applicationEventPublisher.publishEvent(new LiveChangeEvent(live.getId()));

        doSendMq(live, true);
        return live;
    }

    /**
     * Resumes a paused live by setting status back to LIVING; only "status" is named for update,
     * so the last pauseTime stays as it was.
     */
    @Override
    public void continueWithTx(LiveDTO dto) {
        LiveVO live = this.getAndValidById(dto.getId(), "id");
        live.setStatus(LiveStatusEnum.LIVING.getCode());
        this.updateFieldsByIdWithTx(live, "status");
        applicationEventPublisher.publishEvent(new LiveChangeEvent(live.getId()));
    }

    /**
     * Sets PAUSE and records when the pause began; only status and pauseTime are named for update.
     */
    @Override
    public void pauseWithTx(LiveDTO dto) {
        LiveVO live = this.getAndValidById(dto.getId(), "id");
        live.setStatus(LiveStatusEnum.PAUSE.getCode());
        live.setPauseTime(new Date());
        this.updateFieldsByIdWithTx(live, "status", "pauseTime");
        applicationEventPublisher.publishEvent(new LiveChangeEvent(live.getId()));
    }

    /**
     * Sets FINISHED with an end time and persists live data before the update. It then publishes a
     * change event and, via doSendMq, a product status event with living set to false.
     */
    @Override
    public void endWithTx(LiveDTO dto) {
        LiveVO live = this.getAndValidById(dto.getId(), "id");
        live.setStatus(LiveStatusEnum.FINISHED.getCode());
        live.setEndTime(new Date());
        liveDataService.persistData(dto.getId());
        this.updateFieldsByIdWithTx(live, "status", "endTime");
        applicationEventPublisher.publishEvent(new LiveChangeEvent(live.getId()));

        doSendMq(live, false);
    }

    /**
     * Handles a recording-complete callback. The stream id is parsed as the live id, which matches
     * the stream names built from String.valueOf(live id) in setLiveAddress and auditWithTx. A
     * non-numeric stream id throws NumberFormatException; an unknown id throws VisibleException
     * before any replay row is inserted.
     */
    @Override
    public void recordCallbackWithTx(LiveRecordCallbackDTO dto) {
        logger.info("Record callback, id:{}, videoUrl:{}", dto.getStream_id(), dto.getVideo_url());
        LiveVO live = this.getAndValidById(Long.valueOf(dto.getStream_id()), "id");
        LiveReplayPO replay = new LiveReplayPO();
        replay.setLiveId(live.getId());
        replay.setReplayAddress(dto.getVideo_url());
        replay.setFileFormat(dto.getFile_format());
        replay.setFileSize(dto.getFile_size());
        replay.setDuration(dto.getDuration());
        // Callback times are Unix seconds, so a value of 90 becomes the Date 90 seconds after the
        // epoch; an absent time leaves that replay field null.
        if (dto.getStart_time() != null) {
            replay.setStartTime(Date.from(Instant.ofEpochSecond(dto.getStart_time())));
        }
        if (dto.getEnd_time() != null) {
            replay.setEndTime(Date.from(Instant.ofEpochSecond(dto.getEnd_time())));
        }
        liveReplayMapper.add(new InsertParam(replay));
        applicationEventPublisher.publishEvent(new LiveChangeEvent(live.getId()));
    }

    /**
     * Only publishes the pause notice on TOPIC; clients receive it through the subscriber set up
     * in init.
     */
    @Override
    public void firePause(Long liveId) {
        messageManager.publish(TOPIC, ImmutableMap.of("liveId", liveId, "action", "pause"));
    }

    /**
     * Same as firePause but with action "end".
     */
    @Override
    public void fireEnd(Long liveId) {
        messageManager.publish(TOPIC, ImmutableMap.of("liveId", liveId, "action", "end"));
    }

    /**
     * Cache-aside read keyed "live_info_" plus the id. A hit is returned as stored. On a miss, the
     * method loads the live and adds the share URI when a domain context exists. It then computes
     * the four FLV/M3U8 addresses, loads replay addresses and the product count, and caches the
     * result. A missing live throws VisibleException before anything is cached.
     */
    @Override
    public LiveVO getInfo(Long id) {
        LiveVO live = redisCacheProxy.get("live_info_" + id);
        if (live != null) {
            return live;
        }
        live = this.getAndValidById(id);
        // The share URI depends on the current channel, so without domain info it is left unset.
        DomainInfoDTO domainInfo = DomainContainer.domainInfo();
        if (domainInfo != null) {
            String shareUri = cmsConfigFacade.getUrl("live_broadcasting_zone_url", domainInfo.getChannelCode(), LiveConstants.PLATFORM_H5, null, Boolean.TRUE);
            live.setShareUri(shareUri);
        }
        TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
        setLiveAddress(live, liveConfig);
        live.setReplayAddresses(liveReplayMapper.listForString(new Q("replayAddress").eq("liveId", live.getId())));
        live.setProductCount(liveProductService.countProduct(id));
        redisCacheProxy.add("live_info_" + id, live);
        return live;
    }

    @Override
    @Async
    public void asyncSendFavoriteNotice(Long liveId) {
        LivePO live = this.getPOById(liveId);
        // One InputDTO is reused across batches; its data is replaced before each send.
        InputDTO<List<SendSmsDTO>> input = new InputDTO<>();
        Long entityId = LiveConstants.LIVE_TYPE_USER.equals(live.getType()) ? live.getUserId() : live.getStoreId();
        Integer entityType = LiveConstants.LIVE_TYPE_USER.equals(live.getType()) ? LiveConstants.FAVORITE_TYPE_USER : LiveConstants.FAVORITE_TYPE_STORE;
        Long lastId = null;
        while (true) {
            PageVO<UFavoriteVO> favoritePage = favoriteFacade.pageList(entityId, entityType, lastId, LiveConstants.FIRST_PAGE, LiveConstants.PAGE_SIZE);
            if (favoritePage == null) {
                break;
            }
            List<UFavoriteVO> list = favoritePage.getList();
            if (CollectionUtils.isEmpty(list)) {
                break;
            }

            List<SendSmsDTO> smsList = list.stream().map(row -> {
                Map<String, String> vars = new HashMap<>();
                // Template variables keyed by placeholder strings, filled with the follower's
                // nickname and the live's name, sent under node code LIVE_NOTIFY.
                vars.put("{用户名}", row.getNickname());
                vars.put("{直播名称}", live.getName());
                SendSmsDTO sms = new SendSmsDTO();
                sms.setParam(vars);
                sms.setNodeCode("LIVE_NOTIFY");
                sms.setUserId(row.getUserId());
                return sms;
            }).collect(Collectors.toList());
            input.setData(smsList);
            smsWriteService.batchSendSms(input);
            // If PAGE_SIZE were 100 and there were 250 followers, batches of 100, 100 and 50 are
            // sent and the short third ends the loop. With exactly 200 followers, the third call
            // returns empty and the loop stops at the empty check.
            if (list.size() < LiveConstants.PAGE_SIZE) {
                break;
            }
            lastId = list.get(list.size() - 1).getId();
        }
    }

    /**
     * Follows or unfollows the live's owner, chosen as in asyncSendFavoriteNotice. It then keeps a
     * per-live set of new-fan user ids and stores that set's size under a separate key.
     */
    @Override
    public void favoriteLive(Long liveId, Long userId, boolean favorite) {
        LivePO live = this.getPOById(liveId);
        Long entityId = LiveConstants.LIVE_TYPE_USER.equals(live.getType()) ? live.getUserId() : live.getStoreId();
        Integer entityType = LiveConstants.LIVE_TYPE_USER.equals(live.getType()) ? LiveConstants.FAVORITE_TYPE_USER : LiveConstants.FAVORITE_TYPE_STORE;
        if (favorite) {
            favoriteFacade.add(entityId, entityType, userId);
        } else {
            favoriteFacade.deleteBy(entityId, entityType, userId);
        }
        String idsKey = "live_data_new_fans_user_ids_" + liveId;
        String numKey = "live_data_new_fans_num_" + liveId;
        // The set keeps the count from double-counting: following twice adds the id once, and
        // unfollowing only removes an id that is in the set. For example, users 7 and 9 follow and
        // numKey becomes 2; then 7 unfollows and numKey becomes 1.
        if (favorite && !redisCacheProxy.sIsMember(idsKey, userId)) {
            redisCacheProxy.sAdd(idsKey, userId);
            Long count = redisCacheProxy.sCard(idsKey);
            redisCacheProxy.put(numKey, count);
        } else if (!favorite && redisCacheProxy.sIsMember(idsKey, userId)) {
            redisCacheProxy.sRem(idsKey, userId);
            Long count = redisCacheProxy.sCard(idsKey);
            redisCacheProxy.put(numKey, count);
        }
    }

    /**
     * Paged square listing. For a non-empty page, every row gets the share URI, the four stream
     * addresses and its replay addresses. Replays come from one query for the whole page rather
     * than one per live.
     */
    @Override
    public PageVO<LiveVO> listSquarePage(PageQueryArgs args) {
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<LiveVO> page = (Page) mapper.listSquare(args.getFilters());
        if (page != null && CollectionUtils.isNotEmpty(page.getResult())) {
            // Page is a List of its rows, so it is passed straight to getLiveReplayAddress.
            Map<Long, List<String>> liveReplayAddress = getLiveReplayAddress(page);
            TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
            String shareUri = cmsConfigFacade.getUrl("live_broadcasting_zone_url", DomainContainer.domainInfo().getChannelCode(), LiveConstants.PLATFORM_H5, null, Boolean.TRUE);
            for (LiveVO live : page.getResult()) {
                live.setShareUri(shareUri);
                setLiveAddress(live, liveConfig);
                // Lives without replays get null here, because groupingBy only creates keys for
                // lives that have replay rows.
                live.setReplayAddresses(liveReplayAddress.get(live.getId()));
            }
        }
        return new PageVO<>(page.getTotal(), page.getResult());
    }

    /**
     * Lists lives of the users and stores the session user follows. It builds followed-user and
     * followed-store id lists, then the owners of those lives currently LIVING. All four lists go
     * as filters to the mapper's listFollowPage query, which runs paged.
     */
    @Override
    public PageVO<LiveVO> listFollowPage(PageQueryArgs args) {
        Long userId = SessionHelper.getUserId();
        List<UFavoriteVO> favoriteList = favoriteFacade.list(userId, ImmutableList.of(LiveConstants.U_FAVORITE_ENTITY_TYPE_3, LiveConstants.U_FAVORITE_ENTITY_TYPE_6));
        // No favourites means an empty page is returned without querying any lives.
        if (CollectionUtils.isEmpty(favoriteList)) {
            return new PageVO<>();
        }

        List<Long> userIdList = Lists.newArrayList(NEGATIVE_ONE);
        List<Long> storeIdList = Lists.newArrayList(NEGATIVE_ONE);
        for (UFavoriteVO favorite : favoriteList) {
            // Entries of U_FAVORITE_ENTITY_TYPE_3 go to the store list; any other type goes to the
            // user list.
            if (LiveConstants.U_FAVORITE_ENTITY_TYPE_3.equals(favorite.getEntityType())) {
                storeIdList.add(favorite.getEntityId());
            } else {
                userIdList.add(favorite.getEntityId());
            }
        }
        args.getFilters().put("userIdList", userIdList);
        args.getFilters().put("storeIdList", storeIdList);

        List<Long> livingUserIdList = Lists.newArrayList(NEGATIVE_ONE);
        List<Long> livingStoreIdList = Lists.newArrayList(NEGATIVE_ONE);
        // Collects the user and store of each currently living row; these lists are passed as
        // extra filters for the paged query below.
        List<LiveVO> livingList = this.list(new Q("userId", "storeId").in("userId", userIdList).in("storeId", storeIdList).eq("status", LiveStatusEnum.LIVING.getCode()));
        if (CollectionUtils.isNotEmpty(livingList)) {
            for (LiveVO live : livingList) {
                livingUserIdList.add(live.getUserId());
                livingStoreIdList.add(live.getStoreId());
            }
        }
        args.getFilters().put("livingUserIdList", livingUserIdList);
        args.getFilters().put("livingStoreIdList", livingStoreIdList);

        // Paging is started only now, after the unpaged living lookup, so PageHelper applies to
        // listFollowPage and not to that lookup.
        PageHelper.startPage(args.getPage(), args.getLimit());
        Page<LiveVO> page = (Page) mapper.listFollowPage(args.getFilters());
        if (page != null && CollectionUtils.isNotEmpty(page.getResult())) {
            Map<Long, List<String>> liveReplayAddress = getLiveReplayAddress(page);
            TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
            for (LiveVO live : page.getResult()) {
                setLiveAddress(live, liveConfig);
                live.setReplayAddresses(liveReplayAddress.get(live.getId()));
            }
        }
        return new PageVO<>(page.getTotal(), page.getResult());
    }

    /**
     * Upcoming lives for the current channel: audit passed, NOT_START, expected start not in the
     * past, optionally matched by nickname or name, earliest first. Each row then gets the session
     * user's alarm flag and, for user-type lives, the owner's current nickname and avatar. It also
     * gets the subscriber count, share URI, stream addresses and replay addresses.
     */
    @Override
    public PageVO<LiveVO> listPredictPage(PageQueryArgs args) {
        QueryParam q = new Q("id", "title", "headerImg", "coverImg", "name", "status", "expectStartTime", "pushFlowAddress", "playAddress", "type", "userId")
                .eq("channelCode", DomainContainer.getChannelCode())
                .eq("auditStatus", LiveAuditStatusEnum.PASS_THE_AUDIT.getCode())
                .eq("status", LiveStatusEnum.NOT_START.getCode())
                .gte("expectStartTime", new Date());
        String name = args.get("name", String.class);
        if (StringUtils.isNotBlank(name)) {
            // The brackets keep the OR grouped, giving the other conditions AND (nickname LIKE
            // name OR name LIKE name).
            q.and().leftBracket().like("nickname", name).or().like("name", name).rightBracket();
        }
        q.asc("expectStartTime");
        PageVO<LiveVO> page = this.listPage(q, args.getPage(), args.getLimit());
        List<LiveVO> list = page.getList();
        if (CollectionUtils.isNotEmpty(list)) {
            Map<Long, List<String>> liveReplayAddress = getLiveReplayAddress(list);
            // toMap needs unique ids; a duplicate key would throw IllegalStateException.
            Map<Long, LiveVO> liveMap = list.stream().collect(Collectors.toMap(LiveVO::getId, Function.identity()));
            List<Long> userIdList = list.stream().filter(live -> LiveConstants.LIVE_TYPE_USER.equals(live.getType())).map(LiveVO::getUserId).collect(Collectors.toList());
            Map<Long, User> userMap = Maps.newHashMap();
            if (CollectionUtils.isNotEmpty(userIdList)) {
                List<User> userList = userFacade.queryUserList(userIdList);
                if (CollectionUtils.isNotEmpty(userList)) {
                    userMap = userList.stream().collect(Collectors.toMap(User::getId, Function.identity()));
                }
            }
            // alarmMap stays null for an anonymous session or when no alarms exist; the isNotEmpty
            // check below handles both cases.
            Map<Long, LiveAlarmVO> alarmMap = null;
            Long userId = SessionHelper.getUserId();
            if (userId != null) {
                List<LiveAlarmVO> alarmList = liveAlarmService.list(new Q("refId").eq("userId", userId).in("refId", liveMap.keySet()));
                if (CollectionUtils.isNotEmpty(alarmList)) {
                    // Keyed by refId, which assumes at most one alarm per user and live;
                    // duplicates would throw IllegalStateException.
                    alarmMap = alarmList.stream().collect(Collectors.toMap(LiveAlarmVO::getRefId, Function.identity()));
                }
            }
            TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
            String shareUri = cmsConfigFacade.getUrl("live_broadcasting_zone_url", DomainContainer.domainInfo().getChannelCode(), LiveConstants.PLATFORM_H5, null, Boolean.TRUE);
            // The map holds the same LiveVO objects as the page, so changing them here enriches
            // the returned page; iteration order does not matter.
            for (Map.Entry<Long, LiveVO> entry : liveMap.entrySet()) {
                Long liveId = entry.getKey();
                LiveVO live = entry.getValue();
                if (MapUtils.isNotEmpty(alarmMap)) {
                    LiveAlarmVO alarm = alarmMap.get(liveId);
                    if (alarm != null) {
                        live.setSubscribe(CommonConstants.YES);
                    }
                }
                if (LiveConstants.LIVE_TYPE_USER.equals(live.getType()) && MapUtils.isNotEmpty(userMap)) {
                    User user = userMap.get(live.getUserId());
                    if (user != null) {
                        live.setName(user.getNickname());
                        live.setHeaderImg(user.getHeadPicUrl());
                    }
                }
                live.setSubscribeNum(liveDataService.getSubscribeNum(liveId));
                live.setShareUri(shareUri);
                setLiveAddress(live, liveConfig);
                live.setReplayAddresses(liveReplayAddress.get(live.getId()));
            }
        }
        return page;
    }

    /**
     * The session user's own lives in the current channel, filtered by statusList. Sorting depends
     * on which statuses are requested, checked in order: NOT_START first, then
     * LIVING/PAUSE/FINISHED, then CANCEL. For example, [NOT_START, CANCEL] takes the first branch:
     * audit-passed rows only, ascending by expected start. A list with none of these statuses adds
     * no ordering.
     */
    @Override
    public PageVO<LiveVO> listMyPage(PageQueryArgs args) {
        List<Integer> statusList = (List<Integer>) args.get("statusList", List.class);
        QueryParam q = new Q()
                .eq("userId", SessionHelper.getUserId())
                .eq("channelCode", DomainContainer.getChannelCode())
                .in("status", statusList);
        if (statusList.contains(LiveStatusEnum.NOT_START.getCode())) { //直播预约
            q.eq("auditStatus", LiveAuditStatusEnum.PASS_THE_AUDIT.getCode());
            q.asc("expectStartTime");
        } else if (statusList.contains(LiveStatusEnum.LIVING.getCode()) || statusList.contains(LiveStatusEnum.PAUSE.getCode()) || statusList.contains(LiveStatusEnum.FINISHED.getCode())) { //直播中、暂停中、已结束
            q.desc("actualStartTime");
        } else if (statusList.contains(LiveStatusEnum.CANCEL.getCode())) {
            q.desc("cancelTime");
        }
        PageVO<LiveVO> pageResult = listPage(q, args.getPage(), args.getLimit());
        if (CollectionUtils.isNotEmpty(pageResult.getList())) {
            String shareUri = cmsConfigFacade.getUrl("live_broadcasting_zone_url", DomainContainer.domainInfo().getChannelCode(), LiveConstants.PLATFORM_H5, null, Boolean.TRUE);
            Map<Long, List<String>> liveReplayAddress = getLiveReplayAddress(pageResult.getList());
            TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
            pageResult.getList().forEach(live -> {
                setLiveAddress(live, liveConfig);
                // The share URI is set only when the config returns a non-blank value.
                if (StringUtils.isNotBlank(shareUri)) {
                    live.setShareUri(shareUri);
                }
                live.setReplayAddresses(liveReplayAddress.get(live.getId()));
            });
        }

        return pageResult;
    }

    /**
     * Approval loads each id and derives RTMP push and play addresses from its id and expected
     * start, using the push or play key. Each row is then saved with its audit status one at a
     * time. A missing id throws VisibleException partway through the loop. Any other audit status
     * updates all ids in one statement, together with the remark.
     */
    @Override
    public void auditWithTx(LiveDTO dto) {
        if (LiveAuditStatusEnum.PASS_THE_AUDIT.getCode().equals(dto.getAuditStatus())) {
            TxLiveConfig liveConfig = LiveUrlUtil.getTxLiveConfig();
            String playDomain = liveConfig.getPlayDomain();
            String rtmpProtocol = liveConfig.getRtmpProtocol();
            String pushDomain = liveConfig.getPushDomain();
            String pushValidKey = liveConfig.getPushValidKey();
            String playValidKey = liveConfig.getPlayValidKey();
            for (Long id : dto.getIds()) {
                LiveVO live = this.getAndValidById(id, "id", "expectStartTime");
                // RTMP addresses use an empty extension, unlike the FLV/M3U8 variants built in
                // setLiveAddress.
                String playAddress = LiveUrlUtil.getLiveAddress(rtmpProtocol, playDomain, "", String.valueOf(live.getId()), live.getExpectStartTime(), playValidKey);
                String pushAddress = LiveUrlUtil.getLiveAddress(rtmpProtocol, pushDomain, "", String.valueOf(live.getId()), live.getExpectStartTime(), pushValidKey);
                UpdateFieldParam uf = new UpdateFieldParam();
                uf.update("auditStatus", dto.getAuditStatus()).update("pushFlowAddress", pushAddress).update("playAddress", playAddress).eq("id", id);
                updateFieldsByParamWithTx(uf);
            }
        } else {
            UpdateFieldParam uf = new UpdateFieldParam();
            uf.update("auditStatus", dto.getAuditStatus()).update("auditRemark", dto.getAuditRemark()).in("id", dto.getIds());
            updateFieldsByParamWithTx(uf);
        }
    }

    /**
     * For user-type lives, the anchor profile's non-blank name and header image override the
     * request values. The mobile is encrypted before saving, and listLivePage decrypts it. With an
     * id present, the DTO is updated by id with skipNullFields(false); otherwise it is inserted.
     */
    @Override
    public void addOrUpdateWithTx(LiveDTO dto) {
        if (LiveConstants.LIVE_TYPE_USER.equals(dto.getType())) {
            LiveAnchorVO anchor = liveAnchorService.get(new Q().eq("userId", dto.getUserId()));
            if (anchor != null) {
                if (StringUtils.isNotBlank(anchor.getName())) {
                    dto.setName(anchor.getName());
                }
                if (StringUtils.isNotBlank(anchor.getHeaderImg())) {
                    dto.setHeaderImg(anchor.getHeaderImg());
                }
            }
        }
        dto.setMobile(AESUtil.encrypt(dto.getMobile()));
        if (dto.getId() != null) {
            this.updateWithTx(dto, new UpdateParamBuilder().skipNullFields(false).eqFields("id"));
        } else {
            this.addWithTx(dto);
        }
    }

    /**
     * Publishes a LiveProductStatusEvent through the application event publisher. The event lists
     * the mpIds of the live's products and whether the live is now living. A live with no products
     * publishes nothing.
     */
    private void doSendMq(LiveVO live, boolean isLiving) {
        LiveProductStatusDTO dto = new LiveProductStatusDTO();
        dto.setLiveId(live.getId());
        dto.setLiving(isLiving);
        List<Long> mpIds = liveProductService.listPO(new Q("mpId").eq("liveId", live.getId())).stream().map(LiveProductPO::getMpId).collect(Collectors.toList());
        dto.setMpIds(mpIds);
        if (mpIds.isEmpty()) {
            return;
        }
        applicationEventPublisher.publishEvent(new LiveProductStatusEvent(dto));
    }

    /**
     * Single load point for the state and audit methods. selectFields are passed through to the
     * query, and a missing row raises VisibleException with a message shown to the user.
     */
    private LiveVO getAndValidById(Long id, String... selectFields) {
        LiveVO live = mapper.getForEntity(new EQ(LiveVO.class).selects(selectFields).eq("id", id));
        if (live == null) {
            throw new VisibleException("直播间不存在");
        }
        return live;
    }

    /**
     * Sets four addresses on the live: push and play, each in FLV and M3U8 form. All four use the
     * live id as stream name and the live's expectStartTime, signed with the push or play key from
     * the config.
     */
    private void setLiveAddress(LiveVO live, TxLiveConfig liveConfig) {
        live.setPushFlowAddressFlv(LiveUrlUtil.getLiveAddress(liveConfig.getFlvProtocol(), liveConfig.getPushDomain(), liveConfig.getFlvExtension(), String.valueOf(live.getId()), live.getExpectStartTime(), liveConfig.getPushValidKey()));
        live.setPushFlowAddressM3u8(LiveUrlUtil.getLiveAddress(liveConfig.getM3u8Protocol(), liveConfig.getPushDomain(), liveConfig.getM3u8Extension(), String.valueOf(live.getId()), live.getExpectStartTime(), liveConfig.getPushValidKey()));
        live.setPlayAddressFlv(LiveUrlUtil.getLiveAddress(liveConfig.getFlvProtocol(), liveConfig.getPlayDomain(), liveConfig.getFlvExtension(), String.valueOf(live.getId()), live.getExpectStartTime(), liveConfig.getPlayValidKey()));
        live.setPlayAddressM3u8(LiveUrlUtil.getLiveAddress(liveConfig.getM3u8Protocol(), liveConfig.getPlayDomain(), liveConfig.getM3u8Extension(), String.valueOf(live.getId()), live.getExpectStartTime(), liveConfig.getPlayValidKey()));
    }

    /**
     * Fetches replays for every live in the list with one query and groups their addresses by live
     * id, keeping row order. Lives without replays get no key.
     */
    private Map<Long, List<String>> getLiveReplayAddress(List<LiveVO> list) {
        List<LiveReplayPO> replayList = liveReplayMapper.list(new Q("liveId", "replayAddress").in("liveId", list.stream().map(LiveVO::getId).collect(Collectors.toList())));
        return replayList.stream().collect(Collectors.groupingBy(LiveReplayPO::getLiveId, Collectors.mapping(LiveReplayPO::getReplayAddress, Collectors.toList())));
    }

}
