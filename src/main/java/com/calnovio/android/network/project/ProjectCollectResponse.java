/*
 * Parses a JSON array of projects into ProjectInfo objects. Each item is decoded with Gson, and
 * its nested area field is then decoded again as a RealmList of AreaEntity. The stored list is
 * reused across calls and cleared first, so each parse replaces the earlier results.
 */
package com.calnovio.android.network.project;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.AreaEntity;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectCollectResponse extends BaseAppResponse {

    private List<ProjectInfo> projectInfoList;

    @Override
    public void parseJsonData(String jsonString) {
        if (projectInfoList == null) projectInfoList = new ArrayList<>();
        projectInfoList.clear();
        try {
            // The catch wraps the whole loop, so a bad item stops parsing and keeps the projects
            // added before it.
            JSONArray array = new JSONArray(jsonString);
            for (int i = 0; i < array.length(); i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                ProjectInfo projectInfo = mGson.fromJson(jsonObject.toString(), new TypeToken<ProjectInfo>() {
                }.getType());
                // optString returns an empty string for a missing key and "false" when the server
                // sent boolean false. Both cases skip the area parse and keep whatever Gson
                // already set.
                String areas = jsonObject.optString("area");
                if (!TextUtils.isEmpty(areas)&&!"false".equals(areas)) {
                    // Re-serialized from the raw string into a RealmList so the project's area
                    // holds AreaEntity elements of the right type.
                    RealmList<AreaEntity> mArea = mGson.fromJson(areas, new TypeToken<RealmList<AreaEntity>>() {
                    }.getType());
                    projectInfo.setArea(mArea);
                }
                projectInfoList.add(projectInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public List<ProjectInfo> getProjectInfoList() {
        return projectInfoList;
    }

    public void setProjectInfoList(List<ProjectInfo> projectInfoList) {
        this.projectInfoList = projectInfoList;
    }
}
