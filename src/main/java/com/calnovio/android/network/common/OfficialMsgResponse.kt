/*
 * Parses the body as a JSON array of official message beans, kept for getMessageList, which
 * returns null until parseJsonData runs.
 */
package com.calnovio.android.network.common

import com.google.gson.reflect.TypeToken
import com.calnovio.android.modle.OfficialMsgBean
import com.calnovio.android.network.BaseAppResponse

/**
 *  官方消息返回数据
 */
class OfficialMsgResponse : BaseAppResponse() {
    private var mMessageList: ArrayList<OfficialMsgBean>? = null

    override fun parseJsonData(t: String) {
        // The TypeToken keeps the generic ArrayList type for Gson.
        mMessageList = mGson.fromJson<ArrayList<OfficialMsgBean>>(t,
                object : TypeToken<ArrayList<OfficialMsgBean>>() {}.type)
    }

    fun getMessageList(): ArrayList<OfficialMsgBean>? {
        return this.mMessageList
    }
}
