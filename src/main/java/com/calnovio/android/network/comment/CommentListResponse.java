package com.calnovio.android.network.comment;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表
 */
public class CommentListResponse extends BaseAppResponse {

    private List<Comment> mCommentList = new ArrayList<>();

    /**
     * The data is an array of comments, each with its replies. Empty data or the literal "false"
     * leaves an empty list, never null, since the manager stores the list in Realm as it is.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (TextUtils.isEmpty(jsonData) || "false".equals(jsonData)) {
            return;
        }
        List<Comment> list = mGson.fromJson(jsonData, new TypeToken<List<Comment>>() {
        }.getType());
        if (list != null) {
            mCommentList.addAll(list);
        }
    }

    public List<Comment> getCommentList() {
        return mCommentList;
    }
}
