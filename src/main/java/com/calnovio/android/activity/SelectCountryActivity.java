/*
 * Lets the user pick a country and returns it to the caller as the "SELECT_COUNTRY" extra with
 * RESULT_OK. Countries come from DataCenter, optionally filtered by the KEY_FILTER_CHINA flag, and
 * are sorted before being shown in a sticky-header RecyclerView. A map from each initial letter to
 * the first position with that letter lets an A–Z sidebar scroll the list. Typing in the
 * MaterialSearchView asks DataCenter for matches, which are shown by the inner suggestion adapter.
 * A tint view covers the list while search is open. In popup mode an extra menu item finishes with
 * RESULT_OK and no country.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.CountryListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCountryActivity extends BaseAppActivity
        implements MaterialSearchView.OnQueryTextListener {

    /**
     * Intent extra key read in onCreate to choose between the filtered and unfiltered country
     * lists.
     */
    public static final String KEY_FILTER_CHINA = "filter_china";
    ArrayList<Country> countryArrayList = null;

    @Bind(R.id.city_recycler_view)
    RecyclerView mCityRecyclerView;
    @Bind(R.id.search_view)
    MaterialSearchView mSearchView;
    @Bind(R.id.transparent_view)
    View mTintView;



    /**
     * The Main adapter
     */
    private CountryListAdapter mAdapter;

    private SearchSuggestAdapter mSuggestAdapter;
    private boolean isPop;

    /**
     * Starts this screen for a result; the caller receives the chosen country in onActivityResult
     * under requestCode.
     */
    public static void startActivity(Activity context, int requestCode, boolean filterChina) {
        Intent intent = new Intent(context, SelectCountryActivity.class);
        intent.putExtra(KEY_FILTER_CHINA, filterChina);
        context.startActivityForResult(intent, requestCode);
    }


    LinearLayout layoutIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        setupToolbar();
        // isPop is read again in onCreateOptionsMenu, so the menu follows the intent, not this
        // field.
        isPop = getIntent().getBooleanExtra("isPop", false);
        setupToolbar("选择国家和地区", true);
        boolean filterChina = getIntent().getBooleanExtra(KEY_FILTER_CHINA, false);


        // The list must be sorted before the letter map is built, because map positions are
        // indexes into this sorted list.
        countryArrayList = (ArrayList<Country>) DataCenter.getInstance().getCountryList(filterChina);
        Collections.sort(countryArrayList);

        // Only the first index per letter is stored. For example, if sorting puts the first
        // country starting with "B" at index 5, then "B" maps to 5 and later "B" entries are
        // skipped.
        for (int i = 0; i < countryArrayList.size(); i++) {
            Country country = countryArrayList.get(i);
            if (!map.containsKey(country.getInitial().charAt(0)+"")) {
                map.put(country.getInitial().charAt(0)+"", i);
            }
        }



        // The same adapter serves as the sticky-header source, so the headers come from the sorted
        // data.
        mAdapter = new CountryListAdapter(this, countryArrayList);
        mCityRecyclerView.setAdapter(mAdapter);
        mCityRecyclerView.addItemDecoration(
                new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Suggestions come from a separate adapter refilled by onQueryTextChange; its positions
        // refer to the filtered list, not to mAdapter.
        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);
        mSearchView.setHint("搜索(国家或者首字母)");

        // Tapping a row returns that row's country right away.
        mCityRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        finishWithData(mAdapter.getCountryByPosition(position));
                    }
                })
        );

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finishWithData(mSuggestAdapter.getCountryByPosition(position));
            }
        });

        // Keeps the tint view visible exactly while the search overlay is open; tapping it closes
        // search through onClickBg.
        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                mTintView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                mTintView.setVisibility(View.GONE);
            }
        });


        // layoutIndex is filled with letter views later, in getIndexView, once its height is
        // known.
        layoutIndex = (LinearLayout) findViewById(R.id.layout);
        layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv_show = (TextView) findViewById(R.id.tv_letter);
        tv_show.setVisibility(View.INVISIBLE);
    }

    /**
     * Search is closed before finishing. The country can be null if a suggestion position is out
     * of range in SearchSuggestAdapter.
     */
    private void finishWithData(Country country) {
        mSearchView.closeSearch();
        Intent intent = new Intent();
        intent.putExtra("SELECT_COUNTRY", country);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * The "不限" item is added only when the intent flag isPop is true; onMenuItemClick matches it
     * by this exact title.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        isPop = getIntent().getBooleanExtra("isPop", false);
        if (isPop) {
            MenuItem filter = menu.add("不限");
            filter.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        MenuItem searchItem = menu.add("搜索");
        searchItem.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Handing the item to the search view lets that menu icon open the search overlay.
        mSearchView.setMenuItem(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Choosing "不限" returns RESULT_OK with no "SELECT_COUNTRY" extra, so callers must accept a
     * missing country.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getTitle().toString().equals("不限")) {
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onMenuItemClick(item);
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * A null result from DataCenter hides the suggestion list; a non-null one, even if empty,
     * replaces and shows it. Returning false leaves default handling to the search view.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        List<Country> countryList = DataCenter.getInstance().getCountryByFilter(newText);
        if (countryList != null) {
            mSuggestAdapter.setCountryList(countryList);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }

    /**
     * Back first closes an open search overlay; only a second back leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.transparent_view)
    public void onClickBg() {
        mSearchView.closeSearch();
    }


    /**
     * Backs the search suggestions and renders only the country names; getItem and getItemId are
     * not used for lookups, so taps resolve through getCountryByPosition.
     */
    class SearchSuggestAdapter extends BaseAdapter {

        private List<Country> mCountryList;
        private Context mContext;

        public void setCountryList(List<Country> countryList) {
            mCountryList = countryList;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context context) {
            mContext = context;
        }

        /**
         * Returns null when no list is set or position is past its end, instead of throwing.
         */
        public Country getCountryByPosition(int position) {
            return mCountryList != null && position < mCountryList.size() ? mCountryList.get(position) : null;
        }

        @Override
        public int getCount() {
            return mCountryList == null ? 0 : mCountryList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * A recycled row is reused as-is. The row layout's root must be a TextView for this cast
         * to work.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, parent, false);
            }
            ((TextView) convertView).setText(mCountryList.get(position).getName());

            return convertView;
        }
    }


    /**
     * Sidebar letters; their order also maps touch rows to letters in the index listener.
     */
    private String[] str_index = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Letter to first list position, filled in onCreate; letters with no country have no entry.
     */
    Map<String, Integer> map = new HashMap<>();

    /**
     * Pixel height of one sidebar letter, computed in onWindowFocusChanged.
     */
    private int height;

    private TextView tv_show;

    /**
     * Runs once layoutIndex has a measured height. Example: a 520 px sidebar gives 520 / 26 = 20
     * px per letter.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        height = layoutIndex.getHeight() / str_index.length;
        getIndexView();
    }

    public void getIndexView() {
        // The old letters are cleared first because this can run on every focus change, and
        // rebuilding would otherwise duplicate them.
        layoutIndex.removeAllViews();

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height);

        for (int i = 0; i < str_index.length; i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(str_index[i]);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.tabTextSelected));
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // Maps the touch y to a letter row. With height 20, y = 45 gives index 2,
                    // which is "C".
                    float y = event.getY();
                    int index = (int) (y / height);
                    // The range check handles drags above or below the sidebar; letters missing
                    // from map still show in the bubble but do not scroll.
                    if (index > -1 && index < str_index.length) {//防止越界
                        String key = str_index[index];
                        if (map.containsKey(key)) {

                            int pos = map.get(key);
                            mCityRecyclerView.scrollToPosition(pos);

                        }

                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(str_index[index]);
                        tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));

                    }
                    // The bubble is hidden only on ACTION_UP. Returning true keeps the whole
                    // gesture coming to this listener.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
                            break;
                        case MotionEvent.ACTION_UP:
                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));

                            tv_show.setVisibility(View.INVISIBLE);

                            break;
                    }
                    return true;
                }
            });
        }

    }


}
