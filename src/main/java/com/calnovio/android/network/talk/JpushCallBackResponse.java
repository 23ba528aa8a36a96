/*
 * Response whose parseJsonData ignores the body, so it keeps no parsed fields of its own.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class JpushCallBackResponse extends BaseAppResponse{
    @Override
    public void parseJsonData(String json) {

    }
}
