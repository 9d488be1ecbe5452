package com.bm001.arena.android.config;

/**
 * The app-wide configuration object. Every member comes from BasisConfigConstant; this class only
 * makes it concrete and shares one instance.
 */
public class ConfigConstant extends BasisConfigConstant {

    private static final ConfigConstant sInstance = new ConfigConstant();

    private ConfigConstant() {
    }

    public static ConfigConstant getInstance() {
        return sInstance;
    }
}
