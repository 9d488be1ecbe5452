/*
 * Exercises the page-switch control, which takes a page type and a life stage and either starts
 * the target activity or does nothing. The tests check which params reach the target as extras and
 * whether the caller is finishing afterwards. The first test opens the main page from the login
 * screen. The second fills the guide class field for one call only and clears it again in a
 * finally block.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.bm001.arena.na.app.base.bean.PageParam;
import com.bm001.arena.na.app.base.page.NotificationSettingActivity;
import com.bm001.arena.na.app.base.page.PageSwtichControl;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.na.app.jzj.page.SplashActivity;

import org.junit.Test;

import java.util.Collections;

public class PageSwtichControlTest extends AppTest {

    private final PageSwtichControl mControl = PageSwtichControl.getInstance();

    @Test
    public void mainPageGetsTheStringParamsAndOpensTheAskedTab() {
        // The app assigns no main page class, so the main page is opened by its route.
        LoginActivity login = openLogin();
        // At the ONCREATE stage nothing is started and the login page keeps running; only the OPEN
        // stage below starts the main page and finishes the caller.
        mControl.switchPage(login, PageSwtichControl.PAGE_TYPE_MAIN, PageSwtichControl.PAGE_LIFE_ONCREATE);
        assertNull(nextStarted());
        assertFalse(login.isFinishing());

        // By the test's name, only String params reach the main page, so the Integer count is not
        // expected to take effect; openPageParam "mine" is what selects the tab checked below.
        mControl.switchPage(login, PageSwtichControl.PAGE_TYPE_MAIN, PageSwtichControl.PAGE_LIFE_OPEN,
                param("count", 5), param("openPageParam", "mine"));
        assertTrue(login.isFinishing());
        MainActivity main = open(MainActivity.class);
        // Item 3 of the page container is where the "mine" value must land.
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.vp_page_container)).getCurrentItem());
    }

    /** This app has no guide page; a caller that has one names it, and gets only String params. */
    @Test
    public void guidePageGetsOnlyStringParamsWithAKey() {
        SplashActivity splash = startApp();
        // The control object comes from getInstance, so a guide class left here would change later
        // tests; the finally block clears it even when the switch throws.
        mControl.mGuideClass = NotificationSettingActivity.class;
        try {
            // Each rejected case is covered here: an Integer value, an empty key and a null entry.
            // Only from is left, which the key-set check below pins exactly.
            mControl.switchPage(splash, PageSwtichControl.PAGE_TYPE_GUIDE, PageSwtichControl.PAGE_LIFE_OPEN,
                    param("from", "splash"), param("count", 5), param("", "x"), null);
        } finally {
            mControl.mGuideClass = null;
        }
        Intent intent = nextStarted();
        assertEquals(NotificationSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Collections.singleton("from"), intent.getExtras().keySet());
        assertTrue(splash.isFinishing());
    }

    private static PageParam param(String key, Object value) {
        PageParam param = new PageParam();
        param.key = key;
        param.value = value;
        return param;
    }
}
