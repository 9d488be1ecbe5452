/*
 * Static pass-throughs to MobclickAgent. onResume and onPause are paired per page so UMeng can
 * time sessions, and onEvent records one custom event id.
 */
package com.bm001.arena.sdk.umeng.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * UMeng page/session tracking and custom events.
 */
public class UMUtil {

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }
}
