// Stand-in for the SOA SDK's model of one SMS in a batch.
package ody.soa.social.request.model;

import java.util.Map;

public class SmsBatchSendSmsDTO {

    private String mobile;
    private Long userId;
    private String nodeCode;
    private Map<String, String> param;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public Map<String, String> getParam() {
        return param;
    }

    public void setParam(Map<String, String> param) {
        this.param = param;
    }
}
