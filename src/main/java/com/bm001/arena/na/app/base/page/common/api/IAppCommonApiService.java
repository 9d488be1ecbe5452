package com.bm001.arena.na.app.base.page.common.api;

import com.bm001.arena.h5.config.H5RouteConfig;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

/**
 * 共用的api接口
 */
public interface IAppCommonApiService {
    /**
     * 查询H5路由配置，失败时重试3次
     */
    @NetErrorRetrySize(count = 3)
    @POST("/core/modulerouteversion/queryList")
    Observable<NetBaseResponse<List<H5RouteConfig>>> queryH5RouteConfig();
}
