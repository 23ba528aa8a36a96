/*
 * Lets the user pick a city from hot and provincial city lists read from app assets, or search for
 * one through SelectSearchCity, and hands the choice back to the caller. Either path ends by
 * putting the city code and name under "LOCATE_CITY_CODE" and "LOCATE_CITY_NAME" with RESULT_OK
 * and then finishing.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.SelectSearchCity;
import com.calnovio.android.adapter.discovery.HotCityPickerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.AssetResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class HotCityPickerActivity extends BaseAppActivity {

    public static final int REQUEST_CODE_SELECT_CITY = 10;

    @Override
    protected int getLayout() {
        return R.layout.activity_hot_city_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("所在城市", true);
        RecyclerView hot_recycler_view = (RecyclerView) findViewById(R.id.hot_recycler_view);
        hot_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a city in the adapter returns that city straight away.
        HotCityPickerAdapter hotCityPickerAdapter = new HotCityPickerAdapter(getHotCityList(), getProvinceHotCity(), this, new HotCityPickerAdapter.OnCitySelectListener() {
            @Override
            public void onCitySelect(City city) {
                Intent intent = new Intent();
                intent.putExtra("LOCATE_CITY_CODE", city.getCity_code());
                intent.putExtra("LOCATE_CITY_NAME", city.getCity_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        hot_recycler_view.setAdapter(hotCityPickerAdapter);
    }

    /**
     * Reads the asset data and falls back to an empty list so the adapter never gets null.
     * getProvinceHotCity does the same for the provincial part, reading the assets again.
     */
    private List<City> getHotCityList(){
        List<City> hotCityList = AssetResourceUtil.getHotCityList(this).getHot_city();
        if(null == hotCityList){
            hotCityList = new ArrayList<>();
        }
        return hotCityList;
    }

    private List<City> getProvinceHotCity(){
        List<City> provincialList = AssetResourceUtil.getHotCityList(this).getProvincial_city();
        if(null == provincialList){
            provincialList = new ArrayList<>();
        }
        return provincialList;
    }

    /**
     * Public so code holding this activity can start the search; its result comes back in
     * onActivityResult under REQUEST_CODE_SELECT_CITY.
     */
    public void intnetData() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectSearchCity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the search that carries data is forwarded; cancelling the search
        // leaves this picker open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_CITY && null != data) {//搜索界面选中的城市
            String city_name = data.getStringExtra("LOCATE_CITY_NAME");
            String city_code = data.getStringExtra("LOCATE_CITY_CODE");
            Intent intent = new Intent();
            intent.putExtra("LOCATE_CITY_CODE", city_code);
            intent.putExtra("LOCATE_CITY_NAME", city_name);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
