/*
 * Gson deserializes the upload credential data into a VideoModel. getUploadAuth returns it, and it
 * is null until parseJsonData has run.
 */
package com.calnovio.android.network.circle;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 获取上传视频凭证
 */

public class UploadVideoAuthResponse extends BaseAppResponse {

    private VideoModel uploadVideoModel;

    @Override
    public void parseJsonData(String dataJson) {
        uploadVideoModel = mGson.fromJson(dataJson, new TypeToken<VideoModel>(){}.getType());
    }

    /**
     * 获取凭证
     */
    public VideoModel getUploadAuth(){
        return uploadVideoModel;
    }
}
