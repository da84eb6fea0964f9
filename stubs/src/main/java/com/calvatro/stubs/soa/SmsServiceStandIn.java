// Stand-in for the remote SMS service: records (and logs) every message instead of sending it.
package com.calvatro.stubs.soa;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.soa.OutputDTO;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmsServiceStandIn {

    private static final Logger LOGGER = LoggerFactory.getLogger(SmsServiceStandIn.class);
    private static final List<JSONObject> SENT = new CopyOnWriteArrayList<>();

    /** Every message recorded so far, in order (the live list: tests may clear it). */
    public static List<JSONObject> sent() {
        return SENT;
    }

    /** Records one message (any bean or map). */
    public static void record(Object sms) {
        JSONObject json = (JSONObject) JSON.toJSON(sms);
        SENT.add(json);
        LOGGER.info("SMS sent: {}", json);
    }

    public OutputDTO<Boolean> sendSms(JSONObject input) {
        record(input.getJSONObject("data"));
        return Outputs.ok(Boolean.TRUE);
    }

    public OutputDTO<Boolean> batchSendSms(JSONObject input) {
        input.getJSONArray("data").forEach(SmsServiceStandIn::record);
        return Outputs.ok(Boolean.TRUE);
    }
}
