// Stand-in for the framework's query filter: conditions, brackets and order, rendered as SQL whose
// values are bound as parameters (#{params.pN}), never concatenated.
package com.calvatro.db.mybatis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractQueryFilterParam<T extends AbstractQueryFilterParam<T>> {

    /** Condition tokens: "AND", "OR", "(", ")" or a String[]{field, operator} with its value in values. */
    private final List<Object> filters = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    private final List<String> orders = new ArrayList<>();
    private final Map<String, Object> params = new HashMap<>();
    private final List<String> selects = new ArrayList<>();
    private boolean distinct;

    protected AbstractQueryFilterParam(String... selects) {
        this.selects.addAll(Arrays.asList(selects));
    }

    public T selects(String... fields) {
        selects.addAll(Arrays.asList(fields));
        return self();
    }

    public T distinct() {
        distinct = true;
        return self();
    }

    public List<String> getSelects() {
        return selects;
    }

    public boolean isDistinct() {
        return distinct;
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    private T filter(String field, String operator, Object value) {
        filters.add(new String[]{field, operator});
        values.add(value);
        return self();
    }

    /** A null value means IS NULL. */
    public T eq(String field, Object value) {
        return filter(field, value == null ? "IS NULL" : "=", value);
    }

    public T in(String field, Collection<?> values) {
        return filter(field, "IN", values);
    }

    public T like(String field, String value) {
        return filter(field, "LIKE", value);
    }

    public T lte(String field, Object value) {
        return filter(field, "<=", value);
    }

    public T gte(String field, Object value) {
        return filter(field, ">=", value);
    }

    public T and() {
        filters.add("AND");
        return self();
    }

    public T or() {
        filters.add("OR");
        return self();
    }

    public T leftBracket() {
        filters.add("(");
        return self();
    }

    public T rightBracket() {
        filters.add(")");
        return self();
    }

    public T asc(String field) {
        orders.add(column(field) + " ASC");
        return self();
    }

    public T desc(String field) {
        orders.add(column(field) + " DESC");
        return self();
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static String column(String field) {
        return field.replaceAll("(?<=[a-z0-9])([A-Z])", "_$1").toLowerCase();
    }

    static String bind(Map<String, Object> target, Object value) {
        String name = "p" + target.size();
        target.put(name, value);
        return "#{params." + name + "}";
    }

    /** Renders the conditions with the columns' table alias (or none), binding values into target. */
    protected String conditions(String alias, Map<String, Object> target) {
        String prefix = alias == null ? "" : alias + ".";
        StringBuilder sql = new StringBuilder();
        boolean afterCondition = false;
        for (int i = 0, v = 0; i < filters.size(); i++) {
            Object token = filters.get(i);
            if ("AND".equals(token) || "OR".equals(token)) {
                sql.append(' ').append(token);
                afterCondition = false;
                continue;
            }
            if (afterCondition && !")".equals(token)) {
                sql.append(" AND");
            }
            afterCondition = !"(".equals(token);
            if (token instanceof String) {
                sql.append(' ').append(token);
                continue;
            }
            String[] f = (String[]) token;
            Object value = values.get(v++);
            sql.append(' ').append(prefix).append(column(f[0])).append(' ');
            if ("IS NULL".equals(f[1])) {
                sql.append(f[1]);
            } else if ("IN".equals(f[1])) {
                List<String> names = new ArrayList<>();
                for (Object o : (Collection<?>) value) {
                    names.add(bind(target, o));
                }
                sql.append(names.isEmpty() ? "IN (NULL)" : "IN (" + String.join(", ", names) + ")");
            } else if ("LIKE".equals(f[1])) {
                sql.append("LIKE CONCAT('%', ").append(bind(target, value)).append(", '%')");
            } else {
                sql.append(f[1]).append(' ').append(bind(target, value));
            }
        }
        return sql.toString().trim();
    }

    protected String orderBy(String alias) {
        List<String> list = new ArrayList<>();
        for (String order : orders) {
            list.add((alias == null ? "" : alias + ".") + order);
        }
        return list.isEmpty() ? "" : " ORDER BY " + String.join(", ", list);
    }
}
