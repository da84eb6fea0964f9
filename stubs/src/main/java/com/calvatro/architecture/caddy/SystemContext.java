// Stand-in for the framework's system context: the current thread's company id.
package com.calvatro.architecture.caddy;

public class SystemContext {

    private static final ThreadLocal<Long> COMPANY_ID = new ThreadLocal<>();

    public static Long getCompanyId() {
        return COMPANY_ID.get();
    }

    public static void setCompanyId(Long companyId) {
        COMPANY_ID.set(companyId);
    }
}
