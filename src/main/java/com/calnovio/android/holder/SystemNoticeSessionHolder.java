/*
 * Holds the views of the system-notice row in the message list and looks up the same ids as
 * SessionHolder, but the avatar is a RoundedImageView. The layout must therefore hold a
 * RoundedImageView at iv_user_avatar, or the cast in the constructor throws ClassCastException.
 * Callers fill the public fields themselves.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 消息页面系统消息的holder
 */

public class SystemNoticeSessionHolder extends RecyclerView.ViewHolder {

    public TextView tvUserName;

    public TextView tvChatContent;

    public View chatLayout;

    public RoundedImageView nivUserAvatar;

    public TextView tvSendTime;

    public TextView tvUnReadCount;

    public SystemNoticeSessionHolder(View itemView) {
        super(itemView);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        tvChatContent = (TextView) itemView.findViewById(R.id.tv_session_chat);
        chatLayout = itemView.findViewById(R.id.layout_chat);
        nivUserAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_user_avatar);
        tvSendTime = (TextView) itemView.findViewById(R.id.tv_session_time);
        tvUnReadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
    }
}
