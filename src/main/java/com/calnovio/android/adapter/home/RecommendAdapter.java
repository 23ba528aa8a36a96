/*
 * RecyclerArrayAdapter for a mixed feed that holds Rank, SearchCircleBean and SearchTalkBean
 * items. getViewType picks a code from the runtime class of the item at each position, and
 * OnCreateViewHolder maps that code to the matching holder, passing the stored context. Items of
 * any other class fall back to the base adapter's type and holder creation.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.view.ViewGroup;

import com.calnovio.android.adapter.search.SearchCircleHolder;
import com.calnovio.android.adapter.search.SearchTalkHolder;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.search.SearchCircleBean;
import com.calnovio.android.modle.search.SearchTalkBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class RecommendAdapter extends RecyclerArrayAdapter<Object> {
    private static final int TYPE_RANK = 1;
    private static final int TYPE_CIRCLE = 2;
    private static final int TYPE_TALK = 3;

    private Context mContext;

    public RecommendAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        // The checks run in order and the first match wins; an item of none of these classes keeps
        // the base class's type.
        if (getItem(position) instanceof Rank) {
            return TYPE_RANK;
        } else if (getItem(position) instanceof SearchCircleBean) {
            return TYPE_CIRCLE;
        } else if (getItem(position) instanceof SearchTalkBean) {
            return TYPE_TALK;
        }
        return super.getViewType(position);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_RANK:
                return new RecommendRankHolder(parent, mContext);
            case TYPE_CIRCLE:
                return new SearchCircleHolder(parent, mContext);
            case TYPE_TALK:
                return new SearchTalkHolder(parent, mContext);
            default:
                // Unknown types go to the lowercase onCreateViewHolder inherited through the base
                // adapter.
                return onCreateViewHolder(parent, viewType);
        }
    }
}
