/*
 * Builds the form POST that adds a post to a school's college circle. Title, content and album are
 * sent only when non-empty, so an empty field is left out rather than sent blank. The uid and
 * school_id are always added.
 */
package com.calnovio.android.network.userinfo;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class PostCollegeRequest extends BaseAppRequest {

    public PostCollegeRequest(String uid, String title, String content, String album,String school_id) {
        addParams("uid", uid);
        if (!TextUtils.isEmpty(title)) {
            addParams("title", title);
        }

        if (!TextUtils.isEmpty(content)) {
            addParams("content", content);
        }

        if (!TextUtils.isEmpty(album)) {
            addParams("album", album);
        }
        addParams("school_id", school_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/college/addCollegeCircle";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
