/*
 * Fills a three-column grid of chat background choices. getViewType maps each item's class to a
 * view type, and OnCreateViewHolder maps that type to a holder: ChatBgBean items become background
 * thumbnails, and String items become a picture-select tile. Each thumbnail shows one of three
 * states: selected, downloaded, or not downloaded. The selected state is read from
 * SharedPreferences on every bind, under "chat_bg" plus the talk user id.
 */
package com.calnovio.android.adapter.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import com.solririx.common.library.util.SharedPreferencesUtil
import com.calnovio.android.R
import com.calnovio.android.modle.ChatBgBean
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.view.photoselect.SquaredImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter

class ChatBgAdapter(context: Context, userId: String) : RecyclerArrayAdapter<Any>(context) {

    private var mContext: Context = context
    /**
     * CHAT_BG_SELECT and CHAT_BG only need to differ from each other and from the base adapter's
     * own view types.
     */
    private val CHAT_BG_SELECT: Int = 11

    private val CHAT_BG: Int = 111

    private val mGridWidth: Int
    private val mTalkUserId = userId

    init {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // Integer division gives a cell width of a third of the display, e.g. 1080 px gives 360.
        // It is computed once, so it does not follow later display changes.
        mGridWidth = wm.getDefaultDisplay().getWidth() / 3
    }

    override fun OnCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> {
        return if (viewType == CHAT_BG) {
            ChatBgHolder(parent)
        } else if (viewType == CHAT_BG_SELECT) {
            ChatBgSelectPic(parent)
        } else {
            // Any item that is neither ChatBgBean nor String falls back to the base adapter's view
            // type and holder.
            return super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun getViewType(position: Int): Int {

        val data = getItem(position)

        return when (data) {
            is ChatBgBean -> {
                CHAT_BG
            }
            is String -> {
                CHAT_BG_SELECT
            }
            else -> return super.getViewType(position)
        }
    }

    inner class ChatBgSelectPic(parent: ViewGroup) : BaseViewHolder<String>(parent, R.layout.item_chat_bg_select) {
        /**
         * The String content is ignored; this tile only takes the grid width.
         */
        override fun setData(data: String?) {
            itemView.findViewById<SquaredImageView>(R.id.img_photo_select).apply {
                minimumWidth = mGridWidth
                maxWidth = mGridWidth
            }
        }
    }

    inner class ChatBgHolder(parent: ViewGroup) : BaseViewHolder<ChatBgBean>(parent, R.layout.item_chat_bg) {
        override fun setData(data: ChatBgBean) {

            // Reading the preference on every bind means a changed choice shows up once the
            // adapter rebinds.
            val chat_bg = SharedPreferencesUtil.getStringByKey(mContext, "chat_bg" + mTalkUserId, "")
            val rlChatBg = itemView.findViewById<RelativeLayout>(R.id.rl_chat_bg)
            // Precedence matters here: a tile whose big_img matches the stored value is
            // highlighted even if isDownload is false.
            if (chat_bg == data.big_img) {
                rlChatBg.setBackgroundResource(R.color.colorAccent)
            } else if (data.isDownload) {  //下载到本地才更改背景
                rlChatBg.setBackgroundResource(R.color.transparent)
            } else {
                rlChatBg.setBackgroundResource(R.color.black_tra)
            }

            // The flag follows the same three branches, and it is hidden for a downloaded tile
            // that is not selected.
            itemView.findViewById<ImageView>(R.id.img_chat_flag).apply {
                if (chat_bg == data.big_img) {
                    setImageResource(R.drawable.ic_chat_bg_select2)
                    visibility = View.VISIBLE
                } else if (data.isDownload) {
                    visibility = View.GONE
                } else {
                    setImageResource(R.drawable.ic_chat_bg_down)
                    visibility = View.VISIBLE
                }
            }
            itemView.findViewById<SquaredImageView>(R.id.img_chat_bg).apply {
                minimumWidth = mGridWidth
                maxWidth = mGridWidth
                // The thumbnail is loaded from small_img, while selection is matched on big_img.
                setLocalImage(mContext, PictureUtil.getAvatarUrl(data.small_img), R.drawable.mis_default_error, mGridWidth, false)
            }
        }
    }
}
