// Stand-in for the framework's insert of one entity's non-null fields; id holds the generated key.
package com.calvatro.db.mybatis;

import java.util.HashMap;
import java.util.Map;

public class InsertParam {

    private final Object entity;
    private final Map<String, Object> params = new HashMap<>();
    private Long id;

    public InsertParam(Object entity) {
        this.entity = entity;
    }

    public Object getEntity() {
        return entity;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
