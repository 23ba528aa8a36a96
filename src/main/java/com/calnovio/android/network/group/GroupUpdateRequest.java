/*
 * Builds a form-encoded POST to the group Update endpoint that changes one group field per
 * request. The field is chosen by the type code, and location parameters, uid and group_id are
 * always sent.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupUpdateRequest extends BaseAppRequest {

    public GroupUpdateRequest(String uid, String groupId, String data, int type) {

        addLocationParam();
        addParams("uid", uid);
        addParams("group_id", groupId);

        // type picks the single key that data is sent under. For example, type 3 with "12" sends
        // city_id=12, and type 7 uses backgroud_id. Any type outside 1 to 7 sends no field at all,
        // only location, uid and group_id.
        if (type == 1) {
            addParams("des", data);
        } else if (type == 2) {
            addParams("notice", data);
        } else if (type == 3) {
            addParams("city_id", data);
        } else if (type == 4) {
            addParams("country_id", data);
        } else if (type == 5) {
            addParams("type_id", data);
        } else if (type == 6) {
            addParams("avatar_id", data);
        } else if (type == 7) {
            addParams("backgroud_id", data);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Update";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
