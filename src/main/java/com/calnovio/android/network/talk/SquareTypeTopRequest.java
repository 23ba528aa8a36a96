/*
 * Requests the list of group themes; this class adds no parameters.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 广场的小组主题列表
 */
public class SquareTypeTopRequest extends BaseAppRequest {


    @Override
    protected String getApiUrl() {
        return "/api/groupteam/typeTop";
    }
}
