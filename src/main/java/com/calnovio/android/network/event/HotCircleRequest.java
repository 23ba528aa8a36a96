package com.calnovio.android.network.event;

import com.calnovio.android.network.BaseAppRequest;

/**
 * Request for the hot circle tag list.
 */

public class HotCircleRequest extends BaseAppRequest {


    /**
     * Takes no parameters; only the endpoint path sets this request apart.
     */
    @Override
    public String getApiUrl() {
        return "/api/circle/HotTagList";
    }
}
