/*
 * Reads the reply to a single-image upload, taking url and image_id from one JSON object into
 * fields that the getters return.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ClassName: UploadImageResponse
 * Description: 上传图片
 */
public class UploadImageResponse extends BaseAppResponse {

    private String mPicUrl;
    private int imgageid;

    @Override
    public void parseJsonData(String jsonData) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonData);
            // optString and optInt do not throw on a missing key: an absent url gives an empty
            // string and an absent image_id gives 0.
            mPicUrl = jsonObject.optString("url");
            imgageid = new JSONObject(jsonData).optInt("image_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getImgageid() {
        return imgageid;
    }

    public String getPicUrl() {
        return mPicUrl;
    }
}
