/*
 * GET request for the interest list endpoint, adding no parameters of its own.
 */
package com.calnovio.android.network.account

import com.calnovio.android.network.BaseAppRequest

class InterestTagRequest : BaseAppRequest() {


    override fun getApiUrl(): String {
        return "/api/user/InterestList"
    }

    override fun getRequestType(): String {
        return "GET"
    }
}
