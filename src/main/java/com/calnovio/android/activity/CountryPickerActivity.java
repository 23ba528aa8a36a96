/*
 * Lets the user pick a country, either from the full indexed list or from keyword search results,
 * and returns it to the caller through setResult. initData reads the launch extras and builds both
 * adapters from DataCenter; initView then attaches them to the views, so it must run second. A
 * click in either list goes through back(), which looks up the full Country by id and finishes.
 * When the intent carries "isPop" set to true, a "不限" menu item returns RESULT_OK with no country
 * extra.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.calnovio.android.adapter.CountryPickerAdapter;
import com.calnovio.android.adapter.ResultCountryAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.view.LetterBarSide;

import java.util.ArrayList;
import java.util.List;

public class CountryPickerActivity extends BaseAppActivity implements View.OnClickListener {

    public static final String KEY_FILTER_CHINA = "filter_china";
    private ArrayList<Country> countryArrayList = null;
    private CountryPickerAdapter mCountryAdapter;
    private ResultCountryAdapter mResultAdapter;

    private EditText searchBox;
    private ImageView clearBtn;
    private LetterBarSide mLetterBar;
    private ListView mListView;
    private ListView mResultListView;
    private LinearLayout emptyView;
    private boolean isPop;

    /**
     * The caller gets the pick back in onActivityResult under this requestCode. This launcher
     * never sets "isPop", so the "不限" item does not appear on this path.
     */
    public static void startActivity(Activity context, int requestCode, boolean filterChina) {
        Intent intent = new Intent(context, CountryPickerActivity.class);
        intent.putExtra(KEY_FILTER_CHINA, filterChina);
        context.startActivityForResult(intent, requestCode);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contry_list);
        setupToolbar();
        setupToolbar("选择国家和地区", true);
        initData();
        initView();
    }


    private void initData() {
        isPop = getIntent().getBooleanExtra("isPop", false);
        // A missing extra counts as true, so callers that do not pass it get the filtered list.
        boolean filterChina = getIntent().getBooleanExtra(KEY_FILTER_CHINA, true);
        countryArrayList = (ArrayList<Country>) DataCenter.getInstance().getCountryList(filterChina);
        mCountryAdapter = new CountryPickerAdapter(this, countryArrayList);
        mCountryAdapter.setOnCityClickListener(new CountryPickerAdapter.OnCityClickListener() {
            @Override public void onCityClick(String countryId) {
                back(countryId);
            }
        });
        // The result adapter starts with no data and is filled by changeData once the user types a
        // keyword.
        mResultAdapter = new ResultCountryAdapter(this, null);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        mListView.setAdapter(mCountryAdapter);

        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (LetterBarSide) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new LetterBarSide.OnLetterChangedListener() {
            @Override public void onLetterChanged(String letter) {
                // The adapter maps the touched letter to the first list position for that letter,
                // and the full list jumps there.
                int position = mCountryAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });
        searchBox = (EditText) findViewById(R.id.et_search);
        searchBox.setHint(R.string.hint_search_country);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // This uses clearBtn, emptyView and mResultListView, which are assigned further down
            // in initView. That works because the watcher only fires on text changes after
            // initView has returned.
            @Override public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty keyword hides the clear button, the empty hint and the result list,
                // which uncovers the full country list underneath.
                if (TextUtils.isEmpty(keyword)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    /**
                     * 根据关键词搜索国家
                     */
                    List<Country> res = DataCenter.getInstance().getCountryByFilter(keyword);
                    // With no match the adapter is emptied and emptyView is made visible.
                    if (res != null && res.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(res);
                    } else {
                        mResultAdapter.changeData(new ArrayList<Country>());
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        mResultListView = (ListView) findViewById(R.id.listview_search_result);
        mResultListView.setAdapter(mResultAdapter);
        mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position indexes straight into the result adapter's current data, so
                // the chosen id matches the filtered row.
                back(mResultAdapter.getItem(position).getCountry_id());
            }
        });
        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // setText("") also fires afterTextChanged with an empty keyword, which applies the
                // same three hides.
                searchBox.setText("");
                clearBtn.setVisibility(View.GONE);
                emptyView.setVisibility(View.GONE);
                mResultListView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only the id comes from the lists. The Country object returned under "SELECT_COUNTRY" is
     * fetched again from DataCenter, so the caller gets whatever getCountryById returns for that
     * id.
     */
    private void back(String countryId) {
        Country mCountry =
            DataCenter.getInstance().getCountryById(countryId);
        Intent data = new Intent();
        data.putExtra("SELECT_COUNTRY", mCountry);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The flag is re-read from the intent here. Only when it is true is the "不限" item shown as
        // an always-visible action.
        isPop = getIntent().getBooleanExtra("isPop", false);
        if (isPop) {
            menu.add("不限").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        // The item is matched by its title. The result is RESULT_OK with an empty intent, so the
        // caller sees success without a SELECT_COUNTRY extra.
        if(item.getTitle().toString().equals("不限")){
            Intent data = new Intent();
            setResult(Activity.RESULT_OK, data);
            finish();
        }
        return super.onMenuItemClick(item);
    }
}
