// Stand-in for the framework's list arguments: the filters a caller gives.
package com.calvatro.project.query;

import java.util.HashMap;
import java.util.Map;

public class QueryArgs {

    private Map<String, Object> filters = new HashMap<>();

    public Map<String, Object> getFilters() {
        return filters;
    }

    public void setFilters(Map<String, Object> filters) {
        this.filters = filters;
    }
}
