/*
 * Lets the user pick a city by name prefix and returns its code and name to the caller. The list
 * starts with the provincial cities from the hot-city asset. Typing replaces the list with the
 * cities whose names start with the typed text, and the clear button restores the full list.
 * cityList is the instance given to the adapter, so each update clears and refills it in place
 * before notifying. A tap on a row ends the activity with LOCATE_CITY_CODE and LOCATE_CITY_NAME as
 * the result.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.search.SearchCityPickerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.AssetResourceUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SelectSearchCity extends BaseAppActivity {
    private List<City> cityList;
    private SearchCityPickerAdapter mCityAdapter;
    /**
     * Current search text, kept in step with the edit box by the text watcher and the clear
     * button.
     */
    private String getEditText;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_city_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("搜索城市", true);
        getEditText = "";
        // Replaced two lines below by the list getProvinceHotCity returns, which is then the list
        // the adapter shows.
        cityList = new ArrayList<>();
        RecyclerView recyclerView = findViewById(R.id.hot_recycler_view);

        cityList = getProvinceHotCity();
        mCityAdapter = new SearchCityPickerAdapter(this, cityList);
        recyclerView.setAdapter(mCityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityAdapter.setOnCityClickListener(city -> {
            Intent intent = new Intent();
            intent.putExtra("LOCATE_CITY_CODE", city.getCity_code());
            intent.putExtra("LOCATE_CITY_NAME", city.getCity_name());
            setResult(RESULT_OK, intent);
            finish();
        });

        getItemData();
    }

    private List<City> getProvinceHotCity() {
        List<City> province_citys = AssetResourceUtil.getHotCityList(this).getProvincial_city();
        // A missing provincial list becomes an empty one, so callers never receive null.
        return province_citys == null ? new ArrayList<>() : province_citys;
    }

    /**
     * @param filter
     * @return ArrayList<City>
     * @description 根据搜索条件获取搜索后的城市列表
     */
    public List<City> getCitysByFilter(String filter) {
        List<City> filterCitys = new ArrayList<>();
        // An empty filter returns null instead of an empty list. initHaveData runs only after a
        // non-empty check, so this null never reaches addAll.
        if (TextUtils.isEmpty(filter)) {
            return null;
        }
        List<City> citys = getProvinceHotCity();
        for (City city : citys) {
            // Matching is anchored at the start of the name. For example, the filter "Gu" keeps
            // "Guangzhou" but drops "Shaoguan".
            boolean condition = city.getCity_name().startsWith(filter);//匹配城市名称开头
            if (condition) {
                filterCitys.add(city);
            }
        }
        return filterCitys;
    }

    private void getItemData() {
        mEtSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                getEditText = mEtSearch.getText().toString();
                // Deleting the text by hand only hides the clear button; the list keeps the last
                // filtered cities until the clear button is tapped.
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
            public void onClick(View view) {
                getEditText = "";
                // Setting empty text fires afterTextChanged, which hides the button again; the
                // full list is restored by initNullData below.
                mEtSearch.setText("");
                mIvSearchClear.setVisibility(View.GONE);
                initNullData();
            }
        });
    }

    private void initHaveData() {
        // Clearing first matters: without it, the filtered matches would be appended after the
        // cities already shown.
        cityList.clear();
        cityList.addAll(getCitysByFilter(getEditText));
        mCityAdapter.notifyDataSetChanged();
    }

    private void initNullData() {
        cityList.clear();
        cityList.addAll(getProvinceHotCity());
        mCityAdapter.notifyDataSetChanged();
    }

}
