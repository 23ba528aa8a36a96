/*
 * Deserializes the body as a JSON array of events for getEventList, which returns null until
 * parseJsonData has run.
 */
package com.calnovio.android.network.event

import com.google.gson.reflect.TypeToken
import com.calnovio.android.modle.Event
import com.calnovio.android.network.BaseAppResponse

class MyPostEventResponse : BaseAppResponse() {

    private var mEventList: List<Event>? = null

    override fun parseJsonData(json: String) {

        if (mEventList == null) {
            mEventList = ArrayList<Event>()
        }

        // The anonymous TypeToken subclass hands List<Event> to Gson at runtime.
        mEventList = mGson.fromJson<List<Event>>(json,
                object : TypeToken<List<Event>>() {}.type)

    }

    fun getEventList(): List<Event>? {
        return this.mEventList
    }
}
