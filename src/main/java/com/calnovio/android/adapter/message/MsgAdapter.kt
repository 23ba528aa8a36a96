/*
 * Renders one message list that mixes ChatModelWrapper conversations and MessageCountData notice
 * entries. getViewType picks a numeric view type from each item's runtime class,
 * OnCreateViewHolder turns that number back into the matching holder, and each holder's setData
 * fills its own layout. Deleting a conversation does not happen here: the delete button only
 * reports the row position to the listener registered through setOnChatDeleteOnClickListener.
 */
package com.calnovio.android.adapter.message

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calnovio.android.R
import com.calnovio.android.modle.ChatModelWrapper
import com.calnovio.android.network.common.MessageCountData
import com.calnovio.android.util.ChatDateUtil
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Date

class MsgAdapter(context: FragmentActivity) : RecyclerArrayAdapter<Any>(context) {

    /**
     * Nullable, so rows can bind before any listener is set; taps on delete then do nothing.
     */
    private var onChatDeleteOnclickListener: OnChatDeleteOnClickListener? = null

    /**
     * View type codes shared by getViewType and OnCreateViewHolder; the two values must stay
     * distinct, or one item kind would be built with the other's holder.
     */
    private val msgChat = 111 //聊天消息

    private val msgCount = 11 //角标数


    override fun OnCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return when (viewType) {
            msgChat -> MyViewHolder(viewGroup)
            msgCount -> MsgSystemNoticeHolder(viewGroup)
            else -> super.onCreateViewHolder(viewGroup, viewType)
        }
    }


    override fun getViewType(position: Int): Int {
        val obj = getItem(position)
        return when (obj) {
            is MessageCountData -> msgCount
            is ChatModelWrapper -> msgChat
            else -> super.getViewType(position)
        }
    }


    fun setOnChatDeleteOnClickListener(onChatDeleteOnclickListener: OnChatDeleteOnClickListener) {
        this.onChatDeleteOnclickListener = onChatDeleteOnclickListener
    }

    inner class MyViewHolder(viewGroup: ViewGroup) : BaseViewHolder<ChatModelWrapper>(viewGroup, R.layout.view_session_item) {
        override fun setData(data: ChatModelWrapper) {
            val chatUser = data.chatUser
            itemView.findViewById<TextView>(R.id.tv_user_name).text = chatUser.nickName
            itemView.findViewById<NetworkImageView>(R.id.niv_head2).setImageWithUrl(PictureUtil.getAvatarUrl(context, chatUser.headImg, 56, 56),
                    R.drawable.default_head_icon)
            val tvText = itemView.findViewById<TextView>(R.id.tv_text)
            tvText.text = data.sessionContent
            val tvTime = itemView.findViewById<TextView>(R.id.tv_send_time)
            // messageTimestamp is treated as seconds and multiplied by 1000 to get the
            // milliseconds Date expects, so 1500 becomes 1,500,000; the Long literal keeps the
            // product in Long arithmetic.
            tvTime.text = ChatDateUtil.getTimestampString(Date(data.messageTimestamp * 1000L))
            val messageCount = itemView.findViewById<TextView>(R.id.tv_un_read_count)
            if (data.unReadCount > 0) {
                messageCount.visibility = View.VISIBLE
                // Caps the badge at 99, so 150 unread shows "99"; a count of zero or less hides
                // the badge instead.
                val unReadCount = if (data.unReadCount > 99) 99 else data.unReadCount
                messageCount.text = unReadCount.toString()
            } else {
                messageCount.visibility = View.GONE
            }
            itemView.findViewById<TextView>(R.id.tv_delete).setOnClickListener {
                // adapterPosition is read at tap time, not bind time, so the reported index
                // follows later inserts or removals above this row.
                onChatDeleteOnclickListener?.onChatDelete(adapterPosition)
            }
        }
    }

    inner class MsgSystemNoticeHolder(viewGroup: ViewGroup) : BaseViewHolder<MessageCountData>(viewGroup, R.layout.view_system_notice_session_item) {
        override fun setData(data: MessageCountData) {
            itemView.findViewById<RoundedImageView>(R.id.niv_head).setImageResource(data.itemIcon)
            val messageCount = itemView.findViewById<TextView>(R.id.tv_un_read_count)
            messageCount.text = data.num.toString()
            // A count of zero or less hides both the badge and the time.
            messageCount.visibility = if (data.num > 0) View.VISIBLE else View.GONE
            val tvTime = itemView.findViewById<TextView>(R.id.tv_send_time)
            val msgTime = TimeUtils.getUnixTime(data.ctime)
            tvTime.text = TimeUtils.getDayTime(msgTime)
            tvTime.visibility = if (data.num > 0) View.VISIBLE else View.GONE
            val vdewLine = itemView.findViewById<View>(R.id.view_chat_line)
            // The divider line is shown only for the row at adapter position 1.
            vdewLine.visibility = if (adapterPosition == 1) View.VISIBLE else View.GONE
            val tvName = itemView.findViewById<TextView>(R.id.tv_user_name)
            tvName.text = data.itemTitle
            val tvContent = itemView.findViewById<TextView>(R.id.tv_text)
            // TextUtils.isEmpty treats null and empty content alike, and both get the fixed hint
            // text.
            tvContent.text = if (TextUtils.isEmpty(data.content)) "这里可以查看和我相关的信息" else
                data.content

        }
    }


    interface OnChatDeleteOnClickListener {
        fun onChatDelete(position: Int)
    }
}
