package com.bm001.arena.na.app.base.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.service.layer.web.WebService;
import com.bm001.arena.service.layer.web.WebServiceProxy;

import java.util.Map;

/**
 * The web service; the app's WebServiceProxy does the work.
 */
@Route(path = RoutePathConfig.H5.web_service)
public class WebServiceImpl implements WebService {

    private WebServiceProxy getProxy() {
        return ARouter.getInstance().navigation(WebServiceProxy.class);
    }

    /**
     * Called once, when the service is first looked up: loads the H5 route config.
     */
    @Override
    public void init(Context context) {
        getProxy().initConfig();
    }

    @Override
    public boolean requestOpenPage(String url, String name, Map<String, Object> param, Activity activity) {
        return getProxy().requestOpenPage(url, name, param, activity);
    }

    @Override
    public boolean pageAction(String actionType) {
        return getProxy().pageAction(actionType);
    }
}
