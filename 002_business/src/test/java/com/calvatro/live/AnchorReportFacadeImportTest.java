/*
 * Runs the anchor and report services and the CMS, user, favorite, SMS and SOA facades against the
 * shared test context from LiveTestBase. Each test builds its own rows from random ids, so queries
 * filtered by those ids see only that test's data. The helpers at the end build users, SMS
 * requests and SOA outputs, and the import test checks how task parameters are converted.
 */
package com.calvatro.live;

import com.calvatro.db.query.PageVO;
import com.calvatro.live.business.facade.SOAs;
import com.calvatro.live.business.facade.cms.CmsConfigFacade;
import com.calvatro.live.business.facade.ouser.FavoriteFacade;
import com.calvatro.live.business.facade.ouser.UserFacade;
import com.calvatro.live.business.facade.social.client.SocialFacade;
import com.calvatro.live.business.service.LiveAnchorService;
import com.calvatro.live.business.service.LiveReportService;
import com.calvatro.live.business.support.data.impl.LiveDataTaskImportAware;
import com.calvatro.live.model.dto.LiveAnchorDTO;
import com.calvatro.live.model.dto.LiveReportDTO;
import com.calvatro.live.model.dto.soa.UserInDTO;
import com.calvatro.live.model.vo.LiveAnchorVO;
import com.calvatro.live.model.vo.LiveReportVO;
import com.calvatro.live.model.vo.soa.User;
import com.calvatro.live.remote.ouser.UFavoriteVO;
import com.calvatro.project.exception.VisibleException;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.data.impt.ImportContext;
import com.calvatro.project.support.data.task.DataTaskManager;
import com.calvatro.project.support.data.task.XDataTask;
import com.calvatro.soa.OutputDTO;
import com.calvatro.stubs.soa.SmsServiceStandIn;
import com.calvatro.stubs.soa.UserServiceStandIn;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import ody.soa.social.request.model.SmsBatchSendSmsDTO;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class AnchorReportFacadeImportTest extends LiveTestBase {

    @Resource
    LiveAnchorService anchorService;
    @Resource
    LiveReportService reportService;
    @Resource
    CmsConfigFacade cmsConfigFacade;
    @Resource
    UserFacade userFacade;
    @Resource
    FavoriteFacade favoriteFacade;
    @Resource
    SocialFacade socialFacade;
    @Resource
    UserServiceStandIn userServer;

    /**
     * Random ten-digit ids let each test filter by userId, liveId or entityId and see only the
     * rows it created.
     */
    static long rnd() {
        return ThreadLocalRandom.current().nextLong(1_000_000_000L, 9_000_000_000L);
    }

    @Test
    void anchorsAreAddedUpdatedAndListed() {
        long u = rnd();
        for (long i = 0; i < 2; i++) {
            LiveAnchorDTO a = new LiveAnchorDTO();
            a.setUserId(u + i);
            a.setNickname("nick" + i);
            a.setHeaderImg("h" + i + ".png");
            a.setName("room" + i);
            assertNotNull(anchorService.addWithTx(a));
        }
        LiveAnchorVO first = anchorService.get(new Q().eq("userId", u));
        LiveAnchorDTO upd = new LiveAnchorDTO();
        upd.setId(first.getId());
        upd.setName("renamed");
        // The DTO carries only id and name, yet nickname stays "nick0" below, so fields that are
        // left unset are not overwritten here.
        assertEquals(1, anchorService.updateWithTx(upd));
        List<LiveAnchorVO> list = anchorService.list(new Q().in("userId", List.of(u, u + 1)).asc("userId"));
        assertEquals(List.of("renamed", "room1"), list.stream().map(LiveAnchorVO::getName).collect(Collectors.toList()));
        assertEquals("nick0", list.get(0).getNickname());
    }

    @Test
    void reportsAreAddedUpdatedAndListedWithTypeNameAndAttachments() {
        long live = rnd();
        for (String voucher : new String[]{"{\"attachments\":[\"a.png\",\"b.png\"]}", " ", "{}"}) {
            LiveReportDTO r = new LiveReportDTO();
            r.setLiveId(live);
            r.setReportType(voucher.isBlank() ? 3L : 1L);
            r.setReportNickname("reporter");
            r.setReportUserId(1001L);
            r.setReportVoucher(voucher);
            // updateWithTx on the same DTO returns 1 only if addWithTx left the new id on r.
            reportService.addWithTx(r);
            r.setRemark("seen");
            assertEquals(1, reportService.updateWithTx(r));
        }
        List<LiveReportVO> list = reportService.list(new Q().eq("liveId", live).asc("id"));
        assertEquals(3, list.size());
        assertEquals("违法违规", list.get(0).getReportTypeStr());
        // Attachments come from the voucher JSON's "attachments" array; the blank and "{}"
        // vouchers give null instead of an empty array.
        assertArrayEquals(new String[]{"a.png", "b.png"}, list.get(0).getAttachments());
        assertEquals("其他", list.get(1).getReportTypeStr());
        assertNull(list.get(1).getAttachments());
        assertEquals("seen", list.get(1).getRemark());
        assertNull(list.get(2).getAttachments());
    }

    @Test
    void cmsUrlHasDomainAndParamsAndUnknownKeyFails() {
        assertEquals("http://m.live.localhost/live/zone.html?liveId=7",
                cmsConfigFacade.getUrl("live_broadcasting_zone_url", channel, 3, Map.of("liveId", "7"), true));
        VisibleException e = assertThrows(VisibleException.class, () -> cmsConfigFacade.getUrl("no_such_page", channel, 3, null, true));
        assertEquals("1", e.getCode());
        assertTrue(e.getMessage().startsWith("获取CMS资源页失败："));
    }

    @Test
    void usersAreQueriedByIdListInBothForms() {
        long u = rnd();
        saveUser(u, "ann");
        saveUser(u + 1, "bob");
        List<User> users = userFacade.queryUserList(List.of(u, u + 1, u + 2));
        assertEquals(List.of("ann", "bob"), users.stream().map(User::getNickname).collect(Collectors.toList()));
        UserInDTO in = new UserInDTO();
        in.setUserIdList(List.of(u + 1));
        assertEquals("bob", userFacade.queryUserList(in).get(0).getNickname());
    }

    @Test
    void favoritesAreAddedPagedListedAndDeleted() {
        long e = rnd(), u = rnd();
        for (long i = 0; i < 3; i++) {
            saveUser(u + i, "fan" + i);
            favoriteFacade.add(e, 6, u + i);
        }
        favoriteFacade.add(e, 6, u);
        favoriteFacade.add(e + 1, 3, u);
        favoriteFacade.add(e + 2, 1, u);
        PageVO<UFavoriteVO> page = favoriteFacade.pageList(e, 6, null, 1, 2);
        // The total is 3, not 4, so the repeat add for u is not stored as a second favorite.
        assertEquals(3, page.getTotal());
        assertEquals(List.of("fan0", "fan1"), page.getList().stream().map(UFavoriteVO::getNickname).collect(Collectors.toList()));
        // The fourth argument is a cursor: passing the id of the last item on the first page
        // returns only the favorites after it, here u+2.
        List<UFavoriteVO> rest = favoriteFacade.pageList(e, 6, page.getList().get(1).getId(), 1, 2).getList();
        assertEquals(List.of(u + 2), rest.stream().map(UFavoriteVO::getUserId).collect(Collectors.toList()));
        // Only types 3 and 6 are asked for, so e+2, filed under type 1, is left out; the ids are
        // sorted because no order is asserted.
        assertEquals(List.of(e, e + 1), favoriteFacade.list(u, List.of(3, 6)).stream().map(UFavoriteVO::getEntityId).sorted().collect(Collectors.toList()));
        assertEquals(List.of(e), favoriteFacade.list(u, List.of(6)).stream().map(UFavoriteVO::getEntityId).collect(Collectors.toList()));
        // Deleting u's type-6 favorite of e removes it from u's list and leaves 2 fans on e's
        // page.
        favoriteFacade.deleteBy(e, 6, u);
        assertEquals(List.of(e + 1), favoriteFacade.list(u, List.of(3, 6)).stream().map(UFavoriteVO::getEntityId).collect(Collectors.toList()));
        assertEquals(2, favoriteFacade.pageList(e, 6, null, 1, 10).getTotal());
    }

    @Test
    void smsBatchIsSent() {
        List<SmsBatchSendSmsDTO> batch = List.of(sms("13800000001"), sms("13800000002"));
        assertTrue(socialFacade.batchSendSms(batch));
        assertEquals(List.of("13800000001", "13800000002"), SmsServiceStandIn.sent().stream().map(j -> j.getString("mobile")).collect(Collectors.toList()));
        assertEquals("LIVE_NOTIFY", SmsServiceStandIn.sent().get(0).getString("nodeCode"));
    }

    @Test
    void soaInvokeRules() {
        assertEquals("1k", SOAs.<String, String>invoke("m", in -> out("0", null, in.getCompanyId() + in.getData()), "k"));
        // A null output means the service could not be reached and raises IllegalStateException
        // rather than a visible error.
        assertEquals("SOA不可用", assertThrows(IllegalStateException.class, () -> SOAs.invoke("m", in -> null, "k")).getMessage());
        // Any other code becomes a VisibleException that keeps the code and reads
        // "<name>失败：<message>"; a blank message leaves only the prefix.
        VisibleException e = assertThrows(VisibleException.class, () -> SOAs.invoke("查询", in -> out("2", "坏了", null), "k"));
        assertEquals("查询失败：坏了", e.getMessage());
        assertEquals("2", e.getCode());
        assertEquals("查询失败：", assertThrows(VisibleException.class, () -> SOAs.invoke("查询", in -> out("3", " ", null), "k")).getMessage());
    }

    @Test
    void importTaskCarriesMerchantAndPlatform() {
        DataTaskManager manager = new DataTaskManager();
        ImportContext ctx = new ImportContext();
        ctx.getDataImportParam().getParameters().put("merchantId", "42");
        ctx.getDataImportParam().getParameters().put("platformType", 3L);
        new LiveDataTaskImportAware<Object>(manager).start(ctx);
        XDataTask task = (XDataTask) manager.getTasks().get(0);
        assertEquals(42L, task.getMerchantId());
        assertEquals(3, task.getPlatformType());
    }

    /**
     * Saves a user with only id and nickname into the user service bean, which queryUserList and
     * the favorites page read back.
     */
    void saveUser(long id, String nickname) {
        User user = new User();
        user.setId(id);
        user.setNickname(nickname);
        userServer.save(user);
    }

    /**
     * Builds one LIVE_NOTIFY SMS request whose single template parameter fills {用户名} with
     * "viewer".
     */
    static SmsBatchSendSmsDTO sms(String mobile) {
        SmsBatchSendSmsDTO s = new SmsBatchSendSmsDTO();
        s.setMobile(mobile);
        s.setNodeCode("LIVE_NOTIFY");
        s.setParam(Collections.singletonMap("{用户名}", "viewer"));
        return s;
    }

    /**
     * Builds a SOA output with the given code, error message and data, so each branch of
     * SOAs.invoke can be driven directly.
     */
    static <T> OutputDTO<T> out(String code, String message, T data) {
        OutputDTO<T> o = new OutputDTO<>();
        o.setCode(code);
        o.setErrorMessage(message);
        o.setData(data);
        return o;
    }
}
