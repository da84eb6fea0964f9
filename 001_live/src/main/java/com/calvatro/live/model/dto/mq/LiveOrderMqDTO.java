/*
 * Mutable message bean that pairs an order code and a reverse-order flag with the order's line
 * items and a list of live IDs; setters keep the given references as they are, with no copies or
 * checks.
 */
package com.calvatro.live.model.dto.mq;

import java.util.List;

public class LiveOrderMqDTO {

    private String orderCode;

    /**
     * This is a primitive, so it reads false until it is set, while the two list fields stay null
     * until set.
     */
    private boolean reverseOrder;

    private List<LiveOrderMqItemDTO> items;

    private List<Long> allReturnedLiveIds;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    public List<LiveOrderMqItemDTO> getItems() {
        return items;
    }

    public void setItems(List<LiveOrderMqItemDTO> items) {
        this.items = items;
    }

    public List<Long> getAllReturnedLiveIds() {
        return allReturnedLiveIds;
    }

    public void setAllReturnedLiveIds(List<Long> allReturnedLiveIds) {
        this.allReturnedLiveIds = allReturnedLiveIds;
    }
}
