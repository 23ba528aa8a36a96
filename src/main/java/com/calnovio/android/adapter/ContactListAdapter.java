/*
 * Shows ContactBean entries as "name:phone" rows under sticky letter headers. A row's header id is
 * the first character of its pinyin, and the sticky-header library groups adjacent rows with equal
 * ids under one header. Header text uses the same character, so the id and the label stay in step.
 * setCitys swaps in a new list and redraws every row.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.ContactBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

public class ContactListAdapter extends RecyclerView.Adapter implements StickyRecyclerHeadersAdapter {
    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so no row or header is bound.
     */
    private ArrayList<ContactBean> mCityList;

    public ContactListAdapter(Context context, ArrayList<ContactBean> cityArrayList) {
        mContext = context;
        mCityList = cityArrayList;
    }

    public void setCitys(ArrayList<ContactBean> citys) {
        mCityList = citys;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_city_list_item, parent, false);

        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the row's text view
        // is looked up at bind time.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView mCityNameView = (TextView) holder.itemView.findViewById(R.id.tv_city_name);

        mCityNameView.setText(mCityList.get(position).getDesplayName() + ":" + mCityList.get(position).getPhoneNum());
    }

    @Override
    public long getHeaderId(int position) {
        // The id is the char value of the pinyin's first letter, e.g. "B" gives 66; an empty
        // pinyin would throw at charAt(0).
        return mCityList.get(position).getPinyin().charAt(0);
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
        // The header shows the same first character that getHeaderId used, so the label matches
        // its group.
        headerView.setText(String.valueOf(mCityList.get(position).getPinyin().charAt(0)));
    }


    @Override
    public int getItemCount() {
        return mCityList == null ? 0 : mCityList.size();
    }

    public ContactBean getCityByPosition(int position) {
        // Returns null for a null list or a position at or past the end.
        if (mCityList != null && position < mCityList.size()) {
            return mCityList.get(position);
        } else {
            return null;
        }
    }
}
