/*
 * Shows a city list whose rows are grouped under sticky headers, one header per first character of
 * each city's initial. Rows and headers each use a bare anonymous ViewHolder and look up their
 * TextView on every bind. The adapter holds the list it was given and reads it by position. It
 * never sorts the list, so it relies on the caller passing cities already ordered by initial for
 * the groups to be contiguous.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.City;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class CityListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    private Context mContext;
    private ArrayList<City> mCityList;

    public CityListAdapter(Context context, ArrayList<City> cityList) {
        mContext = context;
        mCityList = cityList;
    }

    /**
     * Swaps in the new list reference and redraws every row; passing null makes the list empty.
     */
    public void setCitys(ArrayList<City> citys) {
        this.mCityList = citys;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_city_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView mCityNameView = (TextView) holder.itemView.findViewById(R.id.tv_city_name);
        mCityNameView.setText(mCityList.get(position).getRegion_name());
    }

    @Override
    public long getHeaderId(int position) {
        // The header id is the char code of the initial's first character; "Beijing" with initial
        // "B" gives 66. Rows with equal ids share one header, and an empty initial throws.
        return mCityList.get(position).getInitial().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_city_list_header_item, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        // The header text is that same first character, so it always matches the id used for
        // grouping.
        textView.setText(String.valueOf(mCityList.get(position).getInitial().charAt(0)));
    }

    @Override
    public int getItemCount() {
        return mCityList == null ? 0 : mCityList.size();
    }

    public City getCityByPosition(int position) {
        // Returns null when there is no list or the position is at or past its end.
        return mCityList != null && position < mCityList.size() ? mCityList.get(position) : null;
    }
}
