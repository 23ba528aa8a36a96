/*
 * Caches the views of one sent image-message row: time label, own avatar, content image, a sending
 * progress bar and a system-tips text, each resolved once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatToImageHolder extends RecyclerView.ViewHolder{
    public TextView mTvToTextTime;
    public NetworkImageView mIvToAvatar;
    public NetworkImageView mIvContentImage;
    public TextView mTvSysTips;
    public ProgressBar mPbSending;

    public ChatToImageHolder(View itemView) {
        super(itemView);
        // The time label uses its own send-side id rather than the tv_chat_time id that most other
        // chat rows share.
        mTvToTextTime = (TextView) itemView.findViewById(R.id.tv_text_msg_send_time);
        mIvToAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_text_msg_send_avatar);
        mIvContentImage = (NetworkImageView) itemView.findViewById(R.id.tv_text_msg_send_content);
        mPbSending = (ProgressBar) itemView.findViewById(R.id.pb_sending);
        mTvSysTips = (TextView) itemView.findViewById(R.id.txt_sys_tips);
    }
}
