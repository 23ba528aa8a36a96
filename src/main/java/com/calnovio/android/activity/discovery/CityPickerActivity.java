/*
 * Lets the user pick a city in one of two ways: from the full list, which a side letter bar
 * scrolls, or by typing a keyword that DataCenter filters against. Both paths end in back, which
 * looks the City up by name, returns it under "SELECT_CITY" with RESULT_OK and finishes. initData
 * must run before initView, because the views get the adapters built there. On destroy, a leading
 * entry named "热门" is removed from DataCenter's shared city list.
 */
package com.calnovio.android.activity.discovery;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.event.CityPickerAdapter;
import com.calnovio.android.adapter.home.ResultListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.view.SideLetterBar;

import java.util.ArrayList;
import java.util.List;

public class CityPickerActivity extends BaseAppActivity implements View.OnClickListener {

    private ListView mListView;
    private ListView mResultListView;
    private SideLetterBar mLetterBar;
    private EditText searchBox;
    private ImageView clearBtn;
    private LinearLayout emptyView;

    private CityPickerAdapter mCityAdapter;
    private ResultListAdapter mResultAdapter;

    /**
     * Holds the list returned by getCityList, cast to ArrayList; the cast in initData throws
     * unless that method returns an ArrayList.
     */
    private ArrayList<City> mAllCities;

    @Override
    protected void initEventAndData() {
        setupToolbar("选择城市",true);
        initData();
        initView();
    }

    private void initData() {
        mAllCities = (ArrayList<City>)DataCenter.getInstance().getCityList();
        mCityAdapter = new CityPickerAdapter(this, mAllCities);
        // A tap in the full list hands the city name to back.
        mCityAdapter.setOnCityClickListener(name -> back(name));
        // The result adapter starts with null data and gets rows only through changeData when a
        // search finds matches.
        mResultAdapter = new ResultListAdapter(this, null);
    }

    private void initView() {
        // 城市列表
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCityAdapter);

        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (SideLetterBar) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // getLetterPosition turns the touched letter into the list position to jump to.
                int position = mCityAdapter.getLetterPosition(letter);

                mListView.setSelection(position);
            }
        });

        // 搜索框
        searchBox = (EditText) findViewById(R.id.et_search);
        // Only afterTextChanged acts. It uses clearBtn, emptyView and mResultListView, which are
        // found further down in initView, before the user can type.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();

                // Empty text hides the clear button, the empty view and the result list together.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);

                    List<City> result = DataCenter.getInstance().getCitysByFilter(keyword);
                    // With no matches the empty view shows and the result list is hidden again,
                    // undoing the VISIBLE set just above. For example, a keyword matching no city
                    // leaves emptyView VISIBLE and mResultListView GONE.
                    if (result == null || result.size() == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        mResultListView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        // With matches the result list stays visible from above, and its adapter's
                        // data is replaced by the new result.
                        mResultAdapter.changeData(result);
                    }
                }
            }
        });

        emptyView = (LinearLayout) findViewById(R.id.empty_view);

        // 搜索结果列表
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tapped search result takes the same exit as the full list, passing that item's
                // region name to back.
                back(mResultAdapter.getItem(i).getRegion_name());
            }
        });

        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
    }

    private void back(String city) {
        // The City sent back is fetched from DataCenter again by name, not taken from the adapter
        // item.
        City mCity = DataCenter.getInstance().getCityByName(city);
        Intent data = new Intent();
        data.putExtra("SELECT_CITY", mCity);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /**
     * 清空搜索框
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_search_clear) {
            // Setting empty text also fires afterTextChanged, which hides the same three views, so
            // the explicit hides below repeat that outcome.
            searchBox.setText("");
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reads get(0) without a size check, so the shared list must not be empty here. If its
        // first entry is named "热门", that entry is removed from DataCenter's list itself.
        if(DataCenter.getInstance().getCityList().get(0).getRegion_name().equals("热门"))
            DataCenter.getInstance().getCityList().remove(0);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_city_list;
    }

}
