package com.calvatro.live;

import com.calvatro.live.business.service.LiveService;
import com.calvatro.live.model.dto.LiveDTO;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.project.support.session.UserInfo;
import com.calvatro.stubs.soa.SmsServiceStandIn;
import com.calvatro.user.client.api.DomainContainer;
import com.calvatro.user.client.model.dto.DomainInfoDTO;

import java.util.Date;
import java.util.UUID;

import javax.annotation.Resource;

import org.junit.jupiter.api.BeforeEach;
import org.springframework.boot.test.context.SpringBootTest;

/**
 * One application context for all tests: the real services against MariaDB and Redis, the stand-ins
 * of stubs/. Each test makes its own rows, named and channelled apart from the others'.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT, properties = "xxl.job.executor.port=0")
public abstract class LiveTestBase {

    @Resource
    protected LiveService liveService;

    /** A channel code of this test alone, so list queries see only its rows. */
    protected String channel;

    @BeforeEach
    void session() {
        channel = UUID.randomUUID().toString().substring(0, 8);
        SessionHelper.setCompanyId(1L);
        SessionHelper.setUserId(1001L);
        UserInfo user = new UserInfo();
        user.setNickname("viewer");
        SessionHelper.setUser(user);
        DomainInfoDTO domain = new DomainInfoDTO();
        domain.setChannelCode(channel);
        DomainContainer.setDomainInfo(domain);
        SmsServiceStandIn.sent().clear();
    }

    /** Adds a live of this test's channel through the service and returns it with its id. */
    protected LiveDTO addLive(String name, Integer type, Long userId, int status, int auditStatus) {
        LiveDTO dto = new LiveDTO();
        dto.setName(name);
        dto.setTitle(name + " title");
        dto.setType(type);
        dto.setUserId(userId);
        dto.setStoreId(userId);
        dto.setNickname(name + " anchor");
        dto.setMobile("13800000000");
        dto.setChannelCode(channel);
        dto.setCoverImg(name + ".png");
        dto.setStatus(status);
        dto.setAuditStatus(auditStatus);
        dto.setExpectStartTime(new Date(System.currentTimeMillis() + 10 * 60_000));
        liveService.addOrUpdateWithTx(dto);
        return dto;
    }
}
