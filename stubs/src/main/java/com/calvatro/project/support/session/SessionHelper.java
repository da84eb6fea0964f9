// Stand-in for the framework's session helper: the signed-in user of the current thread.
// The sign-in layer is not rebuilt, so the setters fill it; the company id is SystemContext's.
package com.calvatro.project.support.session;

import com.calvatro.architecture.caddy.SystemContext;

public class SessionHelper {

    private static final ThreadLocal<Long> USER_ID = new ThreadLocal<>();
    private static final ThreadLocal<UserInfo> USER = new ThreadLocal<>();

    public static Long getCompanyId() {
        return SystemContext.getCompanyId();
    }

    public static void setCompanyId(Long companyId) {
        SystemContext.setCompanyId(companyId);
    }

    public static Long getUserId() {
        return USER_ID.get();
    }

    public static void setUserId(Long userId) {
        USER_ID.set(userId);
    }

    public static UserInfo getUser() {
        return USER.get();
    }

    public static void setUser(UserInfo user) {
        USER.set(user);
    }
}
