/*
 * Lets the user pick a city for a group, either from a full list grouped by initial or from search
 * suggestions, with an A–Z bar for jumping through the list. Every selection path ends in
 * finishWithData. When the extras carry KEY_GROUP_MORE, it sends the choice to the server as an
 * update of an existing group. Otherwise it adds the choice to the extras and moves on to
 * AddHeadActivity. The letter bar is rebuilt from its measured height on focus changes, and it
 * uses map, filled once in onCreate, to turn a touched letter into a list position.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.calnovio.android.adapter.CityListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupSelectCityActivity extends BaseAppActivity implements MaterialSearchView.OnQueryTextListener, IGroupUpdateCallback {


    @Bind(R.id.city_recycler_view)
    RecyclerView mCityRecyclerView;

    @Bind(R.id.search_view)
    MaterialSearchView mSearchView;

    @Bind(R.id.transparent_view)
    View mTintView;

    private CityListAdapter mAdapter;

    private SearchSuggestAdapter mSuggestAdapter;

    private Bundle mBundle;
    private ArrayList<City> cityList;
    /**
     * Pixel height of one letter in the index bar, set in onWindowFocusChanged and used both to
     * size the letter views and to map touch positions back to letters.
     */
    private int height;
    LinearLayout layoutIndex;
    private TextView tv_show;


    private String[] str_index = {"A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
            "V", "W", "X", "Y", "Z"};
    /**
     * Maps a first letter to the list position of the first city whose initial starts with it;
     * letters with no city are absent.
     */
    Map<String, Integer> map = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        mBundle = getIntent().getExtras();
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("选择城市", true);
        // The list is used as DataCenter returns it; when it is null the map stays empty and the
        // adapter is given null.
        cityList = (ArrayList<City>) DataCenter.getInstance().getCityList();

        if (cityList != null) {
            for (int i = 0; i < cityList.size(); i++) {
                City city = cityList.get(i);
                // The char is turned into a one-letter String so keys match the entries of
                // str_index. containsKey keeps only the first index: cities at 0 to 4 starting
                // with A and one at 5 starting with B give A to 0 and B to 5.
                if (!map.containsKey(city.getInitial().charAt(0) + "")) {
                    map.put(city.getInitial().charAt(0) + "", i);
                }
            }
        }

        mAdapter = new CityListAdapter(this, cityList);
        mCityRecyclerView.setAdapter(mAdapter);
        // Section headers are drawn from data supplied by the same adapter that fills the list.
        mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchView.setOnQueryTextListener(this);

        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {

            @Override
            public void onItemClick(View childView, int position) {
                // Row taps and suggestion taps both end in finishWithData, so any choice goes
                // through the same update-or-continue logic.
                finishWithData(mAdapter.getCityByPosition(position));

            }
        }));

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                finishWithData(mSuggestAdapter.getCityByPosition(i));
            }
        });

        mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {

            @Override
            public void onSearchViewShown() {
                // The overlay is visible while the search view is open, so taps outside the
                // suggestions reach onClickBg and close the search.
                mTintView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchViewClosed() {
                mTintView.setVisibility(View.GONE);
            }
        });
        layoutIndex = (LinearLayout) findViewById(R.id.layout);
        layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv_show = (TextView) findViewById(R.id.tv_letter);
        tv_show.setVisibility(View.INVISIBLE);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mSearchView.setMenuItem(item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Each change re-queries DataCenter with the full query; a null result hides the
        // suggestion list instead of showing it empty.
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
        // Back closes an open search first and only leaves the screen when no search is open.
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithData(City city) {
        mSearchView.closeSearch();
        // A non-empty KEY_GROUP_MORE marks the editing of an existing group. The city's region id
        // is sent right away, and the result arrives in the IGroupUpdateCallback methods below,
        // with the progress dialog covering the wait.
        if (!TextUtils.isEmpty(mBundle.getString("KEY_GROUP_MORE"))) {
            showProgressDialog();
            GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mBundle.getString("KEY_GROUP_MORE"), city.getRegion_id(), 3, this);

        } else {
            // In the creation flow the region id replaces any earlier city and the country is
            // cleared, then the extras travel on to AddHeadActivity.
            mBundle.putString("KEY_GROUP_CITY", city.getRegion_id());
            mBundle.putString("KEY_GROUP_COUNTRY", "");
            gotoActivity(AddHeadActivity.class, mBundle);
            finish();
        }
    }

    @OnClick(R.id.transparent_view)
    public void onClickBg() {
        mSearchView.closeSearch();
    }

    /**
     * Holds the last filtered city list for the search view's suggestion dropdown; setCities
     * replaces it and refreshes the dropdown.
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
            // Returns null when no list has been set or the position lies past its end.
            return mCities != null && position < mCities.size() ? mCities.get(position) : null;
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
                // Rows are inflated only when no recycled view is offered, and the inflated root
                // is cast directly to TextView.
                view = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, viewGroup, false);
            }

            ((TextView) view).setText(mCities.get(i).getRegion_name());
            return view;
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // 获取每个字母的高度
        height = layoutIndex.getHeight() / str_index.length;
        // Clearing first stops repeated focus changes from stacking a second set of letters onto
        // the bar.
        layoutIndex.removeAllViews();
        getIndexView();

    }

    /**
     * 把字母加到索引栏上
     */
    public void getIndexView() {

        /**
         * 设置字母的参数
         */
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, height);

        // Every letter gets the same height, so the touch y divided by height recovers its index.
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
                    float y = event.getY();
                    // Touch y maps to a letter by whole slots: y = 65 with height 20 gives index
                    // 3, letter D.
                    int index = (int) (y / height);
                    if (index > -1 && index < str_index.length) {// 防止越界
                        String key = str_index[index];
                        // A letter with no city leaves the list where it is, but the overlay below
                        // still shows that letter.
                        if (map.containsKey(key)) {
                            int pos = map.get(key);
                            mCityRecyclerView.scrollToPosition(pos);// 滑动到第一项
                        }
                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(str_index[index]);
                        tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
                    }
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 改变背景颜色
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
                    // Returning true keeps this listener receiving the move and up events of the
                    // same gesture.
                    return true;
                }
            });
        }

    }

    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        // Success of the update started in finishWithData: the dialog is dismissed, the screen
        // closes and an event carrying code 102 is posted for FinishActivityEvent subscribers.
        dismissProgressDialog();
        showToast(this, "修改成功");
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));

    }

    @Override
    public void onGroupUpdateCallFailed(String msg) {
        // On failure the screen stays open with the server message shown, so another city can be
        // chosen.
        dismissProgressDialog();
        showToast(this, msg);

    }
}
