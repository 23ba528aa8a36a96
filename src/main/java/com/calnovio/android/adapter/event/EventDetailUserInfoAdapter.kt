/*
 * Shows a horizontal strip of avatars, where each item is an image URL string bound by a single
 * holder type.
 */
package com.calnovio.android.adapter.event

import android.content.Context
import android.view.ViewGroup
import com.calnovio.android.R
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * Use : 活动的人员的横向滑动
 */

class EventDetailUserInfoAdapter(context: Context?) : RecyclerArrayAdapter<String>(context) {
	override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<out Any?> {
		return EventDetailUserInfoHolder(parent)
	}

	inner class EventDetailUserInfoHolder(parent: ViewGroup?) : BaseViewHolder<String>(parent, R.layout.item_social_gallery) {

		override fun setData(data: String?) {
			itemView.findViewById<NetworkImageView>(R.id.img_group_pic).apply {
				// Loads the URL into a 45 by 45 image, with default_head_icon passed as the
				// default image.
				setImageWithUrl(data, R.drawable.default_head_icon, 45, 45)

			}
		}
	}
}
