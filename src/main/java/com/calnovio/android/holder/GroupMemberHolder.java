/*
 * Holds the views of one group member row: tip, name, avatar, age, certificate and country icons,
 * a manager label and the clickable row layout. The constructor looks each one up once, so the
 * binding adapter can set them directly on every bind without repeated findViewById calls.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class GroupMemberHolder extends RecyclerView.ViewHolder {

    public TextView tvTip;
    public TextView tvName;
    public NetworkImageView ivHead;

    public ImageView ivAge;
    public ImageView ivCertificate;
    public ImageView ivCountry;
    public TextView tvManager;
    public View layoutView;

    public GroupMemberHolder(View itemView) {
        super(itemView);
        tvTip = (TextView) itemView.findViewById(R.id.tv_group_tip);
        tvName = (TextView) itemView.findViewById(R.id.tv_name);
        ivHead = (NetworkImageView) itemView.findViewById(R.id.iv_head);
        ivAge = (ImageView) itemView.findViewById(R.id.iv_age);
        ivCertificate = (ImageView) itemView.findViewById(R.id.iv_certificate);
        ivCountry = (ImageView) itemView.findViewById(R.id.iv_country);
        tvManager = (TextView) itemView.findViewById(R.id.tv_manage);
        layoutView = itemView.findViewById(R.id.layout_group);
    }

}
