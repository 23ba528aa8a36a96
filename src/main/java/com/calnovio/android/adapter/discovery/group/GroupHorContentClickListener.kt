/*
 * When a team row in GroupHorAdapter's inner list is clicked, passes the row's context and the
 * team's groupteam_id to GroupDetailActivity.startGroupDetail.
 */
package com.calnovio.android.adapter.discovery.group

import android.view.View
import com.calnovio.android.activity.discovery.group.GroupDetailActivity
import com.calnovio.android.modle.group.GroupBean

internal class GroupHorContentClickListener(private val content: GroupHorAdapter.GroupHorContent, private val bean: GroupBean.GroupTeamBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        GroupDetailActivity.startGroupDetail(content.context, bean.groupteam_id)
    }
}
