/*
 * Binds one comment row: avatar, name, certification mark, formatted time and content. Tapping the
 * avatar opens the commenter's profile. A delete control is shown only when the logged-in uid
 * equals the comment's uid. A reply, meaning a non-empty to_comment_id other than "0", shows as
 * "回复 name: content" with the replied-to name coloured. resetViewWithData binds a plain row.
 * resetViewDetailWithData also sends delete taps to an EventDetailAdapter listener. Taps on the
 * row go to the ItemClickListener given at construction, if there is one.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.event.EventDetailAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Vipcert;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.NetworkImageView;

/**
 * 用户详情-活动-活动详情-活动评论View holder
 */
public class CommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    /**
     * Null when the one-argument constructor is used. onClick then ignores row taps.
     */
    private ItemClickListener itemClickListener;
    @BindView(R.id.adapter_comment_head)
    NetworkImageView mAdapterCommentHead;
    @BindView(R.id.adapter_comment_name)
    TextView mAdapterCommentName;
    @BindView(R.id.adapter_comment_time)
    TextView mAdapterCommentTime;
    @BindView(R.id.adapter_comment_context)
    TextView mAdapterCommentContext;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout mRlCommentLayout;
    Context mContext;

    @BindView(R.id.adapter_comment_delete)
    TextView mAdapterCommentDelete;

    @BindView(R.id.renzhen_blue_yellow)
    ImageView renzhenBlueYellow;

    public CommentViewHolder(View itemView) {
        this(itemView, null);
    }

    public CommentViewHolder(View itemView, ItemClickListener pListener) {
        super(itemView);
        // Fills the @BindView fields. It must run before either bind method touches them.
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(this);
        itemClickListener = pListener;
        mContext = itemView.getContext();
    }

    /**
     * A null comment returns at once, leaving the row showing whatever was bound before.
     * comment.getUserInfo() must not be null, because its vipcert is read without a check.
     */
    public void resetViewWithData(final Comment comment) {
        if(comment == null){
            return ;
        }

        // The listener is replaced on each bind, so a recycled row opens the profile of the
        // comment it shows now.
        mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileActivity.startActivity(itemView.getContext(), comment.getUid());
            }
        });
        mAdapterCommentName.setText(comment.getUname());
        mAdapterCommentHead.setImageWithUrl(
                PictureUtil.getAvatarUrl(comment.getAvatar()), R.drawable.default_head_icon);

        // The mark is made visible first and hidden again in the fallback branch. Type "4" gives
        // the yellow mark, "5" the blue one, and anything else or a null vipcert hides it.
        Vipcert vipcert = comment.getUserInfo().getVipcert();
        if(vipcert != null){
            renzhenBlueYellow.setVisibility(View.VISIBLE);
            if (TextUtils.equals("4", vipcert.getType())) {
                //黄色认证标识
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if (TextUtils.equals("5", vipcert.getType())
                    ) {
                //蓝色认证标识
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }else{
                //不显示
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        }else{
            //不显示
            renzhenBlueYellow.setVisibility(View.GONE);
        }
        // If formatting fails, the time is cleared.
        try {
            // Any exception from parsing or formatting ctime is caught here, so one bad timestamp
            // cannot stop the rest of the row from binding.
            mAdapterCommentTime.setText(TimeUtils.format(comment.getCtime()));
        } catch (Exception pE) {
            pE.printStackTrace();
            mAdapterCommentTime.setText("");
        }
        // Example: reply-to name "abc" and content "hi" give "回复 abc: hi". indexOf finds "abc" at
        // 3, just after the three-character prefix, so the coloured span covers 3 to 6.
        if(!TextUtils.isEmpty(comment.getTo_comment_id()) && !"0".equals(comment.getTo_comment_id())){
            //是子评论
            String toUserName = comment.getTo_comment_uname();
            String reply = String.format("回复 %s: %s", toUserName, comment.getContent());
            SpannableString sb = new SpannableString(reply);
            int start = reply.indexOf(toUserName);
            sb.setSpan(
                    new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.text_normal_yellow)),
                    start, start + toUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAdapterCommentContext.setText(sb);
        }else{
            //父评论
            mAdapterCommentContext.setText(comment.getContent());
        }

        // The uids are compared as strings, and the visibility is set in both branches so a
        // recycled row does not keep the delete control of an earlier comment.
        if(AccountManager.newInstance().getLoginUid().equals(comment.getUid())){
            mAdapterCommentDelete.setVisibility(View.VISIBLE);
        }else{
            mAdapterCommentDelete.setVisibility(View.GONE);
        }

    }

    /**
     * Binds the same fields as resetViewWithData. It also wires the delete control to the given
     * listener, which must not be null.
     */
    public void resetViewDetailWithData(final EventDetailAdapter.OnItemClickListener listener, final Comment comment) {
        if(comment == null){
            return ;
        }

        mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserProfileActivity.startActivity(itemView.getContext(), comment.getUid());
            }
        });
        mAdapterCommentName.setText(comment.getUname());
        mAdapterCommentHead.setImageWithUrl(
                PictureUtil.getAvatarUrl(comment.getAvatar()), R.drawable.default_head_icon);
        Vipcert vipcert = comment.getUserInfo().getVipcert();
        if(vipcert != null){
            renzhenBlueYellow.setVisibility(View.VISIBLE);
            if (TextUtils.equals("4", vipcert.getType())) {
                //黄色认证标识
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            } else if (TextUtils.equals("5", vipcert.getType())
                    ) {
                //蓝色认证标识
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }else{
                //不显示
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        }else{
            //不显示
            renzhenBlueYellow.setVisibility(View.GONE);
        }
        try {
            mAdapterCommentTime.setText(TimeUtils.format(comment.getCtime()));
        } catch (Exception pE) {
            pE.printStackTrace();
            mAdapterCommentTime.setText("");
        }
        if(!TextUtils.isEmpty(comment.getTo_comment_id()) && !"0".equals(comment.getTo_comment_id())){
            //是子评论
            String toUserName = comment.getTo_comment_uname();
            String reply = String.format("回复 %s: %s", toUserName, comment.getContent());
            SpannableString sb = new SpannableString(reply);
            int start = reply.indexOf(toUserName);
            sb.setSpan(
                    new ForegroundColorSpan(itemView.getContext().getResources().getColor(R.color.text_normal_yellow)),
                    start, start + toUserName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mAdapterCommentContext.setText(sb);
        }else{
            //父评论
            mAdapterCommentContext.setText(comment.getContent());
        }
        //当自己是评论的作者才显示删除按钮
        if(AccountManager.newInstance().getLoginUid().equals(comment.getUid())){
            mAdapterCommentDelete.setVisibility(View.VISIBLE);
        }else{
            mAdapterCommentDelete.setVisibility(View.GONE);
        }

        // The listener is attached even while the control is hidden. getAdapterPosition is read at
        // tap time, so it reflects moves after binding and is RecyclerView.NO_POSITION if the row
        // has left the adapter.
        mAdapterCommentDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClickListener(view, getAdapterPosition(), comment);
            }
        });
    }

    /**
     * Reports mRlCommentLayout instead of the tapped view, with the row's adapter position at tap
     * time.
     */
    @Override
    public void onClick(View view) {
        if(itemClickListener != null){
            itemClickListener.onItemClick(mRlCommentLayout, getAdapterPosition());
        }
    }

}
