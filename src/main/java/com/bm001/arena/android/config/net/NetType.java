/*
 * Network types; only two are declared: none and mobile.
 */
package com.bm001.arena.android.config.net;

/**
 * 网络类型
 */
public enum NetType {
    NONE,
    MOBILE
}
