/*
 * Lists cities as rows that each show the city name; tapping a row passes its City to the
 * registered OnCityClickListener. The constructor keeps the list reference, so that list's current
 * size sets the item count on each layout pass.
 */
package com.calnovio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.City;

import java.util.List;

public class SearchCityPickerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<City> mProvinceHotCity;
    private OnCityClickListener onCityClickListener;

    public SearchCityPickerAdapter(Context mContext, List<City> provinces) {
        this.mContext = mContext;
        mProvinceHotCity = provinces;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params without adding it to the parent twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_province_city, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (!mProvinceHotCity.isEmpty() && position != mProvinceHotCity.size()) {
            final City city = mProvinceHotCity.get(position);
            TextView tvFriendCity = holder.itemView.findViewById(R.id.tv_city_name);

            tvFriendCity.setText(city.getCity_name());

            // setOnCityClickListener must be called before the first tap, because onCityClick is
            // invoked on the field without a null check.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCityClickListener.onCityClick(city);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mProvinceHotCity.size();
    }


    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    /**
     * Implemented by the host to receive the City the user tapped.
     */
    public interface OnCityClickListener {
        void onCityClick(City city);
    }

}
