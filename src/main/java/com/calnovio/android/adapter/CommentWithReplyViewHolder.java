/*
 * Holds one comment row of a RecyclerView and fills it from a Comment: avatar, name, formatted
 * time and text. The constructor injects the four views, so resetViewWithData can then be called
 * on each bind. A tap on the avatar opens the commenter's profile. A tap on the whole row is
 * passed, with its adapter position, to an optional ItemClickListener. Replies get a prefix with
 * the replied-to name coloured.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

/**
 * 带回复的评论的holder
 *
 */
public class CommentWithReplyViewHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {

	@Bind(R.id.adapter_comment_head)
	NetworkImageView mAdapterCommentHead;
	@Bind(R.id.adapter_comment_name)
	TextView mAdapterCommentName;
	@Bind(R.id.adapter_comment_time)
	TextView mAdapterCommentTime;
	@Bind(R.id.adapter_comment_context)
	TextView mAdapterCommentContext;
	/**
	 * Null when the one-argument constructor is used; onClick then does nothing.
	 */
	private ItemClickListener itemClickListener;

	public CommentWithReplyViewHolder(View view) {
		this(view, null);
	}

	public CommentWithReplyViewHolder(View view, ItemClickListener listener) {
		super(view);
		// Must run before resetViewWithData, which reads these injected view fields.
		ButterKnife.bind(this, view);
		view.setOnClickListener(this);
		itemClickListener = listener;
	}

	/**
	 * A null comment changes nothing, so the views keep whatever they last showed.
	 */
	public void resetViewWithData(final Comment comment) {
		if (null != comment) {
			mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					UserProfileActivity.startActivity(itemView.getContext(), comment.getUid());
				}
			});
			mAdapterCommentName.setText(comment.getUname());
			mAdapterCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(comment.getAvatar()),
					R.drawable.default_head_icon);
			// A failed time format is only printed, and the time view keeps its earlier text.
			try {
				mAdapterCommentTime.setText(TimeUtils.format(comment.getCtime()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			//如果是回复,高亮显示被回复者的名字
			if (!TextUtils.isEmpty(comment.getTo_comment_id()) && !"0".equals(comment.getTo_comment_id())) {
				String commentUName = comment.getTo_comment_uname();
				String commentStr = String.format("回复 %s: %s", commentUName, comment.getContent());
				SpannableString unameSpanStr = new SpannableString(commentStr);
				// Example: name "Li" and content "ok" give "回复 Li: ok"; indexOf finds "Li" at 3,
				// so characters 3 to 5 are coloured. The first occurrence of the name is the one
				// chosen.
				int start = commentStr.indexOf(commentUName);
				unameSpanStr.setSpan(
						new ForegroundColorSpan(itemView.getContext().getResources()
								.getColor(R.color.text_normal_yellow)),
						start,
						start + commentUName.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				mAdapterCommentContext.setText(unameSpanStr);
			} else {
				mAdapterCommentContext.setText(comment.getContent());
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (null != itemClickListener) {
			Log.e("TAG", "position =" + getAdapterPosition());
			// The position passed is whatever getAdapterPosition reports at click time, which
			// RecyclerView gives as NO_POSITION (-1) for a row being removed.
			itemClickListener.onItemClick(v, getAdapterPosition());
		}
	}
}
