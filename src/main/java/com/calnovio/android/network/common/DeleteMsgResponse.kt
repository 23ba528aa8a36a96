/*
 * Delete result; its parser ignores the body.
 */
package com.calnovio.android.network.common

import com.calnovio.android.network.BaseAppResponse

/**
 *  删除消息返回
 */
class DeleteMsgResponse : BaseAppResponse() {

    override fun parseJsonData(t: String) {

    }
}
