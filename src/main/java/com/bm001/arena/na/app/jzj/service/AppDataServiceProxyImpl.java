/*
 * Maps page-type values to the activity classes that serve them, and holds a private request that
 * posts launch-advertisement parameters and passes a non-empty ad list to a callback. Network work
 * runs on the RxJava io scheduler, and results arrive on the Android main thread. The public
 * operation entry point reports false for every operation type. Initialization reads the user
 * token from the USER service.
 */
package com.bm001.arena.na.app.jzj.service;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm001.arena.android.config.RoutePathConfig;
import com.bm001.arena.na.app.base.bean.AdvertisingData;
import com.bm001.arena.na.app.jzj.http.api.IHomeWorkspaceApiService;
import com.bm001.arena.na.app.jzj.page.LoginActivity;
import com.bm001.arena.na.app.jzj.page.SplashActivity;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.rn.service.RNFacadeActivity;
import com.bm001.arena.service.layer.ServiceLayerManager;
import com.bm001.arena.service.layer.ServiceTypeEnum;
import com.bm001.arena.service.layer.data.AppDataOperationTypeEnum;
import com.bm001.arena.service.layer.data.AppDataServiceProxy;
import com.bm001.arena.service.layer.data.ICustomAppDataOperationCallback;
import com.bm001.arena.service.layer.data.PageClassTypeEnum;
import com.bm001.arena.service.layer.user.UserInfoService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with ARouter under the app-data proxy route, so the service layer can look it up by
 * path.
 */
@Route(path = RoutePathConfig.JZJ.app_data_service_proxy)
public class AppDataServiceProxyImpl implements AppDataServiceProxy {
    @Override
    public void init(Context context) {

    }

    @Override
    public void initData() {
        // The token stays null when no USER service is registered, and TextUtils.isEmpty treats
        // null and an empty token alike.
        String token = null;
        UserInfoService service = (UserInfoService) ServiceLayerManager.getInstance().queryService(ServiceTypeEnum.USER);
        if (service != null) {
            token = service.getToken();
        }
        if (!TextUtils.isEmpty(token)) {
            return;
        }

    }

    /**
     * Any enum value without a case returns null, so callers must handle a missing page class.
     */
    @Override
    public Class getPageClass(PageClassTypeEnum pageClassTypeEnum) {
        switch (pageClassTypeEnum) {
            case SPLASH:
                return SplashActivity.class;
            case RN:
                return RNFacadeActivity.class;
            case LOGIN:
                return LoginActivity.class;
            default:
                break;
        }
        return null;
    }

    /**
     * Returns false for every operation type and never invokes the callback.
     */
    @Override
    public boolean operationData(AppDataOperationTypeEnum operationTypeEnum, Map<String, Object> param, ICustomAppDataOperationCallback iCustomAppDataOperationCallback) {
        return false;
    }

    /**
     * A null param gets a one-entry map. A caller's map is changed in place, with appFlag added or
     * overwritten.
     */
    private void queryAppLaunchAdv(Map<String, Object> param, ICustomAppDataOperationCallback iCustomAppDataOperationCallback) {
        try {
            if (param == null) {
                param = new HashMap<>(1);
            }
            param.put("appFlag", "brand_main");

            // The service interface is created on each call and the body is serialized from param.
            RetrofitServiceManager.getInstance().create(IHomeWorkspaceApiService.class)
                    .queryAppLaunchAdv(RetrofitServiceManager.getInstance().getRequestBody(param))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<List<AdvertisingData>>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<List<AdvertisingData>> baseResponse) {
                            // Null responses, null data and empty lists are dropped, so the
                            // callback only ever receives at least one ad.
                            if (baseResponse == null || baseResponse.data == null || baseResponse.data.size() == 0) {
                                return;
                            }
                            if (iCustomAppDataOperationCallback != null) {
                                iCustomAppDataOperationCallback.callback(baseResponse.data);
                            }
                        }
                    });
        } catch (Exception e) {
        }
    }
}
