/*
 * Response for the interest save; its parser ignores the body.
 */
package com.calnovio.android.network.account

import com.calnovio.android.network.BaseAppResponse

class InterestSaveResponse : BaseAppResponse() {

    override fun parseJsonData(json: String) {

    }
}
