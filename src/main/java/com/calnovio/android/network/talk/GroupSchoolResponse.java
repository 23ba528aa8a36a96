/*
 * Parses the school groupteams payload, a JSON array, into SchoolDetail.GroupTeam items; getTalk
 * returns the list, which is null until parseJsonData has run.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class GroupSchoolResponse extends BaseAppResponse {

    private List<SchoolDetail.GroupTeam> talk;

    @Override
    public void parseJsonData(String jsonData) {
        talk = mGson.fromJson(jsonData.toString(), new TypeToken<List<SchoolDetail.GroupTeam>>(){}.getType());
    }

    public List<SchoolDetail.GroupTeam> getTalk() {
        return talk;
    }
}
