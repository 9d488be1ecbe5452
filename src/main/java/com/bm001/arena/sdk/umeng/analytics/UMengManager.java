package com.bm001.arena.sdk.umeng.analytics;

/**
 * Told the logged-in identity for UMeng. Nothing reads it back, so it is not kept.
 */
public class UMengManager {
    private static final UMengManager sInstance = new UMengManager();

    private UMengManager() {
    }

    public static UMengManager getInstance() {
        return sInstance;
    }

    public void setUserId(String userId) {
    }

    public void setUserName(String userName) {
    }
}
