/*
 * Shows city search results as a single row type, one row per City item with only the city name
 * filled in; no click handling is attached here.
 */
package com.calnovio.android.adapter.home.rank;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.City;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class RankSearchCityAdapter extends RecyclerArrayAdapter<City> {

    public RankSearchCityAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, since the list holds only City items.
        return new RankSearchCityHolder(parent);
    }

    //搜索结果
    public class RankSearchCityHolder extends BaseViewHolder<City> {
        private TextView tvCityName;

        public RankSearchCityHolder(ViewGroup itemView) {
            // Reuses the row layout of the hot-province city list, so results look like those
            // rows.
            super(itemView, R.layout.item_hot_province_city);
            tvCityName = $(R.id.tv_city_name);
        }

        @Override
        public void setData(City data) {
            tvCityName.setText(data.getCity_name());
        }
    }
}
