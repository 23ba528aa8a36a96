/*
 * Feeds Social items into SearchSocialViewHolder rows that reuse the school row layout.
 * setDataList replaces the list and the recommend flag and redraws all rows. Row 0 of a recommend
 * list shows the hot-search header.
 */
package com.calnovio.android.adapter.search;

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
     * Stays false until setDataList runs, so the constructor's list shows no header.
     */
    private boolean mIsRecommendList;

    public SearchSocialAdapter(List<Social> list, Context context) {
        this.mDataList = list;
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_search_school_friend, so the holder looks up the same view ids as the school
        // holder.
        return new SearchSocialViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_search_school_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setRecommendView((SearchSocialViewHolder) holder, mDataList.get(position), position);
    }

    private void setRecommendView(SearchSocialViewHolder holder, Social recommendModel, int index) {
        // index == 0 marks only the first row as a header candidate; the holder also needs the
        // list flag to be true.
        holder.initView(recommendModel, (index == 0), mIsRecommendList);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public void setDataList(List<Social> dataList, boolean isRecommendList) {
        this.mDataList = dataList;
        this.mIsRecommendList = isRecommendList;
        notifyDataSetChanged();
    }
}
