/*
 * Gson deserializes the playback authorization data into a PlayVideoModel. getPlayAuth returns
 * that model, or null before parsing or when the data is empty.
 */
package com.calnovio.android.network.circle;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.PlayVideoModel;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 获取阿里云视频凭证
 */

public class PlayVideoAuthResponse extends BaseAppResponse {
    private PlayVideoModel playVideoModel;

    @Override
    public void parseJsonData(String dataJson) {
        playVideoModel = mGson.fromJson(dataJson, new TypeToken<PlayVideoModel>(){}.getType());
    }

    /**
     * 获取凭证
     */
    public PlayVideoModel getPlayAuth(){
        return playVideoModel;
    }

}
