// Stand-in for the framework's generic MyBatis mapper of one table; the SQL comes from SqlProvider.
package com.calvatro.db.mybatis;

import com.alibaba.fastjson.util.TypeUtils;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

public interface BaseJdbcMapper<T, ID> {

    @SelectProvider(type = SqlProvider.class, method = "select")
    List<T> list(AbstractQueryFilterParam<?> q);

    @SelectProvider(type = SqlProvider.class, method = "select")
    List<String> listForString(AbstractQueryFilterParam<?> q);

    @SelectProvider(type = SqlProvider.class, method = "select")
    List<Map<String, Object>> listForMap(AbstractQueryFilterParam<?> q);

    @SelectProvider(type = SqlProvider.class, method = "count")
    int count(AbstractQueryFilterParam<?> q);

    @InsertProvider(type = SqlProvider.class, method = "insert")
    @Options(useGeneratedKeys = true, keyProperty = "id")
    int add(InsertParam param);

    @UpdateProvider(type = SqlProvider.class, method = "update")
    int update(UpdateFieldParam param);

    /** The first row of the query, as the query's entity class. */
    default <E> E getForEntity(EntityQueryParam q) {
        List<Map<String, Object>> rows = listForMap(q);
        return rows.isEmpty() ? null : (E) TypeUtils.castToJavaBean(rows.get(0), q.getEntityClass());
    }
}
