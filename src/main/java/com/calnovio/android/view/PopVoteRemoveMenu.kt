/*
 * Shows a small popup near an anchor view with one remove-vote entry and passes a tap on it to the
 * caller's listener. The popup and the listener live in the companion, so one of each is held at a
 * time and every showPopupWindow call replaces both.
 */
package com.calnovio.android.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.calnovio.android.R
import com.calnovio.android.util.PopupWindowUtil

class PopVoteRemoveMenu {
    interface OnVoteRemoveListener {
        fun onVoteRemove()
    }

    companion object {
        private var mPopupWindow: PopupWindow? = null
        private var onVoteRemoveListener: OnVoteRemoveListener? = null


        /**
         * 展示PopupWindow
         */
        fun showPopupWindow(anchorView: View, mContext: Context, onVoteRemoveListener: OnVoteRemoveListener) {
            // The click handler reads this field at tap time instead of capturing it.
            PopVoteRemoveMenu.onVoteRemoveListener = onVoteRemoveListener
            // 一个自定义的布局，作为显示的内容
            val contentView = getPopupWindowContentView(mContext)
            // PopupWindow的宽和高随内容自适应
            mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            //相关属性设置
            // 设置一个透明的背景，不然无法实现点击弹框外，弹框消失
            mPopupWindow!!.setBackgroundDrawable(ColorDrawable())

            mPopupWindow!!.setAnimationStyle(R.style.AnimTop)

            // Returns x at index 0 and y at index 1, worked out from the anchor and the content
            // view.
            val pos = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView)

            // Lifts the y used below by 20, e.g. 300 becomes 280.
            pos[1] = pos[1] - 20
            // With TOP and START gravity both values are offsets from the window's top-left
            // corner; the anchor only supplies the window.
            mPopupWindow!!.showAtLocation(anchorView, Gravity.TOP or Gravity.START, pos[0], pos[1])
        }

        /**
         * 设置PopupWindow的view
         */
        private fun getPopupWindowContentView(mContext:Context): View {
            val contentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_vote, null)

            val menuItemOnClickListener = View.OnClickListener{

                if (onVoteRemoveListener != null) {
                    onVoteRemoveListener!!.onVoteRemove()
                    // Closes the popup after the listener has run.
                    mPopupWindow?.dismiss()
                }
            }
            contentView.findViewById<View>(R.id.ll_vote_remove).setOnClickListener(menuItemOnClickListener)


            return contentView
        }
    }
}
