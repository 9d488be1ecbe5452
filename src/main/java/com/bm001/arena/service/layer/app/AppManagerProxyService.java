/*
 * Declares the app-supplied update operations: release and debug version checks, each given the
 * requesting Activity, plus quickApp with no arguments.
 */
package com.bm001.arena.service.layer.app;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The app-specific hooks of the app-update manager.
 */
public interface AppManagerProxyService extends IProvider {
    void checkNewVersion(Activity requestActivity);

    void quickApp();

    void checkNewDebugVersion(Activity requestActivity);
}
