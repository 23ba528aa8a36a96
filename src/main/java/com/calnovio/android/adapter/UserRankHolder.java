/*
 * Holds a list row that shows rankings in an auto-scrolling RecyclerView. setAdvertiseView copies
 * the given ranks into mDataList, which the inner adapter reads. The first call builds the
 * adapter, layout manager and animator, starts the scrolling and wires the row's click. Later
 * calls only refill the list and notify the adapter.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.calnovio.android.R;
import com.calnovio.android.activity.RankingActivity;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.view.AutoPollRecyclerView;
import com.calnovio.android.view.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.List;

public class UserRankHolder extends RecyclerView.ViewHolder {
    private AutoPollRecyclerView recyclerview;
    private LinearLayout mLlRanking;
    /**
     * Owned by this holder and handed to AutoPollAdapter; it is cleared and refilled in place so
     * the adapter keeps reading the same object.
     */
    private List<Rank> mDataList;
    private AutoPollAdapter mAdapter;

    UserRankHolder(View itemView) {
        super(itemView);
        recyclerview = (AutoPollRecyclerView) itemView.findViewById(R.id.auto_recyclerview);
        mLlRanking = (LinearLayout) itemView.findViewById(R.id.ll_ranking);
        mDataList = new ArrayList<>();
    }

    void setAdvertiseView(final Context mContext, List<Rank> mRank) {
        mDataList.clear();
        mDataList.addAll(mRank);
        // mAdapter doubles as a first-call flag, so setup and recyclerview.start() run once per
        // holder.
        if(mAdapter!=null){
            mAdapter.notifyDataSetChanged();
        }else{
            mAdapter = new AutoPollAdapter(mContext, mDataList);
            ScrollSpeedLinearLayoutManger layoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            layoutManager.setSmoothScrollbarEnabled(true);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(true);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setAdapter(mAdapter);
            recyclerview.start();
            // The listener keeps the Context from the first call and opens RankingActivity with
            // "0".
            mLlRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RankingActivity.startActivity(mContext,"0");
                }
            });
        }
    }
}
