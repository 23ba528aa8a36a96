/*
 * Lists Country names under sticky headers keyed by each country's initial, reusing the city list
 * row and header layouts. The header id and the header text both come from the first character of
 * getInitial, so adjacent countries with the same initial share one header. The list is set only
 * in the constructor.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Country;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

/**
 * 国家列表Adapter
 *
 */
public class CountryListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
	private Context								mContext;
	/**
	 * May be null; getItemCount then returns 0.
	 */
	private ArrayList<Country>					mCountryArrayList;

	public CountryListAdapter(Context context, ArrayList<Country> countryArrayList) {
		mContext = context;
		mCountryArrayList = countryArrayList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_city_list_item, parent, false);

		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextView mCityNameView = (TextView) holder.itemView.findViewById(R.id.tv_city_name);

		mCityNameView.setText(mCountryArrayList.get(position).getName());
	}

	@Override
	public long getHeaderId(int position) {
		// Example: initial "C" gives header id 67; an empty initial would throw at charAt(0).
		return mCountryArrayList.get(position).getInitial().charAt(0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_city_list_header_item, parent, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextView headerView = (TextView) holder.itemView;
		// Uses the same character as getHeaderId, so the label matches its group.
		headerView.setText(String.valueOf(mCountryArrayList.get(position).getInitial().charAt(0)));
	}

	@Override
	public int getItemCount() {
		return mCountryArrayList == null ? 0 : mCountryArrayList.size();
	}

	public Country getCountryByPosition(int position){
		// Null for a null list or a position at or past the end.
		if(mCountryArrayList != null && position < mCountryArrayList.size()){
			return mCountryArrayList.get(position);
		} else {
			return null;
		}
	}
}
