package com.bm001.arena.service.layer.na.action;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * The app-specific half of the native action service.
 */
public interface NativeActionServiceProxy extends IProvider {
    boolean openAction(NativeActionTypeEnum actionType, Activity activity, Map<String, Object> param, INativeActionCallback callback);
}
