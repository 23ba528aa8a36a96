package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取相册
 */
public class PostAlbumGetResponse extends BaseAppResponse {

    /**
     * Id and path of the last photo in the list.
     */
    private String image_id;
    private String filepath;

    /**
     * Paths and ids of all photos, in the same order.
     */
    private ArrayList<String> pathList = new ArrayList<>();
    private ArrayList<String> photoId = new ArrayList<>();

    /**
     * The data is an array of photos, each with "image_id" and "filepath". Empty data or the
     * literal "false" leaves both lists empty.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData) || "false".equals(jsonData)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                image_id = obj.optString("image_id");
                filepath = obj.optString("filepath");
                pathList.add(filepath);
                photoId.add(image_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getImage_id() {
        return image_id;
    }

    public String getFilepath() {
        return filepath;
    }

    public ArrayList<String> getPathList() {
        return pathList;
    }

    public ArrayList<String> getPhotoId() {
        return photoId;
    }
}
