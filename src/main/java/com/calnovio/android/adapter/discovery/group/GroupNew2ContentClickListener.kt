/*
 * When a GroupNew2Adapter card is clicked, passes the card's context and the group's groupteam_id
 * to GroupDetailActivity.startGroupDetail.
 */
package com.calnovio.android.adapter.discovery.group

import android.view.View
import com.calnovio.android.activity.discovery.group.GroupDetailActivity
import com.calnovio.android.modle.group.MyGroupBean

internal class GroupNew2ContentClickListener(private val content: GroupNew2Adapter.GroupHorContent, private val bean: MyGroupBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        GroupDetailActivity.startGroupDetail(content.context, bean.groupteam_id)
    }
}
