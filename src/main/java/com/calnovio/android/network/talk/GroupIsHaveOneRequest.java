/*
 * Calls the IsHaveOne endpoint without adding any parameters of its own.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**
 *
 * api/groupteam/IsHaveOne
 * 查看是否可以创建群组
 */
public class GroupIsHaveOneRequest extends BaseAppRequest {
    @Override
    protected String getApiUrl() {
        return "/api/groupteam/IsHaveOne";
    }
}
