/*
 * Declares the Retrofit call that fetches the list of H5 route configuration entries, wrapped in
 * the shared response envelope as an RxJava Observable.
 */
package com.bm001.arena.na.app.jzj.http.api;

import com.bm001.arena.h5.config.H5RouteConfig;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

/**
 * H5路由配置
 */
public interface IAppConfigApiService {
    @NetErrorRetrySize(count = 3)
    @POST("/core/modulerouteversion/queryList")
    Observable<NetBaseResponse<List<H5RouteConfig>>> queryH5RouteConfig();
}
