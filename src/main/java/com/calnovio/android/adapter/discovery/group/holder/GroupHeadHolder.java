/*
 * Binds the header row of the group section, whose four text links each open a screen from the row
 * view's context. Three of them open GroupNewestActivity and differ only in the string stored
 * under the FLAG_ACTIVITY_NEW extra. The release link opens GroupPublishedActivity with no extra.
 * The tips text view gets no listener and is public, so the owner can set its text.
 */
package com.calnovio.android.adapter.discovery.group.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.group.GroupNewestActivity;
import com.calnovio.android.activity.discovery.group.GroupPublishedActivity;
import com.calnovio.android.util.JumpUtils;

public class GroupHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private TextView mTxtGroupTalk;
    private TextView mTxtGroupRelease;
    private TextView mTxtGroupReply;
    private TextView mTxtGroupCollect;
    public TextView mTxtGroupTips;
    private Context mContext;
    /**
     * Key of the string extra put on each GroupNewestActivity intent; the three public FLAG values
     * below are the only values this holder stores under it.
     */
    public static final String FLAG_ACTIVITY_NEW ="flag_activity_new";
    public static final String FLAG_NEWEST ="flag_newest";
    public static final String FLAG_REPLIED ="flag_replied";
    public static final String FLAG_TALK ="flag_talk";


    public GroupHeadHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        mTxtGroupTalk = (TextView) itemView.findViewById(R.id.txt_group_talk);
        mTxtGroupTalk.setOnClickListener(this);
        mTxtGroupRelease = (TextView) itemView.findViewById(R.id.txt_group_release);
        mTxtGroupRelease.setOnClickListener(this);
        mTxtGroupReply = (TextView) itemView.findViewById(R.id.txt_group_reply);
        mTxtGroupReply.setOnClickListener(this);
        mTxtGroupCollect = (TextView) itemView.findViewById(R.id.txt_group_collect);
        mTxtGroupTips = (TextView) itemView.findViewById(R.id.txt_group_tips);
        mTxtGroupCollect.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each link maps to one value: talk sends FLAG_NEWEST, reply sends FLAG_REPLIED and
        // collect sends FLAG_TALK. The tips view is never registered, so its id never reaches this
        // switch.
        switch (v.getId()) {
            case R.id.txt_group_talk:
                 Intent intent = new Intent(mContext, GroupNewestActivity.class);
                intent.putExtra(FLAG_ACTIVITY_NEW, FLAG_NEWEST);
                mContext.startActivity(intent);
                break;
            case R.id.txt_group_release:
                JumpUtils.gotoActivity(mContext, GroupPublishedActivity.class);
                break;
            case R.id.txt_group_reply:
                Intent intent1 = new Intent(mContext, GroupNewestActivity.class);
                intent1.putExtra(FLAG_ACTIVITY_NEW, FLAG_REPLIED);
                mContext.startActivity(intent1);
                break;
            case R.id.txt_group_collect:
                Intent intent2 = new Intent(mContext, GroupNewestActivity.class);
                intent2.putExtra(FLAG_ACTIVITY_NEW, FLAG_TALK);
                mContext.startActivity(intent2);
                break;
        }
    }
}
