/*
 * Parses the event-code reply and keeps its url field as the QR code path that getQrCodePath
 * returns.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class LiteAppQrCodeResponse extends BaseAppResponse {

    /**
     * Starts empty, so getQrCodePath returns "" rather than null if parsing fails.
     */
    private String qrCodePath = "";

    @Override
    public void parseJsonData(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);

            // optString yields an empty string when url is missing, so a reply without that key
            // still leaves the path non-null.
            qrCodePath = jsonObject.optString("url");
        } catch (JSONException e) {
            // A body that is not a JSON object leaves qrCodePath at its previous value, which
            // starts out empty.
            e.printStackTrace();
        }
    }

    public String getQrCodePath() {
        return qrCodePath;
    }

}
