/*
 * Lists Social items behind a search bar at position 0. Every other position is a content row
 * showing the mDataList entry at position minus one. Tapping the search bar logs a visit event and
 * opens the search screen with the argument "9".
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.search.SearchBarViewHolder;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.modle.Social;

import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<Social> mDataList;
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_CONTENT = 2;

    public SocialAdapter(List<Social> dataList, Context ctx) {
        mDataList = dataList;
        mContext = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SEARCH) {
            // Inflating with a null parent means the inflater does not apply the root's layout_*
            // attributes from the XML.
            return new SearchBarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.search_bar, null));
        }else  {
            return new SocialViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_social, null));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_SEARCH) {
            holder.itemView.setOnClickListener(v -> {
                VisitSaveUtil.setEvent("home/assoc:click:search");
                SearchNewActivity.startActivity(mContext, "9");
            });
        } else if (viewType == TYPE_CONTENT) {
            ((SocialViewHolder) holder).initView(mDataList.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the search bar, so an empty list still shows it.
        return mDataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_SEARCH;
        } else {
            return TYPE_CONTENT;
        }
    }
}
