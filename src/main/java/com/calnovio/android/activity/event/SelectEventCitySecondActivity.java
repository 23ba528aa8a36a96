/*
 * Middle step of the chained picker: it shows the cities passed in "cityList" and returns the
 * tapped one as "city". A city with children opens SelectEventCityThirdActivity with them under
 * SelectEventCityActivity.REQUEST_CODE, and that step's "districtCity" is forwarded together with
 * the city. A city with no children returns at once, with no "districtCity".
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

import java.util.ArrayList;

public class SelectEventCitySecondActivity extends BaseAppActivity implements AdapterView.OnItemClickListener {
  private ArrayList<City> mCityList;
  /**
   * The tapped city, kept until the third step answers so it can be returned together with the
   * district.
   */
  private City mCity;

  @Override protected int getLayout() {
    return R.layout.activity_select_event_city;
  }

  @Override protected void initEventAndData() {
    setupToolbar();
    setupToolbar("选择城市", true);
    // The list arrives as a serializable extra; the cast needs an ArrayList of City.
    mCityList = (ArrayList<City>) getIntent().getSerializableExtra("cityList");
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
        && requestCode == SelectEventCityActivity.REQUEST_CODE
        && data != null) {
      Intent intent = new Intent();
      intent.putExtra("city", mCity);
      // Forwards whatever the third step put under "districtCity", which may be null.
      intent.putExtra("districtCity", data.getSerializableExtra("districtCity"));
      setResult(RESULT_OK, intent);
      finish();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    mCity = mCityList.get(position);
    ArrayList<City> cityList = (ArrayList<City>) mCity.get_child();
    if (cityList != null && cityList.size() > 0) {
      Intent intent = new Intent(this, SelectEventCityThirdActivity.class);
      intent.putExtra("cityList", cityList);
      startActivityForResult(intent, SelectEventCityActivity.REQUEST_CODE);
    } else {
      // A city with no children is the final choice, so the result carries only "city".
      Intent intent = new Intent();
      intent.putExtra("city", mCity);
      setResult(RESULT_OK, intent);
      finish();
    }
  }
}
