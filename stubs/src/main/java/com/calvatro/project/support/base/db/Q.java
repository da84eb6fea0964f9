// Stand-in for the framework's short name of a query on a mapper's own table.
package com.calvatro.project.support.base.db;

import com.calvatro.db.mybatis.QueryParam;

public class Q extends QueryParam {

    public Q(String... selects) {
        super(selects);
    }
}
