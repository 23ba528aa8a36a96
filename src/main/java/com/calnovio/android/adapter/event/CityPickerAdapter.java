/*
 * Backs a ListView city picker. Its first row is a grid of hot cities; the remaining rows list
 * cities, with a letter heading shown only where the first letter changes. The constructor
 * prepends a pseudo-city to the given list and builds a letter-to-position map, which
 * getLetterPosition serves. Taps in the grid and on list rows both report a city name through the
 * one OnCityClickListener set via setOnCityClickListener.
 */
package com.calnovio.android.adapter.event;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.HotCityGridAdapter;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.PinyinUtils;
import com.calnovio.android.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityPickerAdapter extends BaseAdapter
{

    /**
     * Maps each first letter to the position where a run of that letter starts; it is filled once
     * in the constructor, so later changes to the list are not reflected.
     */
    private HashMap<String, Integer> letterIndexes;
    private Context mContext;
    private LayoutInflater inflater;
    private List<City> mCities;
    private static final int VIEW_TYPE_COUNT = 2;
    private OnCityClickListener onCityClickListener;

    public CityPickerAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        this.inflater = LayoutInflater.from(mContext);
        // A null list is replaced by a new empty one so the pseudo-entry can still be inserted at
        // position 0.
        if (mCities == null) {
            mCities = new ArrayList<>();
            this.mCities = mCities;
        }
        City city = new City("热门", "0");
        // Inserted into the caller's own list, which therefore gains one element, and every real
        // city shifts down one position.
        mCities.add(0, city);
        final int size = mCities.size();
        letterIndexes = new HashMap<>();
        // Records a letter only where it differs from the previous row's letter. E.g. rows 1 and 2
        // with letter A and row 3 with B give A→1 and B→3; if A appeared again further down, put
        // would overwrite it with that later position.
        for (int i = 0; i < size; i++) {
            String name = PinyinUtils.getFirstLetter(String.valueOf(mCities.get(i).getInitial()));
            String preLetter = i >= 1 ? PinyinUtils.getFirstLetter(String.valueOf(mCities.get(i - 1).getInitial())) : "";
            if (!TextUtils.equals(name, preLetter)) {
                letterIndexes.put(name, i);
            }
        }
    }

    public int getLetterPosition(String letter) {
        Integer position = letterIndexes.get(letter);
        // -1 signals a letter with no entry in the map.
        return position == null ? -1 : position;
    }


    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 0 (the hot grid) and every later position to type 1, matching
        // the two types declared by VIEW_TYPE_COUNT.
        return position >= 1 ? 1 : position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final int type = getItemViewType(position);
        switch (type) {
            case 0: {
                // The hot-city row inflates a fresh view and grid adapter on every call rather
                // than reusing convertView.
                convertView = inflater.inflate(R.layout.view_hot_city, parent, false);
                MyGridView gridView = (MyGridView) convertView.findViewById(R.id.gridview_hot_city);
                final HotCityGridAdapter hotCityGridAdapter = new HotCityGridAdapter(mContext);
                gridView.setAdapter(hotCityGridAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            // The grid item goes straight to onCityClick, which takes a String, so
                            // the hot grid adapter's items are city names.
                            onCityClickListener.onCityClick(hotCityGridAdapter.getItem(position));
                        }
                    }
                });
            }
            break;
            case 1: {
                final CityViewHolder holder;
                // List rows are recycled through the view tag, so the view lookups run only when a
                // row is first inflated.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_city_listview, parent, false);
                    holder = new CityViewHolder();

                    holder.letter = (TextView) convertView.findViewById(R.id.tv_item_city_listview_letter);
                    holder.name = (TextView) convertView.findViewById(R.id.tv_item_city_listview_name);
                    convertView.setTag(holder);
                } else {
                    holder = (CityViewHolder) convertView.getTag();
                }
                if (position >= 1) {

                    final String city = mCities.get(position).getRegion_name();
                    holder.name.setText(city);
                    String name = PinyinUtils.getFirstLetter(String.valueOf(mCities.get(position).getInitial()));
                    String preLetter = position >= 1 ? PinyinUtils.getFirstLetter(String.valueOf(mCities.get(position - 1).getInitial())) : "";
                    // Same rule as letterIndexes: the heading shows only on the first row of each
                    // letter. GONE must be set explicitly because a recycled view may still carry
                    // a visible heading.
                    if (!TextUtils.equals(name, preLetter)) {
                        holder.letter.setVisibility(View.VISIBLE);
                        holder.letter.setText(name);
                    } else {
                        holder.letter.setVisibility(View.GONE);
                    }
                    // The listener is reattached on every bind so the captured name matches the
                    // row currently shown; only the name view responds to taps.
                    holder.name.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (onCityClickListener != null) {
                                onCityClickListener.onCityClick(city);
                            }
                        }
                    });
                }
            }
            break;
        }

        return convertView;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName);
    }

    public static class CityViewHolder {
        /**
         * 字母
         */
        TextView letter;
        /**
         * 城市名称
         */
        TextView name;
    }


}
