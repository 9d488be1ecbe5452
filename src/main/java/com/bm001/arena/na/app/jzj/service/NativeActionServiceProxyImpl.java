/*
 * Native-action proxy registered with ARouter that handles none of the action types itself.
 */
package com.bm001.arena.na.app.jzj.service;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.service.layer.na.action.INativeActionCallback;
import com.bm001.arena.service.layer.na.action.NativeActionServiceProxy;
import com.bm001.arena.service.layer.na.action.NativeActionTypeEnum;

import java.util.Map;

@Route(path = RoutePathConfig.JZJ.native_action_service_proxy)
public class NativeActionServiceProxyImpl implements NativeActionServiceProxy {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean openAction(NativeActionTypeEnum nativeActionTypeEnum, Activity activity, Map<String, Object> map, INativeActionCallback iNativeActionCallback) {
        // Every action type falls to the default branch. The result is therefore always false, and
        // the activity, map and callback go unused.
        switch (nativeActionTypeEnum) {
            default:
                break;
        }
        return false;
    }
}
