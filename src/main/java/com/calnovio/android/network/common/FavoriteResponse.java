/*
 * Only writes the raw favorite reply to the info log; nothing is parsed.
 */
package com.calnovio.android.network.common;

import android.util.Log;

import com.calnovio.android.network.BaseAppResponse;

public class FavoriteResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
        Log.i("--parseJsonData", jsonData);
    }

}
