// Stand-in for the framework's data task of a merchant and platform.
package com.calvatro.project.support.data.task;

public class XDataTask extends DataTask {

    private Long merchantId;
    private Integer platformType;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getPlatformType() {
        return platformType;
    }

    public void setPlatformType(Integer platformType) {
        this.platformType = platformType;
    }
}
