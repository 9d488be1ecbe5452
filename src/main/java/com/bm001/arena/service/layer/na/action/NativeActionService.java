/*
 * A single entry point: openAction takes the action type, the host Activity, a parameter map and a
 * raw INativeActionCallback, and returns a boolean.
 */
package com.bm001.arena.service.layer.na.action;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

/**
 * Opens native pickers and actions.
 */
public interface NativeActionService extends IProvider {
    boolean openAction(NativeActionTypeEnum actionType, Activity activity, Map<String, Object> param, INativeActionCallback callback);
}
