/*
 * Fetches the addresses stored for one user from the event UserAddress endpoint, with the uid as
 * the only parameter.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class EventAddressRequest extends BaseAppRequest{
    public EventAddressRequest(String uid) {
        addParams("uid",uid);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/UserAddress";
    }
}
