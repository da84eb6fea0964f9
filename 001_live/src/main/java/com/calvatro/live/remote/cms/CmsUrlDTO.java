/*
 * Input for asking the CMS for a resource page URL: a page key, channel code, platform code, extra
 * parameters and whether the domain is wanted. requireDomain is a Boolean, so it can be null as
 * well as true or false. The params map is stored by reference, so the caller's later changes show
 * through.
 */
package com.calvatro.live.remote.cms;

import java.util.Map;

/**
 * CMS资源页url入参
 */
public class CmsUrlDTO {

    private String key;
    private String channelCode;
    private Integer platform;
    private Map<String, String> params;
    private Boolean requireDomain;

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setPlatform(Integer platform) {
        this.platform = platform;
    }

    public Integer getPlatform() {
        return platform;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setRequireDomain(Boolean requireDomain) {
        this.requireDomain = requireDomain;
    }

    public Boolean getRequireDomain() {
        return requireDomain;
    }
}
