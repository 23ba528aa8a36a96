/*
 * City picker. It shows the city list from DataCenter in a RecyclerView with sticky letter
 * headers, plus an A–Z side index that scrolls to the first city for the touched letter. A search
 * view turns each query into suggestions through DataCenter.getCitysByFilter. A tap on a list row
 * or on a suggestion goes through finishWithData, which returns the City under "SELECT_CITY" with
 * RESULT_OK. The side index is rebuilt whenever window focus changes, because its letter height
 * depends on the measured layout.
 */
package com.calnovio.android.activity.event;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.event.CityListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市
 */
public class SelectCityActivity extends BaseAppActivity implements
        MaterialSearchView.OnQueryTextListener {

    RecyclerView mCityRecyclerView;
    /**
     * Shown while the search view is open and hidden when it closes.
     */
    View mTintView;
    MaterialSearchView mSearchView;

    private ArrayList<City> cityList;
    private SearchSuggestAdapter mSuggestAdapter;
    private CityListAdapter mAdapter;
    /**
     * Pixel height of one index letter, computed as the index layout height divided by 26 in
     * onWindowFocusChanged.
     */
    private int height;
    /**
     * A touch y-coordinate divided by height selects one of these 26 letters.
     */
    private String[] str_index = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    LinearLayout layoutIndex;
    private TextView tv_show;
    /**
     * Maps a letter to the list position of the first city whose initial starts with it. For
     * example, cities with initials A, B, B give A→0 and B→1. The list must be grouped by initial
     * for the jump to land at the start of a group.
     */
    Map<String, Integer> map = new HashMap<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("选择城市", true);
        // If DataCenter returns null, the map stays empty and the index only shows the letter
        // bubble.
        cityList = (ArrayList<City>) DataCenter.getInstance().getCityList();
        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                City city = cityList.get(i);
                // remember the first position of each initial letter
                if (!map.containsKey(city.getInitial().charAt(0) + "")) {
                    map.put(city.getInitial().charAt(0) + "", i);
                }
            }
        }
        mAdapter = new CityListAdapter(this, cityList);
        mCityRecyclerView.setAdapter(mAdapter);
        // The sticky decoration takes its header views from the same adapter, so headers follow
        // the city order.
        mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                finishWithData(mAdapter.getCityByPosition(position));
            }
        }));
        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The suggestion adapter returns null for a position past its list, and that null
                // is sent back as the result.
                finishWithData(mSuggestAdapter.getCityByPosition(i));
            }
        });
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
        layoutIndex = (LinearLayout) findViewById(R.id.layout);
        // An alpha of 00 makes the index background fully transparent.
        layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv_show = (TextView) findViewById(R.id.tv_letter);
        // The letter bubble is hidden until the index is touched.
        tv_show.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // The search view uses this menu item to open itself.
        mSearchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves submit handling to the search view; only typed text updates
        // suggestions.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // A null result hides the suggestions, while an empty list still calls showSuggestions
        // with zero rows.
        List<City> cities = DataCenter.getInstance().getCitysByFilter(s);
        if (cities != null) {
            mSuggestAdapter.setCities(cities);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first and leaves the screen only on a second press.
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        } else
            super.onBackPressed();
    }

    private void finishWithData(City city) {
        // The search is closed before the result is set, so the overlay is gone when the activity
        // finishes.
        mSearchView.closeSearch();
        Intent intent = new Intent();
        intent.putExtra("SELECT_CITY", city);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Suggestion list for the search view. getItem and getItemId return constants, so rows are
     * resolved only through getCityByPosition. Each row casts the inflated layout root to
     * TextView, so that layout's root must be a TextView.
     */
    class SearchSuggestAdapter extends BaseAdapter {
        private Context mContext;
        private List<City> mCities;

        public void setCities(List<City> cities) {
            mCities = cities;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context context) {
            mContext = context;
        }

        public City getCityByPosition(int position) {
            if (mCities != null && position < mCities.size()) {
                return mCities.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            return mCities == null ? 0 : mCities.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, viewGroup, false);
            }
            ((TextView) view).setText(mCities.get(i).getRegion_name());
            return view;
        }
    }

    public void onClickBg() {
        // Closes the search overlay in the same way as a back press while it is open.
        mSearchView.closeSearch();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs whenever focus is gained or lost. Each time, height is recomputed and the letters
        // are rebuilt, and removeAllViews stops them from piling up. For example, a 520 px index
        // gives 520 / 26 = 20 px per letter; integer division drops any remainder.
        height = layoutIndex.getHeight() / str_index.length;
        layoutIndex.removeAllViews();
        getIndexView();
    }

    public void getIndexView() {

        // One params object is shared by all 26 letters, each with the computed height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < str_index.length; i++) {
            TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(str_index[i]);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.tabTextSelected));
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);
            // The listener is set on the container on every loop pass. Each replacement behaves
            // the same, and the last one stays.
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float y = event.getY();
                    // y is relative to the index layout. With height 20, y = 45 gives index 2,
                    // which is "C". Casting toward zero also maps a y just above the top, such as
                    // -10, to index 0.
                    int index = (int) (y / height);
                    if (index > -1 && index < str_index.length) {
                        String key = str_index[index];
                        // A letter with no city leaves the list where it is, but its bubble is
                        // still shown.
                        if (map.containsKey(key)) {
                            int pos = map.get(key);
                            mCityRecyclerView.scrollToPosition(pos);
                        }
                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(str_index[index]);
                        tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
                    }
                    // The bubble stays up during moves and is hidden on ACTION_UP or ACTION_CANCEL.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Down re-applies the same transparent background, so touching does
                            // not visibly change the index.
                            layoutIndex.setBackgroundColor(Color
                                    .parseColor("#00ffffff"));
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:
                            layoutIndex.setBackgroundColor(Color
                                    .parseColor("#00ffffff"));
                            tv_show.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Consuming the down event keeps the move and up events coming, so dragging
                    // across letters keeps scrolling.
                    return true;

                }
            });
        }

    }

}
