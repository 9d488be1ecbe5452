/*
 * Marks cached business data as stale by setting a flag for each data key in the session memory
 * cache when a related request succeeds, so that readers can later test the flag and clear it. A
 * request is tied to its data keys in one of two ways: a BizHTTPURLConfig registered under a
 * relative URL, or a list of URL fragments kept for each key and matched by substring. The flag is
 * stored under CACHE_KEY_PRE + dataKey with the value 1. existDataModifgFlag deletes each flag it
 * finds, so a change is reported once. One shared instance holds both maps.
 */
package com.bm001.arena.data;

import android.text.TextUtils;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.network.BizHTTPURLConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @title 业务数据相关操作业务
 * 业务业务相关，数据缓存管理，数据校验，数据更新等，其他数据缓存统一自己管理和数据存储
 */
public class BusDataOperationHandler {

    private static final String TAG = "BusDataOperationHandler";

    private static final BusDataOperationHandler mBusDataOperationHandler = new BusDataOperationHandler();

    private BusDataOperationHandler(){

    }

    public static BusDataOperationHandler getInstance(){
        return mBusDataOperationHandler;
    }

    public static final String CACHE_KEY_PRE = "data_modify_flag";

    /**
     * Maps a data key to URL fragments; a request URL that contains any fragment marks that key.
     */
    public Map<String, List<String>> mCheckDataModifyUrl = new HashMap<>(10);

    /**
     * Keyed by config.url, so a later config with the same url replaces the earlier one.
     */
    public Map<String, BizHTTPURLConfig> mBizHTTPURLConfigMap = new HashMap<>(20);

    public void addBizHTTPURLConfig(BizHTTPURLConfig config){
        mBizHTTPURLConfigMap.put(config.url, config);
    }

    public BizHTTPURLConfig queryBizHTTPURLConfig(String url){
        // Only a leading SERVER_URL is removed, so a full request URL matches the relative key it
        // was registered under. A null url throws NullPointerException.
        if(url.startsWith(BasisConfigConstant.SERVER_URL)){
            url = url.substring(BasisConfigConstant.SERVER_URL.length());
        }
        if(mBizHTTPURLConfigMap.containsKey(url)){
            return mBizHTTPURLConfigMap.get(url);
        }
        return null;
    }

    /**
     * 添加数据缓存对应数据更新的请求URL
     */
    public void addCheckDataModifyUrl(String dataKey, String ... values){
        try {
            List<String> relativeUrl = null;
            if(mCheckDataModifyUrl.containsKey(dataKey)){
                relativeUrl = mCheckDataModifyUrl.get(dataKey);
            } else {
                relativeUrl = new ArrayList<>(10);
                mCheckDataModifyUrl.put(dataKey, relativeUrl);
            }
            // If any one of the given values is already in the list, none of them are added, not
            // even new ones; for example, with the list ["x"] and values ("x", "y"), "y" is not
            // added.
            boolean isContain = false;
            if(relativeUrl.size() != 0){
                for (String url : relativeUrl) {
                    for (String value : values) {
                        if(url.equals(value)){
                            isContain = true;
                            break;
                        }
                    }
                    if(isContain){
                        break;
                    }
                }
            }
            if(!isContain){
                for (String value : values) {
                    relativeUrl.add(value);
                }
            }
        } catch (Exception e){
            // ignore
        }
    }

    /**
     * Flags only the first data key whose fragments match requestUrl. HashMap iteration order is
     * not fixed, so which key wins when several match can vary. Errors such as a null requestUrl
     * are swallowed.
     */
    public void checkDataModify(String requestUrl){
        if(mCheckDataModifyUrl.size() == 0){
            return;
        }
        try {
            Set<String> keySet = mCheckDataModifyUrl.keySet();
            boolean isEndLoop = false;
            for (String key : keySet) {
                List<String> urlList = mCheckDataModifyUrl.get(key);
                for (String url : urlList) {
                    if(requestUrl.contains(url)){
                        addDataModifgFlag(key);
                        isEndLoop = true;
                        break;
                    }
                }
                if(isEndLoop){
                    break;
                }
            }
        } catch (Exception e){
            // ignore
        }
    }

    public void checkDataModify(String requestUrl, SimpleResponseData pageData){
        try {
            // A null or unsuccessful response flags nothing.
            if (pageData == null || !pageData.isSuccess()){
                return;
            }
            BizHTTPURLConfig config = queryBizHTTPURLConfig(requestUrl);
            // With no registered config, matching falls back to the URL fragments.
            if(config == null){
                checkDataModify(requestUrl);
                return;
            }
            List<String> dataKeyList = config.dataRelativeKeys;
            // With a config but no related keys, matching also falls back to the URL fragments.
            if(dataKeyList != null && dataKeyList.size() != 0){
                // 只取第一个关联的数据key
                for (String key : dataKeyList) {
                    addDataModifgFlag(key);
                    return;
                }
            }
            checkDataModify(requestUrl);
        } catch (Exception e){
            // ignore
        }
    }

    /**
     * Does nothing for a null or empty key; otherwise it stores 1 through ADD mode in the session
     * memory cache.
     */
    public void addDataModifgFlag(String dataKey){
        if(TextUtils.isEmpty(dataKey)){
            return;
        }
        try {
            CacheApplication.getInstance().cache(CacheApplication.CacheType.MEMORY,
                    CacheApplication.CacheMode.ADD, null, String.class,
                    "cache_type_session", CACHE_KEY_PRE + dataKey, 1);
        } catch (Exception e){
            // ignore
        }
    }

    /**
     * 存在相关数据改变标志
     */
    public boolean existDataModifgFlag(String ... dataKeys){
        // Checks every key and deletes every flag found instead of stopping at the first. It
        // returns true if any flag was set; for example, with keys ("a", "b") both flagged, both
        // are cleared and the result is true. It returns false for null or empty input.
        if(dataKeys != null && dataKeys.length != 0){
            try {
                boolean result = false;
                for (String key : dataKeys) {
                    Object cacheData = CacheApplication.getInstance().cache(CacheApplication.CacheType.MEMORY,
                            CacheApplication.CacheMode.READ, null, int.class,
                            "cache_type_session", CACHE_KEY_PRE + key);
                    int num = 0;
                    if (cacheData != null) {
                        // A cached String is parsed as a float and then truncated, so "1.0" counts
                        // as a set flag.
                        if (cacheData instanceof String) {
                            num = (int) Float.parseFloat(cacheData.toString());
                        } else {
                            num = (int) cacheData;
                        }
                    }
                    if (num == 1) {
                        result = true;
                        CacheApplication.getInstance().cache(CacheApplication.CacheType.MEMORY,
                                CacheApplication.CacheMode.DELETE, null, String.class,
                                "cache_type_session", CACHE_KEY_PRE + key);
                    }
                }
                return result;
            } catch (Exception e){
                // Any exception makes the result false, even when flags checked earlier were
                // already found and deleted.
                return false;
            }
        }
        return false;
    }

    public void existDataModifgFlag(Runnable runnable, String ... dataKeys){
        // The runnable runs on the caller's thread only if a flag was found. The flags are cleared
        // even when the runnable is null.
        if(existDataModifgFlag(dataKeys)){
            if(runnable != null){
                runnable.run();
            }
        }
    }

}
