// Stand-in for the framework's SQL builder behind BaseJdbcMapper: names map to tables and columns by
// rule (LiveAlarmPO -> live_alarm, expectStartTime -> expect_start_time), values are bound as parameters.
package com.calvatro.db.mybatis;

import com.calvatro.db.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.ibatis.builder.annotation.ProviderContext;
import org.springframework.util.ReflectionUtils;

public class SqlProvider {

    public static String select(AbstractQueryFilterParam<?> q, ProviderContext ctx) {
        List<String> columns = columns(alias(q), q.getSelects().isEmpty() ? fields(entityType(ctx)) : q.getSelects());
        EntityQueryParam join = q instanceof EntityQueryParam ? ((EntityQueryParam) q).getJoin() : null;
        if (join != null) {
            columns.addAll(columns(join.getAlias(), join.getSelects()));
        }
        return "SELECT " + (q.isDistinct() ? "DISTINCT " : "") + String.join(", ", columns) + from(q, ctx) + q.orderBy(alias(q));
    }

    /** Each field as alias.column AS field. */
    private static List<String> columns(String alias, List<String> fields) {
        String prefix = alias == null ? "" : alias + ".";
        return fields.stream().map(f -> prefix + AbstractQueryFilterParam.column(f) + " AS " + f).collect(Collectors.toList());
    }

    public static String count(AbstractQueryFilterParam<?> q, ProviderContext ctx) {
        return "SELECT COUNT(*)" + from(q, ctx);
    }

    public static String insert(InsertParam p, ProviderContext ctx) {
        p.getParams().clear();
        List<String> columns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        for (String field : fields(p.getEntity().getClass())) {
            Object value = value(p.getEntity(), field);
            if (value != null) {
                columns.add(AbstractQueryFilterParam.column(field));
                values.add(AbstractQueryFilterParam.bind(p.getParams(), value));
            }
        }
        return "INSERT INTO " + table(p.getEntity().getClass()) + " (" + String.join(", ", columns) + ") VALUES (" + String.join(", ", values) + ")";
    }

    public static String update(UpdateFieldParam p, ProviderContext ctx) {
        p.getParams().clear();
        List<String> sets = new ArrayList<>();
        p.getUpdates().forEach((field, value) -> sets.add(AbstractQueryFilterParam.column(field) + " = " + AbstractQueryFilterParam.bind(p.getParams(), value)));
        return "UPDATE " + table(entityType(ctx)) + " SET " + String.join(", ", sets) + " WHERE " + p.conditions(null, p.getParams());
    }

    /** FROM, join and WHERE of a select: only rows not deleted, then the query's and the join's conditions. */
    private static String from(AbstractQueryFilterParam<?> q, ProviderContext ctx) {
        q.getParams().clear();
        String alias = alias(q);
        String prefix = alias == null ? "" : alias + ".";
        StringBuilder sql = new StringBuilder(" FROM ");
        List<String> where = new ArrayList<>();
        where.add(prefix + "is_deleted = 0");
        if (q instanceof EntityQueryParam) {
            EntityQueryParam eq = (EntityQueryParam) q;
            sql.append(table(eq.getEntityClass())).append(alias == null ? "" : " " + alias);
            if (eq.getJoin() != null) {
                sql.append(eq.joinSql(table(eq.getJoin().getEntityClass())));
            }
        } else {
            sql.append(table(entityType(ctx)));
        }
        where.add(q.conditions(alias, q.getParams()));
        if (q instanceof EntityQueryParam && ((EntityQueryParam) q).getJoin() != null) {
            EntityQueryParam join = ((EntityQueryParam) q).getJoin();
            where.add(join.conditions(join.getAlias(), q.getParams()));
        }
        return sql.append(" WHERE ").append(where.stream().filter(w -> !w.isEmpty()).map(w -> "(" + w + ")").collect(Collectors.joining(" AND "))).toString();
    }

    private static String alias(AbstractQueryFilterParam<?> q) {
        return q instanceof EntityQueryParam ? ((EntityQueryParam) q).getAlias() : null;
    }

    static String table(Class<?> type) {
        return AbstractQueryFilterParam.column(type.getSimpleName().replaceAll("(PO|VO|DTO)$", ""));
    }

    /** The mapper's entity class T of BaseJdbcMapper<T, ID>. */
    static Class<?> entityType(ProviderContext ctx) {
        for (Type type : ctx.getMapperType().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == BaseJdbcMapper.class) {
                return (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        throw new IllegalStateException("No entity type on " + ctx.getMapperType());
    }

    /** The persistent fields of a class and its superclasses: neither static nor @Transient. */
    public static List<String> fields(Class<?> type) {
        List<String> fields = new ArrayList<>();
        ReflectionUtils.doWithFields(type, f -> fields.add(f.getName()),
                f -> !Modifier.isStatic(f.getModifiers()) && !f.isAnnotationPresent(Transient.class));
        return fields;
    }

    public static Object value(Object entity, String name) {
        Field field = ReflectionUtils.findField(entity.getClass(), name);
        ReflectionUtils.makeAccessible(field);
        return ReflectionUtils.getField(field, entity);
    }
}
