/*
 * Builds a complete URL by appending an access token and returns it from
 * getApiUrlWithoutBaseServer, while getApiUrl returns an empty string.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class QrCodeRequest extends BaseAppRequest {
    private String requestURL;

    public QrCodeRequest(String url, String token) {
        // The token is joined with '&', so url must already hold a query string; ?id=7 with token
        // abc becomes ?id=7&access_token=abc.
        this.requestURL = url + "&access_token=" + token;
    }

    @Override
    public String getApiUrlWithoutBaseServer() {
        return this.requestURL;
    }

    @Override
    public String getApiUrl() {
        return "";
    }

}
