/*
 * Single shared set of activity lifecycle callbacks, obtained through getInstance; it receives
 * events only once registered with the Application. It counts started activities to tell app
 * status listeners when the app comes to the front or goes to the back. It also sends resume,
 * pause and destroy events to one listener per activity, keyed by the activity's hashCode, and to
 * a list of global listeners.
 */
package com.bm001.arena.basis.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bm001.arena.service.layer.monitor.IPageLifecycleListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApplicationActivityLifecycle extends Application implements Application.ActivityLifecycleCallbacks {
    private static final ApplicationActivityLifecycle mApplicationActivityLifecycle = new ApplicationActivityLifecycle();
    /**
     * Number of started, not yet stopped activities; only a move from 0 to 1 or from 1 to 0
     * notifies anyone.
     */
    private int mActivityStartCount = 0;
    /**
     * Keyed by the owner's hashCode, so a second registration under the same key replaces the
     * first.
     */
    private Map<Integer, IAppStatusListener> mAppStatusListenerMap = new HashMap<>(5);
    private Map<Integer, IPageLifecycleListener> mPageLifecycleListenerMap = new HashMap<>(5);
    /**
     * Global page listeners; CopyOnWriteArrayList lets listeners be added or removed while events
     * are being delivered.
     */
    private List<IPageLifecycleListener> mPageLifecycleListenerCache = new CopyOnWriteArrayList<>();


    private ApplicationActivityLifecycle() {
    }

    public static ApplicationActivityLifecycle getInstance() {
        return mApplicationActivityLifecycle;
    }

    public static void callFullRegisterPageLifecycleListener(IPageLifecycleListener pageLifecycleListener) {
        ApplicationActivityLifecycle.getInstance().fullRegisterPageLifecycleListener(pageLifecycleListener);
    }
    public static void removeCallFullRegisterPageLifecycleListener(IPageLifecycleListener pageLifecycleListener) {
        ApplicationActivityLifecycle.getInstance().mPageLifecycleListenerCache.remove(pageLifecycleListener);
    }
    public static void callRegisterPageLifecycleListener(Activity activity, IPageLifecycleListener pageLifecycleListener) {
        ApplicationActivityLifecycle.getInstance().registerPageLifecycleListener(activity, pageLifecycleListener);
    }

    /**
     * The listener serves as its own key.
     */
    public void registerAppStatusListener(IAppStatusListener appStatusListener) {
        registerAppStatusListener(appStatusListener, appStatusListener);
    }

    public void registerAppStatusListener(Object instance, IAppStatusListener appStatusListener) {
        mAppStatusListenerMap.put(instance.hashCode(), appStatusListener);
    }

    /**
     * Removal goes by the instance's hash code alone.
     */
    public void unRegisterAppStatusListener(Object instance, IAppStatusListener appStatusListener) {
        int key = instance.hashCode();
        if (mAppStatusListenerMap.containsKey(key)) {
            mAppStatusListenerMap.remove(key);
        }
    }

    /**
     * One listener per activity; registering again for the same activity replaces the earlier one,
     * and the entry is dropped in onActivityDestroyed.
     */
    public void registerPageLifecycleListener(Activity activity, IPageLifecycleListener pageLifecycleListener) {
        mPageLifecycleListenerMap.put(activity.hashCode(), pageLifecycleListener);
    }

    public void fullRegisterPageLifecycleListener(IPageLifecycleListener pageLifecycleListener) {
        mPageLifecycleListenerCache.add(pageLifecycleListener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Example: A starts and the count goes to 1, so onFront fires. A opens B: B starts (2) and
        // then A stops (1), so nothing fires. Pressing home stops B, the count reaches 0 and
        // onBack fires.
        mActivityStartCount++;

        //数值从0变到1说明是从后台切到前台
        if (mActivityStartCount == 1) {
            if (mAppStatusListenerMap != null) {
                for (IAppStatusListener listener : mAppStatusListenerMap.values()) {
                    listener.onFront(activity);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The per-activity listener is called first, then the global ones; a failure in a global
        // listener is reported to Bugly and stops delivery to the rest.
        int key = activity.hashCode();
        if (mPageLifecycleListenerMap.containsKey(key)) {
            mPageLifecycleListenerMap.get(key).onActivityResumed(activity);
        }
        if (mPageLifecycleListenerCache.size() != 0) {
            try {
                synchronized (mPageLifecycleListenerCache) {
                    for (IPageLifecycleListener listener : mPageLifecycleListenerCache) {
                        listener.onActivityResumed(activity);
                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Same order and error handling as onActivityResumed.
        int key = activity.hashCode();
        if (mPageLifecycleListenerMap.containsKey(key)) {
            mPageLifecycleListenerMap.get(key).onActivityPaused(activity);
        }
        if (mPageLifecycleListenerCache.size() != 0) {
            try {
                synchronized (mPageLifecycleListenerCache) {
                    for (IPageLifecycleListener listener : mPageLifecycleListenerCache) {
                        listener.onActivityPaused(activity);
                    }
                }
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Each stop undoes the increment from onActivityStarted, so the count returns to 0 only
        // when no activity is left started.
        mActivityStartCount--;
        //数值从1到0说明是从前台切到后台
        if (mActivityStartCount == 0) {
            if (mAppStatusListenerMap != null) {
                for (IAppStatusListener listener : mAppStatusListenerMap.values()) {
                    listener.onBack(activity);
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        int key = activity.hashCode();
        // The page's own listener hears its destroy and is then dropped.
        if (mPageLifecycleListenerMap.containsKey(key)) {
            mPageLifecycleListenerMap.remove(key).onActivityDestroyed(activity);
        }
        // Every global listener hears every destroy; unlike resume and pause, there is no catch
        // here, so an exception propagates to the caller.
        for (IPageLifecycleListener listener : mPageLifecycleListenerCache) {
            listener.onActivityDestroyed(activity);
        }
    }
}
