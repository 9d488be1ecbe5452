/*
 * Keeps the logged-in user's id and name in a single shared instance. Each setter only overwrites
 * its stored field and has no other side effect.
 */
package com.bm001.arena.sdk.umeng.analytics;

/**
 * Remembers the logged-in identity for UMeng.
 */
public class UMengManager {
    private static final UMengManager sInstance = new UMengManager();
    private String mUserId;
    private String mUserName;

    private UMengManager() {
    }

    public static UMengManager getInstance() {
        return sInstance;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUserName(String userName) {
        mUserName = userName;
    }
}
