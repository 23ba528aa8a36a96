/*
 * Parses the reply to a new thread post into a NewTalkModel. Gson maps the full object first, and
 * then the album field is reparsed into a RealmList of Album and set on the model. If the JSON
 * object cannot be built, talk stays null and getTalk returns null.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostTalkResponse extends BaseAppResponse {

    private NewTalkModel talk;

    @Override
    public void parseJsonData(String json) {

        try {
            JSONObject jsonObject = new JSONObject(json);
            // Going through JSONObject first means malformed text fails here with JSONException,
            // before Gson is called.
            talk = mGson.fromJson(jsonObject.toString(), NewTalkModel.class);
            // 解析相册列表
            if (talk!=null){
                String albumString = jsonObject.optString("album");
                // Empty text or the literal false keeps the first-pass album. Any other value,
                // such as a JSON array of images, is reparsed.
                if (!TextUtils.isEmpty(albumString) && !"false".equals(albumString)) {
                    List<Album> albumList = mGson.fromJson(albumString,
                            new TypeToken<RealmList<Album>>() {
                            }.getType());

                    talk.setAlbum(albumList);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public NewTalkModel getTalk() {
        return talk;
    }

}
