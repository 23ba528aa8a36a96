/*
 * Edits an event location made of a region (province, city, optional district), a detailed place
 * and a guide address with coordinates, then returns everything to the caller through a Save menu
 * item. Starting values come from intent extras; the region ids arrive as strings and are parsed
 * into ints. Region changes come back from SelectEventCityActivity and go through getCityMsg,
 * which updates both the text and the ids. The guide address and coordinates come back from
 * SelectAddressActivity. On Save, checkInfo must pass before the ids are turned back into strings
 * and returned with RESULT_OK.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.SelectAddressActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;

public class EventAddressActivity extends BaseAppActivity implements View.OnClickListener {


    /**
     * Request codes that onActivityResult uses to tell a map pick apart from a region pick.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    public static final int REQUEST_CODE_SELECT_CITY = 10;

    public static final String KEY_CITY_CODE = "KEY_CITY_CODE";
    public static final String KEY_PLACE_CODE = "KEY_PLACE_CODE";
    public static final String KEY_GUIDE_ADDRESS = "KEY_GUIDE_ADDRESS";

    private TextView mPostSponsor;
    private TextView mTvGuideAddress;
    private EditText mEtPlace;
    /**
     * Coordinates are kept as strings, from the intent or from a map pick, and are only put back
     * into the result on Save.
     */
    private String latitude;//纬度
    private String longitude;//经度
    private String provinceId_get;
    private String cityId_get;
    private String districtId_get;

    /**
     * Numeric region ids; each stays 0 until it is parsed from an extra or set by getCityMsg.
     */
    private int provinceId;
    private int cityId;
    private int districtId;

    @Override
    protected void initEventAndData() {
        setupToolbar("详细地址", true);

        mPostSponsor = (TextView) findViewById(R.id.post_sponsor);
        mTvGuideAddress = (TextView) findViewById(R.id.tv_guide_address);
        mEtPlace = (EditText) findViewById(R.id.event_place);
        initView();
    }

    private void initView() {
        findViewById(R.id.rl_guide_layout).setOnClickListener(this);
        findViewById(R.id.rl_post_city).setOnClickListener(this);

        String cityCode  = getIntent().getStringExtra(KEY_CITY_CODE);
        String placeCode = getIntent().getStringExtra(KEY_PLACE_CODE);
        String guideAddress = getIntent().getStringExtra(KEY_GUIDE_ADDRESS);
        latitude = getIntent().getStringExtra("SELECT_LATITUDE");
        longitude = getIntent().getStringExtra("SELECT_LONGITUDE");
        provinceId_get = getIntent().getStringExtra("KEY_SELECT_PROVINCE_ID");
        cityId_get = getIntent().getStringExtra("KEY_SELECT_CITY_ID");
        districtId_get = getIntent().getStringExtra("KEY_SELECT_DISTRICT_ID");

        mPostSponsor.setText(cityCode);
        mEtPlace.setText(placeCode);
        mTvGuideAddress.setText(guideAddress);

        // Only non-empty extras are parsed, so a missing or empty id leaves the field at 0.
        if (!TextUtils.isEmpty(provinceId_get)){
            provinceId = Integer.parseInt(provinceId_get);
        }
        if (!TextUtils.isEmpty(cityId_get)){
            cityId = Integer.parseInt(cityId_get);
        }
        if (!TextUtils.isEmpty(districtId_get)){
            districtId = Integer.parseInt(districtId_get);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_guide_layout:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.rl_post_city:
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, SelectEventCityActivity.class);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // This is the only menu item, so onMenuItemClick treats any item click as Save.
        MenuItem collection = menu.add("保存");
        collection.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {


        // If validation fails, a toast is shown and the activity stays open.
        if (checkInfo()) {
            Intent intent = new Intent();

            intent.putExtra("eventCity", mPostSponsor.getText().toString());
            intent.putExtra("eventPlace", mEtPlace.getText().toString());
            intent.putExtra("eventGuideAddress", mTvGuideAddress.getText().toString());
            // Ids go back as strings, and an unset one is sent as "0".
            intent.putExtra("provinceId",String.valueOf(provinceId));
            intent.putExtra("cityId",String.valueOf(cityId));
            intent.putExtra("districtId",String.valueOf(districtId));
            // Both coordinates must be present to be returned; if either is empty, the fixed
            // default pair below is sent instead and any single value is dropped.
            if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)){
                intent.putExtra("SELECT_LATITUDE",latitude);
                intent.putExtra("SELECT_LONGITUDE",longitude);
            }else {
                intent.putExtra("SELECT_LATITUDE",String.valueOf(22.537250));
                intent.putExtra("SELECT_LONGITUDE",String.valueOf(114.017534));
            }

            setResult(RESULT_OK,intent);
            finish();
        }

        return super.onMenuItemClick(item);
    }

    /**
     * Checks the region first and then the place, showing a toast only for the first empty field.
     */
    public boolean checkInfo(){
        if (TextUtils.isEmpty(mPostSponsor.getText().toString())){
            showToast("请输入活动城市");
            return false;
        }
        if (TextUtils.isEmpty(mEtPlace.getText().toString())){
            showToast("请输入详细地址");
            return false;
        }
        return true;
    }


    /**
     * The province id is read from the city's parent_id, not from pro. For example, a city with
     * region_id "12" and parent_id "3" gives cityId 12 and provinceId 3.
     */
    public void getCityMsg(City pro, City city, City district){

        // Skips the update if the views have not been looked up yet.
        if (mPostSponsor != null) {
            if (district != null) {
                mPostSponsor.setText(String.format("%s-%s-%s", pro.getRegion_name(),
                        city.getRegion_name(), district.getRegion_name()));
                // districtId is taken from the chosen district; picking a city without one
                // resets it to 0.
                districtId = Integer.parseInt(district.getRegion_id());
            } else {
                mPostSponsor.setText(String.format("%s-%s", pro.getRegion_name(),
                        city.getRegion_name()));
                districtId = 0;
            }
            provinceId = Integer.parseInt(city.getParent_id());
            cityId = Integer.parseInt(city.getRegion_id());
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_CODE_ADDRESS:

                    String addressName = data.getStringExtra("SELECT_ADDRESS");
                    // The map picker returns doubles; missing values become "0.0", which is
                    // non-empty and so is returned on Save as-is.
                    latitude = String.valueOf(data.getDoubleExtra("SELECT_LATITUDE", 0.0));
                    longitude = String.valueOf(data.getDoubleExtra("SELECT_LONGITUDE", 0.0));
                    mTvGuideAddress.setText(addressName);

                    break;
                case REQUEST_CODE_SELECT_CITY:

                    // A result without a city extra is ignored, leaving the region unchanged.
                    if (data != null && data.hasExtra("SELECT_CITY")) {
                        City city = (City) data.getSerializableExtra("SELECT_CITY");
                        City pro = (City) data.getSerializableExtra("SELECT_PRO");
                        City district = (City) data.getSerializableExtra("SELECT_DISTRICT");

                        getCityMsg(pro, city, district);
                    }

                    break;
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_event;
    }
}
