/*
 * Lists School names for a sticky-header RecyclerView, grouping rows under a header that shows one
 * character. That character is the first character of the school's initial, or of its name when
 * the initial is empty. getHeaderId and onBindHeaderViewHolder use the same rule, so the header
 * text always matches the grouping.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.School;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class SchoolListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {

    private Context mContext;
    private ArrayList<School> mSchoolArrayList;

    public SchoolListAdapter(Context mContext, ArrayList<School> mSchoolArrayList) {
        this.mContext = mContext;
        this.mSchoolArrayList = mSchoolArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_city_list_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView mCityNameView = (TextView) holder.itemView.findViewById(R.id.tv_city_name);
        mCityNameView.setText(mSchoolArrayList.get(position).getName());
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the character code; an initial of "B" gives 66, and adjacent rows with equal
        // ids share one header.
        return TextUtils.isEmpty(mSchoolArrayList.get(position).getInitial()) ? mSchoolArrayList.get(position).getName().charAt(0) : mSchoolArrayList.get(position).getInitial().charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_city_list_header_item, parent, false)) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TextUtils.isEmpty(mSchoolArrayList.get(position).getInitial())) {
            ((TextView)holder.itemView).setText(String.valueOf(mSchoolArrayList.get(position).getName().charAt(0)));
        }else{
            ((TextView)holder.itemView).setText(String.valueOf(mSchoolArrayList.get(position).getInitial().charAt(0)));
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return mSchoolArrayList == null ? 0 : mSchoolArrayList.size();
    }

    public School getSchoolByPosition(int position){
        // Returns null for a null list or for a position at or beyond the list size.
        return mSchoolArrayList != null && position < mSchoolArrayList.size() ? mSchoolArrayList.get(position) : null;
    }
}
