// Stand-in for okhttputils (com.zhy:okhttputils), which no registry serves. Built on OkHttp 3.12.13.
package com.zhy.http.okhttp.builder;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST with a string as the whole body. The only caller sends a JSON object, so the body is
 * labelled as JSON; without content the body is empty.
 */
public class PostStringBuilder extends OkHttpRequestBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private String content;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        return builder.url(url).post(RequestBody.create(JSON, content != null ? content : "")).build();
    }
}
