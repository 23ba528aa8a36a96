/*
 * Shows SchoolDetail search rows and passes each binding to SearchSchoolFriendViewHolder. The
 * holder shows the recommendation header only when the row is at position 0 and the list is a
 * recommend list. setDataList swaps in the list and the flag together and then redraws every row.
 */
package com.calnovio.android.adapter;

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
     * Stays false until setDataList supplies a value.
     */
    private boolean mIsRecommendList;

    public SearchSchoolFriendAdapter(List<SchoolDetail> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchSchoolFriendViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_school_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setRecommendView(((SearchSchoolFriendViewHolder) holder), mDataList.get(position), position);
    }

    private void setRecommendView(final SearchSchoolFriendViewHolder holder, final SchoolDetail model, int position) {
        holder.initView(model, position == 0, mIsRecommendList);
    }

    @Override
    public int getItemCount() {
        // No null check here, so mDataList must be non-null before the list is shown.
        return mDataList.size();
    }

    public void setDataList(List<SchoolDetail> dataList, boolean isRecommendList) {
        mDataList = dataList;
        mIsRecommendList = isRecommendList;
        notifyDataSetChanged();
    }
}
