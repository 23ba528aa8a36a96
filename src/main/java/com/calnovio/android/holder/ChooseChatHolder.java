/*
 * Caches the avatar, name, container and an extra text view of one list row, each found once by
 * id. It reads the same first three ids as ChatFriendListHolder and adds
 * adapter_chat_friend_instructions.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChooseChatHolder extends RecyclerView.ViewHolder{
    public NetworkImageView ivHead;
    public TextView tvName;
    public View viewLayout;
    public TextView tvText;
    public ChooseChatHolder(View itemView) {
        super(itemView);
        ivHead = (NetworkImageView) itemView.findViewById(R.id.adapter_chat_friend_head_icon);
        tvName = (TextView) itemView.findViewById(R.id.adapter_chat_friend_name);
        viewLayout = itemView.findViewById(R.id.layout_chat);
        tvText = (TextView) itemView.findViewById(R.id.adapter_chat_friend_instructions);
    }
}
