/*
 * Tests live subscriptions and SMS notices, the scheduled alarm job, cached and persisted live
 * statistics, order messages that count trades per live, and product shelving with its
 * search-index messages and cache eviction. Lives come from addLive in LiveTestBase, and SMS
 * results are read from SmsServiceStandIn.sent(). Phone numbers start with the test channel so
 * that mobiles() keeps only this test's messages.
 */
package com.calvatro.live;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.query.PageVO;
import com.calvatro.live.business.service.LiveAlarmService;
import com.calvatro.live.business.service.LiveDataService;
import com.calvatro.live.business.service.LiveProductService;
import com.calvatro.live.business.support.mq.core.MqMessageListener;
import com.calvatro.live.model.dto.LiveDTO;
import com.calvatro.live.model.dto.LiveDataDTO;
import com.calvatro.live.model.dto.LiveProductDTO;
import com.calvatro.live.model.dto.LiveProductStatusDTO;
import com.calvatro.live.model.dto.mq.LiveOrderMqDTO;
import com.calvatro.live.model.dto.soa.SearchIndexVO;
import com.calvatro.live.model.vo.LiveAlarmVO;
import com.calvatro.live.model.vo.LiveDataVO;
import com.calvatro.live.model.vo.LiveProductStatusVO;
import com.calvatro.live.model.vo.LiveVO;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.mq.producer.Producer;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.stubs.mq.MqBroker;
import com.calvatro.stubs.soa.SmsServiceStandIn;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;
import com.xxl.job.core.handler.IJobHandler;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.context.ApplicationContext;

