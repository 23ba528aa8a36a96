/*
 * Plain view holder for a group list item: the constructor finds the avatar, flag, title, city,
 * header title, divider and detail views once, and the adapter binds them through the public
 * fields.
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

public class GroupOftenHolder extends RecyclerView.ViewHolder {

    private Context mContext;


    public NetworkImageView imageView;
    public ImageView mImgGroupFlag;

    public TextView mTxtGroupTitle;
    public TextView mTxtTitle;
    public TextView mTxtGroupCity;
    public View mViewLine;
    public RelativeLayout mRlGroupDetail;

    public GroupOftenHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        // The casts need the inflated layout to hold these ids with matching view types; a missing
        // id only leaves the field null.
        imageView = (NetworkImageView) itemView.findViewById(R.id.img_group_pic);
        mImgGroupFlag = (ImageView) itemView.findViewById(R.id.img_group_flag);

        mTxtGroupTitle = (TextView) itemView.findViewById(R.id.txt_group_title);
        mTxtTitle = (TextView) itemView.findViewById(R.id.txt_title);
        mTxtGroupCity = (TextView) itemView.findViewById(R.id.txt_group_city);
        mViewLine = itemView.findViewById(R.id.view_line);
        mRlGroupDetail = (RelativeLayout) itemView.findViewById(R.id.rl_group_detail);
    }



}
