/*
 * Caches the views of one received shared-content row: time label, sender avatar, share image,
 * share title and the share container, each resolved once by id when the holder is created.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatFromShareHolder extends RecyclerView.ViewHolder{
    public TextView tvFromTextTime;
    public NetworkImageView ivFromAvatar;
    public NetworkImageView ivShareImage;
    public TextView tvShareTitle;
    public View layoutShare;
    public ChatFromShareHolder(View itemView) {
        super(itemView);
        // layoutShare is kept as a plain View, so any view type under that id works.
        layoutShare = itemView.findViewById(R.id.layout_share);
        tvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        tvShareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
        ivFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
        ivShareImage = (NetworkImageView) itemView.findViewById(R.id.iv_share_image);
    }
}
