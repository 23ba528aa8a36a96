/*
 * Shows one district as a checkbox row in a BaseAppAdapter list and keeps a single selection
 * across the whole list.
 */
package com.calnovio.android.holder;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.modle.City;

import java.util.List;

public class DistrictHolder extends BaseHolder<City> {
    private CheckBox mCheckBox;

    public DistrictHolder(Activity activity) {
        super(activity);
    }

    @Override
    protected View initView() {
        View view = View.inflate(mActivity, R.layout.item_district_holder, null);
        ButterKnife.bind(this, view);
        mCheckBox = (CheckBox) view.findViewById(R.id.checkbox);
        return view;
    }

    @Override
    protected void refreshUI(final List<City> data, int position,
                             final BaseAppAdapter<City> adapter) {
        mCheckBox.setText(mData.getRegion_name());
        mCheckBox.setChecked(mData.isChecked());
        // Tapping the row clears the checked flag on every City in the shared list, checks only
        // this one, then asks the adapter to redraw all rows so each checkbox follows its model
        // flag. With an empty list, only this item ends up checked.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (City city : data) {
                    city.setChecked(false);
                }
                mData.setChecked(true);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
