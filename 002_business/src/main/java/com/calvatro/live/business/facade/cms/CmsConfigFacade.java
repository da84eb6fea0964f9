package com.calvatro.live.business.facade.cms;

import java.util.Map;

/**
 * Facade for CMS resource page URLs, backed by the remote CMS config service.
 */
public interface CmsConfigFacade {

    /**
     * 获取CMS资源页url
     * @param key
     * @param channelCode
     * @param platform
     * @param params
     * @param requireDomain
     * @return
     */
    String getUrl(String key, String channelCode, Integer platform, Map<String, String> params, Boolean requireDomain);
}
