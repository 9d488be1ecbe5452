package com.bm001.arena.h5.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds H5 page URLs by key.
 */
public abstract class BaseH5RouteHelper {

    protected Map<String, String> mH5RouteConfig = new HashMap<>();

    /**
     * Merges the server entries; an entry replaces a built-in one with the same key.
     */
    protected void readH5RouteConfig(List<H5RouteConfig> list) {
        for (H5RouteConfig config : list) {
            mH5RouteConfig.put(config.key, config.url);
        }
    }

    /**
     * The URL for the key, or null when the key is unknown.
     */
    public String getH5Route(String key) {
        return mH5RouteConfig.get(key);
    }
}
