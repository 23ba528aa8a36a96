package com.calnovio.android.network.project;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提交项目，返回项目id
 */
public class ProjectSubmitResponse extends BaseAppResponse {

    private String projectId;

    /**
     * Empty data or the literal "false" leaves the fields null. A missing key gives an empty
     * string.
     */
    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData) && !"false".equals(jsonData)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonData);
                projectId = jsonObject.optString("project_id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getProjectId() {
        return projectId;
    }
}
