package com.bm001.arena.network.v1;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bm001.arena.android.config.BasisConfigConstant;
import com.bm001.arena.android.config.net.SimpleResponseData;
import com.bm001.arena.basis.ArenaBaseConstant;
import com.bm001.arena.cache.CacheApplication;
import com.bm001.arena.data.BusDataOperationHandler;
import com.bm001.arena.network.retrofit.RetrofitServiceManager;
import com.bm001.arena.thread.ThreadManager;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Requests to the app server: JSON envelopes {result, msg, data, dataList} parsed with fastjson.
 * Relative URLs are resolved against BasisConfigConstant.SERVER_URL and the token travels in the
 * Authorization header. It is also a logout callback: run() clears the token.
 */
public class BizNetworkHelp implements Runnable {

    private static final BizNetworkHelp sInstance = new BizNetworkHelp();

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Auth token of the logged-in user; null until set in this process.
     */
    public static String TOKEN;

    /**
     * The Retrofit calls' client, which adds the token and applies the gateway rule.
     */
    private final OkHttpClient mClient = RetrofitServiceManager.getInstance().getClient();

    private BizNetworkHelp() {
    }

    public static BizNetworkHelp getInstance() {
        return sInstance;
    }

    /**
     * The token; while it was never set in this process it is read from the stored one, so a
     * restarted app keeps its login.
     */
    public static String getToken() {
        if (TOKEN == null) {
            TOKEN = CacheApplication.getInstance().readSpCache(ArenaBaseConstant.TOKEN, String.class, "");
        }
        return TOKEN;
    }

    @Override
    public void run() {
        TOKEN = "";
    }

    /**
     * Blocking POST; data is left as parsed (a fastjson JSONObject for an object). Null on failure.
     */
    public SimpleResponseData<Object> postHttp(String url, Map<String, Object> params) {
        return postHttp(url, params, null, false);
    }

    /**
     * Blocking POST without parameters; data parsed into clazz. Null on failure.
     */
    public <T> SimpleResponseData<T> postHttp(String url, Class<T> clazz) {
        return postHttp(url, null, clazz, false);
    }

    /**
     * Blocking POST; data parsed into clazz, or into dataList when isList or when the answer holds
     * a list. Null on failure.
     */
    public <T> SimpleResponseData<T> postHttp(String url, Map<String, Object> params, Class<T> clazz, boolean isList) {
        try {
            return request(url, postBuilder(params), clazz, isList);
        } catch (Exception e) {
            Log.e(BasisConfigConstant.HTTP_LOG_TAG, "post " + url + " failed", e);
            return null;
        }
    }

    /**
     * POST on a worker thread; the callback runs on that thread.
     */
    public <T> void postAsyncHttp(String url, Map<String, Object> params, Class<T> clazz, HttpCallBack<T> callBack) {
        ThreadManager.getLongPool().execute(() -> {
            SimpleResponseData<T> response = postHttp(url, params, clazz, false);
            deliver(response, callBack);
        });
    }

    /**
     * POST on a worker thread with data left as parsed (a fastjson JSONObject for an object).
     */
    public void postAsyncHttp(String url, Map<String, Object> params, HttpCallBack<Object> callBack) {
        postAsyncHttp(url, params, null, callBack);
    }

    /**
     * GET with the parameters as query, on a worker thread; the callback runs on that thread.
     */
    public <T> void getAsyncHttp(String url, Map<String, ?> params, Class<T> clazz, HttpCallBack<T> callBack) {
        ThreadManager.getLongPool().execute(() -> {
            SimpleResponseData<T> response;
            try {
                HttpUrl.Builder urlBuilder = HttpUrl.get(fullUrl(url)).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, ?> entry : params.entrySet()) {
                        urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                response = request(urlBuilder.build().toString(), new Request.Builder().get(), clazz, false);
            } catch (Exception e) {
                Log.e(BasisConfigConstant.HTTP_LOG_TAG, "get " + url + " failed", e);
                response = null;
            }
            deliver(response, callBack);
        });
    }

    /**
     * Uploads the file (multipart part "file") to /core/file/upload on a worker thread; success
     * receives the stored file's URL. The two flags are always false at the call sites and do not
     * change the upload.
     */
    public void uploadAsync(String filePath, boolean flagA, boolean flagB, IUploadFileCallback callback) {
        ThreadManager.getLongPool().execute(() -> {
            SimpleResponseData<String> response;
            try {
                File file = new File(filePath);
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                        .build();
                response = request("/core/file/upload", new Request.Builder().post(body), String.class, false);
            } catch (Exception e) {
                Log.e(BasisConfigConstant.HTTP_LOG_TAG, "upload " + filePath + " failed", e);
                callback.error(e.getMessage());
                return;
            }
            if (response.isSuccess() && !TextUtils.isEmpty(response.data)) {
                callback.success(Collections.singletonList(response.data));
            } else {
                callback.error(response.msg);
            }
        });
    }

    private static <T> void deliver(SimpleResponseData<T> response, HttpCallBack<T> callBack) {
        if (response == null) {
            callBack.onFailure();
        } else {
            callBack.onSuccess(response);
        }
    }

    private static String fullUrl(String url) {
        return url.startsWith("http") ? url : BasisConfigConstant.SERVER_URL + url;
    }

    private static Request.Builder postBuilder(Map<String, Object> params) {
        String json = params == null ? "{}" : JSON.toJSONString(params);
        return new Request.Builder().post(RequestBody.create(JSON_TYPE, json));
    }

    /**
     * Sends the request and parses the envelope; with clazz null, data and dataList stay as parsed.
     */
    @SuppressWarnings("unchecked")
    private <T> SimpleResponseData<T> request(String url, Request.Builder builder, Class<T> clazz, boolean isList) throws IOException {
        String requestUrl = fullUrl(url);
        builder.url(requestUrl);
        String body;
        try (Response response = mClient.newCall(builder.build()).execute()) {
            body = response.body().string();
        }
        JSONObject json = JSON.parseObject(body);
        SimpleResponseData<T> res = new SimpleResponseData<>();
        res.result = json.getString("result");
        res.msg = json.getString("msg");
        Object data = json.get("data");
        JSONArray list = json.getJSONArray("dataList");
        if (list == null && data instanceof JSONArray) {
            list = (JSONArray) data;
        } else if (list == null && isList && data instanceof JSONObject) {
            list = ((JSONObject) data).getJSONArray("dataList");
        }
        if (clazz == null) {
            res.data = (T) data;
            res.dataList = (List<T>) (List<?>) list;
        } else {
            if (list != null) {
                res.dataList = list.toJavaList(clazz);
            }
            if (!isList && !(data instanceof JSONArray)) {
                res.data = json.getObject("data", clazz);
            }
        }
        BusDataOperationHandler.getInstance().checkDataModify(requestUrl, res);
        return res;
    }

    public interface HttpCallBack<T> {
        void onSuccess(SimpleResponseData<T> responseData);

        void onFailure();
    }
}
