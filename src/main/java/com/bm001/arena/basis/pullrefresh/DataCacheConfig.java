package com.bm001.arena.basis.pullrefresh;

/**
 * How a list uses the DB cache: its key and item class, whether the cached list is shown before
 * the first load, and whether a loaded list is saved.
 */
public class DataCacheConfig {
    public String key;
    public boolean mNeedReadCache;
    public boolean mNeedSaveCache;
    public Class clazz;

    public DataCacheConfig(String key, boolean needReadCache, boolean needSaveCache, Class clazz) {
        this.key = key;
        mNeedReadCache = needReadCache;
        mNeedSaveCache = needSaveCache;
        this.clazz = clazz;
    }
}
