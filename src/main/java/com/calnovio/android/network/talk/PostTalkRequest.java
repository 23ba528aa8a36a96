/*
 * Builds a form post to the thread add endpoint for a new picture-and-text thread. title, content
 * and album are left out when empty. tag_id and the pictxt flag are always sent.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

// 发布海归帖
public class PostTalkRequest extends BaseAppRequest {

    public PostTalkRequest(String userId, String title, String content, String albumString, String tagId) {
        addParams("uid", userId);
        if (!TextUtils.isEmpty(title)) {
            addParams("title", title);
        }
        if (!TextUtils.isEmpty(content)) {
            addParams("content", content);
        }
        if (!TextUtils.isEmpty(albumString)){
            addParams("album", albumString);
        }

        // tag_id is added even when tagId is empty, unlike the three optional fields above it.
        addParams("tag_id", String.valueOf(tagId));

        // 标记改帖子是图文帖
        addParams("pictxt", "1");

        // Location fields are added by the base class rather than taken from the constructor
        // arguments.
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/thread/add";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
