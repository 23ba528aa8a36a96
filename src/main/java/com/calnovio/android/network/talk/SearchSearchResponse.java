/*
 * Maps the combined search reply onto one SquareSearchBean. The TypeToken carries no generic
 * arguments here, so it behaves like passing the class directly.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.SquareSearchBean;
import com.calnovio.android.network.BaseAppResponse;

public class SearchSearchResponse extends BaseAppResponse {
    private SquareSearchBean talk;

    @Override
    public void parseJsonData(String json) {
        talk = mGson.fromJson(json.toString(), new TypeToken<SquareSearchBean>() {
        }.getType());
    }

    public SquareSearchBean getTalk() {
        return talk;
    }


}
