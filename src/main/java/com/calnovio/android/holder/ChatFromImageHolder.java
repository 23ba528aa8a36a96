/*
 * Caches the time label, sender avatar and content image of one received image-message row, each
 * found once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatFromImageHolder extends RecyclerView.ViewHolder {
    public TextView mTvFromTextTime;
    public NetworkImageView mIvFromAvatar;
    public NetworkImageView mIvContentImage;

    public ChatFromImageHolder(View itemView) {
        super(itemView);
        mTvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        mIvFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
        // ChatFromTextHolder casts this same id to TextView, so the image row's layout must give
        // it a NetworkImageView instead.
        mIvContentImage = (NetworkImageView) itemView.findViewById(R.id.tv_text_msg_receiver_content);
    }
}
