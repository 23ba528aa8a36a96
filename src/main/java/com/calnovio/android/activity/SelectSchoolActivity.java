/*
 * School picker. It loads the schools for a country id, sorts them and shows them in a
 * RecyclerView with sticky headers. The first list position for each initial letter is kept in a
 * map, which drives an A–Z index column built once the window has focus and the column has a
 * height. A search view filters by initial or name prefix and shows matches as suggestions.
 * Picking from the list or from the suggestions returns SELECT_SCHOOL and finishes. The add-school
 * screen, reached by button or automatically when a country has no schools, can return a school
 * that is passed straight through.
 */
package com.calnovio.android.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solririx.common.library.view.RecyclerItemClickListener;
import com.calnovio.android.R;
import com.calnovio.android.adapter.SchoolListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DataCenter;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectSchoolActivity extends BaseAppActivity
        implements MaterialSearchView.OnQueryTextListener {

    @Bind(R.id.city_recycler_view)
    RecyclerView mCityRecyclerView;

    @Bind(R.id.search_view)
    MaterialSearchView mSearchView;

    @Bind(R.id.transparent_view)
    View mTintView;

    @Bind(R.id.add_school)
    View mAddSchool;

    // 添加学校页面
    public static final int REQUEST_ADD_SHCOOL = 110;

    private SchoolListAdapter mAdapter;

    /**
     * Holds the current suggestions and supplies the school for a suggestion click.
     */
    private SearchSuggestAdapter mSuggestAdapter;

    /**
     * Shared by the list adapter and getSchoolByFilter, so its order is the order of the positions
     * stored in map.
     */
    private ArrayList<School> schoolList;


    /**
     * Twenty-six letters; the index column's height is split evenly among them.
     */
    private String[] str_index = {"A", "B", "C", "D", "E", "F", "G",
            "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};


    /**
     * Maps a first letter to the index of the first school with that initial in the sorted list;
     * it stays empty on the fallback path.
     */
    Map<String, Integer> map = new HashMap<>();
    LinearLayout layoutIndex;
    /**
     * Pixel height of one index letter, set in onWindowFocusChanged; it stays 0 until then.
     */
    private int height;
    private TextView tv_show;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        ButterKnife.bind(this);
        mAddSchool.setVisibility(View.VISIBLE);
        setupToolbar();
        setupToolbar("选择学校", true);

        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // The default id applies only when nobody is logged in.
        String country_id = "1";
        if (userInfo != null) {
            country_id = userInfo.getCountry_id();
        }

        Bundle bundle = getIntent().getExtras();
        // Any extras bundle replaces the id, with null if it has no SELECT_COUNTRY key, since
        // Bundle.getString returns null for a missing key.
        if (bundle != null) {
            country_id = bundle.getString("SELECT_COUNTRY");
        }

        schoolList = (ArrayList) DataCenter.getInstance().getSchoolList(country_id);

        // A null list means the country has no schools: the screen warns the user, shows every
        // school instead and opens the add-school screen at once.
        if (schoolList == null) {
            showToast(this, "您选的国家没有学校");
            schoolList = (ArrayList) DataCenter.getInstance().getSchools();
            gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
        } else {
            // Sorts by School's natural order; the map below records positions in this sorted
            // order, which the adapter also uses.
            Collections.sort(schoolList);

            for (int i = 0; i < schoolList.size(); i++) {
                School school = schoolList.get(i);
                // Example: sorted initials "AB", "AC", "BD" give {"A": 0, "B": 2}; only the first
                // hit per letter is kept, and empty initials are skipped.
                if (!TextUtils.isEmpty(school.getInitial())
                        && !map.containsKey(String.valueOf(school.getInitial().charAt(0)))) {
                    map.put("" + school.getInitial().charAt(0), i);
                }
            }
        }

        mAdapter = new SchoolListAdapter(this, schoolList);
        mCityRecyclerView.setAdapter(mAdapter);
        // Header grouping comes from SchoolListAdapter, which has to implement the sticky-headers
        // adapter interface.
        mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);
        mSearchView.setHint("搜索(首字母)");

        mCityRecyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        // The touch position is an adapter position, which the adapter resolves to
                        // its school.
                        finishWithData(mAdapter.getSchoolByPosition(position));
                    }
                }));

        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getCountryByPosition gives null for an out-of-range position, and that null is
                // then sent back as SELECT_SCHOOL.
                finishWithData(mSuggestAdapter.getCountryByPosition(position));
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

        layoutIndex = (LinearLayout) this.findViewById(R.id.layout);


        // An alpha of 00 keeps the index column's background fully transparent.
        layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));

        tv_show = (TextView) this.findViewById(R.id.tv_letter);
        // The letter bubble stays hidden until the index column is touched.
        tv_show.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.add_school)
    public void clickAdd() {
        gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
    }

    private void finishWithData(School school) {
        // Search is closed first, so the suggestion overlay does not stay up while the screen
        // finishes.
        mSearchView.closeSearch();
        Intent intent = new Intent();
        intent.putExtra("SELECT_SCHOOL", school);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem searchItem = menu.add("搜索");
        searchItem.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Linking the item lets the search view open when the toolbar search icon is tapped.
        mSearchView.setMenuItem(searchItem);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Returns null for an empty filter, which tells onQueryTextChange to dismiss suggestions.
     * Otherwise it returns a list that may be empty. The initial is compared with the upper-cased
     * filter and the name with the filter as typed, so "b" matches initial "BJ" or a name starting
     * with "b".
     */
    private List<School> getSchoolByFilter(String filter) {
        ArrayList<School> cities = new ArrayList<>();
        if (TextUtils.isEmpty(filter)) {
            cities = null;
        } else {
            for (School school : schoolList) {
                if (school.getInitial().startsWith(filter.toUpperCase()) ||
                        school.getName().startsWith(filter)) {
                    cities.add(school);
                }
            }
        }
        return cities;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List<School> cities;
        cities = getSchoolByFilter(newText);
        // An empty but non-null result still calls showSuggestions, just with zero rows.
        if (cities != null) {
            mSuggestAdapter.setCountryList(cities);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // While search is open, back only closes it; a second back leaves the screen.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned SELECT_SCHOOL is passed on as this screen's whole result. SELECT_SCHOOL_BACK
        // finishes without a result of its own. Any other OK result keeps the picker open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_ADD_SHCOOL) {
            if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                setResult(RESULT_OK, data);
                finish();
            } else if (data != null && data.hasExtra("SELECT_SCHOOL_BACK")) {
                finish();
            }
        }
    }

    class SearchSuggestAdapter extends BaseAdapter {

        /**
         * Null until the first non-empty query, and getCount treats that as no rows.
         */
        private List<School> mCountryList;

        private Context mContext;

        public void setCountryList(List<School> countryList) {
            mCountryList = countryList;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context context) {
            mContext = context;
        }

        public School getCountryByPosition(int position) {
            // The bounds check turns a stale or out-of-range position into null instead of an
            // exception.
            return mCountryList != null && position < mCountryList.size() ? mCountryList.get(position) : null;
        }

        @Override
        public int getCount() {
            return mCountryList == null ? 0 : mCountryList.size();
        }

        @Override
        public Object getItem(int position) {
            // Suggestion clicks go through getCountryByPosition, so getItem and getItemId are
            // never needed here.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // The next line casts the row itself to TextView, so the suggestion layout's root
                // has to be a TextView.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, parent, false);
            }
            ((TextView) convertView).setText(mCountryList.get(position).getName());
            return convertView;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs on every focus change, when layout is done, so the height is known. Example: a 520
        // px column gives 520 / 26 = 20 px per letter.
        height = layoutIndex.getHeight() / str_index.length;
        getIndexView();
    }

    public void getIndexView() {

        // Clearing first stops repeated focus changes from stacking duplicate letters.
        layoutIndex.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        for (int i = 0; i < str_index.length; i++) {
            final TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(str_index[i]);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.tabTextSelected));
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);
            // The listener goes on the whole column, not on each letter, and each pass sets an
            // identical one, so a single listener decodes every touch by its y position.
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    final float y = event.getY();
                    // Example: y = 45 with height 20 gives index 2, so "C". A touch a little above
                    // the top, say y = -5, truncates toward zero to 0 and maps to "A".
                    final int index = (int) (y / height);
                    if (index > -1 && index < str_index.length) {
                        String key = str_index[index];
                        // A letter with no schools shows the bubble without scrolling.
                        if (map.containsKey(key)) {
                            int pos = map.get(key);
                            mCityRecyclerView.scrollToPosition(pos);
                        }
                        tv_show.setVisibility(View.VISIBLE);
                        tv_show.setText(str_index[index]);
                        tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
                    }


                    // DOWN and UP both reset the column to the transparent background; MOVE only
                    // gets the scroll and bubble update above.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
                            tv_show.setVisibility(View.INVISIBLE);
                            break;
                    }
                    // Consuming the event keeps the later MOVE and UP events coming to this
                    // listener during a drag.
                    return true;
                }
            });
        }


    }


}
