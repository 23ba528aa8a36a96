/*
 * Asks the share data endpoint for the share details of a page, passing its URL as "url".
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

public class ShareInfoRequest extends BaseAppRequest{

    public ShareInfoRequest(String url) {
        addParams("url",url);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/ShareData";
    }
}
