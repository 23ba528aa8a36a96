/*
 * Turns the group detail body into a GroupDetail. Gson maps the whole object first, then org.json
 * reads the interest array and the user field and sets them explicitly, as a list of strings and a
 * list of UserEntity. A literal "false" body leaves groupDetail null, so callers of getGroupDetail
 * must handle null.
 */
package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.GroupDetail;
import com.calnovio.android.modle.UserEntity;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupDetailResponse extends BaseAppResponse {

    private GroupDetail groupDetail;


    @Override
    public void parseJsonData(String jsonData) {

        if ("false".equals(jsonData))
            return;
        try {

            groupDetail = mGson.fromJson(jsonData, GroupDetail.class);

            JSONObject json = new JSONObject(jsonData);

            String str = json.optString("user");

            JSONArray jsonArray = json.optJSONArray("interest");

            // Interest is set only when the array is present and non-empty; an empty array keeps
            // whatever Gson mapped.
            if(jsonArray!=null&&jsonArray.length()>0){
                List<String> strings = new ArrayList<String>();
                for (int i = 0 ; i < jsonArray.length();i++){
                    strings.add(jsonArray.getString(i));
                }

                groupDetail.setInterestList(strings);
            }

            // user is parsed only when it is non-empty and not the text "false", which marks no
            // users.
            if (!TextUtils.isEmpty(str) && !"false".equals(str)) {

                List<UserEntity> userEntities = mGson.fromJson(str,
                        new TypeToken<List<UserEntity>>() {
                        }.getType());

                groupDetail.setUser(userEntities);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public GroupDetail getGroupDetail() {
        return groupDetail;
    }
}
