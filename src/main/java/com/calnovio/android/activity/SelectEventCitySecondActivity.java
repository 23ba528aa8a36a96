/*
 * Shows the list of children that the first-level screen passes as the "cityList" extra. Tapping
 * an entry that has its own children opens SelectEventCityThirdActivity for a result. Tapping an
 * entry without children returns it at once as "city". When the third level returns RESULT_OK,
 * this screen sends back the entry it remembered together with the returned "districtCity", then
 * finishes.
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

import java.util.ArrayList;

/**
 * 选择活动城市（二级）页面
 */
public class SelectEventCitySecondActivity
        extends BaseAppActivity
        implements AdapterView.OnItemClickListener {

    private ArrayList<City> mCityList;

    /**
     * Kept so that the entry tapped before the third level opened can still be returned once that
     * level's result comes back.
     */
    private City mCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_event_city);
        setupToolbar();
        setupToolbar("选择城市", true);

        // The raw cast expects an ArrayList of City; the value is null if the caller sent no
        // "cityList".
        mCityList = (ArrayList) getIntent().getSerializableExtra("cityList");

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
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // This matches the code passed to startActivityForResult in onItemClick, since
                // both screens share SelectEventCityActivity.REQUEST_CODE.
                case SelectEventCityActivity.REQUEST_CODE: {
                    if (data != null) {
                        //第三步
                        Intent intent = new Intent();
                        intent.putExtra("city", mCity);
                        // Forwarded without a cast; the first-level screen casts it back to City.
                        intent.putExtra("districtCity", data.getSerializableExtra("districtCity"));
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mCity = mCityList.get(position);
        ArrayList<City> cityList = (ArrayList<City>) mCity.get_child();

        // An entry with children goes one level deeper; any other entry ends the pick here.
        if (cityList != null && cityList.size() > 0) {
            Intent intent = new Intent(this, SelectEventCityThirdActivity.class);
            intent.putExtra("cityList", cityList);
            startActivityForResult(intent, SelectEventCityActivity.REQUEST_CODE);
        } else {
            // Leaf case: only "city" is sent, so the first-level screen receives a null
            // "districtCity" and leaves out SELECT_DISTRICT.
            Intent intent = new Intent();
            intent.putExtra("city", mCity);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
