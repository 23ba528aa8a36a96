/*
 * Lists interaction messages. Each row shows either an image (style "1") or a follow button (style
 * "2"), then the content with the sender name tinted, then the title with a formatted time, then a
 * delete button. Follow and delete taps are forwarded through OnChatDeleteOnClickListener with the
 * holder's adapterPosition. The listener is read at click time, so it can be set after rows are
 * bound, and taps do nothing while it is null.
 */
package com.calnovio.android.adapter.message

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.modle.Message
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class InteractiveMsgAdapter(context: Context) : RecyclerArrayAdapter<Message>(context) {

    private var mContext: Context = context
    private var onChatDeleteOnclickListener: OnChatDeleteOnClickListener? = null

    override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<*> {
        return InteractiveMsgHolder(parent)
    }

    fun setOnChatDeleteOnClickListener(onChatDeleteOnclickListener: OnChatDeleteOnClickListener) {
        this.onChatDeleteOnclickListener = onChatDeleteOnclickListener
    }

    inner class InteractiveMsgHolder(viewGroup: ViewGroup?) : BaseViewHolder<Message>(viewGroup, R.layout.item_interactive_msg) {
        override fun setData(data: Message?) {
            // A null item returns early, which leaves whatever the recycled views last showed.
            data ?: return
            itemView.findViewById<NetworkImageView>(R.id.img_interactive).apply {
                setImageWithUrl(PictureUtil.getAvatarUrl(mContext, data.image, 40, 40))
                // Any style other than "1" or "2" hides both the image and the follow button.
                visibility = if ("1" == data.style) View.VISIBLE else View.GONE
            }

            itemView.findViewById<TextView>(R.id.btn_interactive_fl).apply {
                visibility = if ("2" == data.style) View.VISIBLE else View.GONE
                // Only follow_status "0" counts as not followed; every other value shows the
                // followed label and styling.
                text = if ("0" == data.follow_status) "关注" else "已关注"
                setBackgroundResource(if ("0" == data.follow_status) R.drawable.shape_itm_bg_check else R.drawable.shape_itm_bg)
                setTextColor(if ("0" == data.follow_status) mContext.resources.getColor(R.color.msg_about) else mContext.resources.getColor(R.color.color_909090))
                setOnClickListener {
                    // adapterPosition is read when the tap happens, so it reflects later
                    // insertions or removals. The current follow_status is passed so the listener
                    // can decide what to toggle.
                    onChatDeleteOnclickListener?.onFollowUser(adapterPosition, data.follow_status)
                }
            }

            // Every case-sensitive occurrence of uname is wrapped in a font tag padded with
            // spaces. For example, uname "u1" in "u1 liked" becomes " <font
            // color='#707070'>u1</font>  liked".
            val replace = data.content.replace(data.uname, " <font color='#707070'>" + data.uname + "</font> ", false)

            itemView.findViewById<TextView>(R.id.img_interactive_name).let {
                // Html.fromHtml turns the font tag into a colored span.
                it.text = Html.fromHtml(replace)
            }
            val timeContent = data.title + "  " + TimeUtils.format(data.ctime)
            itemView.findViewById<TextView>(R.id.img_interactive_time).let {
                it.text = timeContent
            }

            itemView.findViewById<TextView>(R.id.tv_msg_delete).let {
                it.setOnClickListener {
                    onChatDeleteOnclickListener?.onChatDelete(adapterPosition)
                }
            }
        }
    }

    /**
     * The callbacks receive adapter positions, and the caller resolves the item.
     */
    interface OnChatDeleteOnClickListener {

        fun onChatDelete(position: Int)

        fun onFollowUser(position: Int, followStatus: String)
    }
}
