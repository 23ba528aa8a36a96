/*
 * Shows MyGroupBean groups as item_group_gallery cards, each with a 45 by 45 avatar, an official
 * flag, the name and the member count. Clicking a card passes the group to
 * GroupNew2ContentClickListener.
 */
package com.calnovio.android.adapter.discovery.group

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.modle.group.MyGroupBean
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class GroupNew2Adapter(context: Context) : RecyclerArrayAdapter<MyGroupBean>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return GroupHorContent(parent)
    }

    inner class GroupHorContent(viewGroup: ViewGroup?) : BaseViewHolder<MyGroupBean>(viewGroup, R.layout.item_group_gallery) {
        override fun setData(data: MyGroupBean) {
            val view = itemView.findViewById<NetworkImageView>(R.id.img_group_pic)
            view.setImageWithUrl(PictureUtil.getAvatarUrl(context, data.avatar, 45, 45))
            val flagView = itemView.findViewById<ImageView>(R.id.img_group_flag)
            // The flag shows only when official equals "1". Any other value hides it with GONE, so
            // it takes no space in the card.
            flagView.visibility = if ("1" == data.official) View.VISIBLE else View.GONE
            val titleView = itemView.findViewById<TextView>(R.id.txt_group_title)
            titleView.text = data.name
            val memberCountView = itemView.findViewById<TextView>(R.id.txt_group_city)
            // Shows the member count with 人 appended, e.g. "12人".
            memberCountView.text = "${data.people_num}人"

            // A new listener is attached on each bind and tied to this bind's data, so a reused
            // card never acts on the group it showed before.
            itemView.setOnClickListener(GroupNew2ContentClickListener(this, data))
        }
    }
}
