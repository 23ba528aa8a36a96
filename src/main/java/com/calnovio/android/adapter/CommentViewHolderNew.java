/*
 * Holds cached references to the views of a comment row, including a delete control and a VIP
 * badge. It has no binding or click logic of its own; its package-private fields are filled and
 * wired by other classes in this package.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CommentViewHolderNew extends RecyclerView.ViewHolder {

    NetworkImageView mAdapterCommentHead;
    TextView mAdapterCommentName;
    TextView mAdapterCommentTime;
    TextView mAdapterCommentContext;
    View mCommentLayout;
    View mTvDeleteComment;
    ImageView ivVip;

    public CommentViewHolderNew(View view) {
        super(view);
        mAdapterCommentHead = (NetworkImageView) view.findViewById(R.id.adapter_comment_head);
        mAdapterCommentName = (TextView) view.findViewById(R.id.adapter_comment_name);
        mAdapterCommentTime = (TextView) view.findViewById(R.id.adapter_comment_time);
        mAdapterCommentContext = (TextView) view.findViewById(R.id.adapter_comment_context);
        mCommentLayout = view.findViewById(R.id.rl_comment_layout);
        mTvDeleteComment = view.findViewById(R.id.adapter_comment_delete);

        // The badge uses the same renzhen_blue_yellow id that CommentViewHolder binds.
        ivVip = (ImageView) view.findViewById(R.id.renzhen_blue_yellow);
    }

}
