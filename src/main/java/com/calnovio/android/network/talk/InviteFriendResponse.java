/*
 * Parses invite dialog data into one InterestEntity, which getmInvite returns and setmInvite can
 * replace.
 */
package com.calnovio.android.network.talk;

import android.util.Log;

import com.calnovio.android.modle.InterestEntity;
import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendResponse extends BaseAppResponse {


    private InterestEntity mInvite;

    @Override
    public void parseJsonData(String jsonData) {
        Log.e("--json-",jsonData);
     try {
         // An empty string skips parsing and leaves mInvite unchanged; otherwise the text must be
         // a JSON object, or the JSONException is printed and mInvite is kept.
         if(!"".equals(jsonData)){
             JSONObject object = new JSONObject(jsonData);
             mInvite = mGson.fromJson(object.toString(), InterestEntity.class);
         }
     } catch (JSONException e) {
         e.printStackTrace();
     }
    }

    public InterestEntity getmInvite() {
        return mInvite;
    }

    public void setmInvite(InterestEntity mInvite) {
        this.mInvite = mInvite;
    }

}
