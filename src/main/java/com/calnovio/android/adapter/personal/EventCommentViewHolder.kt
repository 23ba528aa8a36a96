/*
 * Binds one Comment to a list row: the avatar opens the author's profile, and the row shows the
 * name, the formatted time and the body text. A badge is picked from the author's vipcert type,
 * and a delete control appears only on the logged-in user's own comments. The delete click does
 * not remove anything here. It posts a FinishActivityEvent carrying the row's adapter position as
 * a string on the default EventBus, so the subscriber must map that position back to a comment.
 * Replies get a prefix in which the target user's name is coloured.
 */
package com.calnovio.android.adapter.personal

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.calnovio.android.R
import com.calnovio.android.activity.personal.UserProfileActivity
import com.calnovio.android.event.FinishActivityEvent
import com.calnovio.android.logic.AccountManager
import com.calnovio.android.modle.Comment
import com.calnovio.android.util.PictureUtil
import com.calnovio.android.util.TimeUtils
import com.calnovio.android.view.NetworkImageView
import com.jude.easyrecyclerview.adapter.BaseViewHolder

import org.greenrobot.eventbus.EventBus

class EventCommentViewHolder(viewGroup: ViewGroup) : BaseViewHolder<Comment>(viewGroup, R.layout.adapter_comment) {

    override fun setData(comment: Comment) {
        val head = itemView.findViewById<NetworkImageView>(R.id.adapter_comment_head)
        head.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UserProfileActivity.startActivity(itemView.context, comment.uid)
            }
        })
        head.setImageWithUrl(PictureUtil.getAvatarUrl(comment.avatar), R.drawable.default_head_icon)
        val name = itemView.findViewById<TextView>(R.id.adapter_comment_name)
        name.text = comment.uname
        val time = itemView.findViewById<TextView>(R.id.adapter_comment_time)
        time.text = TimeUtils.format(comment.ctime)
        val contextTextView = itemView.findViewById<TextView>(R.id.adapter_comment_context)
        val img_v = itemView.findViewById<ImageView>(R.id.renzhen_blue_yellow)
        val deleteTextView = itemView.findViewById<TextView>(R.id.adapter_comment_delete)
        deleteTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // reflects any moves since binding; RecyclerView reports -1 when the holder is no
                // longer bound.
                EventBus.getDefault().post(FinishActivityEvent(FinishActivityEvent.EVENT_DELETE_COMMENT, adapterPosition.toString()))
            }
        })

        //回复
        if (!TextUtils.isEmpty(comment.to_comment_id) && "0" != comment.to_comment_id) {
            // Reached only when to_comment_id is neither empty nor "0", which is how a reply is
            // told apart from a top-level comment.
            val replayName = comment.to_comment_uname
            val content = String.format("回复 %s: %s", replayName, comment.content)
            val spannable = SpannableString(content)
            // The fixed prefix comes before the name, so the first match is the name. For example,
            // name "Ann" and content "hi" give "回复 Ann: hi", start 3, and a span covering
            // characters 3 to 6.
            val start = content.indexOf(replayName)
            spannable.setSpan(ForegroundColorSpan(itemView.context.resources.getColor(R.color.text_normal_yellow)),
                    start, start + replayName.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            contextTextView.text = spannable
        } else {
            contextTextView.text = comment.content
        }

        // Rows are recycled, so every branch sets the badge visibility explicitly; otherwise a
        // badge from an earlier bind would stay on screen. Type "4" shows yellow, "5" shows blue,
        // and any other type or a null vipcert hides it.
        val vipcert = comment.userInfo.vipcert
        if (vipcert != null) {
            img_v.visibility = View.VISIBLE
            if (TextUtils.equals("4", vipcert.type)) {
                img_v.setImageResource(R.drawable.yellow_logo_v)
            } else if (TextUtils.equals("5", vipcert.type)) {
                img_v.setImageResource(R.drawable.blue_logo_v)
            } else {
                img_v.visibility = View.GONE
            }
        } else {
            img_v.visibility = View.GONE
        }


        val accountManager = AccountManager.newInstance()
        // The visibility is set in both branches for the same recycling reason, so a delete
        // control bound for the user's own comment does not carry over to someone else's.
        if (accountManager.loginUid == comment.uid) {
            deleteTextView.visibility = View.VISIBLE
        } else {
            deleteTextView.visibility = View.GONE
        }


    }

}
