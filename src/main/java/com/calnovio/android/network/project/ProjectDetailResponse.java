package com.calnovio.android.network.project;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.AreaEntity;
import com.calnovio.android.modle.FinanceList;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a project detail JSON object into one ProjectInfo. Gson first maps the whole body.
 * org.json then reads the same body again to decode four nested arrays (area, album, finance and
 * history) into typed RealmLists, and a setter stores each one on the project. The getter returns
 * the assembled object.
 */
public class ProjectDetailResponse extends BaseAppResponse {

    private ProjectInfo projectInfo;

    @Override
    public void parseJsonData(String jsonString) {

        // This first pass fills the plain fields. The nested lists below are then decoded again
        // separately, each with its own element type.
        projectInfo = mGson.fromJson(jsonString, ProjectInfo.class);

        try {
            // A body that is not a JSON object throws here, and projectInfo then keeps only what
            // the Gson pass produced.
            JSONObject jsonObject = new JSONObject(jsonString);
            String areas = jsonObject.optString("area");
            // Each nested field is skipped when it is missing (optString gives an empty string) or
            // when the server sent false. In either case the project keeps what Gson set for it.
            if (!TextUtils.isEmpty(areas) && !"false".equals(areas)) {
                RealmList<AreaEntity> areaList = mGson.fromJson(areas,
                        new TypeToken<RealmList<AreaEntity>>() {
                        }.getType());
                projectInfo.setArea(areaList);
            }

            // Album entries decode as Album objects, using the same missing-or-false rule as area.
            String album = jsonObject.optString("album");
            if (!TextUtils.isEmpty(album) && !"false".equals(album)) {
                RealmList<Album> albumList = mGson.fromJson(album,
                        new TypeToken<RealmList<Album>>() {
                        }.getType());
                projectInfo.setAlbum(albumList);
            }

            // Finance entries decode as FinanceList elements and are stored with setFinance.
            String finance = jsonObject.optString("finance");
            if (!TextUtils.isEmpty(finance) && !"false".equals(finance)) {
                RealmList<FinanceList> financeList = mGson.fromJson(finance,
                        new TypeToken<RealmList<FinanceList>>() {
                        }.getType());
                projectInfo.setFinance(financeList);
            }

            String history = jsonObject.optString("history");
            if (!TextUtils.isEmpty(history) && !"false".equals(history)) {
                // History uses the same FinanceList element type as finance but is stored with
                // setHistory.
                RealmList<FinanceList> historyList = mGson.fromJson(history,
                        new TypeToken<RealmList<FinanceList>>() {
                        }.getType());
                projectInfo.setHistory(historyList);
            }

        } catch (JSONException e) {
            // A JSON error stops the remaining fields from being decoded, and fields already set
            // stay on the project.
            e.printStackTrace();
        }

    }

    public ProjectInfo getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.projectInfo = projectInfo;
    }
}
