/*
 * Shows one city's region name as a row of a BaseAppAdapter list; initView inflates the row layout
 * once and refreshUI fills it for each item.
 */
package com.calnovio.android.holder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.modle.City;

import java.util.List;

public class CityHolder extends BaseHolder<City> {
    private TextView mTvCityName;

    public CityHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.item_city_holder, null);
        ButterKnife.bind(this, view);
        mTvCityName = (TextView) view.findViewById(R.id.tv_city_name);
        return view;
    }

    /**
     * Reads only the inherited mData item; the list, position and adapter arguments go unused.
     */
    @Override
    protected void refreshUI(List<City> data, int position,
                             BaseAppAdapter<City> adapter) {
        mTvCityName.setText(mData.getRegion_name());
    }
}
