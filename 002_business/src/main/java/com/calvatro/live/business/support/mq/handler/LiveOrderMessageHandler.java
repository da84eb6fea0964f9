/*
 * Handles order messages from the "live_order" topic by grouping order items by live ID, summing
 * each group's item amounts, and sending one trade-count and amount change per live session to the
 * data service. For reverse orders, the amount is negated, and the count drops only for live IDs
 * listed as fully returned.
 */
package com.calvatro.live.business.support.mq.handler;

import com.calvatro.live.business.service.LiveDataService;
import com.calvatro.live.business.support.mq.core.AbstractMessageHandler;
import com.calvatro.live.model.dto.mq.LiveOrderMqDTO;
import com.calvatro.live.model.dto.mq.LiveOrderMqItemDTO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@Component
public class LiveOrderMessageHandler extends AbstractMessageHandler<LiveOrderMqDTO> {

    @Resource
    private LiveDataService liveDataService;

    @Override
    protected String getSupportTopic() {
        return "live_order";
    }

    @Override
    public void doHandle(LiveOrderMqDTO dto) {
        // Returns early when there are no items, so no trade data is updated.
        if (dto.getItems().isEmpty()) {
            return;
        }

        Map<Long, List<LiveOrderMqItemDTO>> liveOrderMqItemsMap = dto.getItems().stream().collect(Collectors.groupingBy(LiveOrderMqItemDTO::getLiveId));
        List<Long> allReturnedLiveIds = dto.getAllReturnedLiveIds();
        for (Map.Entry<Long, List<LiveOrderMqItemDTO>> entry : liveOrderMqItemsMap.entrySet()) {
            Long liveId = entry.getKey();
            // Each group from groupingBy holds at least one item, so the reduce always has a value
            // for get().
            BigDecimal amount = entry.getValue().stream()
                    .map(LiveOrderMqItemDTO::getProductItemAmount)
                    .reduce(BigDecimal::add).get();
            // A null returned list counts as no full return. For example, a reverse order with
            // items of 10 and 5 for live 7, where 7 is listed, gives a count change of -1 and an
            // amount change of -15.
            boolean isAllReturned = allReturnedLiveIds != null && allReturnedLiveIds.contains(liveId);
            // 订单直播营销活动 下单 num + 1 全部退货时 num - 1
            long increaseNum = dto.isReverseOrder() ? (isAllReturned ? -1L : 0L) : 1L;
            // 退货应当减amount
            BigDecimal increaseAmount = dto.isReverseOrder() ? amount.multiply(BigDecimal.valueOf(-1)) : amount;
            liveDataService.increaseTradeInfo(liveId, increaseNum, increaseAmount);
        }
    }
}
