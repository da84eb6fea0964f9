/*
 * Declares remote SMS sending, single or batched, on the social-web service. Each reply carries a
 * Boolean result inside an OutputDTO.
 */
package com.calvatro.live.business.facade.social.client;

import com.calvatro.live.remote.social.SendSmsDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

import java.util.List;

/**
 * This annotation sets no timeout, so whatever default the annotation defines applies.
 */
@SoaServiceClient(name = "social-web", interfaceName = "com.calvatro.social.interfaces.write.SmsWriteService")
public interface SmsWriteService {

    /**
     * 发送短信
     * @param sendSmsDto
     * @return
     */
    OutputDTO<Boolean> sendSms(InputDTO<SendSmsDTO> sendSmsDto);

    /**
     * 批量发送短信
     * @param sendSmsDtoList
     * @return
     */
    OutputDTO<Boolean> batchSendSms(InputDTO<List<SendSmsDTO>> sendSmsDtoList);
}
