/*
 * Sends last as the "last" parameter, next to a fixed "size" of "10", to the official message
 * endpoint.
 */
package com.calnovio.android.network.common

import com.calnovio.android.network.BaseAppRequest

/**
 *  官方消息请求
 */
class OfficialMsgRequest(last : Int) : BaseAppRequest() {
    init {
        addParams("last",last)
        addParams("size","10")
    }

    override fun getApiUrl(): String {
        return "/api/public/MessageIm"
    }
}
