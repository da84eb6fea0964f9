// Stand-in for the user client's domain container: the current thread's domain (channel).
package com.calvatro.user.client.api;

import com.calvatro.user.client.model.dto.DomainInfoDTO;

public class DomainContainer {

    private static final ThreadLocal<DomainInfoDTO> DOMAIN = new ThreadLocal<>();

    public static DomainInfoDTO domainInfo() {
        return DOMAIN.get();
    }

    public static void setDomainInfo(DomainInfoDTO domainInfo) {
        DOMAIN.set(domainInfo);
    }

    /** The channel code of the current domain, null when none is set. */
    public static String getChannelCode() {
        DomainInfoDTO d = DOMAIN.get();
        return d == null ? null : d.getChannelCode();
    }
}
