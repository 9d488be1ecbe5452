/*
 * Holds a singleton map from page keys to H5 page addresses, which other code reads by key. The
 * constructor seeds a few entries whose path segments change between test and production builds.
 * init then fetches the server's route list in the background and passes it to the inherited
 * readH5RouteConfig. checkExistUrl starts that fetch when a key is missing, and the fetch is
 * asynchronous, so the key is still absent when the call returns. createShortUrl is a separate
 * helper that trades a long address for a short one through a backend endpoint.
 */
package com.bm001.arena.na.app.base.page.common.h5;

import com.alibaba.fastjson.JSONObject;
import com.bm001.arena.android.config.ConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.h5.config.BaseH5RouteHelper;
import com.bm001.arena.h5.config.H5RouteConfig;
import com.bm001.arena.na.app.base.page.common.api.IAppCommonApiService;
import com.bm001.arena.network.retrofit.NetBaseResponse;
import com.bm001.arena.network.retrofit.NetDefaultObserver;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.bm001.arena.util.UIUtils;
import com.bm001.arena.widget.message.MessageManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * 从服务端拿h5地址，以key-url形式保存
 */
public class H5RouteHelper extends BaseH5RouteHelper {
    /**
     * Built eagerly when the class loads, so the seeded entries exist before any caller asks for
     * them.
     */
    private static final H5RouteHelper mH5RouteHelper = new H5RouteHelper();
    /**
     * True while a route request is in flight, so overlapping init calls do not start a second
     * request.
     */
    private boolean mInitFlag;

    /**
     * 阿姨预览
     */
    public static final String H5_KEY_AUNT_PRVIEW = "auntPreview";

    private H5RouteHelper() {
        // The test/prod choice is made once, at construction. A test build gets the "microsite"
        // segment with "test" appended; a production build gets it with nothing appended.
        mH5RouteConfig.put("micrositePre", "https://oss.vendor.example/static/ka/microsite" + (ConfigConstant.isTestEnv() ? "test" : "") + "/index.html?");
        mH5RouteConfig.put("helpCenter", "https://oss.vendor.example/static/ka/microsite" + (ConfigConstant.isTestEnv() ? "test" : "") + "/index.html?browserFlag=1#/pages/helperCenter/list/list?t=");
        //评价管理
        mH5RouteConfig.put("customerEvaluationUrl", "https://oss.vendor.example/bmht/customerEvaluation" + (ConfigConstant.isTestEnv() ? "Test" : "") + ".html#/?");
        mH5RouteConfig.put("inviteFriendsDownUrl", "https://oss.vendor.example/jzj/download/index.html");
        //阿姨预览
        mH5RouteConfig.put(H5_KEY_AUNT_PRVIEW, "https://h5.vendor.example/bmhdj/h5/" + (ConfigConstant.isTestEnv() ? "test" : "prod") + "/index.html#"
                + "/moduleAunt/pages/aunt-details/template2?showShopDetail=false&hideNav=true&a=1&auntId=");
    }

    public static H5RouteHelper getInstance() {
        return mH5RouteHelper;
    }

    /**
     * A missing key, an empty map or a null map all trigger a fetch. The caller must look the key
     * up again after the request completes.
     */
    public void checkExistUrl(String key) {
        if (mH5RouteConfig == null || mH5RouteConfig.isEmpty() || !mH5RouteConfig.containsKey(key)) {
            init();
        }
    }

    public void init() {
        try {
            if (mInitFlag) {
                return;
            }
            // Set before the request is built and cleared only in onFinish, so repeated calls are
            // ignored until the current request is done.
            mInitFlag = true;
            RetrofitServiceManager.getInstance().create(IAppCommonApiService.class).queryH5RouteConfig()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NetDefaultObserver<NetBaseResponse<List<H5RouteConfig>>>() {
                        @Override
                        public void onSuccess(NetBaseResponse<List<H5RouteConfig>> response) {
                            // A null body, a failure flag or null data leaves the existing map
                            // untouched, including the seeded entries.
                            if (response != null && response.isSuccess() && response.data != null) {
                                readH5RouteConfig(response.data);
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Clearing the flag here lets a later checkExistUrl retry the fetch.
                            mInitFlag = false;
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * 长地址转短链接
     */
    public void createShortUrl(String longUrl, ICreateShortUrlCallback callback) {
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("url", longUrl);
        // The dialog is opened before the request, and each response path below closes it, so it
        // never stays on screen.
        MessageManager.showProgressDialog();
        BizNetworkHelp.getInstance().postAsyncHttp("/core/shorturl/create", param, new BizNetworkHelp.HttpCallBack() {
            @Override
            public void onSuccess(SimpleResponseData response) {
                MessageManager.closeProgressDialog();
                if (response != null && response.isSuccess()) {
                    // A success response is expected to carry a JSON object with a "url" field. A
                    // failed response closes the dialog without calling the callback, so callers
                    // get no failure notice.
                    String shortUrl = ((JSONObject) response.data).getString("url");
                    if (callback != null) {
                        // The callback is delivered on the main thread, so it may touch views
                        // directly.
                        UIUtils.runInMainThread(() -> {
                            if (callback != null) {
                                callback.finish(shortUrl);//return short url
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure() {
                MessageManager.closeProgressDialog();
            }
        });
    }

    public interface ICreateShortUrlCallback {
        void finish(String shortUrl);
    }
}
