/*
 * Runs GET requests off the calling thread. One shared instance owns one OkHttpClient, and each
 * call becomes a task on ThreadManager's long pool. That task builds the URL, executes the request
 * and reports to one of NetworkCallBack's two methods.
 */
package com.bm001.arena.network.v1;

import com.bm001.arena.thread.ThreadManager;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Plain GET requests to third-party URLs.
 */
public class NetworkHelp {

    private static final NetworkHelp sInstance = new NetworkHelp();

    private final OkHttpClient mClient = new OkHttpClient();

    private NetworkHelp() {
    }

    public static NetworkHelp getInstance() {
        return sInstance;
    }

    /**
     * GET with the parameters as query; the callback runs on the worker thread with the body text,
     * or with the error message.
     */
    public void getAsyncHttp(String url, Map<String, String> params, NetworkCallBack callBack) {
        // The URL is parsed inside the task, so a malformed url reaches onFailure with the
        // exception's message instead of being thrown to the caller.
        ThreadManager.getLongPool().execute(() -> {
            String body;
            try {
                HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // addQueryParameter encodes each key and value, so a value holding & or =
                        // stays a single parameter.
                        builder.addQueryParameter(entry.getKey(), entry.getValue());
                    }
                }
                // try-with-resources closes the response on every path, including the early return
                // for a non-2xx code.
                try (Response response = mClient.newCall(new Request.Builder().url(builder.build()).build()).execute()) {
                    if (!response.isSuccessful()) {
                        // Reports the code and reason phrase, for example "404 Not Found".
                        callBack.onFailure(response.code() + " " + response.message());
                        return;
                    }
                    body = response.body().string();
                }
            } catch (Exception e) {
                callBack.onFailure(e.getMessage());
                return;
            }
            // onSuccess is called outside the try, so an exception thrown by the callback is not
            // turned into an onFailure call.
            callBack.onSuccess(body);
        });
    }

    public interface NetworkCallBack {
        void onSuccess(Object data);

        void onFailure(Object data);
    }
}
