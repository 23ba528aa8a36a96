/*
 * Shows AMap PoiItem search results as rows of title and snippet. SearchViewHolder binds its two
 * text views through ButterKnife when it is created. onBindViewHolder then fills them from the
 * PoiItem at the row's position.
 */
package com.calnovio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.calnovio.android.R;

import java.util.ArrayList;

public class SearchAddressAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ArrayList<PoiItem> mPoiItems;

    public SearchAddressAdapter(Context context,ArrayList<PoiItem> poiItems){
        mPoiItems = poiItems;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_search_address_item, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every row is created as a SearchViewHolder, so this cast holds for all positions.
        SearchViewHolder viewHolder = (SearchViewHolder) holder;

        viewHolder.mSearchAddressTitleText.setText(mPoiItems.get(position).getTitle());
        viewHolder.mSearchAddressDescText.setText(mPoiItems.get(position).getSnippet());

    }

    @Override
    public int getItemCount() {
        // A null result list shows no rows instead of failing.
        return mPoiItems == null ? 0 :mPoiItems.size();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.search_address_title_text)
        TextView mSearchAddressTitleText;
        @BindView(R.id.search_address_desc_text)
        TextView mSearchAddressDescText;

        SearchViewHolder(View view) {
            super(view);
            // Binding runs in the constructor so both text fields are set before the first
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }


}
