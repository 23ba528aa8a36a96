/*
 * Lists country names under sticky headers keyed by each country's initial. Rows and headers reuse
 * the city list layouts. The header id is the first character of getInitial, and the
 * sticky-headers library starts a new header wherever that id changes, so countries should arrive
 * sorted by initial. The list is set only in the constructor.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Country;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class CountryListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private Context mContext;
    private ArrayList<Country> mCountryArrayList;


    public CountryListAdapter(Context context, ArrayList<Country> countryList) {
        this.mContext = context;
        this.mCountryArrayList = countryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate
                (R.layout.view_city_list_item,
                        parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv_city_name = (TextView) holder.itemView.findViewById(R.id.tv_city_name);
        tv_city_name.setText(mCountryArrayList.get(position).getName());
    }

    @Override
    public long getHeaderId(int position) {
        // The char widens to its code, so an initial starting with C gives id 67. Initials must be
        // non-empty.
        return mCountryArrayList.get(position).getInitial().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                .view_city_list_header_item, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The root of the header layout is the TextView itself.
        TextView textIndex = (TextView) holder.itemView;
        textIndex.setText(String.valueOf(mCountryArrayList.get(position).getInitial().charAt(0)));
    }

    @Override
    public int getItemCount() {
        return mCountryArrayList == null ? 0 : mCountryArrayList.size();
    }

    public Country getCountryByPosition(int position) {
        // Returns null when the list is absent or the position lies past its end.
        if (mCountryArrayList != null && position < mCountryArrayList.size())
            return mCountryArrayList.get(position);
        else
            return null;
    }
}
