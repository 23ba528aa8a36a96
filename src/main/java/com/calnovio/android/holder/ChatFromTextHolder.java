/*
 * Caches the time label, message text and sender avatar of one received text-message row, each
 * looked up once by id so an adapter can bind them without searching the view tree.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatFromTextHolder extends RecyclerView.ViewHolder {
    public TextView mTvFromTextTime;
    public TextView mTvFromTextContent;
    public NetworkImageView mIvFromAvatar;
    public ChatFromTextHolder(View itemView) {
        super(itemView);
        mTvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        mTvFromTextContent = (TextView) itemView.findViewById(R.id.tv_text_msg_receiver_content);
        mIvFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
    }
}
