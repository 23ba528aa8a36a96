/*
 * Binds each study record to a row of three labels, which are country, school and education. A
 * holder cached on the row view makes the three view lookups run once per inflated row. The
 * adapter keeps the caller's list by reference, and no method here replaces it, so after the
 * caller edits that list it must call notifyDataSetChanged for the rows to refresh.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Colleges;

import java.util.List;

/**
 * Study records of the login user on the edit screen: one row per record with its country,
 * school and education.
 */
public class RecordDateAdapter extends BaseAdapter {

    private Context mContext;
    private List<Colleges> mRecordList;

    /**
     * recordList must not be null, because getCount calls size on it directly.
     */
    public RecordDateAdapter(Context context, List<Colleges> recordList) {
        this.mContext = context;
        this.mRecordList = recordList;
    }

    @Override
    public int getCount() {
        return mRecordList.size();
    }

    @Override
    public Colleges getItem(int position) {
        return mRecordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_record_date, parent, false);
            holder = new RecordViewHolder();
            holder.country = (TextView) convertView.findViewById(R.id.tv_record_country);
            holder.school = (TextView) convertView.findViewById(R.id.tv_record_school);
            holder.education = (TextView) convertView.findViewById(R.id.tv_record_education);
            convertView.setTag(holder);
        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        // All three labels are set on every bind, so a recycled row never keeps text from the
        // record it showed before; a null field shows as an empty label.
        Colleges colleges = mRecordList.get(position);
        holder.country.setText(colleges.getCountry_name());
        holder.school.setText(colleges.getSchool_name());
        holder.education.setText(colleges.getEducation());
        return convertView;
    }

    static class RecordViewHolder {
        TextView country;
        TextView school;
        TextView education;
    }
}
