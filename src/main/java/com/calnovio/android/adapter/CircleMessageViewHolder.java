/*
 * Holds the views of one circle message row so the list adapter can fill them without repeated
 * lookups. The annotated fields are filled in the constructor by ButterKnife.bind, so they are
 * usable as soon as the holder exists.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CircleMessageViewHolder extends RecyclerView.ViewHolder{

    /**
     * Fields are package-visible because the binder in this package assigns them directly.
     */
    @BindView(R.id.circle_message_header )
    NetworkImageView mCircleMessageHeader;

    @BindView(R.id.circle_message_image)
    NetworkImageView mCircleMessageImage;

    @BindView(R.id.circle_message_collect)
    ImageView mCircleMessageCollect;

    @BindView(R.id.circle_message_text)
    TextView mCircleMessageText;

    @BindView(R.id.circle_message_data_layout)
    FrameLayout mCircleMessageDataLayout;

    @BindView(R.id.circle_message_name)
    TextView mCircleMessageName;

    @BindView(R.id.circle_message_content)
    TextView mCircleMessageContent;

    @BindView(R.id.circle_message_content_layout)
    FrameLayout mCircleMessageContentLayout;

    @BindView(R.id.circle_message_time)
    TextView mCircleMessageTime;

    /**
     * itemView must be inflated from the circle message row layout, or binding fails at the first
     * missing id.
     */
    public CircleMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
