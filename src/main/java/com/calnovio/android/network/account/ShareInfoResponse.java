/*
 * Decodes the whole body into one WebViewShareInfo; getShareData returns it, and it stays null
 * until parseJsonData has run.
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.WebViewShareInfo;
import com.calnovio.android.network.BaseAppResponse;

public class ShareInfoResponse extends BaseAppResponse{

    private WebViewShareInfo shareInfo;

    @Override
    public void parseJsonData(String dataJson) {
        shareInfo = mGson.fromJson(dataJson, new TypeToken<WebViewShareInfo>() {}.getType());

    }

    public WebViewShareInfo getShareData() {
        return shareInfo;
    }
}
