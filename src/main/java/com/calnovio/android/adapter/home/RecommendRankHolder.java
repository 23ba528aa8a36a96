/*
 * Shows a Rank item as an automatically scrolling inner RecyclerView backed by an AutoPollAdapter
 * over its rank list. The first setData on a holder sets up the layout manager, fixed size,
 * animator and adapter, then calls start on the view. Later setData calls only replace the
 * adapter, keeping that setup.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.AutoPollAdapter;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.view.AutoPollRecyclerView;
import com.calnovio.android.view.ScrollSpeedLinearLayoutManger;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class RecommendRankHolder extends BaseViewHolder<Rank> {

    private AutoPollRecyclerView mAutoPollRecyclerView;
    private AutoPollAdapter mAdapter;

    private Context mContext;
    /**
     * Per-holder flag, false until the first setData, that chooses between full setup and a plain
     * adapter swap.
     */
    private boolean hasInit;

    public RecommendRankHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.adapter_rank_item);
        mContext = context;
        mAutoPollRecyclerView = $(R.id.auto_recyclerview);
    }

    @Override
    public void setData(Rank data) {
        // Only the first setData on a holder builds the list. Later calls, including a rebind
        // after recycling, swap in an adapter holding the new Rank's list.
        if (hasInit) {
            // A new adapter is built for each rebind; the layout manager and animator from the
            // first call stay in place.
            mAdapter = new AutoPollAdapter(mContext, data.getRankList());
            mAutoPollRecyclerView.setAdapter(mAdapter);
            return;
        }
        hasInit = true;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter = new AutoPollAdapter(mContext, data.getRankList());
            // The layout manager is created once per holder, here on the setup path only.
            ScrollSpeedLinearLayoutManger mLayoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            mLayoutManager.setSmoothScrollbarEnabled(true);
            mAutoPollRecyclerView.setLayoutManager(mLayoutManager);
            mAutoPollRecyclerView.setHasFixedSize(true);
            mAutoPollRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAutoPollRecyclerView.setAdapter(mAdapter);
            // start is called only on this setup path, so rebinds never call it again.
            mAutoPollRecyclerView.start();
        }
    }
}
