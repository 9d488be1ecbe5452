/*
 * Tests the main page after login: the 首页 tab built from server data, taps on its route cells, tab
 * switching, and reopening the page on a chosen tab through PageSwtichControl. homeShown() waits
 * for two server-supplied texts, so every test that starts from it sees the menus loaded. The
 * assertions compare the bracketed text returned by screen() as whole strings. The expected
 * strings therefore fix both the order of the cells and their exact text, including trailing
 * spaces.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.bm001.arena.na.app.base.bean.PageParam;
import com.bm001.arena.na.app.base.page.PageSwtichControl;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageMenuRoute;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.na.app.jzj.page.home.first.FirstPageMenuGroupMenuItemHolder;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;

/** J3 the main page and its tabs, J4 the 首页 tab (issue 6). */
public class MainPageTest extends AppTest {

    private static MainActivity homeShown() {
        MainActivity main = loginAs("13800000001");
        // Both texts come from the server's answer, so waiting on them ensures the menus and cards
        // are loaded before any test taps them.
        waitUntil("首页 from the server", () -> screen(main).contains("[安心到家]") && screen(main).contains("[春季保洁节活动进行中]"));
        return main;
    }

    @Test
    public void opensOnHomeWithBrandAndMenusAndRightsKeepsTab() {
        MainActivity main = homeShown();
        assertTrue(screen(main), screen(main).contains("[安心到家][常用功能][阿姨 ][阿姨列表][新增阿姨][阿姨培训][客户 ][客户列表][合同管理]"
                + "[经营工具][经营报表 ][业绩看板][伙伴排行][品牌动态][本月新增合作伙伴2家][春季保洁节活动进行中][首页][工作台][权益][我的]"));

        // The 权益 tab opens an RN page instead of switching; tab 0 and page 0 staying current show
        // that the tab bar and pager remain on 首页.
        tapTab(main, "权益");
        assertEquals("RNFacadeActivity [权益][RightsIntroduce]", rnPage());
        assertEquals(0, ((CommonTabLayout) main.findViewById(R.id.tl_nav)).getCurrentTab());
        assertEquals(0, ((ViewPager2) main.findViewById(R.id.vp_page_container)).getCurrentItem());
    }

    @Test
    public void tappingHomeRoutesOpensThem() {
        MainActivity main = homeShown();
        View root = main.getWindow().getDecorView();
        // Grid (displayMode 2) and row cells open on their picture.
        ((View) findText(root, "阿姨列表").getParent()).findViewById(R.id.iv_menu).performClick();
        assertEquals("RNFacadeActivity [AuntList]", rnPage());
        ((View) findText(root, "伙伴排行").getParent()).findViewById(R.id.iv_menu).performClick();
        assertEquals("RNFacadeActivity [PartnerRank]", rnPage());
        // A type-1 card opens on the whole card.
        ((View) findText(root, "春季保洁节活动进行中").getParent()).performClick();
        assertEquals("RNFacadeActivity [BrandActivity]", rnPage());
        // A single route without a title is one picture.
        View single = null;
        // The last touchable with iv_single_image is kept; if none is found, single stays null and
        // the click throws, failing the test.
        for (View image : root.getTouchables()) {
            if (image.getId() == R.id.iv_single_image) {
                single = image;
            }
        }
        single.performClick();
        assertEquals("RNFacadeActivity [BrandIntroduce]", rnPage());
    }

    @Test
    public void switchesToMineAndOpensTabByRoute() {
        MainActivity main = homeShown();
        tapTab(main, "我的");
        // 我的 is the fourth tab, so the pager shows index 3.
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.vp_page_container)).getCurrentItem());
        waitUntil("我的 page", () -> screen(main).contains("[退出登录]"));
        assertFalse(screen(main).contains("[常用功能]"));

        // The openPageParam value chooses the tab: switchPage with PAGE_LIFE_OPEN starts
        // MainActivity again, and this value must select tab 1, 工作台.
        PageParam param = new PageParam();
        param.key = "openPageParam";
        param.value = "worksapce";
        PageSwtichControl.getInstance().switchPage(main, PageSwtichControl.PAGE_TYPE_MAIN, PageSwtichControl.PAGE_LIFE_OPEN, param);
        MainActivity again = open(MainActivity.class);
        assertEquals(1, ((CommonTabLayout) again.findViewById(R.id.tl_nav)).getCurrentTab());
        waitUntil("工作台 page", () -> screen(again).contains("[数据统计]"));
    }

    /** A route cell that a list binds again, as it does when it reuses the cell, shows only the new route. */
    @Test
    public void reboundRouteCellShowsOnlyItsNewRoute() {
        FirstPageMenuGroupMenuItemHolder cell = new FirstPageMenuGroupMenuItemHolder(new FrameLayout(startApp()));
        // Binding the same holder twice mimics reuse: only the second message may remain, and
        // rebinding to a type-0 route must drop the message and show just the title.
        cell.setData(route(1, null, "本月新增合作伙伴2家"));
        cell.setData(route(1, null, "春季保洁节活动进行中"));
        assertEquals("[春季保洁节活动进行中]", screen(cell.getRootView()));
        cell.setData(route(0, "伙伴排行", null));
        assertEquals("[伙伴排行]", screen(cell.getRootView()));
    }

    /**
     * Builds a bare route with only type, title and message set; every other field keeps its
     * default.
     */
    private static HomeFirstPageMenuRoute route(int type, String title, String message) {
        HomeFirstPageMenuRoute route = new HomeFirstPageMenuRoute();
        route.type = type;
        route.title = title;
        route.message = message;
        return route;
    }
}
