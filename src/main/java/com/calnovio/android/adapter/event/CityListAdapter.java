/*
 * Feeds a RecyclerView with one text row per City and, through the sticky-headers library, groups
 * those rows under a header showing the first character of each city's initial. The adapter holds
 * the list reference itself and reads both rows and headers from it by position. setCitys swaps
 * the list and triggers a full refresh. The list should be ordered by initial so that each letter
 * forms one contiguous block under a single header.
 */
package com.calnovio.android.adapter.event;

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
    public CityListAdapter(Context context,ArrayList<City> mCityList) {
        super();
        this.mContext = context;
        this.mCityList=mCityList;
    }

	/**
	 * 更新城市
	 */
	public void setCitys(ArrayList<City> cityList) {
		this.mCityList = cityList;
		// Full refresh because the whole list is replaced; row and header ids are recomputed from
		// the new list.
		notifyDataSetChanged();
	}

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_city_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_city_name)).setText(mCityList.get(position).getRegion_name());
    }

    @Override
	public long getHeaderId(int position) {
		// The header id is the char code of the initial's first character, e.g. "B" gives 66, and
		// adjacent rows with equal ids share one header; an empty initial string throws here.
		return mCityList.get(position).getInitial().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_city_list_header_item, parent, false)) {
        };
    }

    @Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		((TextView) holder.itemView).setText(String.valueOf(mCityList.get(position).getInitial().charAt(0)));
    }

	@Override
	public int getItemCount() {
		// A null list shows no rows instead of failing.
		return mCityList == null ? 0 : mCityList.size();
	}

	/**
	 * 根据position获取城市项
	 */
	public City getCityByPosition(int position) {
		// Only null and the upper bound are checked, so e.g. position 5 on a five-item list
		// returns null.
		if (mCityList != null && position < mCityList.size()) {
			return mCityList.get(position);
		}
		return null;
	}
}
