/*
 * Parses the body as a JSON array of interest beans into dataList. Reading dataList before
 * parseJsonData runs throws, because it is lateinit.
 */
package com.calnovio.android.network.account

import com.google.gson.reflect.TypeToken
import com.calnovio.android.modle.InterestListBean
import com.calnovio.android.network.BaseAppResponse

class InterestTagResponse : BaseAppResponse() {
    lateinit var dataList: List<InterestListBean>
    override fun parseJsonData(json: String) {
        dataList = mGson.fromJson<List<InterestListBean>>(json, object : TypeToken<List<InterestListBean>>() {

        }.type)
    }

}
