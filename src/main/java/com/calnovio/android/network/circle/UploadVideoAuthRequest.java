/*
 * Requests a video upload credential from /api/aliyun/CreateUploadVideo. title and filename are
 * each sent only when not empty, so the request can go with neither.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取回单上传视频凭证请求
 */

public class UploadVideoAuthRequest extends BaseAppRequest {

    public UploadVideoAuthRequest(String title,String filename) {
        if (!TextUtils.isEmpty(title)) {
            addParams("title", title);
        }

        if (!TextUtils.isEmpty(filename)) {
            addParams("filename", filename);
        }
    }

    @Override
    protected String getApiUrl() {
        return "/api/aliyun/CreateUploadVideo";
    }


}
