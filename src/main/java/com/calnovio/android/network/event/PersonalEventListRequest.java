/*
 * Requests one page of the event list for the user given as ouid, sending page and size as ints to
 * the UserList endpoint.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * <p>
 * Description: 个人所有活动列表请求
 */
public class PersonalEventListRequest extends BaseAppRequest {
    public PersonalEventListRequest(String ouid, int page, int size) {
        addParams("ouid", ouid);
        addParams("page", page);
        addParams("size", size);
    }

    @Override
    protected String getApiUrl() {
        return "/api/event/UserList";
    }
}
