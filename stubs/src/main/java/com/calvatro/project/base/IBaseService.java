// Stand-in for the framework's entity service interface.
package com.calvatro.project.base;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.query.PageVO;

import java.util.List;

public interface IBaseService<ID, PO, E extends IEntity, VO, PQ, QA> {

    VO get(AbstractQueryFilterParam<?> q);

    List<VO> list(AbstractQueryFilterParam<?> q);

    List<PO> listPO(AbstractQueryFilterParam<?> q);

    PageVO<VO> listPage(AbstractQueryFilterParam<?> q, int page, int limit);

    PO getPOById(ID id);

    ID addWithTx(E entity);

    int updateWithTx(E entity);

    int updateWithTx(E entity, UpdateParamBuilder builder);

    int updateFieldsByIdWithTx(E entity, String... fields);

    int updateFieldsByParamWithTx(UpdateFieldParam param);
}
