/*
 * Specializes the base user-info proxy for this app. It names the brand user API interface, sends
 * a logout request carrying the cached token, and merges a fetched employee detail into the shared
 * mJzjUserInfo before pushing it to the USER service. Requests run on the io scheduler, and
 * observers run on the main thread. getInstance returns the proxy held by the USER service instead
 * of creating one, so it depends on that service being registered.
 */
package com.bm001.arena.na.app.jzj.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.basis.ArenaBaseConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.service.BaseUserInfoServiceProxyImpl;
import com.bm001.arena.na.app.jzj.http.api.IUserApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.user.IQueryUserDetailCallback;
import com.bm001.arena.service.layer.user.IUserInfoStandard;
import com.bm001.arena.service.layer.user.UserInfoService;
import com.bm001.arena.service.layer.user.UserInfoServiceProxy;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

@Route(path = RoutePathConfig.JZJ.user_info_service_proxy)
public class UserInfoServiceProxyImpl extends BaseUserInfoServiceProxyImpl implements UserInfoServiceProxy {

    /**
     * Supplies IBrandBaseUserApiService as the user API class that the base class asks for through
     * this hook.
     */
    @Override
    protected Class getBaseUserApiServiceClass() {
        return IBrandBaseUserApiService.class;
    }

    /**
     * Returns null when the USER service is absent. The cast throws ClassCastException if the
     * registered proxy is a different implementation.
     */
    public static UserInfoServiceProxyImpl getInstance() {
        UserInfoService userInfoService = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (userInfoService != null) {
            return (UserInfoServiceProxyImpl) userInfoService.getUserInfoServiceProxy();
        }
        return null;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void loginSuccess(IUserInfoStandard iUserInfoStandard) {
        super.loginSuccess(iUserInfoStandard);
    }

    @Override
    public void logout() {
        try {
            Map<String, String> header = new HashMap<>(1);
            // The token is read from the shared-preference cache with an empty default, so a
            // missing token still sends the header, just empty.
            header.put("Authorization", CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, ""));
            RetrofitServiceManager.getInstance().create(IUserApiService.class)
                    .logout(header)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse>() {
                        @Override
                        public void onSuccess(NetBaseResponse baseResponse) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void getUserMainShop(boolean refresh, Runnable runnable) {
        // Wrapping the runnable lets callers pass null while the base class always gets a non-null
        // callback.
        super.getUserMainShop(refresh, () -> {
            if (runnable != null) {
                runnable.run();
            }
        });
    }

    @Override
    protected void queryUserDetailFinish() {

    }

    @Override
    public void queryUserDetail(IQueryUserDetailCallback callback) {
        try {
            getUserApiService().queryUserDetail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<JZJUserInfo>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<JZJUserInfo> baseResponse) {
                            // A response without data does nothing in onSuccess; only onFinish
                            // runs.
                            if (baseResponse.data != null) {
                                // On the first load the response object itself becomes the cached
                                // info. Later loads keep the cached object and copy fields into
                                // it.
                                if (mJzjUserInfo == null) {
                                    mJzjUserInfo = baseResponse.data;
                                }
                                // externalName is always overwritten. The other fields are filled
                                // only where the cached value is empty, so a cached shopName stays
                                // even if the server sends a different one.
                                mJzjUserInfo.externalName = baseResponse.data.externalName;

                                if (TextUtils.isEmpty(mJzjUserInfo.id)) {
                                    mJzjUserInfo.id = baseResponse.data.id;
                                }
                                // A cached phone starting with http is treated as unusable and
                                // replaced with the server value.
                                if (TextUtils.isEmpty(mJzjUserInfo.phone) || mJzjUserInfo.phone.startsWith("http")) {
                                    mJzjUserInfo.phone = baseResponse.data.phone;
                                }
                                if (TextUtils.isEmpty(mJzjUserInfo.shopName)) {
                                    mJzjUserInfo.shopName = baseResponse.data.shopName;
                                }
                                if (TextUtils.isEmpty(mJzjUserInfo.headImgUrl)) {
                                    mJzjUserInfo.headImgUrl = baseResponse.data.headImgUrl;
                                }

                                UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
                                if (service != null) {
                                    service.refreshUserInfo(mJzjUserInfo);
                                }
                                if (callback != null) {
                                    // The callback receives the raw server data, not the merged
                                    // mJzjUserInfo.
                                    callback.callback(baseResponse.data);
                                }
                                return;
                            }

                        }

                        @Override
                        public void onFinish() {
                            // Runs the queryUserDetailFinish hook, which is empty in this class.
                            queryUserDetailFinish();
                        }
                    });
        } catch (Exception e) {
        }
    }

    @Override
    public void notification(int type) {

    }
}
