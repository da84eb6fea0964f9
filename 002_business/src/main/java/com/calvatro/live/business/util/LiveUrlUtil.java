/*
 * Reads the live streaming config from the page-info store and builds stream URLs, optionally
 * signed with an MD5 token that expires. Spring injects PageInfoManager into a static field so
 * both static methods work without a bean reference; the setter must have run before either is
 * called.
 */
package com.calvatro.live.business.util;

import com.alibaba.fastjson.JSON;
import com.calvatro.live.enums.PageInfoEnum;
import com.calvatro.live.model.vo.TxLiveConfig;
import com.calvatro.project.support.config.page.PageInfoManager;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.DigestUtils;

/**
 * 直播推流、播放地址
 */
@Component
public class LiveUrlUtil {

    private static PageInfoManager pageInfoManager;

    @Autowired
    public void setPageInfoManager(PageInfoManager manager) {
        pageInfoManager = manager;
    }

    /**
     * 直播配置，取配置 tx_live_config（JSON）
     */
    public static TxLiveConfig getTxLiveConfig() {
        // The stored value is JSON text mapped straight onto TxLiveConfig; a missing value yields
        // null, as fastjson returns null for null text.
        return JSON.parseObject(pageInfoManager.getStringByKey(PageInfoEnum.tx_live_config.name()), TxLiveConfig.class);
    }

    /**
     * protocol://domain/live/streamName+extension；有防盗链秘钥时加 txSecret=md5(key+streamName+txTime)&txTime=过期时间(十六进制秒)，
     * 过期时间为预计开始时间后24小时
     */
    public static String getLiveAddress(String protocol, String domain, String extension, String streamName, Date expectStartTime, String validKey) {
        String address = protocol + "://" + domain + "/live/" + streamName + extension;
        // Without a key the plain address is returned, with no query string at all.
        if (StringUtils.isBlank(validKey)) {
            return address;
        }
        // A missing expected start time falls back to the current time, so the link then expires
        // 24 hours after this call.
        long start = (expectStartTime == null ? new Date() : expectStartTime).getTime();
        // Example: a start of 1_700_000_000_000 ms gives 1_700_000_000 s plus 86_400 s, which is
        // 1_700_086_400, or hex "65554280".
        String txTime = Long.toHexString(TimeUnit.MILLISECONDS.toSeconds(start) + TimeUnit.HOURS.toSeconds(24)).toUpperCase();
        // The hash covers key, stream name and the hex expiry in that order, so changing any of
        // them invalidates the link.
        String txSecret = DigestUtils.md5DigestAsHex((validKey + streamName + txTime).getBytes(StandardCharsets.UTF_8));
        return address + "?txSecret=" + txSecret + "&txTime=" + txTime;
    }
}
