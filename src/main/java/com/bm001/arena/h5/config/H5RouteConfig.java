package com.bm001.arena.h5.config;

/**
 * One entry of /core/modulerouteversion/queryList: an H5 page key and its URL.
 */
public class H5RouteConfig {
    public String key;
    public String url;
}
