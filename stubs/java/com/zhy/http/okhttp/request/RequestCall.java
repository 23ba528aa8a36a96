// Stand-in for okhttputils (com.zhy:okhttputils), which no registry serves. Built on OkHttp 3.12.13.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A built request with its timeouts (milliseconds; 0 keeps the client's). execute sends it on
 * OkHttp's worker threads: a failed call or a status outside 2xx goes to onError, otherwise the
 * callback parses the response there and the result goes to onResponse, both on the main thread.
 */
public class RequestCall {

    private final Request request;
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /**
     * A null callback is not replaced here, so its methods are then called on null, unlike
     * okhttputils, which falls back to a default callback; the library also calls onBefore before
     * sending and onAfter when done, which this stub's Callback lacks.
     */
    public <T> void execute(final Callback<T> callback) {
        OkHttpClient.Builder clientBuilder = OkHttpUtils.getOkHttpClient().newBuilder();
        if (readTimeOut > 0) {
            clientBuilder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            clientBuilder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        if (connTimeOut > 0) {
            clientBuilder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        clientBuilder.build().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        postError(callback, call, new IOException("request failed, response code: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response);
                    OkHttpUtils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    postError(callback, call, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void postError(final Callback<?> callback, final Call call, final Exception e) {
        OkHttpUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e);
            }
        });
    }
}
