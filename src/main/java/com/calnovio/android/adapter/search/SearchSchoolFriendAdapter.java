/*
 * Feeds SchoolDetail items into SearchSchoolFriendViewHolder rows. setDataList replaces the list
 * and the recommend flag together, then redraws every row. The holder combines that flag with the
 * row index to decide whether the first row shows the hot-search header.
 */
package com.calnovio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.SchoolDetail;

import java.util.List;

public class SearchSchoolFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<SchoolDetail> mDataList;
    private Context mContext;
    /**
     * Stays false until setDataList is called, so a list given only to the constructor never shows
     * the header.
     */
    private boolean mIsRecommendList;

    public SearchSchoolFriendAdapter(List<SchoolDetail> list, Context context) {
        this.mDataList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchSchoolFriendViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_search_school_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setRecommendView((SearchSchoolFriendViewHolder) holder, mDataList.get(position), position);
    }

    private void setRecommendView(SearchSchoolFriendViewHolder holder, SchoolDetail recommendModel, int index) {
        // Only index 0 counts as the recommend row: with isRecommendList true, row 0 gets the
        // header and divider and every other row hides them.
        holder.initView(recommendModel, (index == 0), mIsRecommendList);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public void setDataList(List<SchoolDetail> dataList, boolean isRecommendList) {
        this.mDataList = dataList;
        this.mIsRecommendList = isRecommendList;
        notifyDataSetChanged();
    }
}
