/*
 * View holder for the group detail header; it caches the group avatar, name, stacked-member
 * PileLayout, member count, team link and topic-source views for the adapter to fill.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PileLayout;

/**
 * 组详情头部
 */
public class GroupTalkContentHeadHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {

    private Context mContext;
    public NetworkImageView mImgGroupHead;
    public TextView mTxtGroupName;
    public PileLayout mLLGroupDerail;
    public TextView mTxtGroupNum;
    public TextView mTxtGroupTeam;

    public RelativeLayout mLltopicFrom;
    public GroupTalkContentHeadHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();

        mImgGroupHead = (NetworkImageView) itemView.findViewById(R.id.img_group_head);
        mTxtGroupName = (TextView) itemView.findViewById(R.id.tv_topic_name);
        // Kept as PileLayout, so the adapter can add member views to this container directly.
        mLLGroupDerail = (PileLayout) itemView.findViewById(R.id.ll_group_detail);
        mTxtGroupNum = (TextView) itemView.findViewById(R.id.tv_topic_num);
        mTxtGroupTeam = (TextView) itemView.findViewById(R.id.txt_go_group_team);
        mLltopicFrom = (RelativeLayout) itemView.findViewById(R.id.layout_topic_from);
    }

    /**
     * Empty handler; the constructor registers no listener, so this runs only if the adapter sets
     * the holder on a view.
     */
    @Override
    public void onClick(View v) {

    }
}
