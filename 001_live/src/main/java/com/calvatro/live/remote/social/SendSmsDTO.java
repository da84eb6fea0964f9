/*
 * Input for sending an SMS to one user: a node code, the user id and a parameter map. The map's
 * keys name template placeholders, as in the {用户名} entry that LiveAlarmServiceImpl fills.
 */
package com.calvatro.live.remote.social;

import java.util.Map;

/**
 * 发送短信入参
 */
public class SendSmsDTO {

    private Map<String, String> param;
    private String nodeCode;
    private Long userId;

    public void setParam(Map<String, String> param) {
        this.param = param;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }
}
