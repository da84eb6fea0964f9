/*
 * Sends a batch of SMS through SoaSdk rather than SOAs.invoke. The list is set as the request
 * value and the SDK's result is returned, without the company stamping or logging that SOAs adds.
 */
package com.calvatro.live.business.facade.social.client;

import java.util.List;

import ody.soa.SoaSdk;
import ody.soa.social.request.SmsBatchSendSmsRequest;
import ody.soa.social.request.model.SmsBatchSendSmsDTO;

import org.springframework.stereotype.Service;

@Service
public class SocialFacadeImpl implements SocialFacade {

    @Override
    public Boolean batchSendSms(List<SmsBatchSendSmsDTO> smsBatchSendSmsDTOS) {
        SmsBatchSendSmsRequest smsBatchSendSmsRequest = new SmsBatchSendSmsRequest();
        smsBatchSendSmsRequest.setValue(smsBatchSendSmsDTOS);
        return SoaSdk.invoke(smsBatchSendSmsRequest);
    }
}
