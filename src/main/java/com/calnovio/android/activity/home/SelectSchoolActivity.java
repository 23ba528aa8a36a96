/*
 * Lets the user pick a school and returns it to the caller as the "SELECT_SCHOOL" extra with
 * RESULT_OK. initEventAndData chooses a country id: "1" by default, then the logged-in user's
 * country, then the "SELECT_COUNTRY" extra whenever the intent carries extras. It loads and sorts
 * that country's schools and records in map the lowest list position of each initial letter. A
 * result comes from tapping a list row, tapping a prefix-search suggestion, or adding a school in
 * InputSchoolActivity, whose result is passed through unchanged. The A–Z strip on the right is
 * rebuilt on every window focus change and scrolls the list to the letter under the finger.
 */
package com.calnovio.android.activity.home;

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
import com.calnovio.android.activity.personal.InputSchoolActivity;
import com.calnovio.android.adapter.home.SchoolListAdapter;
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

public class SelectSchoolActivity extends BaseAppActivity implements MaterialSearchView.OnQueryTextListener {
    /**
     * Request code for opening InputSchoolActivity, from both clickAdd and the no-schools
     * fallback; onActivityResult only acts on this code.
     */
    public final static int REQUEST_ADD_SHCOOL = 110;
    private SchoolListAdapter mAdapter;
    private SearchSuggestAdapter mSuggestAdapter;
    /**
     * Backs both the main list adapter and getSchoolByFilter. In the fallback case it holds
     * DataCenter's full school list, which is not sorted and gets no index entries.
     */
    private ArrayList<School> schoolList;

    RecyclerView mCityRecyclerView;
    MaterialSearchView mSearchView;
    View mTintView;
    View mAddSchool;
    /**
     * 字母索引
     */
    LinearLayout layoutIndex;
    //右侧的A-Z索引集合
    private String[] str_index = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Pixel height of one letter row in the index strip: the strip's height divided by the 26
     * letters, set in onWindowFocusChanged before getIndexView uses it.
     */
    private int height;
    //首字母与其在列表中第一次出现的位置
    Map<String, Integer> map = new HashMap<>();
    /**
     * Large letter overlay: shown while the index strip is touched and hidden on ACTION_UP.
     */
    private TextView tv_show;

    @Override
    protected int getLayout() {
        return R.layout.activity_select_city;
    }

