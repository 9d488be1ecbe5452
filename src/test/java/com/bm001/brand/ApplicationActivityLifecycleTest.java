/*
 * Drives plain activities through Robolectric and records in one shared list what
 * ApplicationActivityLifecycle tells an app status listener, a listener for one page and a
 * listener for all pages. onFront comes when the started-page count leaves 0, and onBack when it
 * returns to 0. Page events arrive as types: resume gives 1, pause 2 and destroy 3, while create,
 * start, stop and restart give none. The count is zeroed first, and everything registered is
 * removed at the end so the singleton hears nothing afterward.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.bm001.arena.basis.application.ApplicationActivityLifecycle;
import com.bm001.arena.basis.application.IAppStatusListener;
import com.bm001.arena.service.layer.monitor.IPageLifecycleListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ApplicationActivityLifecycleTest extends AppTest {

    private final List<String> mEvents = new ArrayList<>();
    private Activity mA;

    @Test
    public void frontAndBackFollowTheStartedPagesAndPageListenersHearTheirPages() throws Exception {
        ApplicationActivityLifecycle lifecycle = ApplicationActivityLifecycle.getInstance();
        // Without this, pages that earlier tests left started keep the count above 0, and "front
        // A" never fires.
        newProcess(lifecycle);
        Object owner = new Object();
        lifecycle.registerAppStatusListener(owner, new IAppStatusListener() {
            @Override
            public void onFront(Activity activity) {
                mEvents.add("front " + name(activity));
            }

            @Override
            public void onBack(Activity activity) {
                mEvents.add("back " + name(activity));
            }
        });
        IPageLifecycleListener all = (type, activity) -> mEvents.add("all " + type + " " + name(activity));
        ApplicationActivityLifecycle.callFullRegisterPageLifecycleListener(all);

        ActivityController<Activity> a = Robolectric.buildActivity(Activity.class).create();
        mA = a.get();
        ApplicationActivityLifecycle.callRegisterPageLifecycleListener(mA, (type, activity) -> mEvents.add("A's " + type));
        a.start().resume().pause();
        ActivityController<Activity> b = Robolectric.buildActivity(Activity.class).create().start().resume();
        // B is still started, so stopping A brings no onBack.
        a.stop();
        b.pause();
        a.restart().resume();
        b.stop().destroy();
        // A's stop is the one that takes the count back to 0, so "back A" comes before A's destroy
        // events.
        a.pause().stop().destroy();
        assertEquals(Arrays.asList("front A", "A's 1", "all 1 A", "A's 2", "all 2 A", "all 1 B", "all 2 B",
                "A's 1", "all 1 A", "all 3 B", "A's 2", "all 2 A", "back A", "A's 3", "all 3 A"), mEvents);
        // A destroyed page's listener is let go.
        Field pageListeners = ApplicationActivityLifecycle.class.getDeclaredField("mPageLifecycleListenerMap");
        pageListeners.setAccessible(true);
        // The map is keyed by the activity's hashCode.
        assertFalse(((Map<?, ?>) pageListeners.get(lifecycle)).containsKey(mA.hashCode()));

        mEvents.clear();
        lifecycle.unRegisterAppStatusListener(owner, null);
        ApplicationActivityLifecycle.removeCallFullRegisterPageLifecycleListener(all);
        // A whole lifecycle of a fresh page, which would give front, back and page events if
        // anything were still registered.
        Robolectric.buildActivity(Activity.class).setup().pause().stop().destroy();
        assertEquals(Arrays.asList(), mEvents);
    }

    private String name(Activity activity) {
        return activity == mA ? "A" : "B";
    }

    /** A new process starts counting at 0, while earlier tests here leave their pages started. */
    private static void newProcess(ApplicationActivityLifecycle lifecycle) throws Exception {
        Field count = ApplicationActivityLifecycle.class.getDeclaredField("mActivityStartCount");
        count.setAccessible(true);
        count.set(lifecycle, 0);
    }
}
