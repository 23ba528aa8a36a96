/*
 * Shows a search bar row for a group and opens GroupMemberSearchActivity for that group when
 * tapped. setData stores the group id and attaches the click handler, so the bar does nothing
 * until setData has run. onClick sends the id under FLAG_GROUP_ID_TEAM_MEMBER.
 */
package com.calnovio.android.adapter.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupMemberSearchActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

/**
 * 搜索 组成员
 */
public class SearchBarViewGroupHolder extends BaseViewHolder<Integer> implements View.OnClickListener {
    /**
     * Extra key under which onClick sends the group id to the member search screen.
     */
    public static final String FLAG_GROUP_ID_TEAM_MEMBER = "flag_group_id_team_member";

    private Context mContext;
    private int groupId;
    private RelativeLayout mImgSarch;

    public SearchBarViewGroupHolder(ViewGroup parent, Activity context) {
        super(parent, R.layout.search_bar);
        mContext = context;
        mImgSarch = $(R.id.search_layout);
    }

    @Override
    public void setData(Integer data) {
        groupId = data;
        mImgSarch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(mContext, GroupMemberSearchActivity.class);
        intent.putExtra(FLAG_GROUP_ID_TEAM_MEMBER, groupId);
        mContext.startActivity(intent);
    }
}
