package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.SystemNotice;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses a JSON array of SystemNotice items into a list. The list stays null unless the body is a
 * non-empty array, so callers must null-check the getter.
 */
public class SystemNoticeResponse extends BaseAppResponse {
    private List<SystemNotice> systemNoticeList;

    public List<SystemNotice> getSystemNoticeList() {
        return systemNoticeList;
    }

    @Override
    public void parseJsonData(String jsonString) {
        // A null or empty body returns early, leaving any earlier list in place.
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        try {
            // org.json parses the body only to check that it is a non-empty array. An empty array,
            // or a body that is not an array, skips Gson and only prints the error.
            JSONArray jsonArray = new JSONArray(jsonString);
            if (jsonArray.length() > 0) {
                systemNoticeList = new ArrayList<>();
                // Gson parses the same string again into typed objects and replaces the list that
                // was just created.
                systemNoticeList = mGson.fromJson(jsonString, new TypeToken<List<SystemNotice>>() {
                }.getType());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
