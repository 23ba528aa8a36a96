/*
 * Collects the fields of a project edit for the update endpoint and overrides the request type
 * with POST_FORM. Each argument is added only when it is non-empty, so a null or empty value
 * leaves its parameter out of the request instead of sending a blank one.
 */
package com.calnovio.android.network.project;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class ProjectSubmitRequest extends BaseAppRequest {
    public ProjectSubmitRequest(String uid, String project_id, String name, String des, String url, String logo, String stage_id, String area_id, String city_id, String content, String album) {
        // For example, with only name and logo set and the rest null or empty, only those two
        // parameters are added; the parameters are added in a different order from the arguments.
        if (!TextUtils.isEmpty(uid)) {
            addParams("uid", uid);
        }
        if (!TextUtils.isEmpty(project_id)) {
            addParams("project_id", project_id);
        }
        if (!TextUtils.isEmpty(name)) {
            addParams("name", name);
        }
        if (!TextUtils.isEmpty(des)) {
            addParams("des", des);
        }
        if (!TextUtils.isEmpty(url)) {
            addParams("url", url);
        }
        if (!TextUtils.isEmpty(logo)) {
            addParams("logo", logo);
        }
        if (!TextUtils.isEmpty(content)) {
            addParams("content", content);
        }
        if (!TextUtils.isEmpty(album)) {
            addParams("album", album);
        }
        if (!TextUtils.isEmpty(stage_id)) {
            addParams("stage_id", stage_id);
        }
        if (!TextUtils.isEmpty(area_id)) {
            addParams("area_id", area_id);
        }
        if (!TextUtils.isEmpty(city_id)) {
            addParams("city_id", city_id);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/project/Update";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
