package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

/**
 * Views of one message row; the fields are null until ButterKnife.bind in the constructor has run.
 */
public class CircleMessageViewHolder extends RecyclerView.ViewHolder{

    /**
     * Fields stay package-private because ButterKnife assigns them directly and cannot reach
     * private ones.
     */
    @Bind(R.id.circle_message_header )
    NetworkImageView mCircleMessageHeader;

    @Bind(R.id.circle_message_image)
    NetworkImageView mCircleMessageImage;

    @Bind(R.id.circle_message_collect)
    ImageView mCircleMessageCollect;

    @Bind(R.id.circle_message_text)
    TextView mCircleMessageText;

    @Bind(R.id.circle_message_data_layout)
    FrameLayout mCircleMessageDataLayout;

    @Bind(R.id.circle_message_name)
    TextView mCircleMessageName;

    @Bind(R.id.circle_message_content)
    TextView mCircleMessageContent;

    @Bind(R.id.circle_message_content_layout)
    FrameLayout mCircleMessageContentLayout;

    @Bind(R.id.circle_message_time)
    TextView mCircleMessageTime;

    public CircleMessageViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
