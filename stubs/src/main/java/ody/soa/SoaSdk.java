// Stand-in for the SOA SDK's static call: a batch SMS request reaches the SMS stand-in's recorder.
package ody.soa;

import com.calvatro.stubs.soa.SmsServiceStandIn;

import ody.soa.social.request.SmsBatchSendSmsRequest;

public class SoaSdk {

    public static Boolean invoke(SmsBatchSendSmsRequest request) {
        request.getValue().forEach(SmsServiceStandIn::record);
        return Boolean.TRUE;
    }
}
