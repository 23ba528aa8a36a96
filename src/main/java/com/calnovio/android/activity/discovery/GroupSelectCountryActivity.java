/*
 * Lets the user pick a country or region from an alphabetised list or a search box, then applies
 * it to an existing group or forwards it to AddHeadActivity. It works like the city picker:
 * initEventAndData loads and sorts the list from DataCenter, records each initial letter's first
 * position, and wires up the list, the suggestions and the side index. Row and suggestion taps
 * both go to finishWithData. It either sends a group update and waits for the IGroupUpdateCallback
 * methods, or adds the country id to the extras and moves on. When the caller sets isPop, an extra
 * toolbar item ends the screen with RESULT_OK and no country.
 */
package com.calnovio.android.activity.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.AddHeadActivity;
import com.calnovio.android.adapter.personal.CountryListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class GroupSelectCountryActivity extends BaseAppActivity implements MaterialSearchView.OnQueryTextListener, IGroupUpdateCallback {

    public static final int REQUEST_SCHOOL_CODE = 100;
    public static final String COUNTRY = "counrty";

    RecyclerView mCityRecyclerView;
    MaterialSearchView mSearchView;
    View mTintView;

    private CountryListAdapter mAdapter;
    private SearchSuggestAdapter mSuggestAdapter;
    /**
     * Sorted in place in initEventAndData before the letter positions are taken, so the map refers
     * to the order the adapter shows.
     */
    ArrayList<Country> countryArrayList=null;
    private Bundle mBundle;
    /**
     * Set from the isPop extra; when true, onCreateOptionsMenu adds the item that onMenuItemClick
     * answers with RESULT_OK.
     */
    private boolean isPop;
    LinearLayout layoutIndex;

    private int height;
    private String[] str_index = new String[]{ "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private TextView tv_show;

    /**
     * First list position of each initial letter in the sorted list; letters with no country have
     * no key.
     */
    Map<String, Integer> map = new HashMap<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEventAndData() {

        // Kept for finishWithData, which reads KEY_GROUP_MORE from it and, on the other path, adds
        // keys before forwarding it.
        mBundle = getIntent().getExtras();
        setupToolbar();
        isPop = getIntent().getBooleanExtra("isPop", false);
        setupToolbar("选择国家和地区",true);

        // The list must be non-null here, because it is sorted and iterated without a check;
        // Country's own ordering decides the sort.
        countryArrayList = (ArrayList<Country>) DataCenter.getInstance().getCountryList(true);

        Collections.sort(countryArrayList);

        for (int i = 0; i < countryArrayList.size(); i++) {
            Country country = countryArrayList.get(i);
            // Only the first character of each initial is used, and after the sort each letter's
            // first hit marks where its run begins, e.g. initials A, B, B give A→0 and B→1.
            String initial = "" + country.getInitial().charAt(0);
            if (!map.containsKey(initial)) {
                map.put(initial, i);
            }
        }

        mAdapter = new CountryListAdapter(this, countryArrayList);

        mCityRecyclerView.setAdapter(mAdapter);
        // Headers for the sticky decoration come from the same adapter as the rows.
        mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchView.setOnQueryTextListener(this);

        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);
        // Hint text in the search field, shown before the user types.
        mSearchView.setHint("搜索(国家或者首字母)");

        // Positions differ between the full list and the suggestions, so each tap is resolved
        // through its own adapter.
        mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                Country country = mAdapter.getCountryByPosition(position);
                finishWithData(country);
            }
        }));

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Country country =  mSuggestAdapter.getCountryByPosition(i);
                finishWithData(country);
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
        // Alpha 00 makes the index strip background fully transparent.
        layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));

        tv_show = (TextView) this.findViewById(R.id.tv_letter);
        // INVISIBLE hides the overlay letter but keeps its layout space.
        tv_show.setVisibility(View.INVISIBLE);

    }

    private void finishWithData(Country country) {
        // The search is closed before either branch so its overlay is gone.
        mSearchView.closeSearch();

        // A non-empty KEY_GROUP_MORE means an update: the country id goes out with the login uid
        // and the value 4, and the screen waits behind a progress dialog. Otherwise the city key
        // is emptied, overwriting any value already there, and the country id is forwarded to
        // AddHeadActivity.
        if (!TextUtils.isEmpty(mBundle.getString("KEY_GROUP_MORE"))) {
            showProgressDialog();
            GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mBundle.getString("KEY_GROUP_MORE"), country.getCountry_id(),4, this);
        }

        else {
            mBundle.putString("KEY_GROUP_CITY", "");
            mBundle.putString("KEY_GROUP_COUNTRY", country.getCountry_id());
            gotoActivity(AddHeadActivity.class, mBundle);
            finish();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The flag is read from the intent again and stored as part of the test; only when it is
        // true does the extra titled item appear.
        if(isPop = getIntent().getBooleanExtra("isPop", false))
            menu.add("不限").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Handing the item to MaterialSearchView ties the search view to it.
        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        mSearchView.setMenuItem(item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if(item.getTitle().toString().equals("不限")) {
            setResult(Activity.RESULT_OK,new Intent());
            finish();
        }

        return super.onMenuItemClick(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        List<Country> countries = DataCenter.getInstance().getCountryByFilter(newText);
        if (countries != null) {
            mSuggestAdapter.setCountryList(countries);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onBackPressed() {
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes the search from outside the search view itself, e.g. from a click on the tint view.
     */
    public void onClickBg() {
        mSearchView.closeSearch();
    }

    /**
     * Dropdown adapter for search results; it keeps the list given to setCountryList and shows
     * each country's name.
     */
    class SearchSuggestAdapter extends BaseAdapter {

        private Context mContext;
        private List<Country> mCountryList;

        public void setCountryList(List<Country> countryList) {
            this.mCountryList = countryList;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public Country getCountryByPosition(int position) {
            // A missing list or a position at or past the end gives null.
            if (mCountryList != null && position < mCountryList.size()) {
                return mCountryList.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Zero until setCountryList is first called.
            return mCountryList == null ? 0 : mCountryList.size();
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
            // A recycled row is reused when given; the row root is cast to TextView, so the row
            // layout must be one.
            View convertView = view;
            if (view == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, viewGroup, false);
            }

            Country country = mCountryList.get(i);
            ((TextView)convertView).setText(country.getName());
            return convertView;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs after layout, so the strip has its real height; a 520 px strip gives 520 / 26 = 20
        // px per letter. Existing letters are removed first so repeated focus changes don't stack
        // duplicates.
        height = layoutIndex.getHeight() / str_index.length;
        layoutIndex.removeAllViews();
        getIndexView();
    }

    public void getIndexView() {
        // Every letter gets exactly height pixels, matching the division the touch handler uses to
        // find which letter lies under the finger.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                height);
        for (int i = 0; i < str_index.length; i++) {
            final TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(str_index[i]);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.tabTextSelected));//设置索引字母颜色
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);

            layoutIndex.setOnTouchListener(new View.OnTouchListener() {


                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    /* *
                     * event.getY 触控点的y轴上坐标， height 一个字母的高度
                     * */
                    int position = (int) (event.getY() / height);
                    // With height 20, y = 130 gives position 6, letter G; spare pixels past 26 *
                    // height give 26 or more and are ignored, as are negative positions.
                    if (position > -1 && position < str_index.length) {
                    /* *
                     * map 存放每个索引，作为key;所在集合中的位置，做为value
                     * (String)->key ,(Integer)->value
                     * */
                        String key = str_index[position];
                        // A letter with no countries still shows in the overlay but leaves the
                        // list where it is.
                        if (map.containsKey(key)) {
                            int pos = map.get(key);
                            mCityRecyclerView.scrollToPosition(pos);
                        }

                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(str_index[position]);
                        tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
                    }

                    // Up and cancel hide the overlay letter so it goes when the gesture ends.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_CANCEL:
                        case MotionEvent.ACTION_UP:

                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
                            tv_show.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Consuming the gesture keeps move and up events coming to this handler.
                    return true;
                }
            });
        }
    }

    @Override
    public void onGroupUpdateCallSuccess(String message) {
        dismissProgressDialog();

        showToast("修改成功");
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));

    }

    @Override
    public void onGroupUpdateCallFailed(String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
    }
}
