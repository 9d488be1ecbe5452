/*
 * Serves native actions under ARouter's native-action route by looking up the
 * NativeActionServiceProxy on each openAction call and passing the action type, activity,
 * parameters and callback through unchanged; init does nothing.
 */
package com.bm001.arena.na.app.base.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.service.layer.na.action.INativeActionCallback;
import com.bm001.arena.service.layer.na.action.NativeActionService;
import com.bm001.arena.service.layer.na.action.NativeActionServiceProxy;
import com.bm001.arena.service.layer.na.action.NativeActionTypeEnum;

import java.util.Map;

/**
 * The native action service; the app's NativeActionServiceProxy does the work.
 */
@Route(path = RoutePathConfig.BaseApp.native_action_service)
public class NativeActionServiceImpl implements NativeActionService {

    @Override
    public void init(Context context) {
    }

    @Override
    public boolean openAction(NativeActionTypeEnum actionType, Activity activity, Map<String, Object> param, INativeActionCallback callback) {
        // The boolean comes straight from the proxy, and this class adds no handling of its own
        // around the action.
        return ARouter.getInstance().navigation(NativeActionServiceProxy.class).openAction(actionType, activity, param, callback);
    }
}
