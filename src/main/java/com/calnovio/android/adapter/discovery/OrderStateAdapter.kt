/*
 * Shows Event items as item_order_state rows. Each bind sets the cover image, the title, the
 * address and the price. It also sets a state icon, which ViewIdUtils.getEventIdByTime picks from
 * stime, etime and cftime. A non-empty stime is turned into milliseconds for TimeUtils.getTime, so
 * "1500000000" becomes 1500000000000. It must hold only digits, since toLong throws on other text.
 * An empty stime sets the date to "", so a reused row does not keep the old date.
 */
package com.calnovio.android.adapter.discovery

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

class OrderStateAdapter(context: FragmentActivity?) : RecyclerArrayAdapter<Event>(context) {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return OrderStateHolder(parent)
    }

    inner class OrderStateHolder(parent: ViewGroup?) : BaseViewHolder<Event>(parent, R.layout.item_order_state) {

        override fun setData(data: Event) {
            itemView.findViewById<NetworkImageView>(R.id.iv_event_pic).setImageWithUrl(PictureUtil.getAvatarUrl(context, data.cover, 130, 70))
            itemView.findViewById<ImageView>(R.id.iv_event_state).setBackgroundResource(ViewIdUtils.getEventIdByTime(data.stime, data.etime, data.cftime))
            itemView.findViewById<TextView>(R.id.tv_event_address).text = data.specificAddress
            itemView.findViewById<TextView>(R.id.tv_event_title).text = data.title
            // stime is in seconds
            if (!TextUtils.isEmpty(data.stime))itemView.findViewById<TextView>(R.id.tv_event_date).text = TimeUtils.getTime(data.stime.toLong() * 1000)
            else itemView.findViewById<TextView>(R.id.tv_event_date).text = ""
            // The price is the cost after a yuan sign and a space, so a cost of "30" shows as "￥
            // 30".
            itemView.findViewById<TextView>(R.id.tv_event_price).text = "￥ " + data.cost
        }
    }
}
