package com.bm001.arena.na.app.base.service;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.bean.user.MainShop;
import com.bm001.arena.na.app.base.http.api.IBaseUserApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.service.layer.user.UserInfoServiceProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The shared half of an app's user proxy: the user info, its shop, and the push token. The app
 * names its Retrofit interface in getBaseUserApiServiceClass.
 */
public abstract class BaseUserInfoServiceProxyImpl implements UserInfoServiceProxy {

    protected JZJUserInfo mJzjUserInfo;

    /**
     * The app's IBaseUserApiService interface.
     */
    protected abstract Class getBaseUserApiServiceClass();

    /**
     * Created on each call, so it follows the current base URL. Null if Retrofit refuses the
     * interface.
     */
    public IBaseUserApiService getUserApiService() {
        try {
            return (IBaseUserApiService) RetrofitServiceManager.getInstance().create(getBaseUserApiServiceClass());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The cached shop, or null when none is stored.
     */
    public static MainShop getShopInfo() {
        String json = CacheApplication.getInstance().readSpCache(BasisConfigConstant.SPKey.MAIN_SHOP, String.class, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, MainShop.class);
    }

    @Override
    public IUserInfoStandard parseUserInfo(String json) {
        return JSON.parseObject(json, JZJUserInfo.class);
    }

    @Override
    public void loginSuccess(IUserInfoStandard userInfo) {
        mJzjUserInfo = (JZJUserInfo) userInfo;
    }

    /**
     * The stored shop is cleared by UserInfoServiceImpl.clearUserInfo before this is called.
     */
    @Override
    public void clear() {
        mJzjUserInfo = null;
    }

    /**
     * Runs the callback at once when a shop is cached and no refresh is asked for. Otherwise it
     * queries the shop, stores a returned one, and runs the callback when the query ends, whether
     * it succeeded or not.
     */
    public void getUserMainShop(boolean refresh, Runnable runnable) {
        if (!refresh && getShopInfo() != null) {
            runnable.run();
            return;
        }
        try {
            getUserApiService().queryShopInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<MainShop>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<MainShop> response) {
                            if (response.isSuccess() && response.data != null) {
                                CacheApplication.getInstance().refreshSpCache(BasisConfigConstant.SPKey.MAIN_SHOP, String.class, JSON.toJSONString(response.data), true);
                            }
                        }

                        @Override
                        public void onFinish() {
                            runnable.run();
                        }
                    });
        } catch (Exception e) {
            runnable.run();
        }
    }

    /**
     * Hook run when a user detail query ends.
     */
    protected void queryUserDetailFinish() {
    }

    /**
     * Saves the push token for the logged-in user. An empty token is not sent.
     */
    @Override
    public void registerUMDeviceToken(String token) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        try {
            Map<String, Object> params = new HashMap<>(2);
            params.put("deviceToken", token);
            params.put("platform", "android");
            getUserApiService().registerUMDeviceToken(RetrofitServiceManager.getInstance().getRequestBody(params))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse>() {
                        @Override
                        public void onSuccess(NetBaseResponse response) {
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers the keys of BasisConfigConstant.JZJUserInfoKey from the user info and the cached
     * shop; null for other keys or when there is no user.
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T> T getUserInfoValue(String key) {
        switch (key) {
            case BasisConfigConstant.JZJUserInfoKey.SHOP_INFO:
                return (T) getShopInfo();
            case BasisConfigConstant.JZJUserInfoKey.SHOP_CODE:
                MainShop shop = getShopInfo();
                return shop != null ? (T) shop.shopCode : null;
        }
        JZJUserInfo userInfo = getJzjUserInfo();
        if (userInfo == null) {
            return null;
        }
        switch (key) {
            case BasisConfigConstant.JZJUserInfoKey.AUNT_CALL_NAME:
                return (T) userInfo.auntCallName;
            case BasisConfigConstant.JZJUserInfoKey.COMPANY_ID:
                return (T) userInfo.companyId;
            case BasisConfigConstant.JZJUserInfoKey.IM_ACCID:
                return (T) userInfo.imAccid;
            case BasisConfigConstant.JZJUserInfoKey.IM_TOKEN:
                return (T) userInfo.imToken;
            default:
                return null;
        }
    }

    /**
     * The user of this run, else the one the user service has stored (after a restart).
     */
    private JZJUserInfo getJzjUserInfo() {
        if (mJzjUserInfo != null) {
            return mJzjUserInfo;
        }
        UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        return service != null ? (JZJUserInfo) service.getUserInfo() : null;
    }
}
