/*
 * Holds a comment row's child views, resolved once in the constructor and exposed as public fields
 * for an adapter to fill. It uses the same view ids as CommentViewHolder, so one layout can back
 * either holder. It contains no binding or click logic.
 */
package com.calnovio.android.adapter.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CommentViewHolderNew extends RecyclerView.ViewHolder{

    public NetworkImageView mAdapterCommentHead;
    public TextView mAdapterCommentName;
    public TextView mAdapterCommentTime;
    public TextView mAdapterCommentContext;
    /**
     * These two are kept as plain View, so a caller must cast them to change text or other
     * subclass-specific properties.
     */
    public View mCommentLayout;
    public View mTvDeleteComment;
    public ImageView ivVip;

    public CommentViewHolderNew(View itemView) {
        super(itemView);

        // findViewById returns null for any id missing from the inflated layout, and the field
        // then stays null.
        this.mAdapterCommentHead = (NetworkImageView) itemView.findViewById(R.id.adapter_comment_head);
        this.mAdapterCommentName = (TextView) itemView.findViewById(R.id.adapter_comment_name);
        this.mAdapterCommentTime = (TextView) itemView.findViewById(R.id.adapter_comment_time);
        this.mAdapterCommentContext = (TextView) itemView.findViewById(R.id.adapter_comment_context);
        this.mCommentLayout = itemView.findViewById(R.id.rl_comment_layout);
        this.mTvDeleteComment = itemView.findViewById(R.id.adapter_comment_delete);
        this.ivVip = (ImageView) itemView.findViewById(R.id.renzhen_blue_yellow);

    }
}
