/*
 * Caches the views of one group row: avatar, tip, name, member count, notice, distance and the
 * clickable layout. It uses a plain RecyclerView holder and does no binding of its own. The
 * adapter sets the public fields directly.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class MyGroupHolder extends RecyclerView.ViewHolder {

    public NetworkImageView mHeadImageView;
    public TextView mTvGroupTip;
    public TextView mTvGroupName;
    public TextView mTvGroupMemberCount;
    public TextView mTvGroupNotice;
    public TextView mTvGroupDistance;
    public View mGroupLayout;

    public MyGroupHolder(View itemView) {
        super(itemView);
        this.mHeadImageView = (NetworkImageView) itemView.findViewById(R.id.adapter_group_head);
        this.mTvGroupTip = (TextView) itemView.findViewById(R.id.tv_group_tip);
        this.mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
        this.mTvGroupMemberCount = (TextView) itemView.findViewById(R.id.tv_group_member_count);
        this.mTvGroupNotice = (TextView) itemView.findViewById(R.id.tv_group_notice);
        this.mTvGroupDistance = (TextView) itemView.findViewById(R.id.tv_group_distance);
        this.mGroupLayout = itemView.findViewById(R.id.layout_group);
    }

}
