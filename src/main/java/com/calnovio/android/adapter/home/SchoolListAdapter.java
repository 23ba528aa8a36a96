/*
 * Shows a list of schools in a RecyclerView with sticky letter headers provided through
 * StickyRecyclerHeadersAdapter. Rows and headers read from the same list given to the constructor.
 * A row shows the school name. A header shows one character taken from the school's initial, or
 * from its name when the initial is empty. getHeaderId returns that same character as a number, so
 * neighbouring schools that share it fall under one header. getSchoolByPosition maps a row
 * position back to its School.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.School;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class SchoolListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
	private Context mContext;
	/**
	 * Kept as passed in and may be null, which getItemCount treats as an empty list.
	 */
	private ArrayList<School> mSchoolArrayList;

	public SchoolListAdapter(Context context, ArrayList<School> schoolArrayList) {
		this.mContext = context;
		this.mSchoolArrayList = schoolArrayList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_city_list_item, parent, false);
		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used; no views
		// are cached, and onBindViewHolder looks them up on every bind.
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		TextView schoolName = holder.itemView.findViewById(R.id.tv_city_name);
		schoolName.setText(mSchoolArrayList.get(position).getName());
	}

	@Override
	public long getHeaderId(int position) {
		// The id is the character code of the first character: an initial of "B" gives 66, and an
		// empty initial with the name "Oxford" gives 79. When the initial is empty, the name must
		// be non-empty for charAt(0).
		return TextUtils.isEmpty(mSchoolArrayList.get(position).getInitial()) ?
				(long) mSchoolArrayList.get(position).getName().charAt(0) : (long) mSchoolArrayList.get(position).getInitial().charAt(0);
	}

	@Override
	public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.view_city_list_header_item, parent, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Makes the same initial-or-name choice as getHeaderId, so the header text matches its id.
		// The header layout's root is cast to TextView.
		if (TextUtils.isEmpty(mSchoolArrayList.get(position).getInitial())){
			((TextView) holder.itemView).setText(String.valueOf(mSchoolArrayList.get(position).getName().charAt(0)));
		} else {
			((TextView) holder.itemView).setText(String.valueOf(mSchoolArrayList.get(position).getInitial().charAt(0)));
		}
	}

	@Override
	public int getItemCount() {
		return mSchoolArrayList == null ? 0 : mSchoolArrayList.size();
	}

	/**
	 * Returns null instead of throwing when the list is null or the position is at or past its
	 * end.
	 */
	public School getSchoolByPosition(int position) {
		if (mSchoolArrayList == null || position >= mSchoolArrayList.size()) return null;
		return mSchoolArrayList.get(position);
	}
}
