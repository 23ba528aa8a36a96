/*
 * Stores the CheckBlack data payload verbatim as the block status string, without JSON parsing, so
 * callers compare the raw text themselves.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 检测uid是否已被拉黑
 */
public class CheckDefriendResponse extends BaseAppResponse {
    /**
     * 拉黑状态
     */
    private String defriendType;

    public String getDefriendType() {
        return defriendType;
    }

    public void setDefriendType(String defriendType) {
        this.defriendType = defriendType;
    }

    @Override
    public void parseJsonData(String data) {
        this.defriendType = data;
    }
}
