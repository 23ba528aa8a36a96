/*
 * First step of a chained city picker: it lists provinces from DataCenter, and a tap on a province
 * that has cities opens SelectEventCitySecondActivity with them under REQUEST_CODE. A tap on a
 * province with no cities does nothing. When that step returns RESULT_OK, the remembered province
 * plus the returned "city" and optional "districtCity" go back to the caller as "SELECT_PRO",
 * "SELECT_CITY" and "SELECT_DISTRICT".
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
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

public class SelectEventCityActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {
  /**
   * Set on every tap and read when the result arrives, so it names the province whose cities were
   * opened.
   */
  private City mProvinceCity;
  private ArrayList<City> mCityList;

  /**
   * Also used by SelectEventCitySecondActivity for its own request, and checked there against its
   * result.
   */
  public static final int REQUEST_CODE = 1000;

  @Override protected int getLayout() {
    return R.layout.activity_select_event_city;
  }

  @Override protected void initEventAndData() {
    setupToolbar("选择城市", true);
    mCityList = (ArrayList<City>) DataCenter.getInstance().getAddressList();
    ListView listView = (ListView) findViewById(R.id.lv_city_list);
    listView.setOnItemClickListener(this);
    listView.setAdapter(new BaseAppAdapter<City>(this, mCityList) {
      @Override protected BaseHolder<City> getItemHolder(int position, ViewGroup parent) {
        return new CityHolder(mActivity);
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK
        && requestCode == REQUEST_CODE
        && data != null) {
      // These keys match the ones SelectEventCitySecondActivity puts in its result.
      City city = (City) data.getSerializableExtra("city");
      City districtCity = (City) data.getSerializableExtra("districtCity");
      // Both branches pass the same values, and finishWithData leaves out "SELECT_DISTRICT" when
      // districtCity is null.
      if (districtCity != null) {
        finishWithData(mProvinceCity, city, districtCity);
      } else {
        finishWithData(mProvinceCity, city, null);
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    mProvinceCity = mCityList.get(position);
    ArrayList<City> cityList = (ArrayList<City>) mProvinceCity.get_child();
    if (cityList != null && cityList.size() > 0) {
      Intent intent = new Intent(this, SelectEventCitySecondActivity.class);
      intent.putExtra("cityList", cityList);
      startActivityForResult(intent, REQUEST_CODE);
    }
  }

  private void finishWithData(City pro, City city, City districtCity) {
    Intent intent = new Intent();
    intent.putExtra("SELECT_PRO", pro);
    intent.putExtra("SELECT_CITY", city);
    if (districtCity != null) {
      intent.putExtra("SELECT_DISTRICT", districtCity);
    }
    setResult(RESULT_OK, intent);
    finish();
  }
}
