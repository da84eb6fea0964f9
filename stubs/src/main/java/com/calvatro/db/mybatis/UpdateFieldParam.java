// Stand-in for the framework's update of chosen fields of the rows that match its conditions.
package com.calvatro.db.mybatis;

import java.util.LinkedHashMap;
import java.util.Map;

public class UpdateFieldParam extends AbstractQueryFilterParam<UpdateFieldParam> {

    private final Map<String, Object> updates = new LinkedHashMap<>();

    public UpdateFieldParam update(String field, Object value) {
        updates.put(field, value);
        return this;
    }

    Map<String, Object> getUpdates() {
        return updates;
    }
}
