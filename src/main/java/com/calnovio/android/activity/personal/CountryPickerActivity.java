/*
 * Lets the user pick a country and returns it to the caller. The full list comes from DataCenter
 * and may leave China out, depending on an intent flag. A side letter bar scrolls that list, and
 * typed keywords fill a separate result list that covers it. A tap in either list passes a country
 * id to back, which looks up the Country and returns it as the SELECT_COUNTRY extra with
 * RESULT_OK. When the intent sets isPop, a "不限" menu item returns RESULT_OK with no country.
 */
package com.calnovio.android.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.ResultCountryAdapter;
import com.calnovio.android.adapter.personal.CountryPickerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.view.LetterBarSide;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Extra key read by initData with a default of true, so a caller that omits it gets the
     * filtered list.
     */
    public final static String KEY_FILTER_CHINA = "filter_china";

    private EditText searchBox;    //搜索

    private ListView mListView, mResultListView;

    private CountryPickerAdapter mCountryAdapter;

    private ResultCountryAdapter mResultAdapter;

    private ArrayList<Country> countryArrayList = null;

    private LinearLayout emptyView;

    private ImageView clearBtn;

    private LetterBarSide mLetterBar;

    /**
     * Read from the "isPop" extra, default false. startActivity never sets that extra, so launches
     * through it get no "不限" item.
     */
    private boolean isPop;

    /**
     * Launches the picker for a result under requestCode. The chosen Country comes back in the
     * SELECT_COUNTRY extra.
     */
    public static void startActivity(Activity activity, int requestCode, boolean filterChina) {
        Intent intent = new Intent(activity, CountryPickerActivity.class);
        intent.putExtra(KEY_FILTER_CHINA, filterChina);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("选择国家和地区", true);
        initData();
        // initData must run first, because initView hands the adapters created there to the list
        // views.
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        isPop = getIntent().getBooleanExtra("isPop", false);
        boolean isFilter = getIntent().getBooleanExtra(KEY_FILTER_CHINA, true);
        // The returned list is cast to ArrayList and becomes the full list behind mCountryAdapter.
        countryArrayList = (ArrayList<Country>) DataCenter.getInstance().getCountryList(isFilter);
        mCountryAdapter = new CountryPickerAdapter(this, countryArrayList);
        // A tap in the full list passes the tapped country's id straight to back.
        mCountryAdapter.setOnCityClickListener(countryId -> back(countryId));
        // Starts with no data. afterTextChanged fills it through changeData.
        mResultAdapter = new ResultCountryAdapter(this, null);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCountryAdapter);

        TextView tv_letter_overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (LetterBarSide) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(tv_letter_overlay);
        mLetterBar.setOnLetterChangedListener(new LetterBarSide.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // The adapter gives the position of the letter's section, and setSelection scrolls
                // the full list to it.
                int position = mCountryAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });

        searchBox = (EditText) findViewById(R.id.et_search);
        searchBox.setHint(R.string.hint_search_country);
        // The watcher uses clearBtn, emptyView and mResultListView, which are assigned further
        // down in this method. They must be set before the first text change fires.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keywords = s.toString();
                // 根据输入的关键字获取搜索结果
                if (TextUtils.isEmpty(keywords)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    // The search gets only the keyword. The KEY_FILTER_CHINA choice is not passed
                    // to it.
                    List<Country> result = DataCenter.getInstance().getCountryByFilter(keywords);
                    if (null != result && result.size() != 0) {// 有数据
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
                    } else {// 无数据
                        // No match, for example for a keyword found in no country name: the
                        // adapter is given an empty list so old rows do not linger, the result
                        // list is hidden and the empty view is shown.
                        mResultAdapter.changeData(new ArrayList<Country>());
                        emptyView.setVisibility(View.VISIBLE);
                        mResultListView.setVisibility(View.GONE);
                    }
                }

            }
        });

        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id of the tapped search result is returned through back, the same as a tap
                // in the full list.
                back(mResultAdapter.getItem(position).getCountry_id());
            }
        });
        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search_clear) {
            // setText("") also fires afterTextChanged with empty text, which hides the same views.
            // The three lines below repeat that.
            searchBox.setText("");
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        }
    }

    private void back(String countryId) {
        // The id is looked up again, so the Country sent back comes from DataCenter rather than
        // from the adapter row.
        Country country = DataCenter.getInstance().getCountryById(countryId);
        Intent data = new Intent();
        data.putExtra("SELECT_COUNTRY", country);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the flag from the intent again, with the same default false as initData.
        isPop = getIntent().getBooleanExtra("isPop", false);
        if (isPop) {
            menu.add("不限").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The item is recognized by its title text, so the title here must match the one added in
        // onCreateOptionsMenu.
        if (item.getTitle().toString().equals("不限")) {
            // The result intent has no SELECT_COUNTRY extra, so the caller gets RESULT_OK with no
            // country.
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }
        return super.onMenuItemClick(item);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_contry_list;
    }
}
