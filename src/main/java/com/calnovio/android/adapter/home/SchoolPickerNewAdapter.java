/*
 * RecyclerView adapter listing schools for selection. Each row shows getName() in one text view
 * and getCn_name() in another. Tapping the row's selection area passes the school's id and name to
 * the registered listener. The constructor replaces a null list with an empty one, so getItemCount
 * and binding do not see null.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.School;

import java.util.ArrayList;
import java.util.List;

public class SchoolPickerNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private List<School> schoolList;
	private OnCityClickListener onCityClickListener;


	public SchoolPickerNewAdapter(Context context, List<School> schoolList) {
		this.context = context;
		this.schoolList = schoolList;
		if (schoolList == null) {
			// Only a null list is replaced. Otherwise the caller's list is kept as passed.
			this.schoolList = new ArrayList<>();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_school, parent, false);
		return new RecyclerView.ViewHolder(view) {
		};
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Returns without binding on an empty list or when the position equals the size.
		if (schoolList.isEmpty() || position == schoolList.size()) return;
		School school = schoolList.get(position);
		View itemView = holder.itemView;
		TextView tvSchoolEname = itemView.findViewById(R.id.tv_item_school_ename);
		TextView tvSchoolCname = itemView.findViewById(R.id.tv_item_school_cname);
		LinearLayout llSelectSchool = itemView.findViewById(R.id.ll_select_school);
		tvSchoolEname.setText(school.getName());
		tvSchoolCname.setText(school.getCn_name());
		// Captured per bind, so a click reports the school bound at that moment, even after the
		// holder is reused.
		final String schoolId = school.getSchool_id();
		final String schoolName = school.getName();
		llSelectSchool.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener registered, a tap does nothing.
				if (onCityClickListener != null) {
					onCityClickListener.onCityClick(schoolId, schoolName);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return schoolList.size();
	}

	public interface OnCityClickListener {
		void onCityClick(String schoolId, String schoolName);
	}

	public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
		this.onCityClickListener = onCityClickListener;
	}
}
