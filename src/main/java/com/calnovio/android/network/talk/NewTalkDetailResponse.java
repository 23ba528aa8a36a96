/*
 * Turns the post-detail reply into a NewTalkModel in two passes. Gson first maps the whole object,
 * then the album field is parsed again on its own and stored through setAlbum. getTalk returns the
 * result, or null if the body was not a JSON object.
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

// 帖子详情
public class NewTalkDetailResponse extends BaseAppResponse {

    private NewTalkModel talk;

    @Override
    public void parseJsonData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Reserializing the parsed object hands Gson the same data. A JSONException from the
            // constructor skips both passes and leaves talk unchanged.
            talk = mGson.fromJson(jsonObject.toString(), NewTalkModel.class);
            // 解析相册列表
            if (talk != null) {
                String albumString = jsonObject.optString("album");
                // The album is replaced only when the field holds something other than empty text
                // or the literal false. For example, "album": false leaves whatever the first pass
                // set.
                if (!TextUtils.isEmpty(albumString) && !"false".equals(albumString)) {
                    // optString returns the array's JSON text, so it can be parsed a second time
                    // as a RealmList of Album.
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
