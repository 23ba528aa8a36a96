/*
 * Holds a self-scrolling ranking strip and feeds it Rank items. setAdvertiseView copies the given
 * list into mDataList, which is the list handed to AutoPollAdapter. Later calls therefore refresh
 * that same list and only notify the adapter. Only the first call sets up the layout manager, item
 * animator and adapter, and starts the auto-scroll.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.view.AutoPollRecyclerView;
import com.calnovio.android.view.ScrollSpeedLinearLayoutManger;

import java.util.ArrayList;
import java.util.List;

public class UserRankHolder extends RecyclerView.ViewHolder {

    private AutoPollRecyclerView recyclerview;
    private boolean hasInit;
    private List<Rank> mDataList;
    private AutoPollAdapter mAdapter;


    UserRankHolder(View itemView) {
        super(itemView);
        recyclerview = (AutoPollRecyclerView) itemView.findViewById(R.id.auto_recyclerview);
        mDataList = new ArrayList<>();
    }

    void setAdvertiseView(Context context, List<Rank> infoList) {
        // Each call takes the new data; only the first builds the list, later ones refresh it.
        hasInit = true;
        // Clearing and refilling keeps the list instance the adapter was built with, so
        // notifyDataSetChanged sees the new rows.
        mDataList.clear();
        mDataList.addAll(infoList);
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new AutoPollAdapter(context, mDataList);
            final ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(context);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            recyclerview.setLayoutManager(linearLayoutManager);
            recyclerview.setHasFixedSize(true);
            recyclerview.setItemAnimator(new DefaultItemAnimator());
            recyclerview.setAdapter(mAdapter);
            // Auto-scrolling starts once, when the adapter is first attached; refreshes do not
            // call start again.
            recyclerview.start();
        }

    }
}
