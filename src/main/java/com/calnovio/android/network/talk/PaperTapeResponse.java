/*
 * Response whose data part is dropped: parseJsonData stores nothing from it.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 打招呼纸条
 */
public class PaperTapeResponse extends BaseAppResponse {

    @Override
    public void parseJsonData(String jsonData) {
    }
}
