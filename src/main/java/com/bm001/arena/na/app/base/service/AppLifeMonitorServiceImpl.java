/*
 * Exposes quitting the app under ARouter's life-monitor route; quickApp passes the request to the
 * AppManager singleton, which finishes every tracked activity on the main thread, and init does
 * nothing.
 */
package com.bm001.arena.na.app.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.base.update.AppManager;
import com.bm001.arena.service.layer.monitor.AppLifeMonitorService;

/**
 * The app life service: quitting goes to AppManager.
 */
@Route(path = RoutePathConfig.BaseApp.app_life_monitor_service)
public class AppLifeMonitorServiceImpl implements AppLifeMonitorService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void quickApp() {
        AppManager.getInstance().quickApp();
    }
}
