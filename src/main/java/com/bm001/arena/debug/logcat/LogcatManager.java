package com.bm001.arena.debug.logcat;

/**
 * Log capture for the debug console. The console exists only in developer builds
 * ({@code BuildConfig.DEVELOPER_APK}); this is a release build, so nothing is captured or started.
 */
public class LogcatManager {
    private static final LogcatManager sInstance = new LogcatManager();

    private LogcatManager() {
    }

    public static LogcatManager getInstance() {
        return sInstance;
    }
}
