/*
 * Sends the given id as "message_id" to the message-delete endpoint; the request type comes from
 * the base class.
 */
package com.calnovio.android.network.common

import com.calnovio.android.network.BaseAppRequest

/**
 * 删除消息
 */
class DeleteMsgRequest(messageId : String) : BaseAppRequest() {
    init {
        addParams("message_id",messageId)
    }

    override fun getApiUrl(): String {
        return "/api/public/MessageDel"
    }

}
