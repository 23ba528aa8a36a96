/*
 * Builds the POST_FORM request for the groupteam AddContent endpoint: title, content and album are
 * added, the groupteam argument goes under the key groupteam_id, and addLocationParam runs last.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 功能：发布图文request
 */
public class GroupPostImgTxtRequest extends BaseAppRequest {

    public GroupPostImgTxtRequest(String title, String content, String album, String groupteam) {
        addParams("title", title);
        addParams("content", content);
        addParams("album", album);
        addParams("groupteam_id", groupteam);
        addLocationParam();
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/AddContent";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
