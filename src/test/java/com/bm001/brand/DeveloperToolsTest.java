/*
 * Exercises the developer tools reached after a login by opening test_na and test_h5 routes
 * through RNService. These are the environment switch page, the menu that DeveloperManager adds,
 * the update and micro-app actions, the RN settings page, logging out and the cached-account
 * chooser. Most checks go through what the user sees: the latest dialog, toast or started intent.
 * Tests that change saved state read it back after simulating a new process, by clearing static
 * fields and, where needed, rerunning the application's onCreate.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.h5.WebViewActivity;
import com.bm001.arena.na.app.base.R;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.na.app.base.developer.ChooseAccountPopup;
import com.bm001.arena.na.app.base.developer.DebugAccountData;
import com.bm001.arena.na.app.base.developer.DebugEnvSwitchActivity;
import com.bm001.arena.na.app.jzj.developer.DeveloperManager;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.facebook.react.devsupport.DevSettingsActivity;
import com.lxj.xpopup.XPopup;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** J12: developer tools (issue 13). */
public class DeveloperToolsTest extends AppTest {

    @Test
    public void switchEnvOpensPageAndSavedEnvironmentIsUsedAtNextStart() throws Exception {
        // These env statics are saved because the switch rewrites them and Robolectric keeps
        // statics between tests; finally puts them back.
        boolean production = BasisConfigConstant.isProductionEnv;
        String serverUrl = BasisConfigConstant.SERVER_URL;
        String fwUrl = BasisConfigConstant.SERVER_FW_URL;
        String envId = BasisConfigConstant.ENV_ID_VALUE;
        String routeUrl = BasisConfigConstant.RouteUrl;
        try {
            loginAs("13800000001");
            RNService.open("test_na://switchEnv", "切换环境");
            DebugEnvSwitchActivity page = open(DebugEnvSwitchActivity.class);
            RadioGroup envs = page.findViewById(R.id.rg_env_switch);
            assertEquals(R.id.rb_env_online, envs.getCheckedRadioButtonId());
            page.findViewById(R.id.rb_env_test).performClick();
            page.findViewById(R.id.tv_save).performClick();
            // Saving first asks for confirmation. Confirming reports the micro-app files reset,
            // shows a second notice and clears the token.
            assertTrue(dialogText().startsWith("[配置环境]"));
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("[提示][重置微应用文件成功，请重新打开！][确定]", dialogText());
            clickDialogButton(DialogInterface.BUTTON_POSITIVE);
            assertTrue(page.isFinishing());
            assertEquals("", BizNetworkHelp.TOKEN);

            // The next start, in a new process.
            endProcess();
            // Only these two are reset before the restart, so the test environment read at the
            // next start must come from what was saved rather than from statics the save left
            // changed.
            BasisConfigConstant.isProductionEnv = production;
            BasisConfigConstant.ENV_ID_VALUE = envId;
            // Reruns the application's startup on the same Application object, as a new process
            // would.
            app().onCreate();
            startApp();
            open(LoginActivity.class);
            assertEquals("16", BasisConfigConstant.ENV_ID_VALUE);
            assertFalse(BasisConfigConstant.isProductionEnv);
            assertEquals("https://cloudapitest.vendor.example/fw", BasisConfigConstant.SERVER_FW_URL);
        } finally {
            BasisConfigConstant.isProductionEnv = production;
            BasisConfigConstant.SERVER_URL = serverUrl;
            BasisConfigConstant.SERVER_FW_URL = fwUrl;
            BasisConfigConstant.ENV_ID_VALUE = envId;
            BasisConfigConstant.RouteUrl = routeUrl;
        }
    }

    @Test
    public void pageRemembersH5AndFlagsAndCompanyIdOnlySaveClearsUserAndQuits() {
        MainActivity main = loginAs("13800000001");
        RNService.open("test_na://switchEnv", "切换环境");
        DebugEnvSwitchActivity page = open(DebugEnvSwitchActivity.class);
        // The address of the local server the tests run against, taken from a system property.
        String h5 = System.getProperty("arena.server.url") + "/h5test";
        ((EditText) page.findViewById(R.id.et_ip)).setText(" " + h5 + " ");
        // The typed address is padded with spaces, and the page trims it before opening the H5
        // page.
        page.findViewById(R.id.tv_h5_test_page_btn).performClick();
        assertEquals(h5, open(WebViewActivity.class).getIntent().getStringExtra("intentUri"));
        page.findViewById(R.id.cb_test_rn_kit).performClick();
        page.findViewById(R.id.cb_open_rn_debug_mode).performClick();
        // Leaving stores the page's input and box states, which are read back below.
        page.findViewById(R.id.tv_back).performClick();

        RNService.open("test_na://switchEnv", "切换环境");
        page = open(DebugEnvSwitchActivity.class);
        assertEquals(h5, ((EditText) page.findViewById(R.id.et_ip)).getText().toString());
        assertTrue(((CheckBox) page.findViewById(R.id.cb_test_rn_kit)).isChecked());
        // Of the two boxes ticked before leaving, only the RN kit one comes back ticked.
        assertFalse(((CheckBox) page.findViewById(R.id.cb_open_rn_debug_mode)).isChecked());
        EditText companyId = page.findViewById(R.id.et_company_id);
        // The field shows the company id already in effect.
        assertEquals("c3001", companyId.getText().toString());
        companyId.setText("c3999");
        // Saving a different company id forces a logout: a toast, both pages finishing, no user
        // and an empty token.
        page.findViewById(R.id.tv_save).performClick();
        assertEquals("强制退出", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing() && main.isFinishing());
        UserInfoService users = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        assertNull(users.getUserInfo());
        assertEquals("", BizNetworkHelp.TOKEN);
        // A new process reads the saved company id.
        ConfigConstant.getInstance().mCompanyId = "";
        assertEquals("c3999", users.getCompanyId());
    }

