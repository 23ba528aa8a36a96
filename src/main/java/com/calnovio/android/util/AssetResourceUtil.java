/*
 * Loads hot_city.json from the app's assets and parses it with GsonUtils into a HotCity.
 */
package com.calnovio.android.util;

import android.content.Context;

import com.calnovio.android.modle.HotCity;

/**
 * @description:一些不经常需要修改的数据，存储到assets文件
 */
public class AssetResourceUtil {
    public static HotCity getHotCityList(Context context) {
        String json = FileUtils.geFileFromAssets(context, "hot_city.json");
        HotCity hotCity = GsonUtils.parseJsonWithGson(json, HotCity.class);
        // Never returns null: when parsing yields null, an empty HotCity is returned instead.
        if (hotCity != null) {
            return hotCity;
        }
        return new HotCity();
    }
}
