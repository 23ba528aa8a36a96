/*
 * Walks a three-level address tree from DataCenter in one RecyclerView. curType tracks the depth.
 * The first tap picks an entry from proList and shows its sorted children, the second picks a city
 * and shows its sorted children, and the third picks a district and returns all three picks. Back
 * steps up one level by restoring the saved list, and leaves the screen only at the top level.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.CityListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectDistrictActivity extends BaseAppActivity {

    private ArrayList<City> cityList;
    private ArrayList<City> districtList;
    @Bind(R.id.city_recycler_view)
    RecyclerView mCityRecyclerView;
    @Bind(R.id.search_view)
    MaterialSearchView mSearchView;
    private CityListAdapter mAdapter;
    private ArrayList<City> proList;

    /**
     * Depth 0, 1 or 2. Each click handler branch raises it by one below 2, and onBackPressed
     * lowers it.
     */
    private int curType = 0;
    private City selectCity;
    private City selectPro;
    private City selectDistrict;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("选择城市", true);
        mSearchView.setVisibility(View.GONE);

        proList = (ArrayList<City>) DataCenter.getInstance().getAddressList();

        // Every level is sorted by getInitial before display so the sticky headers group entries
        // by letter.
        Collections.sort(proList, new Comparator<City>() {
            @Override
            public int compare(City lhs, City rhs) {
                return lhs.getInitial().compareTo(rhs.getInitial());
            }
        });


        mAdapter = new CityListAdapter(this, proList);
        mCityRecyclerView.setAdapter(mAdapter);
        mCityRecyclerView.addItemDecoration(
                new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Example: at depth 0, a tap stores selectPro and shows its children at depth 1. A tap
        // there stores selectCity and shows its children at depth 2. A tap at depth 2 stores
        // selectDistrict and finishes.
        mCityRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        City city = mAdapter.getCityByPosition(position);
                        // The entry is read from the adapter before the list is swapped, so the
                        // position refers to the list currently shown.
                        if (curType == 0) {
                            curType++;
                            selectPro = city;
                            cityList = (ArrayList<City>) selectPro.get_child();
                            Collections.sort(cityList, new Comparator<City>() {
                                @Override
                                public int compare(City lhs, City rhs) {
                                    return lhs.getInitial().compareTo(rhs.getInitial());
                                }
                            });

                            mAdapter.setCitys(cityList);

                        } else if (curType == 1) {
                            // cityList is kept in a field because onBackPressed at depth 2
                            // restores it.
                            curType++;
                            selectCity = city;
                            districtList = (ArrayList<City>) selectCity.get_child();
                            Collections.sort(districtList, new Comparator<City>() {
                                @Override
                                public int compare(City lhs, City rhs) {
                                    return lhs.getInitial().compareTo(rhs.getInitial());
                                }
                            });
                            mAdapter.setCitys(districtList);
                        } else if (curType == 2) {
                            // No further level is loaded; depth 2 ends the walk.
                            selectDistrict = city;
                            finishWithData();
                        }

                    }
                })
        );

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * From depth 2 the saved cityList is shown again and from depth 1 proList. The selections
     * already made stay set until they are overwritten by new taps.
     */
    @Override
    public void onBackPressed() {
        if (curType == 2) {
            mAdapter.setCitys(cityList);
            curType--;
        } else if (curType == 1) {
            mAdapter.setCitys(proList);
            curType--;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * All three levels are returned under separate extra keys with RESULT_OK. This is reached only
     * from depth 2, after each field has been assigned.
     */
    private void finishWithData() {
        Intent intent = new Intent();
        intent.putExtra("SELECT_CITY", selectCity);
        intent.putExtra("SELECT_PRO", selectPro);
        intent.putExtra("SELECT_DISTRICT", selectDistrict);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


}
