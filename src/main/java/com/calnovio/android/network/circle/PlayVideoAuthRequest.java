/*
 * Requests playback authorization for a video from /api/aliyun/GetVideoPlayAuth. An empty video_id
 * is left out rather than sent.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 在线播放凭证请求
 */

public class PlayVideoAuthRequest extends BaseAppRequest {

    public PlayVideoAuthRequest(String video_id){

        if(!TextUtils.isEmpty(video_id)) {
            addParams("video_id", video_id);
        }
    }

    @Override
    protected String getApiUrl() {
        return "/api/aliyun/GetVideoPlayAuth";
    }
}
