/*
 * Copies the five arguments into a CmsUrlDTO and passes it through SOAs.invoke to the CMS client's
 * getUrl. It returns the URL string or throws on a non-success reply.
 */
package com.calvatro.live.business.facade.cms;

import com.calvatro.live.business.facade.SOAs;
import com.calvatro.live.business.facade.cms.client.CmsConfigRemoteService;
import com.calvatro.live.remote.cms.CmsUrlDTO;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class CmsConfigFacadeImpl implements CmsConfigFacade {

    @Resource
    private CmsConfigRemoteService cmsConfigRemoteService;

    @Override
    public String getUrl(String key, String channelCode, Integer platform, Map<String, String> params, Boolean requireDomain) {
        CmsUrlDTO cmsUrlDto = new CmsUrlDTO();
        cmsUrlDto.setKey(key);
        cmsUrlDto.setChannelCode(channelCode);
        cmsUrlDto.setPlatform(platform);
        cmsUrlDto.setParams(params);
        cmsUrlDto.setRequireDomain(requireDomain);
        // Null arguments go into the DTO unchanged, because no defaults are filled in here.
        return SOAs.invoke("获取CMS资源页", cmsConfigRemoteService::getUrl, cmsUrlDto);
    }
}
