/*
 * Message body for a search index update: the ids concerned, an update type string and a company
 * id. Fields have no defaults and stay null until set, and the setter keeps the caller's id list
 * reference.
 */
package com.calvatro.live.model.dto.soa;

import java.util.List;

/**
 * 搜索索引更新消息
 */
public class SearchIndexVO {

    private List<Long> ids;
    private String updateType;
    private Long companyId;

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public List<Long> getIds() {
        return ids;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getCompanyId() {
        return companyId;
    }
}
