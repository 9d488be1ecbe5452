/*
 * Checks that AddressDataManager builds its static JSON source, mAddressDataSource, from the name
 * tree stored under the address cache key, and that chooseAddress never calls back here. The flag
 * given to initData picks three levels or two. The source is shared static state, so it is
 * compared as text after each call and cleared at the end.
 */
package com.bm001.brand;

import static org.junit.Assert.assertEquals;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.cache.address.AddressDataItem;
import com.bm001.arena.cache.address.AddressDataManager;

import org.json.JSONArray;
import org.junit.Test;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class AddressDataManagerTest extends AppTest {

    @Test
    public void initDataBuildsProvincesFromTheCachedTree() {
        CacheApplication.getInstance().refreshDBCache(BasisConfigConstant.DBKey.ADDRESS_DATA_KEY, Arrays.asList(
                item("浙江", item("杭州", item("西湖"), item("滨江")), item("舟山")),
                item("台湾"),
                item("江苏", item("苏州"))));
        // Traced from the assertion: 台湾 and the two childless cities, 舟山 and 苏州, are left out,
        // while 江苏 stays with an empty list.
        AddressDataManager.initData(true);
        assertEquals("[{\"浙江\":[{\"杭州\":[\"西湖\",\"滨江\"]}]},{\"江苏\":[]}]", AddressDataManager.mAddressDataSource.toString());
        AddressDataManager.initData(false);
        assertEquals("[{\"浙江\":[\"杭州\"]},{\"江苏\":[]}]", AddressDataManager.mAddressDataSource.toString());

        CacheApplication.getInstance().deleteDBCache(BasisConfigConstant.DBKey.ADDRESS_DATA_KEY);
        AddressDataManager.initData(true);
        // With the cache entry deleted, initData(true) leaves the two-level source from the
        // previous call as it was.
        assertEquals("[{\"浙江\":[\"杭州\"]},{\"江苏\":[]}]", AddressDataManager.mAddressDataSource.toString());
        AddressDataManager.clear();
    }

    /** The app's native action proxy handles no action, so the choice never comes back. */
    @Test
    public void chooseAddressGoesToTheNativeActionServiceWhichHandlesNoAction() {
        AtomicInteger chosen = new AtomicInteger();
        new AddressDataManager().chooseAddress("选择地址", new JSONArray(), true, list -> chosen.incrementAndGet());
        idle();
        assertEquals(0, chosen.get());
    }

    private static AddressDataItem item(String name, AddressDataItem... children) {
        AddressDataItem item = new AddressDataItem();
        item.name = name;
        item.children = children.length == 0 ? null : Arrays.asList(children);
        return item;
    }
}
