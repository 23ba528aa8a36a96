/*
 * Binds the user's own groups into list rows, all of them using one holder type. Each field of
 * MyGroupBean is a string code that decides whether a badge or label is shown and what colour the
 * title takes.
 */
package com.calnovio.android.adapter.discovery.group

import android.support.v4.app.FragmentActivity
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

class GroupNewMyAdapter(context: FragmentActivity) : RecyclerArrayAdapter<MyGroupBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GroupNewMyHolder(parent)
    }

    inner class GroupNewMyHolder(parent: ViewGroup) : BaseViewHolder<MyGroupBean>(parent,R.layout.item_group_new_mine) {
        override fun setData(data: MyGroupBean) {
            itemView.findViewById<NetworkImageView>(R.id.img_group_pic).setImageWithUrl(PictureUtil.getAvatarUrl(context, data.avatar,45, 45))
            // Kotlin's == is null-safe, so a null flag counts as "not 1" and the badge stays
            // hidden.
            itemView.findViewById<ImageView>(R.id.img_group_flag).visibility =  if ("1" == data.official) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.txt_group_title).let {
                it.text = data.name
                // A user_status of "0" dims the title to dialog_content. The same value also shows
                // the status label below, so the two always change together.
                it.setTextColor(if ("0" == data.user_status) context.resources.getColor(R.color.dialog_content)  else context.resources.getColor(R.color.color_group_white) )
            }
            itemView.findViewById<TextView>(R.id.txt_group_city).let {
                // An empty city_name hides the label. Otherwise the name shows in brackets, for
                // example " (Paris) ".
                it.visibility = if (data.city_name.isNotEmpty()) View.VISIBLE else View.GONE
                it.text = " (${data.city_name}) "
            }
            // Only the exact string "1" shows the update marker, so a value such as "2" hides it.
            itemView.findViewById<TextView>(R.id.txt_group_update).visibility = if ("1" == data.update_num) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.txt_group_status).visibility = if ("0" == data.user_status) View.VISIBLE else View.GONE
        }

    }
}
