// Stand-in for the SOA framework's call input: the data and the caller's company id.
package com.calvatro.soa;

import java.io.Serializable;

public class InputDTO<T> implements Serializable {

    private T data;
    private Long companyId;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
