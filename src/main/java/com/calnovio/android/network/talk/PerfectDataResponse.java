/*
 * Parses the resume reply into a Perfect object. It then parses resume_img separately into a list
 * of Album and stores it through setResume_img. A body that is not a JSON object leaves perfect as
 * it was, null at first.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Perfect;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PerfectDataResponse extends BaseAppResponse {

    private Perfect perfect;

    @Override
    public void parseJsonData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            perfect = mGson.fromJson(jsonObject.toString(),Perfect.class);
            if (perfect != null){
                String resume_img = jsonObject.optString("resume_img");
                // resume_img is skipped when it is empty or the literal false, which keeps the
                // value from the first Gson pass.
                if (!TextUtils.isEmpty(resume_img) && !"false".equals(resume_img)){
                    // This reads a plain List of Album, where the talk responses read a RealmList.
                    List<Album> mAlbum = mGson.fromJson(resume_img, new TypeToken<List<Album>>(){}.getType());
                    perfect.setResume_img(mAlbum);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Perfect getPerfect() {
        return perfect;
    }

}
