// Stand-in for the framework's base entity: the id of every row.
package com.calvatro.project.support.base.model;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;

import java.io.Serializable;

public class BaseEntity implements IEntity, IBaseId<Long>, Serializable {

    private Long id;

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }
}
