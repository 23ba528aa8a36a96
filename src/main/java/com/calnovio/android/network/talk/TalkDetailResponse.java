/*
 * Parses the response body with the shared mGson into a Talk, exposed through getTalk.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.modle.Talk;
import com.calnovio.android.network.BaseAppResponse;

public class TalkDetailResponse extends BaseAppResponse {

    private Talk talk;

    @Override
    public void parseJsonData(String json) {
        // Gson returns null for a null or empty body, so getTalk can yield null.
        talk = mGson.fromJson(json, Talk.class);
    }

    public Talk getTalk() {
        return talk;
    }

    public void setTalk(Talk talk) {
        this.talk = talk;
    }
}
