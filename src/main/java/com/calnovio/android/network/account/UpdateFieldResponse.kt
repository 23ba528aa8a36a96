/*
 * Response for the field update; parsing the body does nothing.
 */
package com.calnovio.android.network.account

import com.calnovio.android.network.BaseAppResponse

class UpdateFieldResponse : BaseAppResponse() {

    override fun parseJsonData(json: String) {

    }
}
