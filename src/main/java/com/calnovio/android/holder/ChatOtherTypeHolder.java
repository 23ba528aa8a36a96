/*
 * Caches only the time label and avatar of a chat row, each found once by id; no other child view
 * of the row is kept.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatOtherTypeHolder extends RecyclerView.ViewHolder {
    public TextView tvOtherTime;
    public NetworkImageView ivAvatar;
    public ChatOtherTypeHolder(View itemView) {
        super(itemView);
        tvOtherTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        ivAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
    }
}
