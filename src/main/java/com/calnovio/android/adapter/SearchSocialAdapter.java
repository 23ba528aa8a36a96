/*
 * Feeds a list of Social records into a RecyclerView, with one SearchSocialViewHolder per row, all
 * built from a single layout. Each holder is told whether its row is first and whether the list is
 * a recommend list, and the first row's header shows only when both are true. setDataList swaps
 * both the list and the flag, then redraws every row.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.Social;

import java.util.List;

public class SearchSocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Social> mDataList;
    private Context mContext;

    /**
     * Set only by setDataList and false until then, so rows built from the constructor's list
     * never show the header.
     */
    private boolean mIsRecommendList;

    public SearchSocialAdapter(List<Social> dataList, Context context) {
        mDataList = dataList;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchSocialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_school_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setRecommendView((SearchSocialViewHolder) holder, mDataList.get(position), position);
    }

    private void setRecommendView(SearchSocialViewHolder holder, Social model, int position) {
            holder.initView(model, position == 0, mIsRecommendList);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setDataList(List<Social> dataList , boolean isRecommendList) {
        mDataList = dataList;
        mIsRecommendList = isRecommendList;
        notifyDataSetChanged();
    }
}
