/*
 * Per-item payload for an order message: merchant, product, mpId and storeMpId identifiers, an
 * amount and prices as BigDecimal, a product name and code, a live ID and five free-form extension
 * strings. Every property is a nullable object behind plain accessors with no logic, so any
 * agreement between amount, quantity and prices is up to whoever fills the bean.
 */
package com.calvatro.live.model.dto.mq;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

public class LiveOrderMqItemDTO {

    @ApiModelProperty(value = "商家ID",notes = "最大长度：19")
    private Long merchantId;

    @ApiModelProperty(value = "产品ID",notes = "最大长度：19")
    private Long productId;

    @ApiModelProperty(value = "商品ID",notes = "最大长度：19")
    private Long mpId;

    @ApiModelProperty(value = "店铺商品ID",notes = "最大长度：19")
    private Long storeMpId;

    /**
     * The amount is stored apart from sale price and quantity and is never derived or checked
     * against them, so a sale price of 10 with a quantity of 3 does not force an amount of 30.
     */
    @ApiModelProperty(value = "商品总金额",notes = "最大长度：18")
    private BigDecimal productItemAmount;

    /**
     * The quantity is a BigDecimal rather than an integer type, so the type itself does not reject
     * a fractional count.
     */
    @ApiModelProperty(value = "商品购买数量",notes = "最大长度：10")
    private BigDecimal productItemNum;

    @ApiModelProperty(value = "产品中文名",notes = "最大长度：1024")
    @Size(min=0,max=1024)
    private String productCname;

    /**
     * The original, market and sale prices are independent fields, and no ordering between them is
     * enforced.
     */
    @ApiModelProperty(value = "商品原始价",notes = "最大长度：18")
    private BigDecimal productPriceOriginal;

    @ApiModelProperty(value = "商品市场价",notes = "最大长度：18")
    private BigDecimal productPriceMarket;

    @ApiModelProperty(value = "商品销售价",notes = "最大长度：18")
    private BigDecimal productPriceSale;

    /**
     * The same rule as the name applies with a 50-character cap: null and empty pass, and 51
     * characters fail when validated.
     */
    @ApiModelProperty(value = "商品编码",notes = "最大长度：50")
    @Size(min=0,max=50)
    private String code;

    /**
     * 直播ID
     */
    @ApiModelProperty("直播ID")
    private Long liveId;

    /**
     * 扩展字段1
     */
    @ApiModelProperty("扩展字段1")
    private String extField1;
    /**
     * 扩展字段2
     */
    @ApiModelProperty("扩展字段2")
    private String extField2;
    /**
     * 扩展字段3
     */
    @ApiModelProperty("扩展字段3")
    private String extField3;
    /**
     * 扩展字段4
     */
    @ApiModelProperty("扩展字段4")
    private String extField4;
    /**
     * 扩展字段5
     */
    @ApiModelProperty("扩展字段5")
    private String extField5;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The live ID is returned as stored, so it is null until set, and nothing here ties it to the
     * live ID list carried by the enclosing order message.
     */
    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    /**
     * The five extension strings have no annotations, so neither their content nor their length is
     * constrained by this class.
     */
    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }
}
