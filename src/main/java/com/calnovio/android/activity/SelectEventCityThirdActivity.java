/*
 * Shows the "cityList" extra as district rows drawn with DistrictHolder. There is no item click
 * listener, so a choice is read from each City's isChecked flag. An always-visible "确定" menu
 * action scans the list, and a checked entry is returned as "districtCity" with RESULT_OK before
 * the screen finishes. If no entry is checked, tapping the action does nothing and the screen
 * stays open.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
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

public class SelectEventCityThirdActivity
        extends BaseAppActivity {

    private ArrayList<City> mCityList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event_city);
        setupToolbar();
        setupToolbar("选择城市", true);

        // Null when the caller sent no "cityList"; the same list backs the adapter and the scan in
        // currentCity.
        mCityList = (ArrayList) getIntent().getSerializableExtra("cityList");

        ListView listView = (ListView) findViewById(R.id.lv_city_list);
        listView.setAdapter(new BaseAppAdapter<City>(this, mCityList) {
            @Override
            protected BaseHolder<City> getItemHolder(int position, ViewGroup parent) {
                return new DistrictHolder(mActivity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates; this screen starts no child screens of its own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        menu
                .add("确定")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        currentCity();
                        // Returning false leaves the click unconsumed, so normal menu dispatch
                        // still goes ahead after this handler.
                        return false;
                    }
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    private void currentCity() {
        // Reads the checked state held on each City object rather than any selection held by the
        // ListView.
        for (City city : mCityList) {
            if (city.isChecked()) {
                Intent intent = new Intent();
                intent.putExtra("districtCity", city);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
