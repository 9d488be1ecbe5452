package com.bm001.brand;

import static org.junit.Assert.assertSame;

import com.bm001.arena.rn.util.RNSystraceMessageMonitoring;
import com.facebook.systrace.SystraceMessage;

import org.junit.Test;

public class RNSystraceMessageMonitoringTest {

    /** The served React Native artifact keeps its builder in a static final field: init leaves it. */
    @Test
    public void initLeavesTheBuilderItCannotSwap() {
        SystraceMessage.Builder builder = SystraceMessage.beginSection(0, "a");
        RNSystraceMessageMonitoring.init();
        assertSame(builder, SystraceMessage.beginSection(0, "a"));
    }
}
