/*
 * Tests the workspace tab of the main page against the server's data, without hard-coding the
 * expected figures. count reads stubs/server/data.json and dates each record by its daysAgo. It
 * then totals the records of one brand's partners, or of one partner, within a time range. figures
 * and partnerRows format those totals the way the head and the partner table show them, and monday
 * gives the week bounds. shown strips icon-font glyphs, and groupsShown scrolls the group list to
 * its end, so assertions compare plain bracketed text.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.jzj.R;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.thread.ThreadManager;

import org.junit.Test;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;

/** J5 the 工作台 tab (issue 7). */
public class WorkspaceTest extends AppTest {
    /**
     * Group names and their items in display order; tests match the end of the list because the
     * head comes first.
     */
    private static final String GROUPS = "[阿姨管理][阿姨列表][新增阿姨][客户管理][客户列表][合同管理][合作伙伴][伙伴列表]";
    /**
     * Milliseconds in a day; records step back from now in whole 24-hour days, not calendar days.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    /** The app groups, below the head: scrolls the 工作台 list to its end and gives what it shows. */
    private static String groupsShown(MainActivity main) {
        // The group list is the RecyclerView whose parent has the list-container id, which sets it
        // apart from other lists on the page.
        RecyclerView list = (RecyclerView) find(main.getWindow().getDecorView(),
                v -> v instanceof RecyclerView && ((View) v.getParent()).getId() == R.id.ll_list_container);
        // Scrolls 5000 pixels down so the last groups get bound; idle runs the pending layout
        // before the text is read.
        list.scrollBy(0, 5000);
        idle();
        return shown(list);
    }

    private static String shown(MainActivity main) {
        return shown(main.getWindow().getDecorView());
    }

    /** The visible texts without the icon-font glyphs. */
    private static String shown(View view) {
        // \p{Co} is Unicode's private-use category, where icon fonts put their glyphs; a bracket
        // holding only such characters is dropped.
        return screen(view).replaceAll("\\[\\p{Co}+\\]", "");
    }

    /** Monday 00:00 of this week (weeks start on Monday), in milliseconds. */
    private static long monday(int weeksBack) {
        // previousOrSame keeps today if it is a Monday; on a Wednesday with weeksBack 1 it gives
        // the Monday nine days earlier.
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(weeksBack)
                .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * {aunts, customers, contracts, amount in hundredths} of the stand-in server's records of 安心到家's
     * partners (or of one partner) dated within from..to; records are dated by days before now (the
     * server's start), so none is later than now.
     */
    private static long[] count(String partner, long from, long to) throws Exception {
        // Reads the data file under stubs/server from the working directory.
        JSONObject data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8));
        long now = Instant.now().toEpochMilli();
        List<String> partners = new ArrayList<>();
        for (Object o : data.getJSONArray("partners")) {
            // When no partner is named, only partners of brand b1001 count.
            if ("b1001".equals(((JSONObject) o).getString("brandId"))) {
                partners.add(((JSONObject) o).getString("name"));
            }
        }
        long[] n = new long[4];
        for (Object o : data.getJSONArray("records")) {
            JSONObject r = (JSONObject) o;
            // A record with daysAgo 3 is dated now minus 3 × DAY and is counted only if from ≤ t ≤
            // to.
            long t = now - r.getLongValue("daysAgo") * DAY;
            boolean ours = partner == null ? partners.contains(r.getString("partner")) : partner.equals(r.getString("partner"));
            if (ours && t >= from && t <= to) {
                // Any type other than aunt or customer counts as a contract at index 2; every
                // record in range adds its amount to index 3, whatever its type.
                int type = "aunt".equals(r.getString("type")) ? 0 : "customer".equals(r.getString("type")) ? 1 : 2;
                n[type]++;
                n[3] += r.getLongValue("amount");
            }
        }
        return n;
    }

    /** The head's figures as shown: counts with "+", the amount in yuan without ".00". */
    private static String figures(long from, long to) throws Exception {
        long[] n = count(null, from, to);
        // Amounts are in hundredths: 12300 shows as 123, 12345 as 123.45 and 12305 as 123.05.
        String yuan = n[3] % 100 == 0 ? String.valueOf(n[3] / 100) : String.format(Locale.ROOT, "%d.%02d", n[3] / 100, n[3] % 100);
        // The head orders aunts, contracts, amount, customers, which differs from the array's
        // order.
        return "[+" + n[0] + "][新增阿姨][+" + n[2] + "][新增合同][" + yuan + "][合同金额(元)][+" + n[1] + "][新增客户]";
    }

    private static String partnerRows(String partner, long from, long to) throws Exception {
        long[] n = count(partner, from, to);
        // Partner rows always show two decimals, so 12300 shows as 123.00.
        return "[新增阿姨][" + n[0] + "][新增客户][" + n[1] + "][签约合同][" + n[2] + "][合同金额(元)]["
                + String.format(Locale.ROOT, "%d.%02d", n[3] / 100, n[3] % 100) + "]";
    }

