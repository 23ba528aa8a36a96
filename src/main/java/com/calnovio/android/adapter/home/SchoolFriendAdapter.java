/*
 * Adapter for a list that shows a fixed search bar at position 0 and then one school card per
 * SchoolDetail. getItemCount adds one row for the bar, and getItemViewType gives that row
 * TYPE_SEARCH. onBindViewHolder therefore reads data at position - 1. The list is stored by
 * reference, so changes made by the caller appear only after the adapter is notified.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.search.SearchBarViewHolder;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.modle.SchoolDetail;

import java.util.List;

public class SchoolFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * Public so other code can compare against the row kinds this adapter reports.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_CONTENT = 2;

    private Context mContext;
    private List<SchoolDetail> mDataList;
    
    public SchoolFriendAdapter(List<SchoolDetail> tempList, Context context) {
        mDataList = tempList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEARCH) {
            return new SearchBarViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.search_bar, null));
        } else {
            return new SchoolFriendViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.item_school_friend, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_SEARCH:
                // The search row's tap both opens search and records an analytics event.
                holder.itemView.setOnClickListener((View view) -> {
                    // The search screen is opened with the literal source argument "8".
                    SearchNewActivity.startActivity(mContext, "8");
                    VisitSaveUtil.setEvent("home/college:click:search");
                });
                break;
            case TYPE_CONTENT:
                // position 0 is the search bar, so data items are shifted by one
                ((SchoolFriendViewHolder) holder).initView(mDataList.get(position - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the search bar: 3 schools give 4 rows, and an empty list still shows
        // the bar alone.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the bar; every other position maps to a data item.
        return position == 0 ? TYPE_SEARCH : TYPE_CONTENT;
    }
}
