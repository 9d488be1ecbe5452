/*
 * Retrofit interface that overrides the base user API endpoints with POST paths for shop info,
 * device-token registration and employee detail lookup. Each method returns an RxJava Observable
 * of the shared response wrapper and is marked for 3 retries through NetErrorRetrySize.
 */
package com.bm001.arena.na.app.jzj.service;

import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.bean.user.MainShop;
import com.bm001.arena.na.app.base.http.api.IBaseUserApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

public interface IBrandBaseUserApiService extends IBaseUserApiService {

    @Override
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/shop/query")
    Observable<NetBaseResponse<MainShop>> queryShopInfo();

    @Override
    @NetErrorRetrySize(count = 3)
    @POST("/core/devicetoken/save")
    Observable<NetBaseResponse> registerUMDeviceToken(@Body RequestBody requestBody);

    @Override
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/employee/query")
    Observable<NetBaseResponse<JZJUserInfo>> queryUserDetail();

    /**
     * Uses the same path as queryUserDetail, but the caller supplies per-request headers through
     * HeaderMap.
     */
    @Override
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/employee/query")
    Observable<NetBaseResponse<JZJUserInfo>> queryUserDetailByToken(@HeaderMap Map<String, String> headers);
}
