/*
 * Turns the data JSON array into a list of Album with Gson and hands it out through getDataList.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取用户相册相应
 */

public class UserAlbumListResponse extends BaseAppResponse {

    private List<Album> mDataList;

    @Override
    public void parseJsonData(String dataJson) {
        mDataList = mGson.fromJson(dataJson, new TypeToken<List<Album>>() {
        }.getType());
    }

    /**
     * Replaces a missing list with an empty one, so callers get a non-null list even when parsing
     * never ran or Gson returned null.
     */
    public List<Album> getDataList() {
        if (mDataList == null) {
            mDataList = new ArrayList<>();
        }

        return mDataList;
    }

}
