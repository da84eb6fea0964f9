/*
 * Tests the live room service end to end: creating and editing lives, auditing with signed stream
 * addresses, the start, pause, continue and end cycle, recording callbacks, WebSocket signals, the
 * paged list views, and following with fan counts and SMS notices. Lives come from addLive in
 * LiveTestBase, and anchorUser keeps each test's anchor rows apart. Some tests rely on the session
 * user being 1001, which "my" lives, predictions and follows are scoped to.
 */
package com.calvatro.live;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.live.business.facade.ouser.FavoriteFacade;
import com.calvatro.live.business.mapper.LiveDataMapper;
import com.calvatro.live.business.mapper.LiveReplayMapper;
import com.calvatro.live.business.service.LiveAlarmService;
import com.calvatro.live.business.service.LiveAnchorService;
import com.calvatro.live.business.service.LiveProductService;
import com.calvatro.live.business.util.AESUtil;
import com.calvatro.live.constants.LiveConstants;
import com.calvatro.live.model.dto.LiveDTO;
import com.calvatro.live.model.dto.LiveProductDTO;
import com.calvatro.live.model.dto.api.LiveRecordCallbackDTO;
import com.calvatro.live.model.po.LivePO;
import com.calvatro.live.model.po.LiveReplayPO;
import com.calvatro.live.model.vo.LiveAnchorVO;
import com.calvatro.live.model.vo.LiveVO;
import com.calvatro.mq.common.message.Message;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.stubs.mq.MqBroker;
import com.calvatro.stubs.soa.SmsServiceStandIn;
import com.calvatro.stubs.soa.UserServiceStandIn;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.messaging.converter.MappingJackson2MessageConverter;
import org.springframework.messaging.simp.stomp.StompFrameHandler;
import org.springframework.messaging.simp.stomp.StompHeaders;
import org.springframework.messaging.simp.stomp.StompSession;
import org.springframework.messaging.simp.stomp.StompSessionHandlerAdapter;
import org.springframework.util.DigestUtils;
import org.springframework.web.socket.client.standard.StandardWebSocketClient;
import org.springframework.web.socket.messaging.WebSocketStompClient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LiveServiceTest extends LiveTestBase {

    @Resource
    private LiveAnchorService liveAnchorService;
    @Resource
    private LiveProductService liveProductService;
    @Resource
    private LiveAlarmService liveAlarmService;
    @Resource
    private LiveDataMapper liveDataMapper;
    @Resource
    private LiveReplayMapper liveReplayMapper;
    @Resource
    private RedisCacheProxy redisCacheProxy;
    @Resource
    private MqBroker mqBroker;
    @Resource
    private FavoriteFacade favoriteFacade;
    @Resource
    private UserServiceStandIn userService;
    @LocalServerPort
    private int port;

    /**
     * nanoTime gives each test instance its own anchor user id, so anchor lookups by userId find
     * only this test's profile.
     */
    private final long anchorUser = System.nanoTime();

    @Test
    void addedLiveIsReadBack() {
        LiveDTO dto = addLive("first", 1, 501L, 0, 0);
        LivePO po = liveService.getPOById(dto.getId());
        assertEquals("first", po.getName());
        assertEquals(channel, po.getChannelCode());
    }

    @Test
    void addOrUpdateEncryptsMobileTakesAnchorProfileAndEditsNulls() {
        LiveAnchorVO anchor = new LiveAnchorVO();
        anchor.setUserId(anchorUser);
        anchor.setName("profile name");
        anchor.setHeaderImg("profile.png");
        liveAnchorService.addWithTx(anchor);
        LiveDTO dto = addLive("given name", LiveConstants.LIVE_TYPE_USER, anchorUser, 0, 0);
        LivePO po = liveService.getPOById(dto.getId());
        assertEquals("profile name", po.getName());
        assertEquals("profile.png", po.getHeaderImg());
        assertNotEquals("13800000000", po.getMobile());
        assertEquals("13800000000", AESUtil.decrypt(po.getMobile()));

        LiveDTO edit = new LiveDTO();
        edit.setId(dto.getId());
        edit.setName("edited");
        edit.setType(LiveConstants.LIVE_TYPE_STORE);
        // The edit DTO sets only id, name and type, yet title and mobile end up null, so this
        // update writes unset fields as null rather than skipping them; isDeleted stays 0.
        liveService.addOrUpdateWithTx(edit);
        po = liveService.getPOById(dto.getId());
        assertEquals("edited", po.getName());
        assertNull(po.getTitle());
        assertNull(po.getMobile());
        assertEquals(0, po.getIsDeleted());
    }

    @Test
    void auditPassSignsAddressesAndRejectMarksAll() {
        LiveDTO a = addLive("a", 1, 1L, 0, 1);
        LiveDTO b = addLive("b", 1, 1L, 0, 1);
        LiveDTO audit = new LiveDTO();
        audit.setIds(Arrays.asList(a.getId(), b.getId()));
        audit.setAuditStatus(2);
        liveService.auditWithTx(audit);
        for (LiveDTO dto : Arrays.asList(a, b)) {
            LivePO po = liveService.getPOById(dto.getId());
            assertEquals(2, po.getAuditStatus());
            assertEquals(signed("rtmp", "push.live.localhost", "", po, "push-key"), po.getPushFlowAddress());
            assertEquals(signed("rtmp", "play.live.localhost", "", po, "play-key"), po.getPlayAddress());
        }
        audit.setAuditStatus(3);
        audit.setAuditRemark("blurred");
        liveService.auditWithTx(audit);
        // Selects only the auditRemark column for the audited ids.
        assertEquals(Arrays.asList("blurred", "blurred"), liveService.listPO(new Q("auditRemark").in("id", audit.getIds()))
                .stream().map(LivePO::getAuditRemark).collect(Collectors.toList()));
        audit.setIds(Collections.singletonList(-1L));
        audit.setAuditStatus(2);
        // One unknown id in the list is enough to reject the whole audit with "直播间不存在".
        assertEquals("直播间不存在", assertThrows(VisibleException.class, () -> liveService.auditWithTx(audit)).getMessage());
    }

    private static String signed(String protocol, String domain, String extension, LivePO po, String key) {
        // Expiry is the expected start time in seconds plus 86,400, in upper-case hex, the same
        // sum LiveUrlUtil builds; a live without an expected start time would fail here.
        String txTime = Long.toHexString(po.getExpectStartTime().getTime() / 1000 + 24 * 3600).toUpperCase();
        String stream = String.valueOf(po.getId());
        // The stream name is the live id, and RTMP addresses have no extension.
        return protocol + "://" + domain + "/live/" + stream + extension + "?txSecret="
                + DigestUtils.md5DigestAsHex((key + stream + txTime).getBytes(StandardCharsets.UTF_8)) + "&txTime=" + txTime;
    }

    @Test
    void startPauseContinueEndRunTheRoom() {
        LiveDTO dto = addLive("room", LiveConstants.LIVE_TYPE_USER, anchorUser, 0, 2);
        LiveProductDTO products = new LiveProductDTO();
        products.setLiveId(dto.getId());
        products.setMpIds(Arrays.asList(7001L, 7002L));
        products.setShelveStatus(1);
        liveProductService.batchOnOffShelveWithTx(products);
        List<JSONObject> search = new CopyOnWriteArrayList<>();
        mqBroker.subscribe("search_cache_update", (Message m) -> search.add(JSONObject.parseObject(m.getContent())));
        redisCacheProxy.put("live_info_" + dto.getId(), "stale");

        dto.setName("on air");
        dto.setHeaderImg("air.png");
        LiveVO started = liveService.startWithTx(dto);
        LivePO po = liveService.getPOById(dto.getId());
        assertEquals(4, po.getStatus());
        assertNotNull(po.getActualStartTime());
        assertEquals("on air", started.getName());
        LiveAnchorVO anchor = liveAnchorService.get(new Q().eq("userId", anchorUser));
        // The anchor nickname comes from the session user ("viewer") and the header image from the
        // DTO passed to start.
        assertEquals("viewer", anchor.getNickname());
        assertEquals("air.png", anchor.getHeaderImg());
        assertEquals(1, liveDataMapper.count(new Q().eq("liveId", dto.getId())));
        assertNull(redisCacheProxy.get("live_info_" + dto.getId()));
        assertTrue(search.stream().anyMatch(m -> m.getJSONArray("ids").toJavaList(Long.class).containsAll(products.getMpIds())));

        liveService.pauseWithTx(dto);
        po = liveService.getPOById(dto.getId());
        assertEquals(5, po.getStatus());
        assertNotNull(po.getPauseTime());
        liveService.continueWithTx(dto);
        assertEquals(4, liveService.getPOById(dto.getId()).getStatus());
        search.clear();
        liveService.endWithTx(dto);
        po = liveService.getPOById(dto.getId());
        assertEquals(6, po.getStatus());
        assertNotNull(po.getEndTime());
        // Ending does not add a second data row for the live.
        assertEquals(1, liveDataMapper.count(new Q().eq("liveId", dto.getId())));
        // The list was cleared before ending, so exactly one search update is sent by end.
        assertEquals(1, search.size());
        LiveDTO missing = new LiveDTO();
        missing.setId(-1L);
        assertThrows(VisibleException.class, () -> liveService.pauseWithTx(missing));
    }

    @Test
    void recordCallbackAddsReplayAndInfoShowsIt() {
        LiveDTO dto = addLive("replayed", 1, 1L, 6, 2);
        LiveRecordCallbackDTO callback = new LiveRecordCallbackDTO();
        callback.setStream_id(String.valueOf(dto.getId()));
        callback.setVideo_url("http://vod/1.mp4");
        callback.setStart_time(1_700_000_000L);
        callback.setEnd_time(1_700_003_600L);
        liveService.recordCallbackWithTx(callback);
        callback.setVideo_url("http://vod/2.mp4");
        liveService.recordCallbackWithTx(callback);
        LiveProductDTO products = new LiveProductDTO();
        products.setLiveId(dto.getId());
        products.setMpIds(Arrays.asList(1L, 2L, 3L));
        products.setShelveStatus(1);
        liveProductService.batchOnOffShelveWithTx(products);

        LiveVO info = liveService.getInfo(dto.getId());
        assertEquals(Arrays.asList("http://vod/1.mp4", "http://vod/2.mp4"), info.getReplayAddresses());
        assertEquals(3, info.getProductCount());
        assertEquals("http://m.live.localhost/live/zone.html", info.getShareUri());
        assertTrue(info.getPlayAddressFlv().startsWith("http://play.live.localhost/live/" + dto.getId() + ".flv?txSecret="));
        // FLV play addresses use http, while M3U8 push addresses use https; both are signed with
        // the live id as the stream name.
        assertTrue(info.getPushFlowAddressM3u8().startsWith("https://push.live.localhost/live/" + dto.getId() + ".m3u8?txSecret="));
        liveService.updateFieldsByParamWithTx(new UpdateFieldParam().update("name", "renamed").eq("id", dto.getId()));
        // The name changed in the database, yet getInfo still returns "replayed", so it serves a
        // cached copy that this field update does not evict.
        assertEquals("replayed", liveService.getInfo(dto.getId()).getName());
        LiveReplayPO replay = liveReplayMapper.list(new Q().eq("liveId", dto.getId())).get(0);
        assertEquals(new Date(1_700_000_000_000L), replay.getStartTime());
        assertEquals(new Date(1_700_003_600_000L), replay.getEndTime());
        assertThrows(VisibleException.class, () -> liveService.getInfo(-1L));
    }

    @Test
    void pauseAndEndSignalsReachTheLivesViewers() throws Exception {
        WebSocketStompClient client = new WebSocketStompClient(new StandardWebSocketClient());
        client.setMessageConverter(new MappingJackson2MessageConverter());
        StompSession session = client.connect("ws://localhost:" + port + "/ws?liveId=42", new StompSessionHandlerAdapter() {
        }).get(5, TimeUnit.SECONDS);
        BlockingQueue<Map<?, ?>> received = new LinkedBlockingQueue<>();
        session.subscribe("/user/signal", new StompFrameHandler() {
            public Type getPayloadType(StompHeaders headers) {
                return Map.class;
            }

            public void handleFrame(StompHeaders headers, Object payload) {
                received.add((Map<?, ?>) payload);
            }
        });
        // Gives the subscription time to register on the server; signals fired before that would
        // be missed.
        Thread.sleep(300);
        liveService.firePause(43L);
        liveService.firePause(42L);
        liveService.fireEnd(42L);
        // The two signals are compared as a set, since their arrival order is not asserted.
        Set<Map<?, ?>> signals = ImmutableSet.of(received.poll(5, TimeUnit.SECONDS), received.poll(5, TimeUnit.SECONDS));
        assertEquals(ImmutableSet.of(ImmutableMap.of("liveId", 42, "action", "pause"), ImmutableMap.of("liveId", 42, "action", "end")), signals);
        // Nothing else arrives, so the pause for live 43 never reached this viewer.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
        session.disconnect();
    }

    @Test
    void listLivePageDecryptsMobileAndCountsSubscribers() {
        LiveDTO living = addLive("living", 1, 1L, 4, 2);
        LiveDTO ended = addLive("ended", 1, 1L, 6, 2);
        liveAlarmService.subscribeNoticeWithTx("13900000000", living.getId(), null, 9L, true);
        PageQueryArgs args = new PageQueryArgs();
        args.getFilters().put("channelCode", channel);
        args.setLimit(1);
        PageVO<LiveVO> page = liveService.listLivePage(args);
        assertEquals(2, page.getTotal());
        LiveVO first = page.getList().get(0);
        assertEquals(ended.getId(), first.getId());
        assertEquals("13800000000", first.getMobile());
        args.setPage(2);
        assertEquals(1L, liveService.listLivePage(args).getList().get(0).getSubscribeNum());
        QueryArgs all = new QueryArgs();
        all.getFilters().put("channelCode", channel);
        // The status filter keeps only lives in status 4.
        all.getFilters().put("status", 4);
        assertEquals(Collections.singletonList(living.getId()), liveService.listLive(all).stream().map(LiveVO::getId).collect(Collectors.toList()));
    }

    @Test
    void squareShowsAuditedOpenLivesLivingFirst() {
        LiveDTO soon = addLive("soon", 1, 1L, 0, 2);
        LiveDTO living = addLive("living", 1, 1L, 4, 2);
        addLive("unaudited", 1, 1L, 0, 1);
        addLive("ended", 1, 1L, 6, 2);
        PageQueryArgs args = new PageQueryArgs();
        args.getFilters().put("channelCode", channel);
        PageVO<LiveVO> page = liveService.listSquarePage(args);
        assertEquals(Arrays.asList(living.getId(), soon.getId()), page.getList().stream().map(LiveVO::getId).collect(Collectors.toList()));
        assertEquals("http://m.live.localhost/live/zone.html", page.getList().get(0).getShareUri());
    }

    @Test
    void followPageListsLivingLivesOfFollowedAnchorsAndStores() {
        long store = anchorUser + 1;
        LiveDTO userLive = addLive("user live", LiveConstants.LIVE_TYPE_USER, anchorUser, 4, 2);
        LiveDTO storeLive = addLive("store live", LiveConstants.LIVE_TYPE_STORE, store, 4, 2);
        addLive("not living", LiveConstants.LIVE_TYPE_USER, anchorUser, 0, 2);
        PageQueryArgs args = new PageQueryArgs();
        assertEquals(0, liveService.listFollowPage(args).getTotal());
        liveService.favoriteLive(userLive.getId(), 1001L, true);
        liveService.favoriteLive(storeLive.getId(), 1001L, true);
        List<Long> ids = liveService.listFollowPage(args).getList().stream().map(LiveVO::getId).collect(Collectors.toList());
        assertTrue(ids.containsAll(Arrays.asList(userLive.getId(), storeLive.getId())));
        // The "not living" live was added after userLive, so its id is greater; a count of exactly
        // 2 ids at or above userLive's id shows it was left out.
        assertEquals(2, ids.stream().filter(id -> id >= userLive.getId()).count());
        // Unfollows again so the session user's follows do not carry over into other tests.
        liveService.favoriteLive(userLive.getId(), 1001L, false);
        liveService.favoriteLive(storeLive.getId(), 1001L, false);
    }

    @Test
    void predictPageFiltersByNameAndFillsAnchorAndSubscription() {
        userService.save(ImmutableMap.of("id", anchorUser, "nickname", "Ann", "headPicUrl", "ann.png"));
        LiveDTO byName = addLive("cooking show", LiveConstants.LIVE_TYPE_STORE, 1L, 0, 2);
        LiveDTO byAnchor = addLive("other", LiveConstants.LIVE_TYPE_USER, anchorUser, 0, 2);
        liveService.updateFieldsByParamWithTx(new UpdateFieldParam().update("nickname", "the cook").eq("id", byAnchor.getId()));
        addLive("unrelated", LiveConstants.LIVE_TYPE_STORE, 1L, 0, 2);
        liveAlarmService.subscribeNoticeWithTx("13900000000", byAnchor.getId(), null, 1001L, true);
        PageQueryArgs args = new PageQueryArgs();
        args.getFilters().put("name", "cook");
        List<LiveVO> list = liveService.listPredictPage(args).getList();
        assertEquals(2, list.size());
        LiveVO anchored = list.stream().filter(l -> l.getId().equals(byAnchor.getId())).findFirst().get();
        // The user-type live shows the user service nickname and head picture in place of its own
        // name.
        assertEquals("Ann", anchored.getName());
        assertEquals("ann.png", anchored.getHeaderImg());
        // subscribe is 1 because the session user 1001 subscribed to this live, and the live with
        // no subscription gets 0.
        assertEquals(1, anchored.getSubscribe());
        assertEquals(1L, anchored.getSubscribeNum());
        assertEquals(0, list.stream().filter(l -> l.getId().equals(byName.getId())).findFirst().get().getSubscribe());
    }

    @Test
    void myPageListsTheSessionUsersLivesByStatus() {
        LiveDTO planned = addLive("planned", 1, 1001L, 0, 2);
        LiveDTO done = addLive("done", 1, 1001L, 6, 2);
        addLive("not mine", 1, 1002L, 0, 2);
        PageQueryArgs args = new PageQueryArgs();
        args.getFilters().put("statusList", Arrays.asList(0));
        assertEquals(Collections.singletonList(planned.getId()), liveService.listMyPage(args).getList().stream().map(LiveVO::getId).collect(Collectors.toList()));
        args.getFilters().put("statusList", Arrays.asList(4, 6));
        assertEquals(Collections.singletonList(done.getId()), liveService.listMyPage(args).getList().stream().map(LiveVO::getId).collect(Collectors.toList()));
    }

    @Test
    void favoriteFollowsAndCountsNewFansOnce() {
        LiveDTO dto = addLive("fans", LiveConstants.LIVE_TYPE_USER, anchorUser, 4, 2);
        liveService.favoriteLive(dto.getId(), 11L, true);
        liveService.favoriteLive(dto.getId(), 11L, true);
        liveService.favoriteLive(dto.getId(), 12L, true);
        // Users 11 and 12 make 2 new fans, even though user 11 followed twice.
        assertEquals((Object) 2L, redisCacheProxy.get(LiveConstants.LIVE_DATA_NEW_FANS_NUM_CACHE_KEY + dto.getId()));
        assertEquals(2, favoriteFacade.pageList(anchorUser, LiveConstants.FAVORITE_TYPE_USER, null, 1, 10).getList().size());
        liveService.favoriteLive(dto.getId(), 11L, false);
        assertEquals((Object) 1L, redisCacheProxy.get(LiveConstants.LIVE_DATA_NEW_FANS_NUM_CACHE_KEY + dto.getId()));
        assertEquals(Collections.singletonList(12L), favoriteFacade.pageList(anchorUser, LiveConstants.FAVORITE_TYPE_USER, null, 1, 10)
                .getList().stream().map(f -> f.getUserId()).collect(Collectors.toList()));
    }

    @Test
    void favoriteNoticeSendsOneSmsPerFollowerInPages() throws Exception {
        LiveDTO dto = addLive("big show", LiveConstants.LIVE_TYPE_STORE, anchorUser, 0, 2);
        userService.save(ImmutableMap.of("id", 5L, "nickname", "Eve"));
        for (long user = 1; user <= 201; user++) {
            favoriteFacade.add(anchorUser, LiveConstants.FAVORITE_TYPE_STORE, user);
        }
        liveService.asyncSendFavoriteNotice(dto.getId());
        // Polls up to 100 times at 50 ms intervals, about 5 seconds, for the asynchronous sends to
        // finish.
        for (int i = 0; i < 100 && SmsServiceStandIn.sent().size() < 201; i++) {
            Thread.sleep(50);
        }
        // Exactly 201 messages means paging through the followers skipped no one and texted no one
        // twice.
        assertEquals(201, SmsServiceStandIn.sent().size());
        JSONObject eve = SmsServiceStandIn.sent().stream().filter(s -> s.getLong("userId") == 5L).findFirst().get();
        assertEquals("LIVE_NOTIFY", eve.getString("nodeCode"));
        assertEquals(ImmutableMap.of("{用户名}", "Eve", "{直播名称}", "big show"), eve.getJSONObject("param").getInnerMap());
    }
}
