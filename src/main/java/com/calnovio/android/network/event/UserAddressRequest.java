/*
 * Builds a request to AddUserAddress that attaches a contact name, phone number and address to an
 * order for the given user; all five values are added exactly as passed, with no null or empty
 * checks.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class UserAddressRequest extends BaseAppRequest {
    /**
     * tel is sent as mobile, posted as a form.
     */
    public UserAddressRequest(String uid, String name, String address, String tel, String orderId) {
        addParams("uid", uid);
        addParams("name", name);
        addParams("mobile", tel);
        addParams("address", address);
        addParams("order_id", orderId);
    }

    @Override
    public String getApiUrl() {
        return "/api/event/AddUserAddress";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
