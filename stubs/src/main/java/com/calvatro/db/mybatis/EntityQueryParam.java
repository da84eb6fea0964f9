// Stand-in for the framework's query on an entity class's table, with an alias and a join.
package com.calvatro.db.mybatis;

public class EntityQueryParam extends AbstractQueryFilterParam<EntityQueryParam> {

    private final Class<?> entityClass;
    private final String alias;
    private EntityQueryParam join;
    private String[] on;

    public EntityQueryParam(Class<?> entityClass, String alias) {
        this.entityClass = entityClass;
        this.alias = alias;
    }

    public EntityQueryParam join(EntityQueryParam join) {
        this.join = join;
        return this;
    }

    /** Joins this query's field left to the joined query's field right. */
    public EntityQueryParam on(String left, String right) {
        this.on = new String[]{left, right};
        return this;
    }

    public Class<?> getEntityClass() {
        return entityClass;
    }

    public String getAlias() {
        return alias;
    }

    String joinSql(String table) {
        return join == null ? "" : " JOIN " + table + " " + join.alias + " ON " + alias + "." + column(on[0]) + " = " + join.alias + "." + column(on[1]);
    }

    EntityQueryParam getJoin() {
        return join;
    }
}
