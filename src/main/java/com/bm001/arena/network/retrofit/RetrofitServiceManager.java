/*
 * One shared OkHttpClient runs three interceptors in order: it adds the stored token, rewrites the
 * request through configBusinessAllianceRequestUrl, and retries I/O failures according to
 * @NetErrorRetrySize. create reuses a cached Retrofit and rebuilds it whenever the normalised
 * SERVER_URL differs from the one it was built with. Both create and resetBaseUrl are synchronized
 * because they share mRetrofit and mBaseUrl.
 */
package com.bm001.arena.network.retrofit;

import android.text.TextUtils;

import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.network.v1.BizNetworkHelp;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Invocation;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against the current BasisConfigConstant.SERVER_URL.
 */
public class RetrofitServiceManager {

    private static final RetrofitServiceManager sInstance = new RetrofitServiceManager();

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final Gson mGson = new Gson();
    private final OkHttpClient mClient;
    private Retrofit mRetrofit;
    private String mBaseUrl;

    private RetrofitServiceManager() {
        mClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // A header the call sets itself (e.g. logout with the stored token) is kept.
                    Request request = chain.request();
                    String token = BizNetworkHelp.getToken();
                    // The header is filled in only when the request lacks it, and an empty stored
                    // token adds nothing, so a logged-out request goes out without the header.
                    if (request.header(BasisConfigConstant.HttpHeaderKey.TOKEN) == null && !TextUtils.isEmpty(token)) {
                        request = request.newBuilder().header(BasisConfigConstant.HttpHeaderKey.TOKEN, token).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(chain -> chain.proceed(BasisConfigConstant.configBusinessAllianceRequestUrl(chain.request())))
                .addInterceptor(this::retry)
                .build();
    }

    public static RetrofitServiceManager getInstance() {
        return sInstance;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    /**
     * Retries a call that failed with an I/O error as often as its @NetErrorRetrySize says.
     */
    private Response retry(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        // Only requests that Retrofit builds from an interface method carry an Invocation tag; any
        // other request on this client gets a count of zero and so is never retried.
        NetErrorRetrySize retrySize = invocation == null ? null : invocation.method().getAnnotation(NetErrorRetrySize.class);
        int count = retrySize == null ? 0 : retrySize.count();
        for (int i = 0; ; i++) {
            try {
                return chain.proceed(request);
            } catch (IOException e) {
                // With count 2, attempts i = 0, 1 and 2 run, so the call is tried up to three
                // times; the last IOException, or any that follows a cancel, is rethrown.
                if (i >= count || chain.call().isCanceled()) {
                    throw e;
                }
            }
        }
    }

    private static String currentBaseUrl() {
        String url = BasisConfigConstant.SERVER_URL;
        return url.endsWith("/") ? url : url + "/";
    }

    public synchronized <T> T create(Class<T> service) {
        // resetBaseUrl sets mBaseUrl together with mRetrofit, so mBaseUrl is non-null whenever
        // mRetrofit is.
        if (mRetrofit == null || !mBaseUrl.equals(currentBaseUrl())) {
            resetBaseUrl();
        }
        return mRetrofit.create(service);
    }

    /**
     * Rebuilds Retrofit with the current SERVER_URL (after an environment switch).
     */
    public synchronized void resetBaseUrl() {
        mBaseUrl = currentBaseUrl();
        mRetrofit = new Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(mClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .build();
    }

    /**
     * The parameters as a JSON request body.
     */
    public RequestBody getRequestBody(Map<String, Object> params) {
        return RequestBody.create(JSON_TYPE, mGson.toJson(params));
    }
}
