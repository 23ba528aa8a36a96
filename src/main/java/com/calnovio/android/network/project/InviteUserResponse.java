package com.calnovio.android.network.project;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.InviteUserBean;
import com.calnovio.android.network.BaseAppResponse;

/**
 * Deserializes the whole response body with Gson into a single InviteUserBean, returned by
 * getTalk. A JSON null body leaves it null.
 */
public class InviteUserResponse extends BaseAppResponse {

    private InviteUserBean talk;

    @Override
    public void parseJsonData(String jsonString) {
        talk = mGson.fromJson(jsonString, new TypeToken<InviteUserBean>() {
        }.getType());
    }

    public InviteUserBean getTalk() {
        return talk;
    }

}
