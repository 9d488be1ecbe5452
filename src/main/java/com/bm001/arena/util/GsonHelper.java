/*
 * Holds one eagerly created Gson, reused for every parse through the singleton.
 */
package com.bm001.arena.util;

import com.google.gson.Gson;

/**
 * One shared Gson.
 */
public class GsonHelper {

    private static final GsonHelper sInstance = new GsonHelper();

    private final Gson mGson = new Gson();

    private GsonHelper() {
    }

    public static GsonHelper getInstance() {
        return sInstance;
    }

    /**
     * Parses json into an instance of clazz; null json gives null.
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        return mGson.fromJson(json, clazz);
    }
}
