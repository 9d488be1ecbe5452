/*
 * Shows a non-cancellable privacy dialog until the user agrees, then picks the next page. The
 * dialog's two links open the common web page with the agreement or policy URL. Agreeing stores
 * the PRIVACY_READ flag, tells the subclass through consetPrivacy(true) and continues to
 * gotoNextPage; refusing only reports false. gotoNextPage shows the guide once, then the login
 * page when there is no token, else asks for the user detail and opens the main page.
 */
package com.bm001.arena.na.app.base.page;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.IQueryUserDetailCallback;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.util.AppUtils;

/**
 * The start page: the privacy notice until it is agreed to, then the guide, login or main page.
 */
public abstract class BasisSplashActivity extends ArenaBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default is false, so on a first start or with an empty cache the notice is shown.
        if (CacheApplication.getInstance().readSpCache(BasisConfigConstant.SPKey.PRIVACY_READ, boolean.class, false)) {
            gotoNextPage();
        } else {
            showPrivacyNotice();
        }
    }

    private void showPrivacyNotice() {
        String userProtocol = "《用户服务协议》";
        String privacyPolicy = "《隐私政策》";
        // Both link texts are placed into the message, so addLink can find their positions in it.
        String message = "欢迎使用" + AppUtils.getAppName(this) + "！我们非常重视您的个人信息和隐私保护。请您在使用前仔细阅读"
                + userProtocol + "和" + privacyPolicy + "，同意全部条款后再开始使用我们的服务。";
        SpannableString content = new SpannableString(message);
        addLink(content, message, userProtocol, "用户服务协议", ConfigConstant.getInstance().mUserServerProtocol);
        addLink(content, message, privacyPolicy, "隐私政策", ConfigConstant.getInstance().mPrivacyPolicy);

        // With setCancelable(false), Back and outside taps cannot close the dialog; only the two
        // buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("用户服务协议和隐私政策")
                .setMessage(content)
                .setCancelable(false)
                .setPositiveButton("同意", (d, which) -> {
                    // The flag is stored before the subclass is told and the next page opens, so
                    // later starts skip the notice.
                    CacheApplication.getInstance().refreshSpCache(BasisConfigConstant.SPKey.PRIVACY_READ, boolean.class, true, true);
                    consetPrivacy(true);
                    gotoNextPage();
                })
                .setNegativeButton("不同意", (d, which) -> consetPrivacy(false))
                .show();
        // Makes the two links of the message tappable.
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The span covers the first place where linkText occurs in message, from its start index to
     * start plus its length.
     */
    private void addLink(SpannableString content, String message, String linkText, String title, String url) {
        int start = message.indexOf(linkText);
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the route that NormalWebViewActivity is registered for, passing the title
                // and URL it reads back as intent extras.
                ARouter.getInstance().build(RoutePathConfig.BaseApp.common_webview)
                        .withString(RoutePathConfig.BaseApp.common_webview_key_title, title)
                        .withString(RoutePathConfig.BaseApp.common_webview_key_url, url)
                        .navigation();
            }
        }, start, start + linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * The guide page on the first start when the app has one; then the main page with a stored
     * token (after asking for the user detail), else the login page.
     */
    private void gotoNextPage() {
        // The guide is shown only when the subclass has one and GUIDE_ONE is unset. The flag is
        // set before switching, so the guide appears on one start only.
        if (needGuidePage() && !CacheApplication.getInstance().readSpCache(BasisConfigConstant.SPKey.GUIDE_ONE, boolean.class, false)) {
            CacheApplication.getInstance().refreshSpCache(BasisConfigConstant.SPKey.GUIDE_ONE, boolean.class, true, true);
            PageSwtichControl.getInstance().switchPage(this, PageSwtichControl.PAGE_TYPE_GUIDE, PageSwtichControl.PAGE_LIFE_OPEN);
            return;
        }
        // A missing user service is treated like an empty token, so the login page opens.
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService == null || TextUtils.isEmpty(userInfoService.getToken())) {
            PageSwtichControl.getInstance().switchPage(this, PageSwtichControl.PAGE_TYPE_LOGIN, PageSwtichControl.PAGE_LIFE_OPEN);
        } else {
            // The detail request is started but not awaited; its result goes to the subclass
            // callback while the main page opens.
            userInfoService.queryUserDetail(getQueryUserDetailCallback());
            PageSwtichControl.getInstance().switchPage(this, PageSwtichControl.PAGE_TYPE_MAIN, PageSwtichControl.PAGE_LIFE_OPEN);
        }
    }

    /**
     * Closes this page after a short delay.
     */
    protected void delayedClosePage() {
        // Posted to the main looper, so finish runs on the UI thread 1500 ms later, whichever
        // thread calls this.
        new Handler(Looper.getMainLooper()).postDelayed(this::finish, 1500);
    }

    /**
     * Told the answer to the privacy notice; on agreement the start goes on afterwards.
     */
    protected abstract void consetPrivacy(boolean agree);

    /**
     * Receives the user detail asked for when a stored token leads to the main page.
     */
    protected abstract IQueryUserDetailCallback getQueryUserDetailCallback();

    /**
     * Whether the app has a guide page to show on its first start.
     */
    protected abstract boolean needGuidePage();
}
