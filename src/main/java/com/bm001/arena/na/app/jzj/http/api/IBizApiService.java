package com.bm001.arena.na.app.jzj.http.api;

import com.bm001.arena.na.app.base.http.api.IBaseUserApiService;
import com.bm001.arena.na.app.jzj.bean.BrandManageData;
import com.bm001.arena.na.app.jzj.bean.HomeFirstPageData;
import com.bm001.arena.na.app.jzj.bean.PartnerStatInfo;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetBaseResponseData;
import com.bm001.arena.network.retrofit.NetErrorRetrySize;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * JZJ APP 业务相关接口
 */
public interface IBizApiService extends IBaseUserApiService {

    /**
     * 获取首页菜单
     *
     * @param requestBody 请求参数
     * @return Observable<NetBaseResponse < HomeFirstPageData>>
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/brandindex/queryIndexInfo")
    Observable<NetBaseResponse<HomeFirstPageData>> queryFirstPageMenu(@Body RequestBody requestBody);

    /**
     * 查询服务商信息
     *
     * @return Observable<NetBaseResponse < BrandManageData>>
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/brandowner/query")
    Observable<NetBaseResponse<BrandManageData>> queryBrandInfo();

    /**
     * 工作台统计数据
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/brandowner/stat/summary")
    Observable<NetBaseResponse> queryWorkspaceStatistics(@Body RequestBody requestBody);

    /**
     * 工作台合作单位统计
     */
    @NetErrorRetrySize(count = 3)
    @POST("/brand-bff-owner/app/brandowner/stat/partnerStat")
    Observable<NetBaseResponse<NetBaseResponseData<PartnerStatInfo>>> queryWorkspacePartnerData(@Body RequestBody requestBody);
}
