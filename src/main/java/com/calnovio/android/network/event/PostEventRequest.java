/*
 * Request subclass that adds no parameters and only overrides getApiUrl.
 */
package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

public class PostEventRequest extends BaseAppRequest {
    @Override
    protected String getApiUrl() {
        return null;
    }
}
