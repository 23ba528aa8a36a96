/*
 * Lets the user pick a city level by level, starting from the top-level list that DataCenter
 * provides. Tapping an entry that has children opens SelectEventCitySecondActivity with those
 * children, using REQUEST_CODE. When that screen returns RESULT_OK, the entry tapped here, the
 * returned "city" and the optional "districtCity" go back to the caller as SELECT_PRO, SELECT_CITY
 * and SELECT_DISTRICT, and this screen finishes. Tapping an entry with no children does nothing.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.base.BaseAppAdapter;
import com.calnovio.android.base.BaseHolder;
import com.calnovio.android.holder.CityHolder;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.DataCenter;

import java.util.ArrayList;

/**
 * 选择活动城市页面
 */
public class SelectEventCityActivity
        extends BaseAppActivity
        implements AdapterView.OnItemClickListener {

    /**
     * The second-level screen reuses this same code when it opens the third-level screen, so one
     * constant covers both hops.
     */
    public static final int REQUEST_CODE = 1000;

    private ArrayList<City> mCityList;

    /**
     * Set in onItemClick before the child screen opens, and read when that screen's result comes
     * back.
     */
    private City mProvinceCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event_city);
        setupToolbar("选择城市", true);

        // The raw cast expects DataCenter to hand back an ArrayList; any other List type would
        // throw ClassCastException here.
        mCityList = (ArrayList) DataCenter
                .getInstance()
                .getAddressList();

        ListView listView = (ListView) findViewById(R.id.lv_city_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(new BaseAppAdapter<City>(this, mCityList) {
            @Override
            protected BaseHolder<City> getItemHolder(int position, ViewGroup parent) {
                return new CityHolder(mActivity);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a back press on the child screen, leaves this screen open
        // so the user can pick again.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE: {
                    if (data != null){
                        final City city = (City) data.getSerializableExtra("city");
                        final City districtCity = (City) data.getSerializableExtra("districtCity");
                        // districtCity is absent when the second level ended on an entry without
                        // children, so the third level never ran.
                        if(districtCity != null) {
                            finishWithData(mProvinceCity, city, districtCity);
                        } else {
                            finishWithData(mProvinceCity, city, null);
                        }
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position maps directly to mCityList, because the adapter is built on that same
        // list.
        mProvinceCity = mCityList.get(position);
        ArrayList<City> cityList = (ArrayList<City>) mProvinceCity.get_child();

        // A null or empty child list opens nothing, so a top-level entry without children cannot
        // be chosen.
        if (cityList != null && cityList.size() > 0) {
            Intent intent = new Intent(this, SelectEventCitySecondActivity.class);
            intent.putExtra("cityList", cityList);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void finishWithData(City provinceCity, City City, City districtCity) {
        final Intent intent = new Intent();
        intent.putExtra("SELECT_PRO", provinceCity);
        intent.putExtra("SELECT_CITY", City);
        // SELECT_DISTRICT is only added when present, so the caller gets null for it on two-level
        // picks.
        if(districtCity != null) {
            intent.putExtra("SELECT_DISTRICT", districtCity);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
