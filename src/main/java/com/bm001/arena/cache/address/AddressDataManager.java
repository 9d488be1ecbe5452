/*
 * Builds a JSON source for an address picker from the province, city and district tree that
 * BusDataCache holds, keeping it in static fields, and opens a native address chooser through the
 * service layer. initData has to run before mAddressDataSource is read, and clear sets both static
 * fields back to null. chooseAddress hands the title, the current value and the district flag to
 * the native action, then passes the chosen list to the caller's callback.
 */
package com.bm001.arena.cache.address;

import com.bm001.arena.cache.BusDataCache;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.na.action.INativeActionCallback;
import com.bm001.arena.service.layer.na.action.NativeActionService;
import com.bm001.arena.service.layer.na.action.NativeActionTypeEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressDataManager {

    public static List<AddressDataItem> mAddressDataItemList;

    public static JSONArray mAddressDataSource;

    public static void clear() {
        mAddressDataItemList = null;
        mAddressDataSource = null;
    }

    /**
     * When isShowDistrict is true, each province becomes {"province": [{"city": ["district",
     * ...]}, ...]}; when false it becomes {"province": ["city", ...]}. If the cached list is null
     * or empty, mAddressDataItemList takes that value and mAddressDataSource keeps whatever it
     * held before.
     */
    public static void initData(boolean isShowDistrict) {
        mAddressDataItemList = BusDataCache.getInstance().getAddressData();
        if (mAddressDataItemList != null && mAddressDataItemList.size() != 0) {
            // 解析省份
            mAddressDataSource = new JSONArray();
            try {
                for (AddressDataItem provinceData : mAddressDataItemList) {
                    // A province with no cities is left out of the source entirely.
                    if(provinceData.children == null || provinceData.children.size() == 0){
                        continue;
                    }
                    JSONArray cityArray = new JSONArray();
                    for (AddressDataItem cityData : provinceData.children) {
                        // A city with no districts is dropped even when districts are not shown,
                        // so it never appears as a plain name either.
                        if (cityData.children == null || cityData.children.size() == 0) {
                            continue;
                        }
                        if (isShowDistrict) {
                            JSONArray districtArray = new JSONArray();
                            for (AddressDataItem districtData : cityData.children) {
                                districtArray.put(districtData.name);
                            }
                            JSONObject cityItem = new JSONObject();
                            cityItem.put(cityData.name, districtArray);
                            cityArray.put(cityItem);
                        } else {
                            cityArray.put(cityData.name);
                        }
                    }
                    // A province whose cities were all dropped is still added, with an empty
                    // array.
                    JSONObject provinceItem = new JSONObject();
                    provinceItem.put(provinceData.name, cityArray);
                    if (mAddressDataSource != null) {
                        mAddressDataSource.put(provinceItem);
                    }
                }
            } catch (JSONException e) {
                // A JSONException ends the whole loop, so mAddressDataSource keeps only the
                // provinces built before the failure.
                e.printStackTrace();
            }
        }
    }

    public void chooseAddress(String title, JSONArray value, boolean showDistrict, IChooseAddressCallback chooseAddressCallback) {
        Map<String, Object> param = new HashMap<>(4);
        param.put("title", title);
        param.put("value", value);
        param.put("showDistrict", showDistrict);
        NativeActionService nativeService = (NativeActionService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.NATIVE_ACTION);
        // If no NATIVE_ACTION service is registered, nothing opens and the callback is never
        // called.
        if (nativeService != null) {
            nativeService.openAction(NativeActionTypeEnum.CHOOSE_ADDRESS, null, param, new INativeActionCallback<List<AddressDataItem>>() {
                @Override
                public void actionFinish(List<AddressDataItem> addressList) {
                    // A null callback is allowed; the chosen list is then discarded.
                    if (chooseAddressCallback != null) {
                        chooseAddressCallback.finish(addressList);
                    }
                }
            });
        }
    }

    public interface IChooseAddressCallback {
        void finish(List<AddressDataItem> addressList);
    }

}
