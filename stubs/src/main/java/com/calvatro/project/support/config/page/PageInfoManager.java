// Stand-in for the framework's page settings: reads `page-info.<key>` from the Spring settings.
package com.calvatro.project.support.config.page;

import org.springframework.core.env.Environment;

public class PageInfoManager {

    private final Environment environment;

    public PageInfoManager(Environment environment) {
        this.environment = environment;
    }

    public String getStringByKey(String key) {
        return environment.getProperty("page-info." + key);
    }
}
