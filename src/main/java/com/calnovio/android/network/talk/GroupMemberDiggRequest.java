/*
 * Sends a comment_id and an up value to the public CommentDigg endpoint. up is forwarded unchanged
 * as a string.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * /api/public/CommentDigg
 */
public class GroupMemberDiggRequest extends BaseAppRequest {
    public GroupMemberDiggRequest( String comment_id, String up) {
        addParams("comment_id", comment_id);
        addParams("up", up);

    }

    @Override
    protected String getApiUrl() {
        return "/api/public/CommentDigg";
    }
}
