/*
 * Deletes one college certification record, identified by ucollege_id, through
 * /api/user/delUserCollege by GET.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 删除学信认证
 */

public class DelRequest extends BaseAppRequest {

    public DelRequest(String id) {
        addParams("ucollege_id", id);
    }


    @Override
    public String getApiUrl() {
        return "/api/user/delUserCollege";
    }
}
