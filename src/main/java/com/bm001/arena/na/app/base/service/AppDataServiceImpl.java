/*
 * Registered with ARouter under the base app's data-service route, this class forwards initData
 * and getPageClass to the AppDataServiceProxy that ARouter resolves when each call is made.
 * Because init does nothing, no setup order is needed.
 */
package com.bm001.arena.na.app.base.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.service.layer.data.AppDataService;
import com.bm001.arena.service.layer.data.AppDataServiceProxy;
import com.bm001.arena.service.layer.data.PageClassTypeEnum;

/**
 * The app data service; the app's AppDataServiceProxy does the work.
 */
@Route(path = RoutePathConfig.BaseApp.app_data_service)
public class AppDataServiceImpl implements AppDataService {

    /**
     * The proxy is looked up again on every call instead of being kept, so nothing is resolved
     * until a forwarding method runs.
     */
    private AppDataServiceProxy getProxy() {
        return ARouter.getInstance().navigation(AppDataServiceProxy.class);
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void initData() {
        getProxy().initData();
    }

    @Override
    public Class getPageClass(PageClassTypeEnum pageClassType) {
        return getProxy().getPageClass(pageClassType);
    }
}
