/*
 * Exercises the password login page through the shared login(page, phone, password, agreed)
 * helper; the third test shows that the last argument controls the agreement. A good account
 * reaches the main page, with the token, company and user stored. Blank fields or an unchecked
 * agreement are stopped on the page with a toast. Unknown, disabled or rejected accounts get a
 * dialog, a dial intent or the server's message. The RN pages reached from here are identified by
 * the screen() text of the started RNFacadeActivity.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.basis.ArenaBaseConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.MainActivity;
import com.bm001.arena.rn.service.RNFacadeActivity;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** J2: password login on the login page, reached from the app's start. */
public class LoginTest extends AppTest {

    @Test
    public void loginOpensMainPage() {
        LoginActivity login = openLogin();
        login(login, "13800000001", "secret", true);
        open(MainActivity.class);
        assertTrue(login.isFinishing());
        // A non-empty cached token, the company id in ConfigConstant and the user service's name
        // together show that the login answer was saved in all three places.
        assertFalse(CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, "").isEmpty());
        assertEquals("c3001", ConfigConstant.getInstance().mCompanyId);
        UserInfoService user = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        assertEquals("张三", user.getUserInfo().getUserName());
    }

    @Test
    public void emptyFieldsAndAgreementStopTheLogin() {
        LoginActivity login = openLogin();
        login(login, "", "secret", false);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        login(login, "13800000001", "", false);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        login(login, "13800000001", "secret", false);
        assertEquals("请先阅读并同意用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // No 登录中... progress: the privacy dialog is still the latest one.
        assertFalse(latestDialog().isShowing());
        // All three refusals are local: no progress dialog opens and no activity starts, and back
        // then closes the page.
        assertNull(nextStarted());
        login.onBackPressed();
        idle();
        assertTrue(login.isFinishing());
    }

    /** An unknown account is offered 去注册; it, 家政公司注册 and 忘记密码？ open their RN pages. */
    @Test
    public void unknownAccountAndLinksOpenRnPages() {
        LoginActivity login = openLogin();
        login(login, "13900000000", "secret", true);
        // The server does not know this account, so its answer opens a dialog whose positive
        // button leads to registration.
        waitUntil("register dialog", () -> dialogText().contains("去注册"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals("RNFacadeActivity [家政公司注册][Register]", screen(open(RNFacadeActivity.class)));
        // The same register page also opens from the page's own link, and the switch link opens
        // the password reset route.
        login.findViewById(R.id.tv_company_register).performClick();
        assertEquals("RNFacadeActivity [家政公司注册][Register]", screen(open(RNFacadeActivity.class)));
        login.findViewById(R.id.tv_login_type_switch).performClick();
        assertEquals("RNFacadeActivity [忘记密码][ForgetPassword]", screen(open(RNFacadeActivity.class)));
    }

    @Test
    public void disabledAccountDialsService() {
        LoginActivity login = openLogin();
        login(login, "13800000002", "secret", true);
        waitUntil("service dialog", () -> dialogText().contains("联系客服"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button yields an ACTION_DIAL intent, which only fills in the number;
        // nothing is dialled.
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1001", dial.getDataString());
    }

    @Test
    public void failedAnswerShowsItsMsg() {
        LoginActivity login = openLogin();
        // A full-width space (a Chinese keyboard's) is not blank to the page, but it is to the server.
        login(login, "\u3000", "secret", true);
        Dialog progress = latestDialog();
        // The progress dialog is checked while it is still showing, before the server's answer
        // hides it.
        assertTrue(screen(progress.getWindow().getDecorView()).contains("登录中..."));
        // This toast is the server's msg for a blank account, not one of the page's own checks.
        waitUntil("msg", () -> "请输入账号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
    }
}
