/*
 * Response for deleting a post. Nothing is read from the payload.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * api/groupteam/delContent
 * 删除帖子
 */
public class GroupDelTalkResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String data) {
    }
}
