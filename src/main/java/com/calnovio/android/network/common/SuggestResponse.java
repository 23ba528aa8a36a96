/*
 * Ignores the suggestion reply body; nothing is parsed or kept.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppResponse;

public class SuggestResponse extends BaseAppResponse {
    @Override
    public void parseJsonData(String jsonData) {
    }
}
