/*
 * Lists the user's own FreshContentListBean posts as item_group_published rows. Each
 * GroupMyPostHolder bind sets the title, an optional first album picture, the utime formatted by
 * TimeUtils.format, and the browse count.
 */
package com.calnovio.android.adapter.discovery.group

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

class GroupMyPostAdapter(context: FragmentActivity?) : RecyclerArrayAdapter<FreshContentListBean>(context) {
    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return GroupMyPostHolder(parent)
    }

    inner class GroupMyPostHolder(viewGroup: ViewGroup) : BaseViewHolder<FreshContentListBean>(viewGroup, R.layout.item_group_published) {
        override fun setData(data: FreshContentListBean) {
            var textView = itemView.findViewById<TextView>(R.id.txt_result_talk_content)
            textView.text = data.title
            val img = itemView.findViewById<NetworkImageView>(R.id.img_square_result_pic)
            // The first album filepath goes through PictureUtil.getAvatarUrl before loading. With
            // no album entries the image is set to INVISIBLE and keeps its space. This reset
            // matters because a reused holder would otherwise still show the last item's picture.
            if (data.album.size > 0) {
                val url = PictureUtil.getAvatarUrl(data.album[0].filepath)
                img.setImageWithUrl(url, R.drawable.default_head_icon)
                img.visibility = View.VISIBLE
            } else {
                img.visibility = View.INVISIBLE
            }

            textView = itemView.findViewById<TextView>(R.id.txt_result_talk_date)
            // This row shows utime, while GroupTalkSaveAdapter shows ctime.
            textView.text = TimeUtils.format(data.utime)

            textView = itemView.findViewById<TextView>(R.id.txt_group_content_num)
            textView.text = data.browse_count

            textView = itemView.findViewById<TextView>(R.id.txt_result_talk_content)
            textView.text = data.title
        }
    }
}
