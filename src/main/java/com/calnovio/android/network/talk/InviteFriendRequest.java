/*
 * Requests invite dialog data for a uid.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class InviteFriendRequest extends BaseAppRequest {

    public InviteFriendRequest(String uid, String lasttime) {
        addParams("uid", uid);
        // TextUtils.isEmpty is true for null or "", so lasttime is sent only when it has text; an
        // empty value sends uid alone.
        if (!TextUtils.isEmpty(lasttime)) {
            addParams("lasttime", lasttime);
        }

    }

    @Override
    protected String getApiUrl() {
        return "/api/user/InviteDialog";
    }
}