    @Override
    protected void initEventAndData() {
        // The add-school button is always visible here; its click goes to clickAdd through the
        // view binding.
        mAddSchool.setVisibility(View.VISIBLE);
        setupToolbar();
        setupToolbar("选择学校", true);
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        String schoolCountry = "1";
        if (userInfo != null) {
            schoolCountry = userInfo.getCountry_id();
        }
        Bundle extras  = getIntent().getExtras();
        if(extras != null) {
            schoolCountry = extras.getString("SELECT_COUNTRY");
        }
        // The returned list is cast to ArrayList; null means the chosen country has no schools.
        schoolList = (ArrayList<School>) DataCenter.getInstance().getSchoolList(schoolCountry);
        // Fallback: show a toast, load every school, and open InputSchoolActivity at once so the
        // user can add one; the full list still shows behind it.
        if (schoolList == null) {
            showToast("您选的国家没有学校");
            schoolList = (ArrayList<School>) DataCenter.getInstance().getSchools();
            gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
        }else{
            // Sorting must happen before the map is built, because the stored positions must match
            // the adapter's order.
            Collections.sort(schoolList);

            //遍历集合，记录每个首字母第一次出现的位置，供右侧索引定位
            for (int i = 0; i < schoolList.size(); i++) {

                School currentSchool = schoolList.get(i);
                //获取到的首字母，如果集合中没有，加入到map中
                if(!TextUtils.isEmpty(currentSchool.getInitial())){
                    char firstLetters = currentSchool.getInitial().charAt(0);
                    if (!map.containsKey(firstLetters + "")) {
                        map.put(firstLetters + "", i);
                    }
                }


            }

        }
        // The same adapter feeds the rows and the sticky headers through
        // StickyRecyclerHeadersDecoration.
        mAdapter = new SchoolListAdapter(this, schoolList);
        mCityRecyclerView.setAdapter(mAdapter);
        mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchView.setOnQueryTextListener(this);
        mSuggestAdapter = new SearchSuggestAdapter(this);
        mSearchView.setAdapter(mSuggestAdapter);

        mSearchView.setHint("搜索(首字母)");
        // A row tap resolves the position through the main adapter and ends the screen with that
        // school.
        mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                new RecyclerItemClickListener.SimpleOnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        finishWithData(mAdapter.getSchoolByPosition(position));
                    }
                }));

        // The position refers to the list last passed to mSuggestAdapter by onQueryTextChange.
        mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finishWithData(mSuggestAdapter.getSchoolByPosition(position));
            }
        });
        // The tint view covers the list only while search is open; tapping it calls onClickBg,
        // which closes the search.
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

        // Looked up by hand because the view binding sets only the list, search view, tint view
        // and add button.
        layoutIndex = (LinearLayout) findViewById(R.id.layout);
        layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
        tv_show = (TextView)findViewById(R.id.tv_letter);
        tv_show.setVisibility(View.INVISIBLE);
    }

    public void clickAdd(){
        gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
    }

    /**
     * Closes the search first so its overlay is gone before finish. The school is null when the
     * suggestion adapter has no entry at the tapped position.
     */
    private void finishWithData(School school) {
        mSearchView.closeSearch();
        Intent intent = new Intent();
        intent.putExtra("SELECT_SCHOOL", school);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This menu item becomes the trigger that opens mSearchView.
        MenuItem item = menu.add("搜索");
        item.setIcon(R.drawable.event_search_icon).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        mSearchView.setMenuItem(item);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Returns null, not an empty list, for an empty query, so the caller hides the suggestions.
     * The initial is matched against the upper-cased query, but the name against the query as
     * typed. Example: "b" matches initial "BD", but a name only if it starts with lowercase "b".
     */
    private List<School> getSchoolByFilter(String query) {
        List<School> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(query)) {
            return null;
        }
        for (School s : schoolList) {
            if (s.getInitial().startsWith(query.toUpperCase()) || s.getName().startsWith(query)) {
                filterList.add(s);
            }
        }
        return filterList;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A non-empty query always shows the suggestion list, even when no school matches.
        List<School> list = getSchoolByFilter(newText);
        if (list != null) {
            mSuggestAdapter.setSchoolList(list);
            mSearchView.showSuggestions();
        } else {
            mSearchView.dismissSuggestions();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open search first; only a second press leaves the screen.
        if (mSearchView.isSearchOpen()) {
            mSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    public void onClickBg() {
        mSearchView.closeSearch();
    }

    /**
     * Suggestion list adapter. Each row's inflated root is cast to TextView, so
     * view_select_suggest_item must have a TextView as its root.
     */
    class SearchSuggestAdapter extends BaseAdapter {
        private Context mContext;
        private List<School> mSchoolList;

        /**
         * Replaces the list reference and redraws the suggestions.
         */
        public void setSchoolList(List<School> list) {
            mSchoolList = list;
            notifyDataSetChanged();
        }

        public SearchSuggestAdapter(Context c) {
            mContext = c;
        }

        /**
         * The bounds check returns null for a position outside the current list instead of
         * throwing.
         */
        public School getSchoolByPosition(int position) {
            if (mSchoolList != null && position < mSchoolList.size()) {
                return mSchoolList.get(position);
            }
            return null;
        }

        public int getCount() {
            return mSchoolList == null ? 0 : mSchoolList.size();
        }

        /**
         * Click handling reads rows through getSchoolByPosition, not getItem or getItemId.
         */
        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as is, and only its text is replaced.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, parent, false);
            }
            TextView tv = (TextView) convertView;
            tv.setText(mSchoolList.get(position).getName());
            return tv;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {

            case REQUEST_ADD_SHCOOL:
                if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                    setResult(RESULT_OK, data);
                    finish();
                } else if (data != null && data.hasExtra("SELECT_SCHOOL_BACK")) {
                    finish();
                }
                break;
            default:
                break;

        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Runs when focus is gained and when it is lost. Example: a strip 520 px tall gives 520 /
        // 26 = 20 px per letter.
        height = layoutIndex.getHeight() / str_index.length;// 获取每个字母的高度
        getIndexView();

    }
    /**
     * Builds 26 TextViews, each exactly height pixels tall, so the touch math in the listener maps
     * y back to the same letter row.
     */
    public void getIndexView() {
        // Runs on every focus change, so the letters of the last run are removed first.
        layoutIndex.removeAllViews();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);// 设置每个textView的宽高
        for (int i = 0; i < str_index.length; i++) {
            final TextView tv = new TextView(this);
            tv.setLayoutParams(params);
            tv.setText(str_index[i]);
            tv.setTextSize(12);
            tv.setTextColor(getResources().getColor(R.color.tabTextSelected));
            tv.setPadding(10, 0, 10, 0);
            layoutIndex.addView(tv);
            // The listener sits on the whole strip, so getY is measured from the strip's top, not
            // from a single letter.
            layoutIndex.setOnTouchListener(new View.OnTouchListener() {//设置触摸监听事件

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    float y = event.getY();// 获取触摸点的Y坐标
                    // Example with height 20: y = 45 gives 2, which is "C"; y = 530 gives 26,
                    // which is rejected. y = -5 truncates to 0 and still selects "A".
                    int index = (int) (y / height);// 通过Y坐标计算点击的字母索引
                    if (index > -1 && index < str_index.length) {// 防止越界
                        String key = str_index[index];
                        // Letters with no schools still appear in the overlay but do not scroll
                        // the list.
                        if (map.containsKey(key)) {
                            //通过map集合，获取key对应位置的value值
                            int pos = map.get(key);
                            //将列表定位到相应位置
                            mCityRecyclerView.scrollToPosition(pos);
                        }
                        {
                            //显示正中心的字母
                            tv_show.setVisibility(View.VISIBLE);
                            tv_show.setText(str_index[index]);
                            tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
                        }
                    }
                    // Returning true consumes the gesture, so move events keep arriving and keep
                    // updating the overlay until ACTION_UP hides it.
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
