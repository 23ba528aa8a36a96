/*
 * Shows AMap PoiItem results, with one row per item giving the title and the snippet. The adapter
 * keeps the list it is given, so later changes to that list show up only after a notify call. Each
 * SearchViewHolder gets its two TextViews from ButterKnife when it is built.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.calnovio.android.R;

import java.util.ArrayList;

public class SearchAddressAdapter extends RecyclerView.Adapter {

    private ArrayList<PoiItem> mPoiItems;
    private Context mContext;

    public SearchAddressAdapter(Context context, ArrayList<PoiItem> data) {
        mPoiItems = data;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_search_address_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchViewHolder) holder).mSearchAddressTitleText.setText(mPoiItems.get(position).getTitle());
        ((SearchViewHolder) holder).mSearchAddressDescText.setText(mPoiItems.get(position).getSnippet());
    }

    @Override
    public int getItemCount() {
        // A null result list shows no rows.
        return mPoiItems == null ? 0 : mPoiItems.size();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.search_address_title_text)
        TextView mSearchAddressTitleText;
        @Bind(R.id.search_address_desc_text)
        TextView mSearchAddressDescText;

        SearchViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
