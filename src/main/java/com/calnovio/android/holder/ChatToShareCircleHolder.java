/*
 * Caches the views of a sent share row with one more text than ChatToShareHolder: a type label
 * under txt_share_type, next to the time label, avatar, share image, title and container, each
 * found once by id.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class ChatToShareCircleHolder extends RecyclerView.ViewHolder{
    public TextView tvFromTextTime;
    public NetworkImageView ivFromAvatar;
    public NetworkImageView ivShareImage;
    public TextView tvShareTitle;
    public TextView tvShareType;
    public View layoutShare;
    public ChatToShareCircleHolder(View itemView) {
        super(itemView);
        layoutShare = itemView.findViewById(R.id.layout_share);
        tvFromTextTime = (TextView) itemView.findViewById(R.id.tv_chat_time);
        tvShareTitle = (TextView) itemView.findViewById(R.id.tv_share_title);
        // txt_share_type differs from the tv_share_type id that other share rows read, so this
        // row's layout must define the former.
        tvShareType = (TextView) itemView.findViewById(R.id.txt_share_type);
        ivFromAvatar = (NetworkImageView) itemView.findViewById(R.id.iv_chat_avatar);
        ivShareImage = (NetworkImageView) itemView.findViewById(R.id.iv_share_image);
    }
}
