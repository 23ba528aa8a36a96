/*
 * Caches the views of one group notice row: avatar, notice name, two text lines, date, an action
 * label and the row layout. All are found once in the constructor and exposed as public fields for
 * the adapter to fill, avoiding lookups on each bind.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class GroupNoticeHolder extends RecyclerView.ViewHolder {

    public NetworkImageView ivAvatar;
    public TextView tvNoticeName;
    public TextView tvGravityText;
    public TextView tvBottomText;
    public TextView tvNoticeDate;
    public TextView tvNoticeAction;
    public View layoutGroupNotice;

    public GroupNoticeHolder(View itemView) {
        super(itemView);
        this.ivAvatar = (NetworkImageView) itemView.findViewById(R.id.adapter_group_head);
        this.tvNoticeName = (TextView) itemView.findViewById(R.id.tv_notice_name);
        this.tvGravityText = (TextView) itemView.findViewById(R.id.tv_gravity_text);
        this.tvBottomText = (TextView) itemView.findViewById(R.id.tv_bottom_text);
        this.tvNoticeDate = (TextView) itemView.findViewById(R.id.tv_notice_date);
        this.tvNoticeAction = (TextView) itemView.findViewById(R.id.tv_notice_action);
        this.layoutGroupNotice = itemView.findViewById(R.id.layout_group_notice);
    }

}
