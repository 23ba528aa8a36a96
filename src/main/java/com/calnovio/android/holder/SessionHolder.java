/*
 * Caches the views of one conversation row: user name, last message text, chat layout, avatar,
 * send time and unread count. Each view is found once by id in the constructor. The holder only
 * looks views up, and filling them is left to whoever holds it, through the public fields.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

/**
 * 会话列表条目holder
 */
public class SessionHolder extends RecyclerView.ViewHolder {

    public TextView         tvUserName;

    public TextView         tvChatContent;

    /**
     * Typed as a plain View, so only View methods apply to it without a cast.
     */
    public View chatLayout;

    public NetworkImageView nivUserAvatar;

    public TextView         tvSendTime;

    public TextView         tvUnReadCount;

    public SessionHolder(View itemView) {
        super(itemView);
        tvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        tvChatContent = (TextView) itemView.findViewById(R.id.tv_session_chat);
        chatLayout = itemView.findViewById(R.id.layout_chat);
        nivUserAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_user_avatar);
        tvSendTime = (TextView) itemView.findViewById(R.id.tv_session_time);
        tvUnReadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
    }
}
