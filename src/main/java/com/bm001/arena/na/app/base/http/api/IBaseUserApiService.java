package com.bm001.arena.na.app.base.http.api;

import com.bm001.arena.na.app.base.bean.user.JZJUserInfo;
import com.bm001.arena.na.app.base.bean.user.MainShop;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The user endpoints every app has. An app's sub-interface may override a method to change its
 * path; Retrofit reads the annotations of the method that is called.
 */
public interface IBaseUserApiService {

    /**
     * 查询用户门店
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/shop/query")
    Observable<NetBaseResponse<MainShop>> queryShopInfo();

    /**
     * 保存推送设备token
     */
    @NetErrorRetrySize(count = 3)
    @POST("/core/devicetoken/save")
    Observable<NetBaseResponse> registerUMDeviceToken(@Body RequestBody requestBody);

    /**
     * 查询用户详情
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/employee/query")
    Observable<NetBaseResponse<JZJUserInfo>> queryUserDetail();

    /**
     * Same as queryUserDetail, with the caller's headers (e.g. another account's token).
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/employee/query")
    Observable<NetBaseResponse<JZJUserInfo>> queryUserDetailByToken(@HeaderMap Map<String, String> headers);
}
