/*
 * Parses a JSON object keyed 1, 2 and 3 into three OperationInfo lists and stores them as the
 * base, app and online lists of a new OperationTag. Each parseJsonData call replaces the tag that
 * the getter returns. Each key's value is taken as text with optString and passed to the inherited
 * mGson as an array.
 */
package com.calnovio.android.network.project;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProjectOperationTagResponse extends BaseAppResponse {

    public OperationTag operationTag;

    private List<OperationInfo> operationBase;
    private List<OperationInfo> operationApp;
    private List<OperationInfo> operationOnline;

    public OperationTag getOperationTag() {
        return operationTag;
    }

    public void setOperationTag(OperationTag operationTag) {
        this.operationTag = operationTag;
    }

    @Override
    public void parseJsonData(String jsonData) {
        // Made before the try so that callers get a non-null tag even when the body fails to
        // parse.
        operationTag = new OperationTag();
        if(operationBase == null) {
            operationBase = new ArrayList<>();
        }
        if(operationApp == null) {
            operationApp = new ArrayList<>();
        }
        if(operationOnline == null) {
            operationOnline = new ArrayList<>();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            String base = jsonObject.optString("1");
            String app = jsonObject.optString("2");
            String online = jsonObject.optString("3");
            // A key whose value is false comes back from optString as the text false and is
            // skipped; for example {"1":[...],"3":false} sets the base list only.
            if (base != null && !"false".equals(base)) {
                List<OperationInfo> baseList = mGson.fromJson(base, new TypeToken<List<OperationInfo>>() {}.getType());
                operationTag.setOperationBase(baseList);
            }
            if (app != null && !"false".equals(app)) {
                List<OperationInfo> appList = mGson.fromJson(app, new TypeToken<List<OperationInfo>>() {}.getType());
                operationTag.setOperationApp(appList);
            }
            if (online != null && !"false".equals(online)) {
                List<OperationInfo> onlineList = mGson.fromJson(online, new TypeToken<List<OperationInfo>>() {}.getType());
                operationTag.setOperationOnline(onlineList);
            }
        } catch (JSONException e) {
            // On malformed JSON, lists set before the error stay on the tag and the rest stay
            // unset.
            e.printStackTrace();
        }
    }

}
