/*
 * Renders one comment row. The avatar click opens the author's profile. The name, avatar,
 * certification badge and time are filled in, and the text is shown either as plain content or as
 * a reply with the target user's name coloured. Butter Knife fills the view fields in the
 * constructor. A tap anywhere on the row is forwarded, with the current adapter position, to an
 * optional ItemClickListener.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @Bind(R.id.adapter_comment_head)
    NetworkImageView mAdapterCommentHead;
    @Bind(R.id.adapter_comment_name)
    TextView mAdapterCommentName;
    @Bind(R.id.adapter_comment_time)
    TextView mAdapterCommentTime;
    @Bind(R.id.adapter_comment_context)
    TextView mAdapterCommentContext;
    @Bind(R.id.renzhen_blue_yellow)
    ImageView renzhenBlueYellow;

    private ItemClickListener itemClickListener;

    public CommentViewHolder(View view) {
        // With no listener, row taps are received but ignored.
        this(view, null);
    }

    public CommentViewHolder(View view, ItemClickListener itemClickListener) {
        super(view);
        // Binding must run before any field is used; resetViewWithData relies on these fields
        // being set.
        ButterKnife.bind(this, view);
        // The holder itself handles taps on the whole row; see onClick.
        view.setOnClickListener(this);
        this.itemClickListener = itemClickListener;
    }

    public void resetViewWithData(final Comment comment) {
        // A null comment leaves every view as it was from the previous bind.
        if (comment != null) {
            mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The uid is read from the comment captured by this bind, so a recycled row
                    // opens the right profile.
                    UserProfileActivity.startActivity(itemView.getContext(), comment.getUid());
                }
            });
            mAdapterCommentName.setText(comment.getUname());
            mAdapterCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(comment.getAvatar()),R.drawable.default_head_icon);
            Vipcert vipcert = comment.getUserInfo().getVipcert();
            // The badge shows only for a vipcert of type "4" (yellow) or "5" (blue); any other
            // type, or no vipcert, hides it.
            if(vipcert != null){
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                if(TextUtils.equals("4",vipcert.getType())){
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                }else if(TextUtils.equals("5",vipcert.getType())){
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                }else{
                    renzhenBlueYellow.setVisibility(View.GONE);
                }
            }else{
                renzhenBlueYellow.setVisibility(View.GONE);
            }

            // A time that fails to format is logged, and the time view is cleared.
            try {
                mAdapterCommentTime.setText(TimeUtils.format(comment.getCtime()));
            } catch (Exception e) {
                e.printStackTrace();
                mAdapterCommentTime.setText("");
            }
            // A comment counts as a reply only if to_comment_id is non-empty and not "0";
            // otherwise the plain content is shown.
            if (TextUtils.isEmpty(comment.getTo_comment_id()) || "0".equals(comment.getTo_comment_id())) {
                mAdapterCommentContext.setText(comment.getContent());
            } else {
                String toCommentUname = comment.getTo_comment_uname();
                // The text is built from the format string's fixed prefix, then the target name, a
                // colon and the content; for name "Ann" and content "hi" it ends in "Ann: hi".
                String commentText = String.format("回复 %s: %s", toCommentUname, comment.getContent());
                SpannableString spannableString = new SpannableString(commentText);
                // The colour span starts at the first occurrence of the name in the built text.
                // Its end index is exclusive, so it covers exactly the name's characters.
                int start = commentText.indexOf(toCommentUname);
                spannableString.setSpan(new ForegroundColorSpan(itemView.getContext().getResources().
                        getColor(R.color.text_normal_yellow)), start, start + toCommentUname.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mAdapterCommentContext.setText(spannableString);
            }
        }
    }

    /**
     * ItemClick callback
     */
    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The position is read at tap time, so it reflects the row's current place in the
            // adapter.
            itemClickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
