package com.calvatro.live.enums;

/**
 *  直播业务配置枚举
 */
public enum  PageInfoEnum {
    /**
     * 回调密钥
     */
    callbackSecretKey,
    /**
     * 推流地址生成配置（JSON）
     * CALL_BACK_URL 为 zk上配置
     */
    tx_live_config;


}
