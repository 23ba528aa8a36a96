/*
 * Form-POSTs a registration id to the update-device-token endpoint under the name registration_id.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class RegistrationIdRequest extends BaseAppRequest {
    public RegistrationIdRequest(String registrationId) {
        addParams("registration_id", registrationId);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/UpdateDeviceToken";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
