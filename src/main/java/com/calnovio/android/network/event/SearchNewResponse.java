/*
 * Parses a search body into a SearchBean with Gson, then walks the aid_2 array of the same JSON a
 * second time to replace each entry's album with a list of FreshContentListBean.Album.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.modle.search.SearchBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchNewResponse extends BaseAppResponse {
    private SearchBean mDataList;

    @Override
    public void parseJsonData(String jsonData) {
        try {
            mDataList = mGson.fromJson(jsonData, new TypeToken<SearchBean>() {
            }.getType());
            JSONObject jobj = new JSONObject(jsonData);
            if (jobj.has("aid_2")) {
                JSONArray jArray = jobj.getJSONArray("aid_2");
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jSonFresh = jArray.getJSONObject(i);
                    String albumJson = jSonFresh.optString("album");
                    if (!TextUtils.isEmpty(albumJson) && !"false".equals(albumJson)) {
                        List<FreshContentListBean.Album> albumList = mGson.fromJson(albumJson, new TypeToken<List<FreshContentListBean.Album>>() {
                        }.getType());
                        // JSON index i is applied to mDataList.aid_2, so both must share order;
                        // the third JSON entry's album goes to aid_2.get(2).
                        mDataList.aid_2.get(i).album = albumList;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged and stops the album pass, leaving mDataList as Gson built it
            // plus any albums already replaced.
            e.printStackTrace();
        }
    }

    /**
     * Returns null if parsing never ran or failed before Gson assigned a value.
     */
    public SearchBean getHotCircleTagList() {
        return mDataList;
    }

}
