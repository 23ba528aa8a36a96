/*
 * Creates a group team from eight caller-supplied strings, each added under its own parameter
 * name, and posts them to the groupteam Add endpoint with request type POST_FORM.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * api/groupteam/Add
 *创建群组团
 */
public class GroupAddRequest extends BaseAppRequest {
    public GroupAddRequest(String avatar_id, String name, String des,String album, String open, String tag,
                           String city_id,String school_id) {
        // Every value, including flags like open and ids like city_id, is passed through unchanged
        // as a string. No validation or defaults are applied here.
        addParams("avatar_id", avatar_id);
        addParams("name", name);
        addParams("des", des);
        addParams("album", album);
        addParams("open", open);
        addParams("tag", tag);
        addParams("city_id", city_id);
        addParams("school_id", school_id);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/Add";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
