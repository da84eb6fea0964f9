// Stand-in for the SOA SDK's batch SMS request.
package ody.soa.social.request;

import java.util.List;

import ody.soa.social.request.model.SmsBatchSendSmsDTO;

public class SmsBatchSendSmsRequest {

    private List<SmsBatchSendSmsDTO> value;

    public List<SmsBatchSendSmsDTO> getValue() {
        return value;
    }

    public void setValue(List<SmsBatchSendSmsDTO> value) {
        this.value = value;
    }
}
