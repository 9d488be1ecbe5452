/*
 * Reads facts about the running app from Android services: the process name, which also decides
 * whether this is the main process, the label, the package version and a manifest channel value. A
 * failed package lookup gives an empty PackageInfo instead of an exception.
 */
package com.bm001.arena.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.text.TextUtils;

import java.util.List;

/**
 * App and process information.
 */
public class AppUtils {

    /**
     * Whether this is the app's main process (its name is the package name).
     */
    public static boolean isMainProgress(Context context) {
        // A secondary process declared with a suffix such as ":push" has a different name, so this
        // is false there.
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    /**
     * The name of this process; Application.getProcessName() or the package name when the running
     * processes do not list it.
     */
    public static String getCurrentProcessName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This list can be null; the search then falls through to the API-level check below.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // Application.getProcessName exists only from API 28 (P). On earlier releases, or when it
        // returns empty, the package name is used, which makes isMainProgress true.
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return TextUtils.isEmpty(name) ? context.getPackageName() : name;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An empty PackageInfo makes getVersionCode return 0 and getVersionName return null.
            return new PackageInfo();
        }
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * The manifest meta-data UMENG_CHANNEL, else the framework's default channel.
     */
    public static String getUmengChannel() throws PackageManager.NameNotFoundException {
        Context context = UIUtils.getContext();
        // GET_META_DATA is required for metaData to be filled in. A missing or empty UMENG_CHANNEL
        // entry falls back to the BuildConfig value, and a failed lookup propagates as
        // NameNotFoundException.
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle metaData = info.metaData;
        String channel = metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        return TextUtils.isEmpty(channel) ? com.bm001.arena.basis.BuildConfig.UMENG_CHANNEL : channel;
    }
}
