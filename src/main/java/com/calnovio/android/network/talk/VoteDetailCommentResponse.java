/*
 * Parses a JSON array payload into VoteDetailBean.CommentList items with Gson, and getTalk returns
 * them.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.VoteDetailBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class VoteDetailCommentResponse extends BaseAppResponse {

    /**
     * This field has no default, unlike the list fields of the other responses here, so getTalk
     * returns null before parsing or after a null or empty payload.
     */
    private List<VoteDetailBean.CommentList> dataList;
    @Override
    public void parseJsonData(String dataJson) {
        dataList = mGson.fromJson(
                dataJson,
                new TypeToken<List<VoteDetailBean.CommentList>>() {}.getType());
    }
    public List<VoteDetailBean.CommentList> getTalk() {
        return dataList;
    }
}
