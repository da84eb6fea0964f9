package com.calvatro.live.enums;

/**
 * 直播状态,0-未开始 4-直播中 5-暂停 6-已结束 7-已取消
 */
public enum LiveStatusEnum {
    /**
     * 未开始
     */
    NOT_START(0),
    /**
     * 直播中
     */
    LIVING(4),
    /**
     * 暂停
     */
    PAUSE(5),
    /**
     * 已结束
     */
    FINISHED(6),
    /**
     * 已取消
     */
    CANCEL(7);

    private Integer code;

    LiveStatusEnum(int code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

}
