/*
 * Checks how RN routes reach their pages. An ordinary route opens RNFacadeActivity showing its
 * title and key, and the feedback route opens a native page and no container. RNService.open
 * splits a route into key, title and JSON params extras.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.jzj.page.FeedbackActivity;
import com.bm001.arena.rn.service.RNFacadeActivity;
import com.bm001.arena.service.layer.rn.RNService;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

public class RNServiceTest extends AppTest {

    @Test
    public void ordinaryPathOpensContainerWithTitle() {
        Activity main = loginAs("13800000001");
        tapText(main, "权益");
        RNFacadeActivity container = open(RNFacadeActivity.class);
        String screen = screen(container);
        // The screen text is the failure message, so a failing run prints what the container
        // shows; the bracketed pair is the title, then the key.
        assertTrue(screen, screen.contains("[权益][RightsIntroduce]"));
    }

    @Test
    public void feedbackPathOpensFeedbackPage() {
        Activity main = loginAs("13800000001");
        tapText(main, "我的");
        tapText(main, "意见反馈");
        FeedbackActivity feedback = open(FeedbackActivity.class);
        assertNotNull(feedback);
        // No further start may follow, so the feedback route must not also open the RN container.
        assertEquals(null, nextStarted());
    }

    /** A route with a query opens its key, the query goes along as params; a bare name is an rn:// path. */
    @Test
    public void queryBecomesParamsAndBareNameIsRnPath() {
        loginAs("13800000001");
        // The from value is percent-encoded: %20 must come back as a space, and auntId stays the
        // String 7, not a number.
        RNService.open("rn://AuntDetail?auntId=7&from=a%20b", "阿姨详情");
        Intent intent = nextStartedOf(RNFacadeActivity.class);
        assertEquals("AuntDetail", intent.getStringExtra(RoutePathConfig.RN.rn_run_container_param_key));
        assertEquals("阿姨详情", intent.getStringExtra(RoutePathConfig.RN.rn_run_container_param_name));
        Map<String, Object> params = new HashMap<>();
        params.put("auntId", "7");
        params.put("from", "a b");
        // Compared as parsed maps, so the key order in the JSON text does not matter.
        assertEquals(params, JSON.parseObject(intent.getStringExtra(RoutePathConfig.RN.rn_run_container_param_param)));

        RNService.open("CustomerList", "客户列表");
        assertEquals("CustomerList", nextStartedOf(RNFacadeActivity.class).getStringExtra(RoutePathConfig.RN.rn_run_container_param_key));
    }
}
