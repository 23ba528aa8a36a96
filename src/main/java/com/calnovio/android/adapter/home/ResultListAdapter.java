/*
 * Shows city search results, one row per City, labelled with its region name rather than a city
 * name field. changeData swaps the whole result list and calls notifyDataSetChanged so the visible
 * rows are rebound. getCount and getItem treat a null list as empty and return 0 and null.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.City;

import java.util.List;

/**
 * City search results: one row per matching city, showing its region name. The list starts
 * empty and is replaced by changeData.
 */
public class ResultListAdapter extends BaseAdapter {

    private Context mContext;
    private List<City> mResults;

    public ResultListAdapter(Context context, List<City> results) {
        this.mContext = context;
        this.mResults = results;
    }

    /**
     * Stores the caller's list as is, with no copy, so later edits to that list show up only after
     * another notifyDataSetChanged.
     */
    public void changeData(List<City> results) {
        this.mResults = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public City getItem(int position) {
        return mResults == null ? null : mResults.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        // The label reads getRegion_name, so a city whose region name is null shows an empty row.
        holder.name.setText(mResults.get(position).getRegion_name());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
