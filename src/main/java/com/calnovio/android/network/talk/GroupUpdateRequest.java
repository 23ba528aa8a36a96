/*
 * Builds the POST_FORM update for a groupteam's settings: id, avatar id, open, tag, description
 * and album go in as form fields.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

public class GroupUpdateRequest extends BaseAppRequest {

    public GroupUpdateRequest(String groupteamId, String avatarId, String open, String tag, String describe,String album) {
        addParams("groupteam_id",groupteamId);
        addParams("avatar_id",avatarId);
        addParams("open",open);
        addParams("tag",tag);
        // The describe argument is sent under the key des.
        addParams("des",describe);
        addParams("album",album);
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/update";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
