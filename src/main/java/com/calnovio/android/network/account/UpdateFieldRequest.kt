/*
 * Sends one key/value pair as the "key" and "value" parameters to the update-field endpoint, with
 * request type POST_FORM.
 */
package com.calnovio.android.network.account

import com.calnovio.android.network.BaseAppRequest

class UpdateFieldRequest : BaseAppRequest {
    constructor() {}
    constructor(key: String, value: String) : this() {
        addParams("key", key)
        addParams("value", value)
    }

    override fun getApiUrl(): String {
        return "/api/user/UpdateField"
    }

    override fun getRequestType(): String {
        return "POST_FORM"
    }
}
