/*
 * Declares batch SMS sending using the SDK's SmsBatchSendSmsDTO request model.
 */
package com.calvatro.live.business.facade.social.client;

import java.util.List;

import ody.soa.social.request.model.SmsBatchSendSmsDTO;

public interface SocialFacade {
    Boolean batchSendSms(List<SmsBatchSendSmsDTO> sendSmsRequestList);
}
