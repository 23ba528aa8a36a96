/*
 * Builds a GET request to the interest-save endpoint; the one-argument constructor adds the given
 * string as the single "interest" parameter.
 */
package com.calnovio.android.network.account

import com.calnovio.android.network.BaseAppRequest

class InterestSaveRequest : BaseAppRequest {
    constructor() {}
    constructor(interest: String) : this() {
        addParams("interest", interest)
    }

    override fun getApiUrl(): String {
        return "/api/user/InterestSave"
    }

    override fun getRequestType(): String {
        return "GET"
    }
}
