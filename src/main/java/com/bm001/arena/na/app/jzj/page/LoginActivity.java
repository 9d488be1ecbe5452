/*
 * Login page for this app built on the shared login screen; its overrides supply the layout, the
 * login endpoint and a white status bar, and turn off the forgot-password action and closing the
 * page on logout.
 */
package com.bm001.arena.na.app.jzj.page;

import android.graphics.Color;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.base.page.common.page.BaseLoginActivity;
import com.bm001.arena.na.app.jzj.R;

/**
 * @Description: 业务侧登录页面
 **/
@Route(path = RoutePathConfig.JZJ.home_login)
public class LoginActivity extends BaseLoginActivity {

    @Override
    protected int getLogicPageLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean logoutNeedFinishPage() {
        return false;
    }

    @Override
    protected boolean isJZJMode() {
        return true;
    }

    @Override
    protected String getLoginServerUrl() {
        // Login endpoint path handed to the base class as a fixed string.
        return "/brand-bff-owner/oauth/nameLogin";
    }


    @Override
    protected int getStateBarColor() {
        return Color.WHITE;
    }

    @Override
    protected boolean needForgetPwdAction() {
        return false;
    }

}
