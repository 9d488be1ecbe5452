/*
 * Funnels three activity callbacks into one method. Each default method passes its own constant,
 * so a lambda implementing onPageLifecycleEvent receives 1, 2 or 3 for resumed, paused and
 * destroyed.
 */
package com.bm001.arena.service.layer.monitor;

import android.app.Activity;

/**
 * Receives page lifecycle events; each activity callback forwards with its event type.
 */
@FunctionalInterface
public interface IPageLifecycleListener {
    /**
     * Distinct ints let one switch in the implementation tell the events apart; no other lifecycle
     * events are forwarded.
     */
    int EVENT_RESUMED = 1;
    int EVENT_PAUSED = 2;
    int EVENT_DESTROYED = 3;

    void onPageLifecycleEvent(int eventType, Activity activity);

    default void onActivityResumed(Activity activity) {
        onPageLifecycleEvent(EVENT_RESUMED, activity);
    }

    default void onActivityPaused(Activity activity) {
        onPageLifecycleEvent(EVENT_PAUSED, activity);
    }

    default void onActivityDestroyed(Activity activity) {
        onPageLifecycleEvent(EVENT_DESTROYED, activity);
    }
}
