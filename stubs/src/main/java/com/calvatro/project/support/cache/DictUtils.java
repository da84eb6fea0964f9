// Stand-in for the framework's dictionary cache: reads the label `dict.<DICT>.<code>` from the Spring settings.
package com.calvatro.project.support.cache;

import org.springframework.core.env.Environment;

public class DictUtils {

    private static Environment environment;

    /** Set by the stubs' auto-configuration. */
    public static void setEnvironment(Environment env) {
        environment = env;
    }

    public static String getName(String dict, Object code) {
        return environment.getProperty("dict." + dict + "." + code);
    }
}
