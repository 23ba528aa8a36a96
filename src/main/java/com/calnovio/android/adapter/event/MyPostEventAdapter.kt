/*
 * Shows Event items in a RecyclerArrayAdapter, creating a MyPostEventHolder for every view type.
 * Each holder binds one Event to an item_order_state row. The state icon is chosen by ViewIdUtils
 * from the start, end and cftime values, and the date appears only when stime is non-empty. The
 * cover is loaded through PictureUtil into a NetworkImageView.
 */
package com.calnovio.android.adapter.event

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.modle.Event
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.util.ViewIdUtils
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class MyPostEventAdapter(context: FragmentActivity) : RecyclerArrayAdapter<Event>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return MyPostEventHolder(parent)
    }

    inner class MyPostEventHolder(parent: ViewGroup) : BaseViewHolder<Event>(parent, R.layout.item_order_state) {
        override fun setData(mData: Event) {
            val mIvEventPic = itemView.findViewById<NetworkImageView>(R.id.iv_event_pic)
            val mIvEventState = itemView.findViewById<ImageView>(R.id.iv_event_state)
            val mTvEventAddress = itemView.findViewById<TextView>(R.id.tv_event_address)
            val mTvEventTitle = itemView.findViewById<TextView>(R.id.tv_event_title)
            val mTvEventDate = itemView.findViewById<TextView>(R.id.tv_event_date)
            val mTvEventPrice = itemView.findViewById<TextView>(R.id.tv_event_price)
            // getEventIdByTime picks a drawable resource from the three time strings, and it is
            // applied as the background rather than the image source.
            mIvEventState.setBackgroundResource(ViewIdUtils.getEventIdByTime(mData.stime, mData.etime, mData.cftime))
            mTvEventTitle.setText(mData.title)
            mTvEventAddress.setText(mData.specificAddress)
            // stime holds seconds, so it is multiplied by 1000 before formatting; an empty stime
            // leaves the date text unset, and a non-numeric one makes toLong throw.
            if (!TextUtils.isEmpty(mData.stime)) {
                val date = TimeUtils.getTime(mData.stime.toLong() * 1000)
                mTvEventDate.setText(date)
            }
            // cost is prefixed with ￥ and a space, so 30 shows as ￥ 30.
            mTvEventPrice.text = "￥ " + mData.cost
            // The cover value passes through getAvatarUrl before NetworkImageView loads it.
            mIvEventPic.setImageWithUrl(PictureUtil.getAvatarUrl(mData.cover))
        }
    }
}
