/*
 * Lets the user pick a city from an alphabetised list or a search box, then either applies it to
 * an existing group or passes it on to AddHeadActivity. initEventAndData loads the cities from
 * DataCenter and records where each initial letter first appears. It also wires up the list, the
 * search suggestions and the letter index strip. Taps on list rows and on suggestions both end in
 * finishWithData. With a KEY_GROUP_MORE extra it sends a group update and waits for one of the
 * IGroupUpdateCallback methods; otherwise it adds the region id to the extras and moves on. The
 * side index is rebuilt on every window focus change, so each letter's height follows the measured
 * strip.
 */
package com.calnovio.android.activity.discovery;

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

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.AddHeadActivity;
import com.calnovio.android.adapter.event.CityListAdapter;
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


    /**
     * Assigned by GroupSelectCityActivity_ViewBinding from the layout ids city_recycler_view,
     * search_view and transparent_view.
     */
    RecyclerView mCityRecyclerView;
    MaterialSearchView mSearchView;
    /**
     * Made visible while the search view is open and hidden when it closes; a tap on it closes the
     * search through onClickBg.
     */
    View mTintView;

    private CityListAdapter mAdapter;
    private SearchSuggestAdapter mSuggestAdapter;
    private ArrayList<City> cityList;
    /**
     * The intent extras, read in finishWithData for KEY_GROUP_MORE and, on the non-update path,
     * extended with the chosen region and handed on to AddHeadActivity.
     */
    private Bundle mBundle;
    LinearLayout layoutIndex;

    /**
     * Pixel height of one index letter, set in onWindowFocusChanged as the strip height divided by
     * the 26 letters.
     */
    private int height;
    /**
     * Row order of the side index; the touch handler turns a y coordinate into an index here, so
     * entry 0 is the top row.
     */
    private String[] str_index = new String[]{ "A", "B", "C", "D", "E",
            "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    /**
     * Overlay letter shown while a finger is on the index strip and hidden when it lifts.
     */
    private TextView tv_show;

    /**
     * First list position of each initial letter, used to scroll the list when that letter is
     * touched; letters with no city have no key.
     */
    Map<String, Integer> map = new HashMap<>();


    @Override
    protected void initEventAndData() {

        mBundle = getIntent().getExtras();

        setupToolbar();
        setupToolbar("选择城市",true);

        // The assignment and the null check happen together; when DataCenter has no list the map
        // stays empty and the adapter is given null.
        if ((cityList = (ArrayList<City>) DataCenter.getInstance().getCityList()) != null) {

            for (int i = 0; i < cityList.size(); i++) {
                City city = cityList.get(i);
                // Only the first character of a city's initial counts, so every initial starting
                // with B files under "B".
                String initial = "" + city.getInitial().charAt(0);
                // Keeping only the first hit stores where each letter's run begins, e.g. initials
                // A, A, B give A→0 and B→2.
                if (!map.containsKey(initial)) {
                    map.put(initial, i);
                }
            }
        }

        mAdapter = new CityListAdapter(this,cityList);

        mCityRecyclerView.setAdapter(mAdapter);
        // The sticky header decoration takes its headers from the same adapter that supplies the
        // rows.
        mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchView.setOnQueryTextListener(this);

        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        // Row taps resolve the city through the main adapter, suggestion taps below through the
        // suggestion adapter, since the two lists number their items differently.
        mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
            @Override
            public void onItemClick(View childView, int position) {
                City city = mAdapter.getCityByPosition(position);
                finishWithData(city);
            }
        }));

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                City city =  mSuggestAdapter.getCityByPosition(i);
                finishWithData(city);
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
        // INVISIBLE keeps the overlay's layout space while hiding it until the index is touched.
        tv_show.setVisibility(View.INVISIBLE);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Handing the item to MaterialSearchView ties the search view to this toolbar item.
        mSearchView.setMenuItem(item);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        List<City> cities = DataCenter.getInstance().getCitysByFilter(newText);
        if (cities != null) {
            mSuggestAdapter.setCities(cities);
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
     * Called by the click listener the view binding puts on the tint view behind the search.
     */
    public void onClickBg() {
        mSearchView.closeSearch();
    }


    private void finishWithData(City city) {

        // Closing the search first removes its overlay whichever branch follows.
        mSearchView.closeSearch();

        // A non-empty KEY_GROUP_MORE selects the update path: the region id is sent with the login
        // uid and the value 3, and the screen stays open behind a progress dialog until a callback
        // arrives.
        if (!TextUtils.isEmpty(mBundle.getString("KEY_GROUP_MORE"))) {
            showProgressDialog();
            GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mBundle.getString("KEY_GROUP_MORE"), city.getRegion_id(),3, this);
        }

        else {
            mBundle.putString("KEY_GROUP_CITY", city.getRegion_id());
            // Setting the country to an empty string overwrites any country value already in the
            // forwarded extras, so only the city key carries a choice.
            mBundle.putString("KEY_GROUP_COUNTRY", "");
            gotoActivity(AddHeadActivity.class, mBundle);
            finish();
        }
    }

    /**
     * Dropdown adapter for search results; it keeps the list given to setCities and shows each
     * city's region name.
     */
    class SearchSuggestAdapter extends BaseAdapter {

        private Context mContext;
        private List<City> mCities;

        public void setCities(List<City> cities) {
            mCities = cities;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context mContext) {
            this.mContext = mContext;
        }

        public City getCityByPosition(int position) {
            // No list yet, or a position at or past the end, gives null.
            if (mCities != null && position < mCities.size()) {
                return mCities.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Zero until the first setCities call, so the dropdown starts empty.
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
            // A recycled row is reused when given; the row layout's root is cast to TextView, so
            // view_select_suggest_item must be a single TextView.
            View convertView = view;
            if (view == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, viewGroup, false);
            }

            City city = mCities.get(i);
            ((TextView)convertView).setText(city.getRegion_name());
            return convertView;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs after the strip has been laid out, so getHeight is its real size; with a 530 px
        // strip, height is 530 / 26 = 20 by integer division. Emptying the strip before rebuilding
        // keeps letters from being added twice.
        height = layoutIndex.getHeight() / str_index.length;
        layoutIndex.removeAllViews();
        getIndexView();
    }

    /**
     * Adds one TextView per letter, each exactly height pixels tall, so letter n spans n*height to
     * (n+1)*height; the touch handler on the whole strip divides by the same height to map a y
     * coordinate back to a letter.
     */
    public void getIndexView() {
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
                    // With height 20, a touch at y = 65 gives position 3, letter D; spare pixels
                    // left by the integer division, such as y = 525 giving 26, fall outside the
                    // range and change nothing.
                    if (position > -1 && position < str_index.length) {
                    /* *
                     * map 存放每个索引，作为key;所在集合中的位置，做为value
                     * (String)->key ,(Integer)->value
                     * */
                        String key = str_index[position];
                        // A letter with no cities still appears in the overlay but leaves the list
                        // where it is.
                        if (map.containsKey(key)) {
                            int pos = map.get(key);
                            mCityRecyclerView.scrollToPosition(pos);
                        }

                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(str_index[position]);
                        tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
                    }

                    // Up and cancel hide the overlay letter so it disappears when the finger lifts
                    // or the gesture is taken away.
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
                    // Returning true keeps the gesture, so move and up events keep reaching this
                    // handler.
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
