/*
 * Delete-comment reply; parseJsonData reads nothing from the body.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 删除评论的返回
 */
public class PostDelComResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String json) {
    }
}
