/*
 * Caches the time label, message text, own avatar and a system-tips text of one sent text-message
 * row, each looked up once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatToTextHolder extends RecyclerView.ViewHolder {
    public TextView mTvToTextTime;
    public TextView mTvToTextContent;
    public NetworkImageView mIvToAvatar;
    public TextView mTvSysTips;
    public ChatToTextHolder(View itemView) {
        super(itemView);
        // These ids use the tv_text_msg_sent_* names, not tv_chat_time or the send-side ids of
        // ChatToImageHolder, so this row needs its own layout.
        mTvToTextTime = (TextView) itemView.findViewById(R.id.tv_text_msg_sent_time);
        mTvToTextContent = (TextView) itemView.findViewById(R.id.tv_text_msg_sent_content);
        mIvToAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_text_msg_sent_avatar);
        mTvSysTips = (TextView) itemView.findViewById(R.id.txt_sys_tips);
    }
}
