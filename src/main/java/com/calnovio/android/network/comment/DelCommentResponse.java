/*
 * Accepts the delete-comment reply and ignores its body.
 */
package com.calnovio.android.network.comment;

import com.calnovio.android.network.BaseAppResponse;

public class DelCommentResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
    }
}
