/*
 * Loads the hot-city list once, in the constructor, and exposes each city's name both as the grid
 * item and as the cell text. getView reuses recycled cells through a holder kept as the view tag,
 * and fills the label through getItem, so the grid and any caller of getItem see the same string
 * for a position.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.AssetResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Hot-city grid at the top of the city picker. The cities come from the hot_city list of the
 * assets file; getItem returns the city name, which the picker resolves again by name.
 */
public class HotCityGridAdapter extends BaseAdapter {

    private Context mContext;
    private List<City> mCities;

    public HotCityGridAdapter(Context context) {
        this.mContext = context;
        mCities = AssetResourceUtil.getHotCityList(context).getHot_city();
        // A missing hot_city list becomes an empty one, so getCount returns 0 and the grid shows
        // nothing instead of throwing.
        if (mCities == null) {
            mCities = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities.get(position).getCity_name();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_grid_hot_city, parent, false);
            holder = new HotCityViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }
        // Going through getItem keeps the cell text identical to the value that item listeners
        // receive for this position.
        holder.name.setText(getItem(position));
        return convertView;
    }

    public static class HotCityViewHolder {
        TextView name;
    }
}
