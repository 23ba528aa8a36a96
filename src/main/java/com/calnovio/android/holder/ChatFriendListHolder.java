/*
 * Holds the avatar, name and container views of one friend row in a chat list, each found once by
 * id when the holder is built so the adapter can bind them directly.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatFriendListHolder extends RecyclerView.ViewHolder{
    public NetworkImageView ivHead;
    public TextView tvName;
    public View layoutView;
    public ChatFriendListHolder(View itemView) {
        super(itemView);
        ivHead = (NetworkImageView) itemView.findViewById(R.id.adapter_chat_friend_head_icon);
        tvName = (TextView) itemView.findViewById(R.id.adapter_chat_friend_name);
        layoutView = itemView.findViewById(R.id.layout_chat);
    }
}
