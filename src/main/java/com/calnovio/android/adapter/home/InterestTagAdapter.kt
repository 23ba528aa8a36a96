/*
 * Shows each interest category as a row with its icon, its name and a flow layout of its child
 * interests. Tapping a child tag posts a FinishActivityEvent on the default EventBus, with appId
 * set to that child's interest_id. The adapter has a single holder type, and every bind rebuilds
 * that row's tag adapter and click listener from the current item.
 */
package com.calnovio.android.adapter.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.modle.InterestListBean
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus

class InterestTagAdapter(context: Context) : RecyclerArrayAdapter<InterestListBean>(context) {
    private var mContext = context

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return InterestTagHolder(parent)
    }

    inner class InterestTagHolder(parent: ViewGroup) : BaseViewHolder<InterestListBean>(parent, R.layout.item_interest_tag) {
        override fun setData(data: InterestListBean) {

            itemView.findViewById<NetworkImageView>(R.id.img_interest).setImageWithUrl(data.icon)
            itemView.findViewById<TextView>(R.id.txt_interest).text = data.name

            val flowLayout = itemView.findViewById<TagFlowLayout>(R.id.id_flowlayout)
            // A new TagAdapter is built on every bind, so a recycled row never keeps the tags of
            // its previous item.
            flowLayout.adapter = object : TagAdapter<InterestListBean.InterestList>(data.interest) {

                override fun getView(parent: FlowLayout, position: Int, s: InterestListBean.InterestList): View {
                    // Passing flowLayout as parent with attachToRoot false gives the tag layout
                    // params from the flow layout, but leaves adding the view to the flow layout
                    // itself.
                    val tv = LayoutInflater.from(mContext).inflate(R.layout.item_reg_flow,
                            flowLayout, false) as TextView
                    tv.text = s.name
                    return tv
                }
            }
            // The listener is replaced on each bind and captures this bind's data, so the position
            // indexes the current item's interest list.
            flowLayout.setOnTagClickListener { view, position, parent ->
                val interestId = data.interest?.get(position)?.interest_id
                val event = FinishActivityEvent(FinishActivityEvent.INTENTER_ID)
                event.appId = interestId
                EventBus.getDefault().post(event)
                true
            }

        }

    }

}
