package com.bm001.arena.basis.application;

import android.app.Activity;

/**
 * App-level foreground/background notification.
 */
public interface IAppStatusListener {
    /**
     * The first activity was started (the app came to the front).
     */
    void onFront(Activity activity);

    /**
     * The last started activity was stopped (the app went to the back).
     */
    void onBack(Activity activity);
}
