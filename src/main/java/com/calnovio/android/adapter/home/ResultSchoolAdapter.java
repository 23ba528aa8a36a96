/*
 * Lists school search results as single-line rows holding each school's name, using the shared
 * search result row layout and its tv_item_result_listview_name label. The search screen replaces
 * the results wholesale through changeData, which calls notifyDataSetChanged so the view redraws
 * with the new count.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.School;

import java.util.List;

/**
 * School search results: one row per matching school, showing its name. The list starts
 * empty and is replaced by changeData.
 */
public class ResultSchoolAdapter extends BaseAdapter {

    private Context mContext;
    private List<School> mResults;

    public ResultSchoolAdapter(Context context, List<School> results) {
        this.mContext = context;
        this.mResults = results;
    }

    /**
     * Passing null empties the list: getCount then returns 0 and getItem returns null.
     */
    public void changeData(List<School> results) {
        this.mResults = results;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mResults == null ? 0 : mResults.size();
    }

    @Override
    public School getItem(int position) {
        // The null check covers only a missing list; a position past the end of a present list
        // still throws IndexOutOfBoundsException.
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
        holder.name.setText(mResults.get(position).getName());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }
}
