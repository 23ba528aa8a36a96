/*
 * Plain view holder for a group list item; it looks up the avatar, flag, title, city, update,
 * status, header title, divider and detail views once and exposes them as public fields for the
 * adapter to bind.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class GroupMineHolder extends RecyclerView.ViewHolder {

    private Context mContext;

    public TextView mTxtTitle;
    public View mViewLine;
    public RelativeLayout mRlGroupDetail;
    public NetworkImageView imageView;
    public ImageView mImageFlag;
    public TextView mTxtGroupTitle;
    public TextView mTxtGroupCity;
    public TextView mTxtGroupUpdate;
    public TextView mTxtGroupStatus;

    public GroupMineHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        // Each cast assumes the inflated layout has a view of that type under that id; a wrong
        // type throws ClassCastException here, while a missing id leaves the field null.
        imageView = (NetworkImageView) itemView.findViewById(R.id.img_group_pic);
        mImageFlag = (ImageView) itemView.findViewById(R.id.img_group_flag);
        mTxtGroupTitle = (TextView) itemView.findViewById(R.id.txt_group_title);
        mTxtGroupCity = (TextView) itemView.findViewById(R.id.txt_group_city);
        mTxtGroupUpdate = (TextView) itemView.findViewById(R.id.txt_group_update);
        mTxtTitle = (TextView) itemView.findViewById(R.id.txt_title);
        mTxtGroupStatus = (TextView) itemView.findViewById(R.id.txt_group_status);
        mViewLine = itemView.findViewById(R.id.view_line);
        mRlGroupDetail = (RelativeLayout) itemView.findViewById(R.id.rl_group_detail);
    }



}
