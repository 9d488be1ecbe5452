/*
 * Forwards app-update work to the AppManager singleton. A version check passes two callbacks to
 * update, and quitting is delegated as well. Both callbacks run an empty configuration hook. The
 * second one also asks AppManager to check RN update info for the same activity.
 */
package com.bm001.arena.na.app.jzj.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.service.layer.app.AppManagerProxyService;

@Route(path = RoutePathConfig.JZJ.app_manager)
public class JZJAppManagerServiceProxy implements AppManagerProxyService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void checkNewVersion(final Activity requestActivity) {
        // AppManager.update decides which runnable runs, and only the second one goes on to the RN
        // update check.
        AppManager.getInstance().update(requestActivity, new Runnable() {
            @Override
            public void run() {
                configOtherMotion();
            }
        }, new Runnable() {
            @Override
            public void run() {
                configOtherMotion();

                AppManager.getInstance().checkRNUpdateInfo(requestActivity);
            }
        });
    }

    private void configOtherMotion() {

    }

    @Override
    public void quickApp() {
        AppManager.getInstance().quickApp();
    }

    @Override
    public void checkNewDebugVersion(Activity requestActivity) {

    }

}
