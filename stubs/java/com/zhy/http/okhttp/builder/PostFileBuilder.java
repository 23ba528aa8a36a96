// Stand-in for okhttputils (com.zhy:okhttputils), which no registry serves. Built on OkHttp 3.12.13.
package com.zhy.http.okhttp.builder;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/** POST with the file's bytes as the whole body; without a file the body is empty. */
public class PostFileBuilder extends OkHttpRequestBuilder {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private File file;

    public PostFileBuilder file(File file) {
        this.file = file;
        return this;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        RequestBody body = file != null
                ? RequestBody.create(OCTET_STREAM, file)
                : RequestBody.create(OCTET_STREAM, new byte[0]);
        return builder.url(url).post(body).build();
    }
}
