/*
 * Constants for the live module: deletion flags, cache key strings for live info and per-live
 * statistics, live and favorite type codes, send flags, paging defaults, status and order codes,
 * and configuration key names.
 */
package com.calvatro.live.constants;

/**
 * 直播常量
 */
public class LiveConstants {


    /**
     * Deletion flag values, 0 for a row that is kept and 1 for a deleted one; they are Integer, so
     * compare with equals rather than ==.
     */
    public static final Integer IS_DELETED_NO = 0;
    public static final Integer IS_DELETED_YES = 1;
    public static final String LIVE_INFO_CACHE_KEY = "live_info_";

    /**
     * 直播点赞数
     */
    public static final String LIVE_DATA_GIVE_LIKE_NUM_CACHE_KEY = "live_data_give_like_num";

    /**
     * 直播新粉丝用户id列表
     */
    public static final String LIVE_DATA_NEW_FANS_USER_IDS_CACHE_KEY = "live_data_new_fans_user_ids_";

    /**
     * 直播新粉丝数
     */
    public static final String LIVE_DATA_NEW_FANS_NUM_CACHE_KEY = "live_data_new_fans_num_";

    /**
     * 直播关注数
     */
    public static final String LIVE_DATA_SUBSCRIBE_NUM_CACHE_KEY = "live_data_subscribe_num_";

    /**
     * 直播观看数
     */
    public static final String LIVE_DATA_WATCH_NUM_CACHE_KEY = "live_data_watch_num_";

    /**
     * 直播观看人数
     */
    public static final String LIVE_DATA_WATCH_COUNT_CACHE_KEY = "live_data_watch_count_";

    /**
     * 直播订单量
     */
    public static final String LIVE_DATA_TRADE_NUM_CACHE_KEY = "live_data_trade_num_";

    /**
     * 直播销售额
     */
    public static final String LIVE_DATA_TRADE_AMOUNT_CACHE_KEY = "live_data_trade_amount_";

    /**
     * Live type codes: 0 for a live run by a user, 1 for one run by a store.
     */
    public static final Integer LIVE_TYPE_USER = 0;
    public static final Integer LIVE_TYPE_STORE = 1;

    /**
     * These hold the same values, 3 and 6, as U_FAVORITE_ENTITY_TYPE_3 and
     * U_FAVORITE_ENTITY_TYPE_6 below, so changing one pair without the other lets them drift
     * apart.
     */
    public static final Integer FAVORITE_TYPE_STORE = 3;
    public static final Integer FAVORITE_TYPE_USER = 6;

    public static final String LIVE_NOTIFY = "LIVE_NOTIFY";

    /**
     * Send flags that match LiveAlarmDTO.isSend, where 0 means not sent and 1 means sent.
     */
    public static final Integer SEND_YES = 1;
    public static final Integer SEND_NO  = 0;

    /**
     * Alarm type 0 is the subscription reminder, the only type described on LiveAlarmDTO.type.
     */
    public static final Integer ALARM_TYPE_0 = 0;

    /**
     * Paging defaults: the first page is the Integer 1, while the page size is a primitive int of
     * 200.
     */
    public static final Integer FIRST_PAGE = 1;

    public static final int PAGE_SIZE = 200;

    /**
     * 1 待开播、2 预告、3 已过期、4 正在直播、5 回放、6 回放已结束
     */
    public static final Integer LIVE_STATUS_END = 6;

    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_60= 60; //已取消
    public static final Integer ORDER_PAYMENT_STATUS_3= 3; //已付款


    /**
     * 主播收藏类型
     */
    public static final Integer U_FAVORITE_ENTITY_TYPE_3 = 3;
    /**用户收藏类型*/
    public static final Integer U_FAVORITE_ENTITY_TYPE_6 = 6;

    public static final String LIVE_IM_USER_LOGIN_ = "live_im_user_login_";

    /**
     * H5 回放页流量打点：1：RN 首页，2、H5 直播回放页，3、小程序直播回放页，4、小程序直播详情页，5、App
     */
    public static final Integer PLATFORM_H5 = 2; //h5平台

    /**
     * 直播广场入口中转地址
     */
    public static final String LIVE_BROADCASTING_ZONE_URL = "live_broadcasting_zone_url";

}
