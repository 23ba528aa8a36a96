/*
 * Caches the views of one conversation row in a group notice list: user name, message preview,
 * rounded avatar, send time, unread count and the row layout. They are looked up once and exposed
 * as public fields for the adapter.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GroupNoticeSessionHolder extends RecyclerView.ViewHolder {

    public TextView tvUserName;
    public TextView tvChatContent;
    public View chatLayout;
    public RoundedImageView nivUserAvatar;
    public TextView tvSendTime;
    public TextView tvUnReadCount;

    public GroupNoticeSessionHolder(View itemView) {
        super(itemView);
        this.tvUserName = (TextView) itemView.findViewById(R.id.tv_name);
        this.tvChatContent = (TextView) itemView.findViewById(R.id.tv_msg_desc);
        this.chatLayout = itemView.findViewById(R.id.layout_chat);
        this.nivUserAvatar = (RoundedImageView) itemView.findViewById(R.id.niv_avatar);
        this.tvSendTime = (TextView) itemView.findViewById(R.id.tv_send_time);
        this.tvUnReadCount = (TextView) itemView.findViewById(R.id.tv_unread_count);
    }

}
