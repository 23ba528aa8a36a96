/*
 * Searches cities by name prefix and returns the choice as a FinishActivityEvent. The list first
 * shows every city from the asset; non-empty text replaces it with matching cities, and the clear
 * button restores the full list. cityList mirrors the adapter's contents in the same order, which
 * onItemClick relies on to map a tapped position to a city. Picking a city posts EVENT_RANK_CITY
 * with its code and name and closes the screen.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.rank.RankSearchCityAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.AssetResourceUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RankSelectSearchCityActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnItemClickListener {

    EasyRecyclerView recyclerView;
    EditText mEtSearch;
    ImageView mIvSearchClear;

    private RankSearchCityAdapter mAdapter;
    private String getEditText = "";
    private List<City> cityList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_rank_search_city_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("搜索城市", true);
        initRecyclerView();
        // onRefresh inside initRecyclerView has already filled cityList. This rebinds the field to
        // the list returned here, and later refreshes clear and refill whichever list it holds.
        cityList = getProvinceHotCity();
        getItemData();
    }

    private void initRecyclerView() {
        mAdapter = new RankSearchCityAdapter(this);
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setErrorView(R.layout.view_error);

        mAdapter.setOnItemClickListener(this);

        recyclerView.setRefreshListener(this);
        //进行首次拉取
        onRefresh();
        recyclerView.getErrorView().setOnClickListener(view -> {
            recyclerView.showProgress();
            onRefresh();
        });
    }

    /**
     * 获得城市列表
     */
    private List<City> getProvinceHotCity() {
        List<City> CityList = AssetResourceUtil.getHotCityList(this).getProvincial_city2();
        CityList = CityList == null ? new ArrayList<>() : CityList;
        return CityList;
    }

    /**
     * 按城市名前缀筛选，输入为空时返回 null
     */
    public List<City> getCitysByFilter(String filterStr) {
        List<City> filterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            return null;
        }
        List<City> ollDateList = getProvinceHotCity();
        for (City CityData : ollDateList) {
            if (CityData.getCity_name().startsWith(filterStr)) {
                filterDateList.add(CityData);
            }
        }
        return filterDateList;
    }

    /**
     * 监听搜索框输入与清除按钮
     */
    private void getItemData() {

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getEditText = mEtSearch.getText().toString();
                // Only non-empty text filters. Deleting text by hand hides the clear button but
                // leaves the last results shown; the clear button also calls onRefresh.
                if (!TextUtils.isEmpty(getEditText)) {
                    mIvSearchClear.setVisibility(View.VISIBLE);
                    initHaveData();
                } else {
                    mIvSearchClear.setVisibility(View.GONE);
                }
            }
        });

        mIvSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getEditText = "";
                // setText("") fires afterTextChanged with empty text, which hides the button too.
                mEtSearch.setText("");
                mIvSearchClear.setVisibility(View.GONE);
                onRefresh();
            }
        });

    }


    /**
     * Reached only with non-empty getEditText, so getCitysByFilter returns a list rather than
     * null. cityList is refilled before the adapter, so both hold the same items in the same
     * order.
     */
    private void initHaveData() {
        cityList.clear();
        mAdapter.clear();
        cityList.addAll(getCitysByFilter(getEditText));
        mAdapter.addAll(cityList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onRefresh() {
        cityList.clear();
        mAdapter.clear();
        cityList.addAll(getProvinceHotCity());
        mAdapter.addAll(cityList);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(int position) {
        // position indexes cityList, which is valid because the adapter was filled from it. appId
        // carries the city code and typeId the city name, matching what RankCityActivity reads
        // back.
        FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.EVENT_RANK_CITY);
        event.setAppId(cityList.get(position).getCity_code());
        event.setTypeId(cityList.get(position).getCity_name());
        EventBus.getDefault().post(event);
        finish();
    }
}
