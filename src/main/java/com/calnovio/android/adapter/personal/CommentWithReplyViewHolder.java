/*
 * Shows one comment in a RecyclerView row and forwards clicks on it. ButterKnife fills the four
 * annotated views in the constructor. resetViewWithData then writes a Comment's name, avatar, time
 * and text into them, and onClick reports row taps with the holder's adapter position. Tapping the
 * avatar opens the commenter's profile instead. When the comment answers another one, the text
 * gets a reply prefix, and the target user's name in it is colored.
 */
package com.calnovio.android.adapter.personal;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

public class CommentWithReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    @BindView(R.id.adapter_comment_head)
    NetworkImageView mAdapterCommentHead;
    @BindView(R.id.adapter_comment_name)
    TextView mAdapterCommentName;
    @BindView(R.id.adapter_comment_time)
    TextView mAdapterCommentTime;
    @BindView(R.id.adapter_comment_context)
    TextView mAdapterCommentContext;

    private ItemClickListener itemClickListener;

    /**
     * Without a listener, row taps still reach onClick but are dropped there.
     */
    public CommentWithReplyViewHolder(View view) {
        this(view, null);
    }

    public CommentWithReplyViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        // Binding must happen before any call to resetViewWithData, which uses these fields
        // without null checks.
        ButterKnife.bind(this, view);
        view.setOnClickListener(this);
        this.itemClickListener = itemClickListener;
    }

    public void resetViewWithData(final Comment comment) {
        // A null comment leaves the views as they are, so a recycled row keeps its previous
        // content.
        if (comment == null) {
            return;
        }
        mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserProfileActivity.startActivity(itemView.getContext(), comment.getUid());
            }
        });
        mAdapterCommentName.setText(comment.getUname());
        mAdapterCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(comment.getAvatar()), R.drawable.default_head_icon);
        // If TimeUtils cannot format ctime, the time view is cleared so a recycled row does not
        // show another comment's time.
        try {
            mAdapterCommentTime.setText(TimeUtils.format(comment.getCtime()));
        } catch (Exception e) {
            e.printStackTrace();
            mAdapterCommentTime.setText("");
        }

        // A comment counts as a reply when to_comment_id is neither empty nor "0"; in any other
        // case only the plain content is shown.
        if (!TextUtils.isEmpty(comment.getTo_comment_id())
                && !"0".equals(comment.getTo_comment_id())) {
            String highlight = comment.getTo_comment_uname();
            String replayFormat = "回复 %s: %s";
            String format = String.format(replayFormat, highlight, comment.getContent());
            SpannableString spannable = new SpannableString(format);
            ForegroundColorSpan span = new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.text_normal_yellow));
            // indexOf takes the first occurrence of the name. For the name Ann and the content hi,
            // the text is 回复 Ann: hi, so the span covers 3 to 6.
            int start = format.indexOf(highlight);
            int end = start + highlight.length();
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAdapterCommentContext.setText(spannable);
        } else {
            mAdapterCommentContext.setText(comment.getContent());
        }

    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed,
            // and that value is passed on unchanged.
            Log.e("TAG", "position =" + getAdapterPosition());

            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
