/*
 * Stores the raw response body unparsed in obj, readable through getObj.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

public class TopTalkResponse extends BaseAppResponse {

    private String  obj;

    @Override
    public void parseJsonData(String json) {

        obj= json;

    }

    public String getObj() {

        return obj;

    }

    public void setObj(String obj) {
        this.obj = obj;
    }
}
