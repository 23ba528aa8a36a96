/*
 * Ignores the thread delete reply body; nothing is parsed or kept.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 删除帖子
 */
public class DeleteTalkResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
    }
}
