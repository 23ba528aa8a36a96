// Stand-in for okhttputils (com.zhy:okhttputils), which no registry serves. Built on OkHttp 3.12.13.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Result of one call. parseNetworkResponse runs on OkHttp's worker thread; onError and onResponse
 * run on the main thread.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
