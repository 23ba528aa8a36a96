/*
 * Converts a JSON array of search results into ProjectInfo objects, each parsed by Gson from its
 * own object text. When an element's area value is neither empty nor the text false, it is parsed
 * separately into a RealmList of AreaEntity and set on that project. The list is read back through
 * the getter after parseJsonData.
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

public class ProjectSearchResponse extends BaseAppResponse {

    private List<ProjectInfo> projectInfoList;

    @Override
    public void parseJsonData(String jsonData) {
        if(projectInfoList == null) {
            projectInfoList = new ArrayList<>();
        }
        // Reusing and clearing the list keeps one parse's results from mixing with the next.
        projectInfoList.clear();
        try {
            JSONArray jsonArray = null;
            jsonArray = new JSONArray(jsonData);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject o = jsonArray.getJSONObject(i);
                ProjectInfo projectInfo = mGson.fromJson(o.toString(), new TypeToken<ProjectInfo>() {}.getType());
                String area = o.optString("area");
                if (!TextUtils.isEmpty(area) && !"false".equals(area)) {
                    RealmList<AreaEntity> areaEntityRealmList = mGson.fromJson(area, new TypeToken<RealmList<AreaEntity>>() {}.getType());
                    projectInfo.setArea(areaEntityRealmList);
                }
                projectInfoList.add(projectInfo);
            }
        } catch (Exception e) {
            // Errors are only printed, so a failed parse leaves whatever was added before the
            // failure.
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
