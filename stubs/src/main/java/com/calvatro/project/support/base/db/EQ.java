// Stand-in for the framework's short name of a query on an entity class's table.
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.EntityQueryParam;

public class EQ extends EntityQueryParam {

    public EQ(Class<?> entityClass) {
        super(entityClass, null);
    }
}