    @Test
    public void menuAndUpdateActions() {
        MainActivity main = loginAs("13800000001");
        List<HomeApp> menu = new ArrayList<>();
        DeveloperManager.getInstance().configMenu(menu);
        // configMenu appends three entries. As the steps below show, index 0 is the full-package
        // upgrade, 1 the environment page and 2 the micro-app update.
        assertEquals(3, menu.size());

        RNService.open(menu.get(0).tree.path, menu.get(0).tree.name);
        // The upgrade check waits for a server reply before its dialog shows.
        waitUntil("整包升级", () -> dialogText().contains("[整包升级][V1.0.0"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming opens the package's download address in a view intent.
        Intent download = nextStarted();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.vendor.example/brand/brand_main-release.apk", download.getDataString());

        RNService.open(menu.get(1).tree.path, menu.get(1).tree.name);
        open(DebugEnvSwitchActivity.class).finish();

        RNService.open("test_na://checkUpdate", "");
        // A dialog shows at once while the check runs and closes when it ends, followed by the
        // up-to-date toast.
        assertTrue(latestDialog().isShowing());
        waitUntil("checked", () -> !latestDialog().isShowing());
        assertEquals("当前版本已经是最新", ShadowToast.getTextOfLatestToast());

        RNService.open(menu.get(2).tree.path, menu.get(2).tree.name);
        assertEquals("[提示][更新微应用成功，请重新打开APP！][确定]", dialogText());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // Confirming the micro-app update notice finishes the main page.
        assertTrue(main.isFinishing());
    }

    @Test
    public void pageActionsAndReturnLogin() {
        loginAs("13800000001");
        RNService.open("test_h5://testH5Api", "");
        WebViewActivity web = open(WebViewActivity.class);
        // Only loaded into the page (a Robolectric WebView fetches nothing).
        WebView webView = web.findViewById(com.bm001.arena.basis.R.id.wv_content);
        assertEquals("http://203.0.113.17:8888/", shadowOf(webView).getLastLoadedUrl());

        RNService.open("test_na://rnSetting", "");
        // rnSetting starts React Native's DevSettingsActivity directly.
        assertEquals(DevSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());

        RNService.open("test_na://ReturnLogin", "");
        assertEquals("[提示][确定要退出登录吗？][取消][退出]", dialogText());
        // The positive button is 退出, so the user is logged out and sent to the login page.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        open(LoginActivity.class);
        assertEquals("", BizNetworkHelp.TOKEN);
    }

    @Test
    public void accountChooserListsCachedAccountAndDeletesIt() {
        MainActivity main = loginAs("13800000001");
        ChooseAccountPopup.refreshAccountData("13900000009", "old");
        // refreshAccountData writes asynchronously, hence the waits. The same phone is updated in
        // place, leaving one entry.
        waitUntil("cached", () -> cachedAccounts().equals("13900000009:old"));
        ChooseAccountPopup.refreshAccountData("13900000009", "new");
        waitUntil("updated", () -> cachedAccounts().equals("13900000009:new"));

        DebugAccountData[] chosen = new DebugAccountData[1];
        ChooseAccountPopup popup = new ChooseAccountPopup(main, account -> chosen[0] = account);
        new XPopup.Builder(main).asCustom(popup).show();
        RecyclerView list = popup.findViewById(R.id.rv_account_list);
        // Two testuser rows come before the cached account, which is third.
        waitUntil("listed", () -> screen(list).equals("[testuser][删除][testuser][删除][13900000009][删除]"));
        ((ViewGroup) list.getChildAt(2)).getChildAt(1).performClick();
        waitUntil("deleted", () -> !cachedAccounts().contains("13900000009"));
        assertEquals("[testuser][删除][testuser][删除]", screen(list));

        // Tapping a row hands its account to the callback and dismisses the popup.
        list.getChildAt(0).performClick();
        assertEquals("testuser", chosen[0].account);
        assertFalse(latestDialog().isShowing());
    }

    private static String cachedAccounts() {
        // A null result is treated as no accounts, and each entry is written as account:password,
        // separated by commas.
        List<DebugAccountData> accounts = CacheApplication.getInstance().loadDBCache(ChooseAccountPopup.CACHE_KEY, DebugAccountData.class);
        StringBuilder sb = new StringBuilder();
        for (DebugAccountData account : accounts == null ? new ArrayList<DebugAccountData>() : accounts) {
            sb.append(sb.length() > 0 ? "," : "").append(account.account).append(':').append(account.password);
        }
        return sb.toString();
    }
}