import static java.util.stream.Collectors.toList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LiveAlarmDataOrderProductTest extends LiveTestBase {

    @Resource
    private LiveAlarmService alarmService;
    @Resource
    private LiveDataService dataService;
    @Resource
    private LiveProductService productService;
    @Resource
    private MqBroker mqBroker;
    @Resource
    private RedisCacheProxy cache;
    @Resource
    private ApplicationContext ctx;

    @Test
    void subscribeKeepsOneAlarmPerUserAndCountFollows() {
        Long a = addLive("sa", 0, 501L, 0, 0).getId(), b = addLive("sb", 0, 502L, 0, 0).getId();
        alarmService.subscribeNoticeWithTx("m1", a, null, 1L, true);
        alarmService.subscribeNoticeWithTx("m1", a, null, 1L, true);
        alarmService.subscribeNoticeWithTx("m2", a, null, 2L, true);
        // Live a has users 1 and 2 and b has none, so the counts are 2 and 0 even though user 1
        // subscribed twice.
        assertEquals(List.of(2L, 0L), List.of(dataService.getSubscribeNum(a), dataService.getSubscribeNum(b)));
        alarmService.subscribeNoticeWithTx("m1", a, null, 1L, false);
        assertEquals(1L, dataService.getSubscribeNum(a));
        // After user 1 unsubscribes, only user 2's alarm is left on live a.
        assertEquals(List.of(2L), alarmService.list(new Q().eq("refId", a)).stream().map(LiveAlarmVO::getUserId).collect(toList()));
        alarmService.subscribeNoticeWithTx("m1", a, null, 1L, true);
        assertEquals(2L, dataService.getSubscribeNum(a));
    }

    @Test
    void sendNoticeTextsEachUnsentAlarmOnce() {
        Long a = addLive("na", 0, 503L, 0, 0).getId(), b = addLive("nb", 0, 504L, 0, 0).getId();
        alarmService.subscribeNoticeWithTx(channel + "1", a, null, 1L, true);
        alarmService.subscribeNoticeWithTx(channel + "2", a, null, 2L, true);
        alarmService.subscribeNoticeWithTx(channel + "3", b, null, 3L, true);
        alarmService.sendNoticeWithTx(a, "anchor A");
        assertEquals(List.of(channel + "1", channel + "2"), mobiles());
        JSONObject sms = SmsServiceStandIn.sent().get(0);
        assertEquals("LIVE_NOTIFY", sms.getString("nodeCode"));
        // The anchor name passed to sendNoticeWithTx fills the {用户名} template slot.
        assertEquals("anchor A", sms.getJSONObject("param").getString("{用户名}"));
        // The shared record is cleared so the empty result below can only come from alarms already
        // marked as sent.
        SmsServiceStandIn.sent().clear();
        alarmService.sendNoticeWithTx(a, "anchor A");
        assertTrue(mobiles().isEmpty());
        alarmService.sendNoticeWithTx(b, "anchor B");
        assertEquals(List.of(channel + "3"), mobiles());
    }

    @Test
    void alarmJobNoticesLivesStartingWithinTheMinutes() throws Exception {
        for (int minutes : new int[]{10, 45, 120}) {
            LiveDTO live = addLive("j" + minutes, 0, 505L, 0, 0);
            live.setExpectStartTime(new Date(System.currentTimeMillis() + minutes * 60_000L));
            liveService.updateFieldsByIdWithTx(live, "expectStartTime");
            alarmService.subscribeNoticeWithTx(channel + minutes, live.getId(), null, 1L, true);
        }
        IJobHandler job = XxlJobExecutor.loadJobHandler("liveAlarmJob");
        // A non-numeric parameter still succeeds and uses the default window, which covers the
        // 10-minute live but not the 45-minute one.
        assertEquals(ReturnT.SUCCESS_CODE, job.execute("abc").getCode());
        assertEquals(List.of(channel + "10"), mobiles());
        // A 60-minute window adds the 45-minute live, leaves out the 120-minute one and does not
        // text the 10-minute subscriber again.
        job.execute("60");
        assertEquals(List.of(channel + "10", channel + "45"), mobiles());
    }

    @Test
    void dataIsCachedPersistedAndListed() {
        Long a = addLive("da", 0, 506L, 0, 0).getId(), b = addLive("db", 0, 507L, 0, 0).getId();
        dataService.refreshCacheData(data(a, "subscribeNum:4,watchNum:5,tradeNum:2,tradeAmount:9.90"));
        dataService.refreshCacheData(data(a, "giveLikeNum:3"));
        dataService.refreshCacheData(data(b, "watchNum:7"));
        // The second refresh for a added only giveLikeNum:3 and kept the earlier fields, giving
        // 4/5/3/2/9.90.
        assertEquals("4/5/3/2/9.90", stats(dataService.getData(a)));
        dataService.persistData(a);
        dataService.persistData(b);
        dataService.refreshCacheData(data(b, "watchNum:8"));
        // b is persisted twice and 8 wins over 7, so a later persist overwrites the earlier row
        // instead of adding one.
        dataService.persistData(b);
        dataService.clearCacheData(a);
        dataService.clearCacheData(b);
        assertEquals("4/5/3/2/9.90", stats(dataService.getData(a)));
        assertEquals(8L, dataService.getData(b).getWatchNum());
        QueryArgs args = new QueryArgs();
        args.getFilters().put("channelCode", channel);
        // Fields that were never set read as 0 and 0.00; b, added after a, is listed first.
        assertEquals(List.of(b + ":0/8/0/0/0.00", a + ":4/5/3/2/9.90"), dataService.listData(args).stream()
                .map(r -> r.getId() + ":" + r.getSubscribeNum() + "/" + r.getWatchNum() + "/" + r.getGiveLikeNum() + "/" + r.getTradeNum() + "/" + r.getTradeAmount()).collect(toList()));
        PageQueryArgs page = new PageQueryArgs();
        page.setFilters(args.getFilters());
        page.setPage(2);
        page.setLimit(1);
        // Page 2 with limit 1 holds only live a, while the total still counts both lives.
        PageVO<LiveVO> p = dataService.listDataPage(page);
        assertEquals(2, p.getTotal());
        assertEquals(List.of(a), p.getList().stream().map(LiveVO::getId).collect(toList()));
    }

    @Test
    void orderMessagesCountTradesPerLive() {
        Long a = addLive("oa", 0, 508L, 0, 0).getId(), b = addLive("ob", 0, 509L, 0, 0).getId();
        Producer producer = new Producer("live_order");
        producer.setApplicationContext(ctx);
        producer.sendMessage(order("{items:[%s,%s,%s]}", item(a, "10.00"), item(a, "5.50"), item(b, "3.00")), ProtocolType.JSON);
        // Live a has items of 10.00 and 5.50 in the same order, so it gets 1 trade and 15.50; b
        // gets 1 trade and 3.00.
        assertEquals("1/15.50 1/3.00", trade(a, b));
        // A reverse order takes its item amounts off each live, but only lives named in
        // allReturnedLiveIds also lose a trade: a drops to 1/10.00 while b falls to 0/0.00.
        producer.sendMessage(order("{reverseOrder:true,allReturnedLiveIds:[%d],items:[%s,%s]}", b, item(a, "5.50"), item(b, "3.00")), ProtocolType.JSON);
        assertEquals("1/10.00 0/0.00", trade(a, b));
        // An order with no items changes nothing.
        producer.sendMessage(order("{items:[]}"), ProtocolType.JSON);
        assertEquals("1/10.00 0/0.00", trade(a, b));
        // Delivering straight through the broker with a companyId header sets that company id in
        // the session before the order is handled, so a becomes 2/11.00.
        mqBroker.deliver("live_order", new Message(JSON.toJSONString(order("{items:[%s]}", item(a, "1.00"))), ProtocolType.JSON, Map.of("companyId", "7")));
        assertEquals(7L, SessionHelper.getCompanyId());
        assertEquals("2/11.00 0/0.00", trade(a, b));
        Message noLiveId = new Message("{items:[{productItemAmount:1.00}]}", ProtocolType.JSON, Map.of());
        // An item without liveId makes the listener ask for the message to be resent rather than
        // drop it.
        assertThrows(NeedResendException.class, () -> ctx.getBean(MqMessageListener.class).onMessage(noLiveId));
    }

    @Test
    void productsShelvedCountedAndFoundLiving() {
        Long off = addLive("po", 1, 510L, 0, 2).getId(), on = addLive("pl", 1, 511L, 4, 2).getId();
        long m = System.nanoTime();
        shelve(off, 1, m, m + 1);
        shelve(off, 1, m + 1, m + 2);
        // The two batches overlap on m+1, so live "po" holds 3 products, not 4.
        assertEquals(3, productService.countProduct(off));
        productService.unShelveLiveProductWithTx(product(off, null, m));
        // Unshelving m leaves 2 shelved and 1 unshelved product, and the total stays 3.
        assertEquals(List.of(2, 1, 3), List.of(productService.countProduct(off, List.of(1)), productService.countProduct(off, List.of(0)), productService.countProduct(off)));
        shelve(off, 0, m + 2);
        shelve(off, 1, m);
        // After m+2 is shelved with status 0 and m is shelved again, both counts are 2, so m+2 no
        // longer counts at all.
        assertEquals(List.of(2, 2), List.of(productService.countProduct(off), productService.countProduct(off, List.of(1))));
        shelve(on, 1, m + 1, m + 2, m + 3);
        shelve(on, 0, m + 3);
        productService.unShelveLiveProductWithTx(product(on, null, m + 2));
        LiveProductStatusDTO q = new LiveProductStatusDTO();
        q.setMpIds(List.of(m, m + 1, m + 2, m + 3));
        // Of the four ids only m+1 qualifies: m and m+2 were unshelved, m+3 was removed, and live
        // "po" was added with status 0 rather than 4.
        List<LiveProductStatusVO> living = productService.listLivingProduct(q);
        assertEquals(List.of(m + 1 + "/" + on + "/true/pl.png"), living.stream()
                .map(v -> v.getMpId() + "/" + v.getLiveId() + "/" + v.isLiving() + "/" + v.getCoverImg()).collect(toList()));
        // The FLV play address uses the live id as the stream name and carries a signature.
        assertTrue(living.get(0).getPlayAddressFlv().startsWith("http://play.live.localhost/live/" + on + ".flv?txSecret="));
    }

    @Test
    void productStatusNotifiesSearchAndLiveChangeDropsCachedInfo() {
        List<Message> sent = new CopyOnWriteArrayList<>();
        mqBroker.subscribe("search_cache_update", sent::add);
        Long living = addLive("ll", 1, 512L, 4, 2).getId(), other = addLive("lo", 1, 513L, 0, 2).getId();
        long m = System.nanoTime();
        shelve(living, 1, m);
        cache.put("live_info_" + other, "stale");
        // Clears the message from the first shelve so the count below covers only the second
        // batch.
        sent.clear();
        SessionHelper.setCompanyId(3L);
        shelve(other, 1, m + 1, m);
        assertEquals(1, sent.size());
        SearchIndexVO vo = sent.get(0).transferContentToBean(SearchIndexVO.class);
        // The batch gave m+1 and then m, but the message lists [m, m+1], with the session company
        // id 3 and update type merchant_product_id.
        assertEquals(List.of(m, m + 1), vo.getIds());
        assertEquals("merchant_product_id|3", vo.getUpdateType() + "|" + vo.getCompanyId());
        assertNull(cache.get("live_info_" + other));
        cache.put("live_info_" + other, "stale");
        LiveDTO dto = new LiveDTO();
        dto.setId(other);
        liveService.pauseWithTx(dto);
        assertNull(cache.get("live_info_" + other));
    }

    private List<String> mobiles() {
        // Keeps only numbers with this test's channel prefix and sorts them, so other tests'
        // messages and send order do not affect the assertions.
        return SmsServiceStandIn.sent().stream().map(s -> String.valueOf(s.getString("mobile")))
                .filter(s -> s.startsWith(channel)).sorted().collect(toList());
    }

    private static LiveDataDTO data(Long liveId, String fields) {
        // fastjson accepts the unquoted keys, so fields can be written as "name:value" pairs.
        return JSON.parseObject("{liveId:" + liveId + "," + fields + "}", LiveDataDTO.class);
    }

    private static String stats(LiveDataVO d) {
        return d.getSubscribeNum() + "/" + d.getWatchNum() + "/" + d.getGiveLikeNum() + "/" + d.getTradeNum() + "/" + d.getTradeAmount();
    }

    private static String item(Long liveId, String amount) {
        return "{liveId:" + liveId + ",productItemAmount:" + amount + "}";
    }

    /**
     * Formats the loose JSON template with the given ids and items and parses it into an order
     * message.
     */
    private static LiveOrderMqDTO order(String json, Object... args) {
        return JSON.parseObject(String.format(json, args), LiveOrderMqDTO.class);
    }

    private String trade(Long a, Long b) {
        // Renders "tradeNum/tradeAmount" for both lives, separated by a space.
        LiveDataVO x = dataService.getData(a), y = dataService.getData(b);
        return x.getTradeNum() + "/" + x.getTradeAmount() + " " + y.getTradeNum() + "/" + y.getTradeAmount();
    }

    private static LiveProductDTO product(Long liveId, Integer status, Long... mpIds) {
        LiveProductDTO dto = new LiveProductDTO();
        dto.setLiveId(liveId);
        dto.setShelveStatus(status);
        dto.setMpIds(Arrays.asList(mpIds));
        return dto;
    }

    /**
     * Passes status straight through, so 1 shelves the given products and 0 takes them off through
     * the batch path.
     */
    private void shelve(Long liveId, Integer status, Long... mpIds) {
        productService.batchOnOffShelveWithTx(product(liveId, status, mpIds));
    }
}
