/*
 * Update types for search index messages; each constant pairs a lower-case code, an id field name
 * such as brand_id, with a readable description.
 */
package com.calvatro.live.enums;

public enum SearchProductMqEnum {
    SEARCH_MQ_UPDATE_TYPE_PLATFORM_MP_ID("platform_mp_id","商品索引更新-搜索(运营商品)"),
    SEARCH_MQ_UPDATE_TYPE_MERCHANT_PRODUCT_ID("merchant_product_id","商品索引更新-搜索(商家商品)"),
    SEARCH_MQ_UPDATE_TYPE_CATEGORY_TREE_NODE_ID("category_tree_node_id","类目索引更新-搜索"),
    SEARCH_MQ_UPDATE_TYPE_BRAND_ID("brand_id","品牌索引更新-搜索"),
    SEARCH_MQ_UPDATE_TYPE_PRODUCT_ID("product_id","产品索引更新-搜索");


    /**
     * Codes are distinct across constants, so a code identifies a single update type.
     */
    private String code;
    private String desc;
    private SearchProductMqEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

}
