/*
 * Tests the 我的 tab and logout. The tab builds its menu rows and brand header from server answers,
 * so tests wait for ll_menu_container to have children before reading it. One test points the
 * server URL at a closed port to force the fallback rows. The logout test uses ask() to query the
 * brand endpoint directly with the cached token. This shows the server accepts the token before
 * logout and rejects it after, alongside checks on the local token, user info and login intent.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.basis.ArenaBaseConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.na.app.jzj.page.SettingMoreAcitivity;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

/** J6 the 我的 tab, J7 logout from it. */
public class MineTest extends AppTest {

    private static String day(long time) {
        // Uses the default time zone and locale, so the expected date strings match what the
        // running machine formats.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    @Test
    public void mineShowsBrandAndServerRows() {
        MainActivity main = loginAs("13800000001");
        tapTab(main, "我的");
        ViewGroup menu = main.findViewById(R.id.ll_menu_container);
        waitUntil("brand and rows", () -> menu.getChildCount() > 0 && screen(main).contains("有效期"));
        // The two longs are the brand's start and end times in milliseconds; day() turns them into
        // the yyyy-MM-dd strings the header should show.
        assertTrue(screen(main).contains("[安心到家][有效期：" + day(1704038400000L) + "至" + day(1798732799000L) + "]"));
        assertEquals("[系统设置][›][意见反馈][›]", screen(menu));
        ((View) findText(menu, "系统设置").getParent()).performClick();
        open(SettingMoreAcitivity.class);
    }

    /** A brand with no expiry date shows no validity line, and the brand answer is handled without failing. */
    @Test
    public void brandWithoutExpiryShowsNoValidity() {
        MainActivity main = loginAs("13800000004");
        tapTab(main, "我的");
        ViewGroup menu = main.findViewById(R.id.ll_menu_container);
        waitUntil("brand and rows", () -> menu.getChildCount() > 0 && screen(main).contains("[暖心家政]"));
        assertFalse(screen(main).contains("有效期"));
        // Every HTTP-tagged log entry is scanned; an "onSuccess failed" entry would mean handling
        // the brand answer threw, and that throwable becomes the failure message.
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag(BasisConfigConstant.HTTP_LOG_TAG)) {
            assertFalse(log.throwable + "", "onSuccess failed".equals(log.msg));
        }
    }

    @Test
    public void failedMenuRequestShowsFallbackRows() throws Exception {
        MainActivity main = loginAs("13800000001");
        // Binding port 0 takes a free port and closing the socket releases it, leaving a local
        // address that refuses connections, so the menu request fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            BasisConfigConstant.SERVER_URL = "http://127.0.0.1:" + socket.getLocalPort();
        }
        tapTab(main, "我的");
        ViewGroup menu = main.findViewById(R.id.ll_menu_container);
        // Exactly two rows are expected when the request fails, settings and feedback, both built
        // locally.
        waitUntil("fallback rows", () -> menu.getChildCount() == 2);
        assertTrue(screen(main).contains("[品牌管理端][系统设置][›][意见反馈][›][退出登录]"));
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        MainActivity main = loginAs("13800000001");
        String token = CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, "");
        // The brand query must succeed with this token before logout, so its later change to 登录已失效
        // can only come from logging out.
        assertTrue(ask(token).contains("安心到家"));
        tapTab(main, "我的");
        main.findViewById(R.id.tv_logout).performClick();
        idle();
        assertTrue(dialogText().contains("确定要退出登录吗？"));
        // Cancelling must start nothing and leave the cached token unchanged.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(nextStarted());
        assertEquals(token, CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, ""));
        main.findViewById(R.id.tv_logout).performClick();
        idle();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming starts the login page with the logout extra and FLAG_ACTIVITY_CLEAR_TASK,
        // finishes the main page, and empties the cached token, the network token and the user
        // info.
        Intent intent = open(LoginActivity.class).getIntent();
        assertTrue(intent.getBooleanExtra("logout", false));
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(main.isFinishing());
        assertEquals("", CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, ""));
        assertEquals("", BizNetworkHelp.TOKEN);
        assertNull(((UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER)).getUserInfo());
        // The server's rejection of the old token is waited for rather than asserted at once,
        // since the logout reaches it asynchronously.
        waitUntil("server token ended", () -> ask(token).contains("登录已失效"));
    }

    private static String ask(String token) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BasisConfigConstant.SERVER_URL + "/brand-bff-owner/app/brandowner/query").openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("Authorization", token);
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token.
                return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so a failed request fails the test at the
            // point where ask() was called.
            throw new RuntimeException(e);
        }
    }
}
