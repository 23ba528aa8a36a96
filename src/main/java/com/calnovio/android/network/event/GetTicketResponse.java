/*
 * Gson maps the reply onto a list of UserInfo entries, and each parse replaces the list stored in
 * the field.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class GetTicketResponse extends BaseAppResponse {
    private List<UserInfo> signInEventList;


    /**
     * Returns null until the first parse.
     */
    public List<UserInfo> getSignInEventList() {
        return signInEventList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        signInEventList=new ArrayList<>();
        signInEventList= mGson.fromJson(jsonData, new TypeToken<List<UserInfo>>(){}.getType());
    }
}
