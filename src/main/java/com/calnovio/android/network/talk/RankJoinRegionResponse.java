/*
 * Join-region reply whose parseJsonData ignores the body entirely.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class RankJoinRegionResponse extends BaseAppResponse {


    @Override
    public void parseJsonData(String json) {
    }
}
