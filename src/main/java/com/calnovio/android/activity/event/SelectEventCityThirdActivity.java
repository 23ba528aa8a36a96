/*
 * Shows a list of City objects passed in under the "cityList" intent extra and returns the checked
 * one to the caller. initEventAndData reads the list and hands it to a BaseAppAdapter that builds
 * a DistrictHolder for each row. The toolbar's confirm item then calls currentCity, which scans
 * the same list objects for one whose isChecked is true.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.holder.DistrictHolder;
import com.calnovio.android.modle.City;

import java.util.ArrayList;

public class SelectEventCityThirdActivity extends BaseAppActivity {

    private ArrayList<City> mCityList;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_event_city;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("选择城市", true);
        // This list is both the adapter's data and what currentCity scans, so the check state read
        // there is the state held on these same City objects.
        mCityList = (ArrayList<City>) getIntent().getSerializableExtra
                ("cityList");
        ListView lvCityList = (ListView) findViewById(R.id
                .lv_city_list);
        lvCityList.setAdapter(new BaseAppAdapter<City>(this,
                mCityList) {
            @Override
            protected BaseHolder<City> getItemHolder(int position, ViewGroup parent) {
                return new DistrictHolder(mActivity);
            }
        });


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem sure = menu.add("确定").setOnMenuItemClickListener(new MenuItem
                .OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                currentCity();
                // Returning false leaves the click unconsumed, so normal menu handling still runs
                // after currentCity.
                return false;
            }
        });
        sure.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 当前城市
     */
    private void currentCity() {
        // A checked city is put under "districtCity" with RESULT_OK and the activity finishes; if
        // no city is checked the loop ends without a result and the screen stays open.
        for (City city : mCityList) {
            if (city.isChecked()) {
                Intent intent = new Intent();
                intent.putExtra("districtCity", city);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
