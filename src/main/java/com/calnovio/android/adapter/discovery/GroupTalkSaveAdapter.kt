/*
 * Binds FreshContentListBean posts into item_group_detail_talk rows. The adapter only creates
 * GroupTalkSaveHolder instances. Each bind fills in the title, an optional first album picture,
 * the poster's avatar and uname, the ctime formatted by TimeUtils.format, and the browse count.
 */
package com.calnovio.android.adapter.discovery

import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.modle.group.FreshContentListBean
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class GroupTalkSaveAdapter(context: FragmentActivity?) : RecyclerArrayAdapter<FreshContentListBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GroupTalkSaveHolder(parent)
    }

    private inner class GroupTalkSaveHolder internal constructor(viewGroup: ViewGroup) : BaseViewHolder<FreshContentListBean>(viewGroup, R.layout.item_group_detail_talk) {
        /**
         * Every view is looked up and written again on each bind. Holders are reused for other
         * items, so any field left unset would keep showing the previous item's value.
         */
        override fun setData(data: FreshContentListBean) {
            var textView = itemView.findViewById<TextView>(R.id.txt_result_talk_content)
            textView.text = data.title
            var img = itemView.findViewById<NetworkImageView>(R.id.img_square_result_pic)
            // The first album entry's filepath is loaded as is, with default_head_icon as the
            // fallback. An empty album hides the picture with INVISIBLE, so it keeps its space and
            // the text beside it does not shift.
            if (data.album.size > 0) {
                img.setImageWithUrl(data.album[0].filepath, R.drawable.default_head_icon)
                img.visibility = View.VISIBLE
            } else {
                img.visibility = View.INVISIBLE
            }
            var view = itemView.findViewById<NetworkImageView>(R.id.img_result_talk_pic)
            view.setImageWithUrl(PictureUtil.getAvatarUrl(data.user_info.avatar), R.drawable.default_head_icon)

            textView = itemView.findViewById<TextView>(R.id.txt_group_name)
            textView.text = data.user_info.uname

            textView = itemView.findViewById<TextView>(R.id.txt_result_talk_date)
            textView.text = TimeUtils.format(data.ctime)

            textView = itemView.findViewById<TextView>(R.id.txt_group_content_num)
            textView.text = data.browse_count
        }
    }
}
