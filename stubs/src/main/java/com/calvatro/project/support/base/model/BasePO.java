// Stand-in for the framework's base persistent object: the common columns of every table.
package com.calvatro.project.support.base.model;

import java.util.Date;

public class BasePO extends BaseEntity {

    private Integer isDeleted;
    private Date createTime;
    private Date updateTime;

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
