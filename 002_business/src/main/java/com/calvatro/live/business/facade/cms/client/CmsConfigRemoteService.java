package com.calvatro.live.business.facade.cms.client;

import com.calvatro.live.remote.cms.CmsUrlDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.client.annotation.SoaServiceClient;

/**
 * @description: CMS-页面管理-
 **/
@SoaServiceClient(timeout = 2000,interfaceName = "com.calvatro.cms.business.soa.service.ICmsConfigService",name = "cms-web")
public interface CmsConfigRemoteService {

    /**
     * 获取CMS资源页url
     * @param inputDTO
     * @return
     */
    OutputDTO<String> getUrl(InputDTO<CmsUrlDTO> inputDTO);
}
