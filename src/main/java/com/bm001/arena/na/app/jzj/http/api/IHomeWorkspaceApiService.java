/*
 * Declares Retrofit POST calls for the home workspace: one fetches the home menu tree with no
 * request body, the other fetches launch-screen advertising entries from a request body built by
 * the caller.
 */
package com.bm001.arena.na.app.jzj.http.api;

import com.bm001.arena.na.app.base.bean.AdvertisingData;
import com.bm001.arena.na.app.base.bean.home.HomeApp;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetBaseResponseData;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Each call carries a retry count of three through NetErrorRetrySize.
 */
public interface IHomeWorkspaceApiService {

    /**
     * 获取首页信息
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/brandpower/queryTreeData")
    Observable<NetBaseResponse<NetBaseResponseData<HomeApp>>> queryHomeMenu();

    /**
     * 开屏广告
     */
    @NetErrorRetrySize(count = 3)
    @POST("/b/toolad/queryPageList")
    Observable<NetBaseResponse<List<AdvertisingData>>> queryAppLaunchAdv(@Body RequestBody requestBody);
}
