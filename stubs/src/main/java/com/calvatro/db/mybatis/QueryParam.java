// Stand-in for the framework's query on a mapper's own table.
package com.calvatro.db.mybatis;

public class QueryParam extends AbstractQueryFilterParam<QueryParam> {

    public QueryParam(String... selects) {
        super(selects);
    }
}
