/*
 * Reads the new comment's id from the create-comment reply and keeps it for the caller.
 */
package com.calnovio.android.network.comment;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class PostCommentResponse extends BaseAppResponse {
    String commentid;

    @Override
    public void parseJsonData(String jsonData) {
        // An empty or null body leaves commentid unchanged, null on a fresh instance.
        if (!TextUtils.isEmpty(jsonData)) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonData);
                // optString yields "" when comment_id is absent; malformed JSON is only logged.
                commentid = jsonObject.optString("comment_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

}
