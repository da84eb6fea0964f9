// Stand-in for the framework's import parameters.
package com.calvatro.project.support.data.impt;

import java.util.HashMap;
import java.util.Map;

public class DataImportParam {

    private final Map<String, Object> parameters = new HashMap<>();

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
