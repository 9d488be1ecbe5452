/*
 * Registers four NetworkStatusCallbacks on the ConfigConstant singleton, reusable or single-use
 * and enabled or not, and follows which of them setNet reaches. Each callback writes its name, the
 * reported state and mIsNet at call time into one list, so both order and timing are checked.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.net.NetType;
import com.bm001.arena.android.config.net.NetworkStatusCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BasisConfigConstantTest extends AppTest {

    @Test
    public void networkCallbacksHearRealChangesWhileEnabledAndSingleUseOnesOnlyOnce() {
        ConfigConstant config = ConfigConstant.getInstance();
        config.setNet(true);
        List<String> heard = new ArrayList<>();
        Callback reusable = new Callback("r", heard, false);
        Callback disabled = new Callback("d", heard, false);
        Callback single = new Callback("s", heard, true);
        Callback disabledSingle = new Callback("ds", heard, true);
        disabled.setEnable(false);
        disabledSingle.setEnable(false);
        for (Callback callback : Arrays.asList(reusable, disabled, single, disabledSingle)) {
            config.registerNetworkStatusCallback(callback);
        }
        config.setNetType(NetType.MOBILE);
        // Setting true while the state is already true changes nothing, so no callback runs.
        config.setNet(true);
        assertEquals(Arrays.asList(), heard);

        config.setNet(false);
        // "was true" shows that callbacks run before mIsNet takes the new value; ds, being
        // disabled, is skipped.
        assertEquals(Arrays.asList("r false MOBILE was true", "s false MOBILE was true"), heard);
        heard.clear();
        disabled.setEnable(true);
        disabledSingle.setEnable(true);
        config.setNet(true);
        // s, single-use, is gone after its one call, and ds hears neither change.
        assertEquals(Arrays.asList("r true MOBILE was false", "d true MOBILE was false"), heard);
        // The singleton outlives this test, so these two are switched off to stay out of later
        // tests.
        reusable.setEnable(false);
        disabled.setEnable(false);
    }

    private static class Callback extends NetworkStatusCallback {
        private final String mName;
        private final List<String> mHeard;

        Callback(String name, List<String> heard, boolean singleUse) {
            super(singleUse);
            mName = name;
            mHeard = heard;
        }

        @Override
        public void networkChange(boolean hasNetwork, NetType netType) {
            mHeard.add(mName + " " + hasNetwork + " " + netType + " was " + ConfigConstant.getInstance().mIsNet);
        }
    }
}
