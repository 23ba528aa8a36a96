/*
 * Favorite response; parseJsonData discards the body, leaving nothing to read back.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class GroupPostFavoriteResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
    }
}
