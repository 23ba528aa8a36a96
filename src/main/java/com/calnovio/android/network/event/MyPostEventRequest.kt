/*
 * Sends pageIndex through the base paging helper, plus a "type" parameter, to the event list
 * endpoint.
 */
package com.calnovio.android.network.event

import com.calnovio.android.network.BaseAppRequest

class MyPostEventRequest(type: String, pageIndex: Int) : BaseAppRequest() {
    init {
        addPageAndSize(pageIndex)

        addParams("type", type)
    }

    override fun getApiUrl(): String {
        return "/api/event/MyList"
    }
}
