// Stand-in for the framework's entity service base: reads and writes one table through its mapper; a
// DTO or VO that is written is first copied onto the PO class, so only PO fields are columns.
package com.calvatro.project.support.base.service;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.BaseJdbcMapper;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.SqlProvider;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.base.UpdateParamBuilder;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.project.support.base.model.BasePO;
import com.calvatro.project.support.base.model.BaseVO;
import com.calvatro.util.reflect.ReflectUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

public abstract class OdyEntityService<PO extends BasePO, VO extends BaseVO, PQ extends PageQueryArgs, QA extends QueryArgs, M extends BaseJdbcMapper<PO, Long>>
        implements IBaseService<Long, PO, IEntity, VO, PQ, QA> {

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    private final Class<PO> poClass = ReflectUtils.getSuperClassGenericType(getClass(), 0);
    private final Class<VO> voClass = ReflectUtils.getSuperClassGenericType(getClass(), 1);

    protected abstract M getMapper();

    @Override
    public VO get(AbstractQueryFilterParam<?> q) {
        List<VO> list = list(q);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<VO> list(AbstractQueryFilterParam<?> q) {
        return toVO(listPO(q));
    }

    @Override
    public List<PO> listPO(AbstractQueryFilterParam<?> q) {
        return getMapper().list(q);
    }

    @Override
    public PageVO<VO> listPage(AbstractQueryFilterParam<?> q, int page, int limit) {
        Page<PO> rows = (Page<PO>) PageHelper.startPage(page, limit).<PO>doSelectPage(() -> listPO(q));
        return new PageVO<>(rows.getTotal(), toVO(rows.getResult()));
    }

    @Override
    public PO getPOById(Long id) {
        List<PO> list = listPO(new Q().eq("id", id));
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public Long addWithTx(IEntity entity) {
        InsertParam param = new InsertParam(copy(entity, poClass));
        getMapper().add(param);
        BeanUtils.copyProperties(param, entity, "entity", "params");
        return param.getId();
    }

    @Override
    public int updateWithTx(IEntity entity) {
        return updateWithTx(entity, new UpdateParamBuilder());
    }

    /** Sets the PO's fields (null ones too unless skipped; the base columns never to null) where the eq fields match. */
    @Override
    public int updateWithTx(IEntity entity, UpdateParamBuilder builder) {
        Object po = copy(entity, poClass);
        List<String> eqFields = Arrays.asList(builder.getEqFields());
        List<String> baseFields = SqlProvider.fields(BasePO.class);
        List<String> fields = SqlProvider.fields(poClass).stream()
                .filter(f -> !eqFields.contains(f) && !(SqlProvider.value(po, f) == null && (builder.isSkipNullFields() || baseFields.contains(f))))
                .collect(Collectors.toList());
        UpdateFieldParam param = fieldsParam(po, fields);
        eqFields.forEach(f -> param.eq(f, SqlProvider.value(po, f)));
        return getMapper().update(param);
    }

    @Override
    public int updateFieldsByIdWithTx(IEntity entity, String... fields) {
        Object po = copy(entity, poClass);
        return getMapper().update(fieldsParam(po, Arrays.asList(fields)).eq("id", ((BaseEntity) po).getId()));
    }

    @Override
    public int updateFieldsByParamWithTx(UpdateFieldParam param) {
        return getMapper().update(param);
    }

    private UpdateFieldParam fieldsParam(Object po, List<String> fields) {
        UpdateFieldParam param = new UpdateFieldParam();
        fields.forEach(f -> param.update(f, SqlProvider.value(po, f)));
        return param;
    }

    private List<VO> toVO(List<PO> list) {
        return list.stream().map(po -> (VO) copy(po, voClass)).collect(Collectors.toList());
    }

    private static Object copy(Object source, Class<?> type) {
        Object target = BeanUtils.instantiateClass(type);
        BeanUtils.copyProperties(source, target);
        return target;
    }
}
