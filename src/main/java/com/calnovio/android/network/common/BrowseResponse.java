/*
 * Reads the num count from a browse reply, keeping -1 when no count can be read.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class BrowseResponse extends BaseAppResponse {
    /**
     * -1 means no count: it is the starting value and the fallback when num is missing or not
     * numeric.
     */
    int mNumber = -1;
    
    @Override
    public void parseJsonData(String jsonData) {
        JSONObject json;
        try {
            json = new JSONObject(jsonData);
            mNumber = json.optInt("num", -1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
    }
    
    public int getNumber() {
        return mNumber;
    }
    
    public void setNumber(int number) {
        this.mNumber = number;
    }
    
}
