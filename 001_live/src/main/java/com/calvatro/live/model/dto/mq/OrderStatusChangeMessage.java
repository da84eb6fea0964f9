/*
 * Serializable message describing an order status change: order and parent order codes; numeric
 * operate, status, payment-status and source codes; a system source string; amounts; a payment
 * confirmation time; and an extInfo string. The class holds no logic, the integer codes are not
 * interpreted here, and every field stays null until it is set.
 */
package com.calvatro.live.model.dto.mq;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class OrderStatusChangeMessage implements Serializable {

	/**
	 * The fixed serial version lets Java serialization read instances written by this class shape;
	 * changing it makes earlier serialized messages fail to deserialize with an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -745711577587457753L;
	
	private String orderCode;
	
	private String parentOrderCode;
	
	private Integer operate;
	
	private Integer orderStatus;
	
	private Integer orderPaymentStatus;
	
	private String sysSource;

	private BigDecimal orderAmount;
	
	/**
	 * Date is mutable, and the setter and getter pass the same object through, so changing a
	 * returned Date also changes this message.
	 */
	private Date orderPaymentConfirmDate;
	
	private BigDecimal orderDeliveryFee;
	
	/**
	 * Points are held as a BigDecimal, so fractional point values can be represented.
	 */
	private BigDecimal orderGivePoints;
	
	private Integer orderSource;
	
	private String extInfo;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	public Integer getOperate() {
		return operate;
	}

	public void setOperate(Integer operate) {
		this.operate = operate;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getOrderPaymentStatus() {
		return orderPaymentStatus;
	}

	public void setOrderPaymentStatus(Integer orderPaymentStatus) {
		this.orderPaymentStatus = orderPaymentStatus;
	}

	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Date getOrderPaymentConfirmDate() {
		return orderPaymentConfirmDate;
	}

	public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
		this.orderPaymentConfirmDate = orderPaymentConfirmDate;
	}

	public BigDecimal getOrderDeliveryFee() {
		return orderDeliveryFee;
	}

	public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
		this.orderDeliveryFee = orderDeliveryFee;
	}

	public BigDecimal getOrderGivePoints() {
		return orderGivePoints;
	}

	public void setOrderGivePoints(BigDecimal orderGivePoints) {
		this.orderGivePoints = orderGivePoints;
	}

	public Integer getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(Integer orderSource) {
		this.orderSource = orderSource;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}
}