    @Test
    public void showsHeadWeekFiguresEyeAndGroups() throws Exception {
        MainActivity main = loginAs("13800000001");
        tapTab(main, "工作台");
        // Long.MAX_VALUE works as the upper bound because no record is later than now.
        String week = figures(monday(0), Long.MAX_VALUE);
        waitUntil("this week's figures", () -> shown(main).contains("[亲爱的张三，您好][安心到家][高品质服务·让家庭更舒心][数据统计][本周][上周]" + week));

        main.findViewById(R.id.iftv_more).performClick();
        // The eye toggle masks all four figures with ***.
        assertTrue(shown(main), shown(main).contains("[***][新增阿姨][***][新增合同][***][合同金额(元)][***][新增客户]"));
        // Shown again at once, from what the page kept.
        main.findViewById(R.id.iftv_more).performClick();
        assertTrue(shown(main), shown(main).contains(week));

        // 数据中心 has no items, 阿姨回收站 is not for the home screen.
        waitUntil("the server's groups", () -> groupsShown(main).endsWith(GROUPS));
        tapText(main, "阿姨列表");
        // The container must show the item's title and its route key.
        assertEquals("RNFacadeActivity [阿姨列表][AuntList]", rnPage());
    }

    @Test
    public void lastWeekAndPartnerStatistics() throws Exception {
        MainActivity main = loginAs("13800000001");
        tapTab(main, "工作台");
        // Before any tap, the rows show the first listed partner for this week.
        String sunshine = partnerRows("阳光服务站", monday(0), Long.MAX_VALUE);
        waitUntil("this week's partner figures", () -> shown(main).contains("[阳光服务站][幸福里家政]" + sunshine));
        tapText(main, "幸福里家政");
        assertTrue(shown(main), shown(main).contains(partnerRows("幸福里家政", monday(0), Long.MAX_VALUE)));
        // 全部 sends no range; the partner chosen stays.
        String all = partnerRows("幸福里家政", 0, Long.MAX_VALUE);
        tapText(main, "全部");
        waitUntil("all partner figures", () -> shown(main).contains(all));

        // 上周: last Monday 00:00 to Sunday 23:59:59.
        String lastWeek = figures(monday(1), monday(0) - 1000);
        tapText(main, "上周");
        waitUntil("last week's figures", () -> shown(main).contains(lastWeek));
    }

    @Test
    public void cachedGroupsShowWhenNetworkGivesNothing() throws Exception {
        MainActivity main = loginAs("13800000001");
        tapTab(main, "工作台");
        waitUntil("the server's groups", () -> groupsShown(main).endsWith(GROUPS));
        // Finished so that the next start opens a new main page.
        main.finish();

        String serverUrl = BasisConfigConstant.SERVER_URL;
        // Binding port 0 and then closing the socket gives a port that nothing listens on, so
        // requests fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            BasisConfigConstant.SERVER_URL = "http://127.0.0.1:" + closed.getLocalPort();
        }
        try {
            startApp();
            MainActivity again = open(MainActivity.class);
            tapTab(again, "工作台");
            ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadManager.getLongPool();
            // Waiting for the long pool to drain means the failed network answers have been
            // handled; the groups must still show from the first load's cache.
            waitUntil("the list loaded", () -> groupsShown(again).endsWith(GROUPS) && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
            assertTrue(groupsShown(again), groupsShown(again).endsWith(GROUPS));
        } finally {
            // Restored in finally because the address is a static field that later tests read.
            BasisConfigConstant.SERVER_URL = serverUrl;
        }
    }

    @Test
    public void switchedOffRoutesAndCustomMenusApply() {
        CacheApplication.getInstance().refreshSpCache(BasisConfigConstant.SPKey.RN_VERSION_FUNCTION, String.class,
                "[{\"useFlag\":false,\"router\":[\"AuntList\",\"rn://CustomerList\"]},{\"useFlag\":true,\"router\":[\"AuntAdd\"]}]", true);
        // Of the two custom menu entries, only 伙伴邀请 is expected to show, after the server's
        // groups.
        CacheApplication.getInstance().refreshDBCache(BasisConfigConstant.DBKey.WORKSPACE_CUSTOM_MENU_CONFIG, JSON.parseArray(
                "[{\"groupName\":\"合作伙伴\",\"menuItems\":[{\"name\":\"伙伴邀请\",\"path\":\"rn://PartnerInvite\"}]},"
                        + "{\"appConfigName\":\"jzj_main\",\"groupName\":\"合作伙伴\",\"menuItems\":[{\"name\":\"门店排班\"}]}]"));
        MainActivity main = loginAs("13800000001");
        tapTab(main, "工作台");
        waitUntil("the server's groups", () -> groupsShown(main).endsWith(GROUPS + "[伙伴邀请]"));
        tapText(main, "阿姨列表");
        // A switched-off route opens the container on EmptyApp and keeps the item's title.
        assertEquals("RNFacadeActivity [阿姨列表][EmptyApp]", rnPage());
        tapText(main, "客户列表");
        assertEquals("RNFacadeActivity [客户列表][EmptyApp]", rnPage());
        tapText(main, "新增阿姨");
        assertEquals("RNFacadeActivity [新增阿姨][AuntAdd]", rnPage());
    }
}
