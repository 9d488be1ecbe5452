/*
 * Checks that BusDataOperationHandler sets data-modified flags when a BizNetworkHelp request
 * succeeds, either through a key registered for its path or through the keys of a
 * BizHTTPURLConfig. It also checks that reading a flag consumes it. The handler is a singleton, so
 * flags set here stay in it until they are read.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bm001.arena.data.BusDataOperationHandler;
import com.bm001.arena.network.BizHTTPURLConfig;
import com.bm001.arena.network.v1.BizNetworkHelp;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

public class BusDataOperationHandlerTest extends AppTest {

    private final BusDataOperationHandler mHandler = BusDataOperationHandler.getInstance();

    @Test
    public void successfulRequestsFlagTheirDataByUrlOrByTheirConfig() {
        // Keys are registered against paths, and postHttp is given the same paths.
        mHandler.addCheckDataModifyUrl("phone", "/core/systemconfig/getServicePhone");
        mHandler.addCheckDataModifyUrl("short", "/core/shorturl/create");
        BizHTTPURLConfig config = new BizHTTPURLConfig();
        config.url = "/core/appversion/downloadUrl";
        config.dataRelativeKeys = Arrays.asList("qrcode", "other");
        mHandler.addBizHTTPURLConfig(config);

        BizNetworkHelp help = BizNetworkHelp.getInstance();
        help.postHttp("/core/systemconfig/getServicePhone", Collections.emptyMap());
        help.postHttp("/core/appversion/downloadUrl", Collections.emptyMap());
        // This request is asserted to fail, so its "short" key is never flagged.
        assertFalse(help.postHttp("/core/shorturl/create", Collections.singletonMap("url", "x")).isSuccess());

        assertTrue(mHandler.existDataModifgFlag("phone"));
        // The first read took the flag away.
        assertFalse(mHandler.existDataModifgFlag("phone"));
        assertFalse(mHandler.existDataModifgFlag("other"));
        assertTrue(mHandler.existDataModifgFlag("qrcode"));
        assertFalse(mHandler.existDataModifgFlag("short"));
    }

    @Test
    public void aRunnableRunsOnceForAllFlagsAndConsumesThem() {
        mHandler.addDataModifgFlag("k1");
        mHandler.addDataModifgFlag("k2");
        AtomicInteger runs = new AtomicInteger();
        // One check for both flags runs the runnable once and consumes both, so the later
        // single-key checks find nothing.
        mHandler.existDataModifgFlag(runs::incrementAndGet, "k1", "k2");
        mHandler.existDataModifgFlag(runs::incrementAndGet, "k1");
        mHandler.existDataModifgFlag(runs::incrementAndGet, "k2");
        assertEquals(1, runs.get());
    }
}
