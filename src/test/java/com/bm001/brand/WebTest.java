/*
 * Checks how web pages open. The help-center RN route resolves through the H5 route config to
 * WebViewActivity with a share button, whose first item hands the URL to a system chooser. The
 * privacy row opens NormalWebViewActivity at a fixed URL. The web service opens http, https and
 * file URLs with no share button. Each check reads the URL last loaded into the page's WebView
 * through its Robolectric shadow.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.bm001.arena.basis.R;
import com.bm001.arena.h5.WebViewActivity;
import com.bm001.arena.na.app.base.page.NormalWebViewActivity;
import com.bm001.arena.na.app.base.page.common.h5.H5RouteHelper;
import com.bm001.arena.na.app.base.service.BaseUserInfoServiceProxyImpl;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.web.WebService;

import org.junit.Test;

public class WebTest extends AppTest {
    /**
     * The config must return exactly this string, including the trailing empty t= parameter.
     */
    private static final String HELP_CENTER = "https://help.vendor.example/brand/index.html?browserFlag=1#/pages/helperCenter/list/list?t=";

    /**
     * The help center opens on the web page at the URL of the H5 route config fetched at start,
     * with its share button; sharing hands that URL to the system.
     */
    @Test
    public void helpCenterOpensWebPageWithShare() {
        Activity main = loginAs("13800000001");
        tapText(main, "工作台");
        waitUntil("H5 route config", () -> HELP_CENTER.equals(H5RouteHelper.getInstance().getH5Route("helpCenter")));
        RNService.open("rn://helpCenter", "帮助中心");
        WebViewActivity page = open(WebViewActivity.class);
        assertEquals(HELP_CENTER, loadedUrl(page));
        assertTrue(screen(page).contains("[帮助中心]"));

        // The share button is tapped only once shop info is stored.
        waitUntil("shop stored", () -> BaseUserInfoServiceProxyImpl.getShopInfo() != null);
        page.findViewById(R.id.tv_page_right_btn).performClick();
        idle();
        View popup = latestDialog().getWindow().getDecorView();
        // The popup is read from the latest dialog's decor view; the screen text is the failure
        // message.
        assertTrue(screen(popup), screen(popup).contains("[微信好友][微信朋友圈][取消]"));
        tapText(popup, "微信好友");
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must end with a newline and the page URL; what comes before is not fixed
        // here.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + HELP_CENTER));
        // Choosing an item also dismisses the popup.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void privacyPolicyOpensNormalWebPage() {
        tapText(openSettings("13800000001"), "隐私政策");
        NormalWebViewActivity page = open(NormalWebViewActivity.class);
        assertTrue(screen(page).contains("[隐私政策]"));
        assertEquals("http://oss.vendor.example/ejz/jzj-static/agreement/privacy-manage-text.html", loadedUrl(page));
    }

    /** http, https and file URLs open the web page, each loaded as its kind; no share button. */
    @Test
    public void httpAndFileUrlsOpenWebPage() {
        Activity main = loginAs("13800000001");
        WebService web = (WebService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.WEB);
        // Built from the server address set for the run, so this page is fetched from the running
        // local server.
        String url = System.getProperty("arena.server.url") + "/a.html";
        assertTrue(web.requestOpenPage(url, "网页", null, main));
        WebViewActivity remote = open(WebViewActivity.class);
        assertEquals(url, loadedUrl(remote));
        // Plain URLs get no share button, unlike the help-center route.
        assertEquals(View.GONE, remote.findViewById(R.id.tv_page_right_btn).getVisibility());
        assertTrue(web.requestOpenPage("https://help.vendor.example/c.html", "网页", null, main));
        assertEquals("https://help.vendor.example/c.html", loadedUrl(open(WebViewActivity.class)));
        assertTrue(web.requestOpenPage("file:///android_asset/b.html", "文件", null, main));
        assertEquals("file:///android_asset/b.html", loadedUrl(open(WebViewActivity.class)));
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
    }
}
