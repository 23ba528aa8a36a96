/*
 * Parses the payload as a JSON array into a list of CommentListOneLayerBean. getTalk returns the
 * list as parsed, which is null before parseJsonData has run.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.CommentListOneLayerBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/**
 * /api/public/CommentListOneLayer
 * 获取评论详情单层
 */
public class GroupCommentLayerResponse extends BaseAppResponse {
    private List<CommentListOneLayerBean> talk;

    @Override
    public void parseJsonData(String data) {
        talk = mGson.fromJson(data.toString(), new TypeToken<List<CommentListOneLayerBean>>() {
        }.getType());
    }

    public List<CommentListOneLayerBean> getTalk() {
        return talk;
    }
}
