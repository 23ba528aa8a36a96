/*
 * Holds the views of the vote header row, looked up once from the inflated layout so the adapter
 * can bind them directly. Both option frames get this holder as their click listener, whose
 * `onClick` does nothing. `VoteDetailAdapter` replaces those listeners each time it binds, so
 * voting behaviour lives in the adapter.
 */
package com.calnovio.android.adapter.discovery.vote.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.VoteLinearLayout;
import com.calnovio.android.view.waveview.WaveView3;

public class VoteContentHeadHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public Context context;
    public TextView mTxtVoteTitle;
    public TextView mTxtVoteTips;
    public NetworkImageView mImgBgVote;
    public WaveView3 mWavaView;
    public TextView mTxtVotePercent;
    public TextView mTxtVoteName;
    public VoteLinearLayout mTxtVoteDes;
    public NetworkImageView mImgBgVote2;
    public WaveView3 mWavaView2;
    public TextView mTxtVotePercent2;
    public TextView mTxtVoteName2;
    public VoteLinearLayout mTxtVoteDes2;
    public FrameLayout mFlVote1;
    public FrameLayout mFlVote2;
    public View mViewBg;
    public View mViewBg2;
    public Context mContext;

    public VoteContentHeadHolder(View itemView) {
        super(itemView);
        // Taken from the row view, so it is the context the layout was inflated with.
        mContext = itemView.getContext();
        mTxtVoteTitle = (TextView) itemView.findViewById(R.id.txt_vote_title);
        mTxtVoteTips = (TextView) itemView.findViewById(R.id.txt_vote_tips);
        mImgBgVote = (NetworkImageView) itemView.findViewById(R.id.img_bg_vote);
        mWavaView = (WaveView3) itemView.findViewById(R.id.wave_view);
        mTxtVotePercent = (TextView) itemView.findViewById(R.id.txt_vote_percent);
        mTxtVoteName = (TextView) itemView.findViewById(R.id.txt_vote_name);
        // A custom layout whose `setData` receives an option's description, or null to clear it.
        mTxtVoteDes = (VoteLinearLayout) itemView.findViewById(R.id.txt_vote_des);
        mImgBgVote2 = (NetworkImageView) itemView.findViewById(R.id.img_bg_vote2);
        mWavaView2 = (WaveView3) itemView.findViewById(R.id.wave_view2);
        mTxtVotePercent2 = (TextView) itemView.findViewById(R.id.txt_vote_percent2);
        mTxtVoteName2 = (TextView) itemView.findViewById(R.id.txt_vote_name2);
        mTxtVoteDes2 = (VoteLinearLayout) itemView.findViewById(R.id.txt_vote_des2);
        mFlVote1 = (FrameLayout) itemView.findViewById(R.id.fl_vote1);
        mFlVote2 = (FrameLayout) itemView.findViewById(R.id.fl_vote2);
        mViewBg = itemView.findViewById(R.id.view_bg);
        mViewBg2 = itemView.findViewById(R.id.view_bg2);
        // These are placeholders only: the adapter's bind replaces both listeners.
        mFlVote1.setOnClickListener(this);
        mFlVote2.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}
