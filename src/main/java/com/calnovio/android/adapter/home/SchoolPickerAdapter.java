/*
 * ListView adapter for picking a school from a list grouped by first letter. The constructor scans
 * the list once and records in letterIndexes the position where each letter's run begins, which
 * getLetterPosition returns to callers that scroll to a letter. getView repeats the same
 * comparison with the previous row to decide whether to show a letter heading above the current
 * row. Both therefore rely on schools that share a letter being next to each other. Tapping a name
 * passes the school id to the registered OnCityClickListener.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.School;
import com.calnovio.android.util.PinyinUtils;

import java.util.HashMap;
import java.util.List;

public class SchoolPickerAdapter extends BaseAdapter {

	private List<School> mSchool;
	private LayoutInflater inflater;
	/**
	 * Maps each first letter to the position where a run of that letter starts.
	 */
	private HashMap<String, Integer> letterIndexes;
	private OnCityClickListener onCityClickListener;
	private Context mContext;

	public SchoolPickerAdapter(Context context, List<School> schools) {
		this.mContext = context;
		this.mSchool = schools;
		inflater = LayoutInflater.from(context);
		int size = schools != null ? schools.size() : 0;
		letterIndexes = new HashMap<>();
		for (int index = 0; index < size; index++) {
			String currentStr = PinyinUtils.getFirstLetter(String.valueOf(schools.get(index).getInitial()));
			String previewStr = index >= 1 ? PinyinUtils.getFirstLetter(String.valueOf(schools.get(index - 1).getInitial())) : "";
			if (!TextUtils.equals(currentStr, previewStr)) {
				// A position is recorded only when the letter differs from the previous row's, so
				// each run records its start. A letter appearing in two separate runs keeps the
				// later run's start, because put overwrites the earlier value.
				letterIndexes.put(currentStr, index);
			}
		}
	}

	public int getLetterPosition(String letter) {
		Integer integer = letterIndexes.get(letter);
		// Returns -1 when the letter has no entry.
		return integer == null ? -1 : integer;
	}

	@Override
	public int getCount() {
		return mSchool == null ? 0 : mSchool.size();
	}

	@Override
	public School getItem(int position) {
		// Returns null only when the list itself is null.
		return mSchool == null ? null : mSchool.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public static class CityViewHolder {
		TextView letter;
		TextView name;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final CityViewHolder holder;
		// convertView reuse: the holder is stored as the view's tag when inflated and read back
		// when the view is recycled.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
			holder = new CityViewHolder();
			holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
			holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
			convertView.setTag(holder);
		} else {
			holder = (CityViewHolder) convertView.getTag();
		}
		String currentStr = PinyinUtils.getFirstLetter(String.valueOf(mSchool.get(position).getInitial()));
		String previewStr = position >= 1 ? PinyinUtils.getFirstLetter(String.valueOf(mSchool.get(position - 1).getInitial())) : "";
		// The heading shows only on the first row of a letter run. Position 0 is compared against
		// an empty string.
		if (!TextUtils.equals(currentStr, previewStr)) {
			holder.letter.setVisibility(View.VISIBLE);
			holder.letter.setText(currentStr);
		} else {
			holder.letter.setVisibility(View.GONE);
		}
		final String schoolId = mSchool.get(position).getSchool_id();
		String name = mSchool.get(position).getName();
		holder.name.setText(name);
		// Each getView sets a fresh listener that captures this row's id. Clicks are ignored while
		// no listener is registered.
		holder.name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onCityClickListener != null) {
					onCityClickListener.onCityClick(schoolId);
				}
			}
		});

		return convertView;
	}

	public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
		this.onCityClickListener = onCityClickListener;
	}

	public interface OnCityClickListener {
		void onCityClick(String schoolId);
	}

}
