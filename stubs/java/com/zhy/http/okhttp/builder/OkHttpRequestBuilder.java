// Stand-in for okhttputils (com.zhy:okhttputils), which no registry serves. Built on OkHttp 3.12.13.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Common part of the builders: url, parameters and tag. Each subclass turns them into an okhttp3
 * request of its kind.
 */
public abstract class OkHttpRequestBuilder {

    protected String url;
    protected Object tag;
    protected final Map<String, String> params = new LinkedHashMap<>();

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        Request.Builder builder = new Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        return new RequestCall(buildRequest(builder));
    }

    /** Sets url, method and body on the given builder (which already carries the tag). */
    protected abstract Request buildRequest(Request.Builder builder);
}
