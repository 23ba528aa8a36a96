/*
 * Lists group sections, each with a banner, a title, an update button and its own nested vertical
 * list of teams. GroupHorHolder binds a GroupTopItemBean and gives the inner EasyRecyclerView a
 * new GroupHorListAdapter over its data. That adapter creates GroupHorContent rows. The update
 * button posts an event through GroupHorHolderClickListener. A team row's click goes through
 * GroupHorContentClickListener.
 */
package com.calnovio.android.adapter.discovery.group

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.modle.group.GroupBean
import com.calnovio.android.modle.group.GroupNewBean
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.EasyRecyclerView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.decoration.DividerDecoration

class GroupHorAdapter(context: Context) : RecyclerArrayAdapter<GroupNewBean.GroupTopItemBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return GroupHorHolder(parent)
    }

    inner class GroupHorHolder(viewGroup: ViewGroup?) : BaseViewHolder<GroupNewBean.GroupTopItemBean>(viewGroup, R.layout.item_group_hor) {
        /**
         * Records whether this holder's inner list already has its divider. The inner list lives
         * as long as the holder, so adding the decoration on every bind would stack one more
         * divider each time.
         */
        private var dividerAdded = false
        override fun setData(data: GroupNewBean.GroupTopItemBean) {
            var view = itemView.findViewById<ImageView>(R.id.img_banner)
            // The banner depends only on the row position. Positions 0, 1 and 2 get ic_group_1,
            // ic_group_2 and ic_group_3, and any other position leaves the image unchanged.
            when (adapterPosition) {
                0 -> {
                    view.setImageResource(R.drawable.ic_group_1)
                }
                1 -> view.setImageResource(R.drawable.ic_group_2)
                2 -> view.setImageResource(R.drawable.ic_group_3)
            }
            val titleView = itemView.findViewById<TextView>(R.id.txt_group_title)
            titleView.text = data.title

            itemView.findViewById<TextView>(R.id.txt_group_update).setOnClickListener(GroupHorHolderClickListener(this, data))

            // A new inner adapter is built on every bind and replaces the one already on the inner
            // list, so its rows always match this item's data.
            val adapter = GroupHorListAdapter(context)
            adapter.addAll(data.data)

            val recyclerView = itemView.findViewById<EasyRecyclerView>(R.id.h_group_listview)

            recyclerView.setAdapterWithProgress(adapter)
            recyclerView.setLayoutManager(LinearLayoutManager(context))
            val color = context.resources.getColor(R.color.line_color)
            if (!dividerAdded) {
                recyclerView.addItemDecoration(DividerDecoration(color, 2, 200, 66))
                dividerAdded = true
            }
            adapter.notifyDataSetChanged()
        }
    }

    inner class GroupHorListAdapter(context: Context) : RecyclerArrayAdapter<GroupBean.GroupTeamBean>(context) {
        override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
            return GroupHorContent(parent)
        }
    }

    inner class GroupHorContent(viewGroup: ViewGroup?) : BaseViewHolder<GroupBean.GroupTeamBean>(viewGroup, R.layout.item_group_hor_content) {

        override fun setData(data: GroupBean.GroupTeamBean) {
            val view = itemView.findViewById<NetworkImageView>(R.id.img_group_hor)
            view.setImageWithUrl(PictureUtil.getAvatarUrl(context, data.avatar, 32, 32))
            val nameView = itemView.findViewById<TextView>(R.id.txt_group_hor)
            nameView.text = data.name

            itemView.setOnClickListener(GroupHorContentClickListener(this, data))
        }
    }
}
