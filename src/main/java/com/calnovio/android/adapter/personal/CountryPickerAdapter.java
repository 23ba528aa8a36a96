/*
 * Backs an alphabetic country picker list and finds where each letter begins. The constructor
 * scans the countries once and records, for each first letter, the position where that letter's
 * run starts; getLetterPosition answers from that map. getView shows the letter label only on the
 * first row of each run, using the same comparison with the previous row. Tapping a name passes
 * that country's id to the registered listener. The list is expected in letter order.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.PinyinUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CountryPickerAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private Context mContext;
    private List<Country> mCountry;
    /**
     * Maps each first letter to the position where its run starts; filled only in the constructor.
     */
    private HashMap<String, Integer> letterIndexes;
    private OnCityClickListener onCityClickListener;

    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // -1 means no run starts with that letter.
        return integer == null ? -1 : integer;
    }

    @Override
    public int getCount() {
        return mCountry == null ? 0 : mCountry.size();
    }

    @Override
    public Country getItem(int position) {
        return mCountry == null ? null : mCountry.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CityViewHolder holder = null;
        // A new row keeps its CityViewHolder as the view tag, so recycled rows skip the id
        // lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_city_listview, parent, false);
            holder = new CityViewHolder();
            holder.letter = (TextView) view.findViewById(R.id.tv_item_city_listview_letter);
            holder.name = (TextView) view.findViewById(R.id.tv_item_city_listview_name);
            view.setTag(holder);
        } else {
            holder = (CityViewHolder) view.getTag();
        }

        String letter = PinyinUtils.getFirstLetter(String.valueOf(mCountry.get(position).getInitial()));
        String lastLetter = position >= 1 ? PinyinUtils.getFirstLetter(String.valueOf(mCountry.get(position - 1)
                .getInitial())) : "";
        // The label appears where the letter differs from the row above. Position 0 is compared
        // with an empty string.
        if (!TextUtils.equals(letter, lastLetter)) {
            holder.letter.setVisibility(View.VISIBLE);
            holder.letter.setText(letter);
        } else {
            holder.letter.setVisibility(View.GONE);
        }
        final String countryId = mCountry.get(position).getCountry_id();
        final String countryName = mCountry.get(position).getName();
        holder.name.setText(countryName);
        // The listener field is read at tap time, not at bind time, so setting it later also
        // affects rows already shown.
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(countryId);
                }
            }
        });
        return view;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String countryId);
    }

    public static class CityViewHolder {
        TextView letter;
        TextView name;
    }

    public CountryPickerAdapter(Context context, List<Country> countryList) {
        this.mContext = context;
        this.mCountry = countryList;
        inflater = LayoutInflater.from(mContext);
        // Only the local variable is replaced. mCountry stays null, and the loop below runs zero
        // times.
        if(countryList==null) countryList = new ArrayList<>();
        int size = countryList.size();
        letterIndexes = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String letter = PinyinUtils.getFirstLetter(String.valueOf(mCountry.get(i).getInitial()));
            String lastLetter = i >= 1 ? PinyinUtils.getFirstLetter(String.valueOf(mCountry.get(i - 1)
                    .getInitial())) : "";
            // For initials A, A, B the map becomes A→0 and B→2. If a letter comes back after
            // another letter, put keeps the later start.
            if (!TextUtils.equals(letter, lastLetter)) {
                letterIndexes.put(letter, i);
            }
        }
    }
}
