/*
 * Caches the views of a sent share row that shows two titles: time label, avatar, share image, a
 * title from tv_share_title, a second title from tv_share_type, a chat-type text and the share
 * container, each found once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatToShareTalkHolder extends RecyclerView.ViewHolder{
    public TextView tvFromTextTime;
    public NetworkImageView ivFromAvatar;
    public NetworkImageView ivShareImage;
    public TextView tvShareTitle;
    public TextView tvShareTalkTitle;
    public TextView tvChatType;
    public View layoutShare;
    public ChatToShareTalkHolder(View itemView) {
        super(itemView);
        layoutShare = itemView.findViewById(R.id.layout_share);
        tvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        tvShareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
        tvShareTalkTitle = (TextView) itemView.findViewById(R.id.tv_share_type);
        // ChatToShareEventHolder also reads tv_chat_type, so both layouts define a TextView under
        // that id.
        tvChatType = (TextView) itemView.findViewById(R.id.tv_chat_type);
        ivFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
        ivShareImage = (NetworkImageView) itemView.findViewById(R.id.iv_share_image);
    }
}
