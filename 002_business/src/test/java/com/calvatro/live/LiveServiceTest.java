package com.calvatro.live;

import com.calvatro.live.model.dto.LiveDTO;
import com.calvatro.live.model.po.LivePO;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class LiveServiceTest extends LiveTestBase {

    @Test
    void addedLiveIsReadBack() {
        LiveDTO dto = addLive("first", 1, 501L, 0, 0);
        LivePO po = liveService.getPOById(dto.getId());
        assertEquals("first", po.getName());
        assertEquals(channel, po.getChannelCode());
    }
}
