/*
 * Shows official notice items, choosing one of three layouts for each item from the bean's style
 * string. getViewType maps style "1", "2" and "3" to view types 1, 2 and 3, and OnCreateViewHolder
 * maps those same numbers to the title-and-image, image-and-content and title-and-content holders,
 * so the two whens must change together. Each holder fills the notice time through
 * TimeUtils.getNoticeTime and the avatar through PictureUtil.getAvatarUrl. Each one shows its
 * remark label and divider only when jump equals "1". Any other style falls through to the base
 * class in both methods.
 */
package com.calnovio.android.adapter.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.modle.OfficialMsgBean
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

/**
 * 官方通知
 */
class OfficialMsgAdapter(context: Context) : RecyclerArrayAdapter<OfficialMsgBean>(context)  {

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {

        return when(viewType){

            1  ->{
                 OfficialTitlePicHolder(parent)
            }

            2 ->{
                 OfficialContentPicHolder(parent)
            }
            3 ->{
                 OfficialContentTitlePicPicHolder(parent)
            }
            else ->{
                 super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun getViewType(position: Int): Int {
        val officialMsgBean = getItem(position)
        // style is compared as an exact string, so a value such as "01" or " 1" matches none of
        // the cases and goes to the base class.
        val style = officialMsgBean.style

        return when(style){
            "1"->{
                1
            }
            "2" ->{
                2
            }
            "3"->{
                3
            }
            else -> {
                return super.getViewType(position)
            }

        }
    }

    /**
     * Style 1: a title plus a large image, using the share-event chat layout.
     */
    inner class OfficialTitlePicHolder(viewGroup: ViewGroup): BaseViewHolder<OfficialMsgBean>(viewGroup,R.layout.item_chat_from_share_event){
        override fun setData(data: OfficialMsgBean?) {
            // A null bean skips binding entirely, leaving the recycled views showing whatever they
            // held before.
            data?.let {
                itemView.findViewById<TextView>(R.id.tv_text_msg_receiver_time).text=
                        TimeUtils.getNoticeTime(data.ctime)
                itemView.findViewById<TextView>(R.id.txt_chat_talk_title).text=data.title
                itemView. findViewById<NetworkImageView>(R.id.iv_share_image).setImageWithUrl(PictureUtil.getAvatarUrl(data.image))
                itemView. findViewById<NetworkImageView>(R.id.iv_text_msg_receiver_avatar).setImageWithUrl(PictureUtil.getAvatarUrl(data.avatar))
                itemView.findViewById<TextView>(R.id.txt_chat_type).text=data.remark
                // Putting "1" on the left makes the comparison null-safe: a null or any other jump
                // value hides the remark label and the divider.
                itemView.findViewById<TextView>(R.id.txt_chat_type).visibility =if ("1" ==(data.jump)) View.VISIBLE else View.GONE
                itemView.findViewById<View>(R.id.view_chat).visibility =if ("1" ==(data.jump)) View.VISIBLE else View.GONE

            }
        }
    }

    /**
     * Style 2: an image plus multi-line content, with no title.
     */
    inner class OfficialContentPicHolder(viewGroup: ViewGroup): BaseViewHolder<OfficialMsgBean>(viewGroup,R.layout.item_officia_msg_item2){
        override fun setData(data: OfficialMsgBean?) {
            data?.let {
                itemView.findViewById<NetworkImageView>(R.id.tv_text_msg_receiver_circle).setImageWithUrl(PictureUtil.getAvatarUrl(data.image))
                itemView. findViewById<NetworkImageView>(R.id.iv_text_msg_receiver_avatar).setImageWithUrl(PictureUtil.getAvatarUrl(data.avatar))

                // Replaces the two-character sequence backslash-n in content with a real line
                // break, so text sent as a\nb displays on two lines; a null content leaves the
                // text null.
                itemView.findViewById<TextView>(R.id.tv_share_title).text=data.content?.replace("\\n","\n")
                itemView.findViewById<TextView>(R.id.tv_text_msg_receiver_time).text=
                        TimeUtils.getNoticeTime(data.ctime)
                itemView.findViewById<TextView>(R.id.txt_share_type).text=data.remark
                itemView.findViewById<TextView>(R.id.txt_share_type).visibility =if ("1" ==(data.jump)) View.VISIBLE else View.GONE
                itemView.findViewById<View>(R.id.view_chat).visibility =if ("1" ==(data.jump)) View.VISIBLE else View.GONE

            }
        }
    }

    /**
     * Style 3: a title and content, with no image besides the avatar.
     */
    inner class OfficialContentTitlePicPicHolder(viewGroup: ViewGroup): BaseViewHolder<OfficialMsgBean>(viewGroup,R.layout.item_official_title_content){
        override fun setData(data: OfficialMsgBean?) {
            data?.let {
                itemView.findViewById<TextView>(R.id.txt_chat_talk_title).text=data.title
                itemView.findViewById<TextView>(R.id.tv_share_title).text=data.content?.replace("\\n","\n")
                itemView. findViewById<NetworkImageView>(R.id.iv_text_msg_receiver_avatar).setImageWithUrl(PictureUtil.getAvatarUrl(data.avatar))
                itemView.findViewById<TextView>(R.id.tv_text_msg_receiver_time).text=
                        TimeUtils.getNoticeTime(data.ctime)
                // txt_share_typett is this layout's remark label, and jump toggles it the same way
                // as in the other holders.
                itemView.findViewById<TextView>(R.id.txt_share_typett).text=data.remark
                itemView.findViewById<TextView>(R.id.txt_share_typett).visibility =if ("1" ==(data.jump)) View.VISIBLE else View.GONE
                itemView.findViewById<View>(R.id.view_chat).visibility =if ("1" ==(data.jump)) View.VISIBLE else View.GONE
            }
        }
    }

}
