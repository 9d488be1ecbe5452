/*
 * Adds account cancellation and logout calls on top of the base user API, each returning the bare
 * response envelope with no typed payload.
 */
package com.bm001.arena.na.app.jzj.http.api;

import com.bm001.arena.na.app.base.http.api.IBaseUserApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * @Description: 业务相关用户接口，继承基础通用用户接口
 **/
public interface IUserApiService extends IBaseUserApiService {

    /**
     * 注销账号
     */
    @NetErrorRetrySize(count = 3)
    @POST("/b/employee/cancel")
    Observable<NetBaseResponse> cancelAccount();

    /**
     * Sends headers supplied by the caller with the logout request; the call has no body.
     */
    @NetErrorRetrySize(count = 3)
    @POST("/core/oauth/logout")
    Observable<NetBaseResponse> logout(@HeaderMap Map<String, String> headerMap);
}
