/*
 * Walks from province to city to district within one list, tracking the level in curType, and
 * returns the chosen City objects as "SELECT_PRO", "SELECT_CITY" and "SELECT_DISTRICT". Each
 * level's list comes from the parent's get_child and is sorted by initial before it replaces the
 * adapter's data through setCitys. Back moves up one level by restoring the stored parent list,
 * and leaves only from the province level. The search view is hidden.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.event.CityListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectDistrictActivity extends BaseAppActivity {

  RecyclerView mCityRecyclerView;
  MaterialSearchView mSearchView;

  private CityListAdapter mAdapter;
  private ArrayList<City> proList;
  private ArrayList<City> cityList;
  private ArrayList<City> districtList;

  private City selectPro;
  private City selectCity;
  private City selectDistrict;
  /**
   * 0 shows provinces, 1 cities and 2 districts; the tap handler and onBackPressed must keep it in
   * step with the list the adapter holds.
   */
  private int curType = 0;

  @Override
  protected int getLayout() {
    return R.layout.activity_select_city;
  }

  @Override protected void initEventAndData() {
    setupToolbar();
    setupToolbar("选择城市", true);
    mSearchView.setVisibility(View.GONE);

    proList = (ArrayList<City>) DataCenter.getInstance().getAddressList();
    // Orders by getInitial, so each City needs a non-null initial.
    Collections.sort(proList, new Comparator<City>() {
      @Override
      public int compare(City o1, City o2) {
        return o1.getInitial().compareTo(o2.getInitial());
      }
    });
    mAdapter = new CityListAdapter(this, proList);
    mCityRecyclerView.setAdapter(mAdapter);
    mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
    mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
      @Override
      public void onItemClick(View childView, int position) {
        City city = mAdapter.getCityByPosition(position);
        // A tap at level 0 or 1 moves one level down and stores the tapped item; a tap at level 2
        // finishes.
        if (curType == 0) {
          // A province without cities can't be picked, as in SelectEventCityActivity.
          if (city.get_child() == null) {
            return;
          }
          curType ++;
          selectPro = city;
          cityList = (ArrayList<City>) selectPro.get_child();
          Collections.sort(cityList, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
              return o1.getInitial().compareTo(o2.getInitial());
            }
          });
          mAdapter.setCitys(cityList);
        } else if (curType == 1) {
          curType ++;
          selectCity = city;
          districtList = (ArrayList<City>) selectCity.get_child();
          // A city with no districts ends the pick at once. selectDistrict is then still null, so
          // its extra is null. curType has already been raised, but the activity is finishing.
          if (districtList == null) {
            finishWithData();
            return;
          }
          Collections.sort(districtList, new Comparator<City>() {
            @Override
            public int compare(City o1, City o2) {
              return o1.getInitial().compareTo(o2.getInitial());
            }
          });
          mAdapter.setCitys(districtList);
        } else if (curType == 2) {
          selectDistrict = city;
          finishWithData();
        }
      }
    }));

  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onBackPressed() {
    // Example: at level 2, back restores cityList and drops to level 1; a second back restores
    // proList.
    if (curType == 2) {
      mAdapter.setCitys(cityList);
      curType --;
    } else if (curType == 1) {
      mAdapter.setCitys(proList);
      curType --;
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Any selection that was never reached goes into the intent as a null extra.
   */
  private void finishWithData() {
    Intent intent = new Intent();
    intent.putExtra("SELECT_CITY", selectCity);
    intent.putExtra("SELECT_PRO", selectPro);
    intent.putExtra("SELECT_DISTRICT", selectDistrict);
    setResult(RESULT_OK, intent);
    finish();
  }

}
