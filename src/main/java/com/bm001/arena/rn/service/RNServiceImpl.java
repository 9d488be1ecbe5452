package com.bm001.arena.rn.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseActivity;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.rn.cache.RnVersionFunctionConfig;
import com.bm001.arena.service.layer.data.ICustomAppDataOperationCallback;
import com.bm001.arena.service.layer.rn.IRNRequestOpenPageIntercept;
import com.bm001.arena.service.layer.rn.RNActionTypeEnum;
import com.bm001.arena.service.layer.rn.RNDataTypeEnum;
import com.bm001.arena.service.layer.rn.RNService;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The RN service: page requests go to the intercepts first, else to the RN container (a stand-in,
 * see RNFacadeActivity). The RN runtime itself is not here, so its actions are stand-ins.
 */
@Route(path = RoutePathConfig.RN.rn_service)
public class RNServiceImpl implements RNService {
    /**
     * One intercept per class: MainActivity adds a new one at every onCreate, which replaces the older.
     */
    private final Map<Class<?>, IRNRequestOpenPageIntercept> mIntercepts = new LinkedHashMap<>();
    private List<RnVersionFunctionConfig> mRnVersionFunctionConfigs;

    @Override
    public void init(Context context) {
    }

    @Override
    public void addRNRequestOpenPageIntercept(IRNRequestOpenPageIntercept intercept) {
        mIntercepts.put(intercept.getClass(), intercept);
    }

    @Override
    public void requestOpenPage(String routeName, String title) {
        openPage(routeName.contains("://") ? routeName : "rn://" + routeName, title);
    }

    /**
     * Offers the unmodified path to the intercepts; when none takes it, opens the RN container with
     * the route key (path without "rn://" and query) and the query as params.
     */
    private void openPage(String pagePath, String pageName) {
        String key = pagePath.startsWith("rn://") ? pagePath.substring(5) : pagePath;
        Map<String, Object> params = new HashMap<>();
        int queryIndex = key.indexOf('?');
        if (queryIndex >= 0) {
            for (String pair : key.substring(queryIndex + 1).split("&")) {
                int index = pair.indexOf('=');
                if (index > 0) {
                    params.put(pair.substring(0, index), Uri.decode(pair.substring(index + 1)));
                }
            }
            key = key.substring(0, queryIndex);
        }
        for (IRNRequestOpenPageIntercept intercept : mIntercepts.values()) {
            if (intercept.requestOpenPage(pagePath, pageName, params, null)) {
                return;
            }
        }
        ARouter.getInstance().build(RoutePathConfig.RN.rn_run_container)
                .withString(RoutePathConfig.RN.rn_run_container_param_key, key)
                .withString(RoutePathConfig.RN.rn_run_container_param_name, pageName)
                .withString(RoutePathConfig.RN.rn_run_container_param_param, JSON.toJSONString(params))
                .navigation(ArenaBaseActivity.getForegroundActivity());
    }

    @Override
    public void doAction(RNActionTypeEnum actionType) {
        doAction(actionType, null, null, null);
    }

    @Override
    public void doAction(RNActionTypeEnum actionType, Activity activity, Map<String, Object> param, ICustomAppDataOperationCallback callback) {
        switch (actionType) {
            case CLEAR_CACHE:
                clearCache();
                break;
            case UPDATE_BUNDLE_AND_TTF:
                // RN runtime stand-in: there are no bundles or font files to fetch, so the update is done at once.
                callback.callback(true);
                break;
            default:
                // REFRESH_USER_INFO, PURE_RN_RUNTIME: RN runtime stand-in, there is no RN runtime to
                // push the user to or to open.
                break;
        }
    }

    /**
     * Removes the DB caches listed under the RN cache keys, then the list.
     */
    private void clearCache() {
        String cacheKeys = CacheApplication.getInstance().readFastKVCache(BasisConfigConstant.SPKey.RN_CACHE_KEYS, String.class, "");
        if (!TextUtils.isEmpty(cacheKeys)) {
            for (String key : JSON.parseArray(cacheKeys, String.class)) {
                CacheApplication.getInstance().removewDBCache(key);
            }
            CacheApplication.getInstance().refreshFastKVCache(BasisConfigConstant.SPKey.RN_CACHE_KEYS, String.class, "");
        }
    }

    /**
     * Loads the cached RN version function config (the RN config center is not served here).
     */
    @Override
    public void initRnConfig() {
        String config = CacheApplication.getInstance().readSpCache(BasisConfigConstant.SPKey.RN_VERSION_FUNCTION, String.class, "");
        mRnVersionFunctionConfigs = TextUtils.isEmpty(config) ? null : JSON.parseArray(config, RnVersionFunctionConfig.class);
    }

    @Override
    public Object getData(RNDataTypeEnum dataType) {
        switch (dataType) {
            case RN_VERSION_FUNCTION_CONFIG:
                // Read again: the cache may have been refreshed since start.
                initRnConfig();
                return mRnVersionFunctionConfigs;
        }
        return null;
    }
}
