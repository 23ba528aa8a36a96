/*
 * When a GroupHorAdapter section's update button is clicked, posts a GROUP_UPDATE
 * FinishActivityEvent on the default EventBus.
 */
package com.calnovio.android.adapter.discovery.group

import android.view.View
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.modle.group.GroupNewBean
import org.greenrobot.eventbus.EventBus

internal class GroupHorHolderClickListener(private val holder: GroupHorAdapter.GroupHorHolder, private val bean: GroupNewBean.GroupTopItemBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Broadcast the section type and its position to subscribers
        val event = FinishActivityEvent(FinishActivityEvent.GROUP_UPDATE)
        event.setTypeId(bean.type)
        // The position is read when the click happens, not when the row was bound, so it matches
        // the row's current place. Row 1 is sent as "1".
        event.setAppId(holder.adapterPosition.toString())
        EventBus.getDefault().post(event)

    }
}
