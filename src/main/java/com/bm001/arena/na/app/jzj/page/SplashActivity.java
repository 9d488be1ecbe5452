/*
 * Launch screen for this app built on the shared splash page: it sets the RN loading placeholder,
 * skips the guide page, and closes itself when privacy consent is refused.
 */
package com.bm001.arena.na.app.jzj.page;

import android.os.Bundle;

import com.bm001.arena.na.app.base.common.R;
import com.bm001.arena.na.app.base.page.BasisSplashActivity;
import com.bm001.arena.rn.RnApplication;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.IQueryUserDetailCallback;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;

public class SplashActivity extends BasisSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets a static field, so the placeholder applies to RN pages loaded afterwards.
        super.onCreate(savedInstanceState);
        //设置RN默认加载的占位图
        RnApplication.mRNLoadingResId = R.drawable.partner_rn_loading;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void consetPrivacy(boolean agree) {
        if (!agree) {
            //不同意隐私协议
            UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
            if (userInfoService != null) {
                // Called only on refusal; its return value is ignored, and the call is skipped if
                // the user service is missing.
                userInfoService.getToken();
            }
            //关闭当前页
            delayedClosePage();
        }
    }

    /**
     * 获取用户详情的回调，通知到启动页面
     */
    @Override
    protected IQueryUserDetailCallback getQueryUserDetailCallback() {
        // Callback that ignores the user details it receives.
        return (IUserInfoStandard userInfo) -> {
        };
    }

    @Override
    protected boolean needGuidePage() {
        return false;
    }
}
