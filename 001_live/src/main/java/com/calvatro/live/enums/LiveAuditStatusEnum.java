/*
 * Maps each audit state of a live to the integer code stored for it. getCode returns that boxed
 * code, so UNDER_AUDIT gives 1 and FAIL_THE_AUDIT gives 3.
 */
package com.calvatro.live.enums;

/**
 * 审核状态,0-待提交1-审核中2-审核通过3-审核失败
 */
public enum LiveAuditStatusEnum {
    /**
     * 待提交
     */
    TO_BE_SUBMITTED(0),
    /**
     * 审核中
     */
    UNDER_AUDIT(1),
    /**
     * 审核通过
     */
    PASS_THE_AUDIT(2),
    /**
     * 审核失败
     */
    FAIL_THE_AUDIT(3);

    private Integer code;

    LiveAuditStatusEnum(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
