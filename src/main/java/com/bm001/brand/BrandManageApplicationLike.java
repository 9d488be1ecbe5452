package com.bm001.brand;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.na.app.base.application.BasisApplicationLike;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;

/**
 * The brand app's start, created by Tinker from the name in EHomeApplication (do not rename).
 */
public class BrandManageApplicationLike extends BasisApplicationLike {

    public BrandManageApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                      long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    /**
     * The app's parameters and server are set before the base start, which reads them.
     */
    @Override
    public void onCreate() {
        initAppParams(getApplication().getPackageName(), "#3271F6", "", BasisConfigConstant.mWxAppId, BasisConfigConstant.mWxAppSecret);
        applyServerSetting();
        ConfigConstant.getInstance().appLogoResId = R.drawable.ic_launcher;
        super.onCreate();
        // Created now so that it sees every activity the app opens (quickApp closes them all).
        AppManager.getInstance();
    }

    /**
     * The app's settings also start the web service, which fetches the H5 route config.
     */
    @Override
    protected void initAppSetting() {
        super.initAppSetting();
        ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.WEB);
    }

    /**
     * A saved debug environment names the brand's own hosts; the server setting still wins.
     */
    @Override
    protected void switchEnv(String id) {
        super.switchEnv(id);
        applyServerSetting();
    }

    /**
     * The system property arena.server.url points the app at another server (the stand-in).
     */
    private static void applyServerSetting() {
        String serverUrl = System.getProperty("arena.server.url");
        if (!TextUtils.isEmpty(serverUrl)) {
            BasisConfigConstant.SERVER_URL = serverUrl;
        }
    }
}
