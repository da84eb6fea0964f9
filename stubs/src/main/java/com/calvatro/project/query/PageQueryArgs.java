// Stand-in for the framework's page arguments: page number, page size and filters.
package com.calvatro.project.query;

import com.calvatro.util.value.ValueUtils;

public class PageQueryArgs extends QueryArgs {

    private Integer page = 1;
    private Integer limit = 10;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    /** The filter of that name, converted to the type. */
    public <T> T get(String name, Class<T> type) {
        return ValueUtils.convert(getFilters().get(name), type);
    }
}
