package com.bm001.arena.cache;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.cache.address.AddressDataItem;

import java.util.List;

/**
 * Business data read from the caches.
 */
public class BusDataCache {

    private static final BusDataCache sInstance = new BusDataCache();

    private BusDataCache() {
    }

    public static BusDataCache getInstance() {
        return sInstance;
    }

    /**
     * The cached address tree, or null when none is cached.
     */
    public List<AddressDataItem> getAddressData() {
        return CacheApplication.getInstance().loadDBCache(BasisConfigConstant.DBKey.ADDRESS_DATA_KEY, AddressDataItem.class);
    }
}
