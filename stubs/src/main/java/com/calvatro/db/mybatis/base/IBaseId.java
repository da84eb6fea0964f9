// Stand-in for the framework's id-holder interface.
package com.calvatro.db.mybatis.base;

public interface IBaseId<ID> {

    ID getId();

    void setId(ID id);
}
