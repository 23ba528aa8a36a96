/*
 * Lists the cities from a bundled asset so the user can choose a regional ranking. Pull-to-refresh
 * and taps on the error view both go through the same synchronous onRefresh. When
 * RankSelectSearchCityActivity posts EVENT_RANK_CITY, the chosen code and name are saved to
 * preferences and RankActivity is reopened on tab 1. Backing out instead posts
 * EVENT_RANK_FINSH_CITY so the ranking screen returns to its first tab.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.home.rank.RankCityAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.AssetResourceUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankCityActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

    EasyRecyclerView recyclerView;

    private RankCityAdapter mAdapter;


    @Override
    protected int getLayout() {
        return R.layout.activity_rank_city;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("地区排行", true);
        initRecyclerView();
    }


    private void initRecyclerView() {
        mAdapter = new RankCityAdapter(this);
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setRefreshListener(this);
        //进行首次拉取
        onRefresh();

        recyclerView.getErrorView().setOnClickListener(view -> {
            recyclerView.showProgress();
            onRefresh();
        });
    }

    @Override
    public void onRefresh() {
        List<City> cityList = getProvinceHotCity();
        mAdapter.clear();
        List<Object> list = new ArrayList<>();
        // An Integer 1 sits at index 0 ahead of the cities, so adapter position n holds city n-1.
        list.add(1);
        for (City city : cityList) {
            list.add(city);
        }
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 获取国内城市
     */
    private List<City> getProvinceHotCity() {
        List<City> CityList = AssetResourceUtil.getHotCityList(this).getProvincial_city2();
        // A missing list becomes empty, so the loop in onRefresh never sees null.
        CityList = CityList == null ? new ArrayList<>() : CityList;
        return CityList;
    }

    @Override
    public void onBackPressed() {
        // The event is posted before the screen finishes.
        EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_FINSH_CITY));
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        int finishType = event.getFinishType();
        if (finishType == FinishActivityEvent.EVENT_RANK_CITY) {
            String appId = event.getAppId();
            String typeId = event.getTypeId();
            // appId carries the city code and typeId the city name, as set in
            // RankSelectSearchCityActivity.onItemClick. They are stored under "region_code" and
            // "region_name" and passed on as region and regionStr.
            SharedPreferencesUtil.putStringByKey(this, "region_code", appId);
            SharedPreferencesUtil.putStringByKey(this, "region_name", typeId);
            RankActivity.startRankActivity(this, appId, typeId, 1);
            finish();
        }
    }


}
