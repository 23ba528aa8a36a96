/*
 * Reads the payload as a plain integer, so "2" gives stat 2.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 认证状态
 */

public class CretStatResponse extends BaseAppResponse {

    private int stat;

    @Override
    public void parseJsonData(String data) {
        try {
            // Non-numeric or null data leaves stat unchanged, which is 0 for a fresh object, and
            // only prints the stack trace.
            stat = Integer.parseInt(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getStat() {
        return stat;
    }
}
