/*
 * Turns a public-list payload with "school", "vocation" and "horn" arrays into a new PublicUser.
 * Each array is walked item by item: Gson parses the item into a UserInfo, its "vipcert" field is
 * parsed into a Vipcert unless it is empty or "false", and the user is appended to the matching
 * list. That list is then set on the PublicUser. The three lists are created lazily and never
 * cleared, so a second parse on the same object appends to them.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.PublicUser;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PublicUserResponse extends BaseAppResponse {
    /**
     * A public field as well as a getter and setter; parseJsonData replaces it with a new instance
     * on each call.
     */
    public PublicUser publicUser;
    List<UserInfo> vocationInfos;
    List<UserInfo> schoolInfos;
    List<UserInfo> horns;

    public PublicUser getPublicUser() {
        return publicUser;
    }

    public void setPublicUser(PublicUser publicUser) {
        this.publicUser = publicUser;
    }

    @Override
    public void parseJsonData(String jsonData) {
        // A new PublicUser is made before parsing, so a section that is skipped or never reached
        // stays unset on it.
        publicUser = new PublicUser();
        if (vocationInfos == null){
            vocationInfos = new ArrayList<>();
        }

        if (schoolInfos == null){
            schoolInfos = new ArrayList<>();
        }

        if (horns == null) {
            horns = new ArrayList<>();
        }

        // Sections are read in the order school, vocation, horn. A JSONException in any of them
        // jumps to the catch, so the sections after it stay unset.
        try {
            JSONObject object = new JSONObject(jsonData);
            String schoolJson = object.optString("school");
            String vocationJson = object.optString("vocation");
            String hornJson = object.optString("horn");

            // The school section is skipped when it is empty, "false", or "null" (what optString
            // gives for a JSON null). For example, "school": false yields "false", and no school
            // list is set.
            if (!TextUtils.isEmpty(schoolJson) && !"false".equals(schoolJson) && !"null".equals(schoolJson)){
                JSONArray array = new JSONArray(schoolJson);
                for (int i = 0; i < array.length(); i++){
                    JSONObject jsonObject = array.getJSONObject(i);
                    // Each element is turned back into a string for Gson, while the same
                    // JSONObject is kept so it can be queried again for "vipcert".
                    UserInfo userInfo = mGson.fromJson(jsonObject.toString(), new TypeToken<UserInfo>() {
                    }.getType());

                    if (userInfo != null) {
                        String vipcertStr = jsonObject.optString("vipcert");
                        // "false" marks a user without a certificate; the UserInfo is still added,
                        // just without a Vipcert.
                        if (!TextUtils.isEmpty(vipcertStr) && !"false".equals(vipcertStr)) {
                            userInfo.setVipcert(mGson.fromJson(vipcertStr, new TypeToken<Vipcert>() {
                            }.getType()));
                        }
                    }

                    schoolInfos.add(userInfo);
                }
                publicUser.setSchool(schoolInfos);
            }

            if (vocationJson != null && !"false".equals(vocationJson)){
                JSONArray array = new JSONArray(vocationJson);
                for (int i = 0; i < array.length(); i++){
                    JSONObject jsonObject = array.getJSONObject(i);
                    UserInfo userInfo = mGson.fromJson(jsonObject.toString(), new TypeToken<UserInfo>() {
                    }.getType());
                    if (userInfo != null) {
                        String vipcertStr = jsonObject.optString("vipcert");
                        if (!TextUtils.isEmpty(vipcertStr) && !"false".equals(vipcertStr)) {
                            userInfo.setVipcert(mGson.fromJson(vipcertStr, new TypeToken<Vipcert>() {
                            }.getType()));
                        }
                    }
                    vocationInfos.add(userInfo);
                }

                publicUser.setVocation(vocationInfos);
            }

            if (hornJson != null && !"false".equals(hornJson)){
                JSONArray array = new JSONArray(hornJson);
                for (int i = 0; i < array.length(); i++){
                    JSONObject jsonObject = array.getJSONObject(i);
                    UserInfo userInfo = mGson.fromJson(jsonObject.toString(), new TypeToken<UserInfo>() {
                    }.getType());
                    if (userInfo != null) {
                        String vipcertStr = jsonObject.optString("vipcert");
                        if (!TextUtils.isEmpty(vipcertStr) && !"false".equals(vipcertStr)) {
                            userInfo.setVipcert(mGson.fromJson(vipcertStr, new TypeToken<Vipcert>() {
                            }.getType()));
                        }
                    }

                    horns.add(userInfo);
                }

                publicUser.setHorn(horns);
            }
        } catch (JSONException e) {
            // The exception is only printed. publicUser keeps whatever sections were set before
            // the failure.
            e.printStackTrace();
        }
    }
}
