/*
 * Parses a school detail reply into a SchoolDetail, then rebuilds its circle list by hand from
 * "college_circle_list": each entry is mapped with Gson, given its album and user info when
 * present, and added. The list ends up both in circleList and on the model.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学校详情反馈
 */

public class SchoolFriendDetailResponse extends BaseAppResponse {
    /**
     * Starts as an empty SchoolDetail; a parse that returns null leaves getDetailData returning
     * null.
     */
    private SchoolDetail model = new SchoolDetail();

    private List<Circle> circleList;

    /**
     * Creates the list lazily, so callers never get null.
     */
    public List<Circle> getCircleList() {
        if(circleList==null){
            circleList =  new ArrayList<>();
        }
        return circleList;
    }

    @Override
    public void parseJsonData(String rawMsg) {
        // A literal "false" body clears the circles and keeps the previous model.
        if ("false".equals(rawMsg)){
            getCircleList().clear();
            return;
        }
        model = mGson.fromJson(rawMsg,new TypeToken<SchoolDetail>(){}.getType());
        if(model==null){
            return;
        }
        if(circleList==null){
            circleList =  new ArrayList<>();
        }
        circleList.clear();
        if ("false".equals(rawMsg)){
            return;
        }
        //同学们的朋友圈
        try{
            JSONObject jsonObject = new JSONObject(rawMsg);
            String str = jsonObject.optString("college_circle_list");
            // A missing key yields an empty string that JSONArray rejects; the catch still lets
            // the list, empty or partial, be set on the model.
            JSONArray jsonArray = new JSONArray(str);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                Circle circle1 = mGson.fromJson(jsonObject1.toString(),Circle.class);
                if(circle1!=null){
                    String s1 = jsonObject1.optString("album");
                    // An album value that is empty or "false" leaves the circle's album as Gson
                    // set it.
                    if(!TextUtils.isEmpty(s1)&&!"false".equals(s1)){
                        RealmList<Album> list = mGson.fromJson(s1,new TypeToken<RealmList<Album>>(){}.getType());
                        circle1.setAlbum(list);
                    }
                    JSONObject jsonObject2 = jsonObject1.optJSONObject("user_info");
                    // User info is kept only when the object has a uid.
                    if(jsonObject2!=null&&jsonObject2.has("uid")){
                        circle1.setUser_info(mGson.fromJson(jsonObject2.toString(),UserInfo.class));
                    }
                    circleList.add(circle1);
                }
            }
        }catch (JSONException je){
            je.printStackTrace();
        }
        model.setCollege_circle_list(circleList);

    }

    public SchoolDetail getDetailData() {
        return model;
    }
}
