/*
 * Caches the views of a sent share row that adds an age text and two image views, under
 * user_country and user_rezheng, to the usual time label, avatar, share image, title and
 * container, each found once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatToShareUserHolder extends RecyclerView.ViewHolder {
    public TextView tvFromTextTime;
    public NetworkImageView ivFromAvatar;
    public NetworkImageView ivShareImage;
    public TextView tvShareTitle;
    public TextView tvShareAge;
    public ImageView ivUserCountry;
    public ImageView ivUserCertification;
    public View layoutShare;

    public ChatToShareUserHolder(View itemView) {
        super(itemView);
        layoutShare = itemView.findViewById(R.id.layout_share);
        tvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        // As in ChatToShareEventHolder, the title comes from tv_share_type rather than
        // tv_share_title.
        tvShareTitle = (TextView) itemView.findViewById(R.id.tv_share_type);
        tvShareAge = (TextView) itemView.findViewById(R.id.adapter_user_age);
        ivFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
        ivShareImage = (NetworkImageView) itemView.findViewById(R.id.iv_share_image);
        // These two are cast to plain ImageView, unlike the NetworkImageView used for the avatar
        // and the share image.
        ivUserCountry = (ImageView) itemView.findViewById(R.id.user_country);
        ivUserCertification = (ImageView) itemView.findViewById(R.id.user_rezheng);

    }
}
