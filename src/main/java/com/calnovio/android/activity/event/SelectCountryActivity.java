/*
 * Lets the user pick a country and returns it to the caller as the "SELECT_COUNTRY" extra with
 * RESULT_OK. initEventAndData loads and sorts the country list, then records in map the first list
 * position for each initial letter. The A–Z side index later reads that map to scroll the list. A
 * search view shows suggestions from DataCenter's filter, and a tap on either a list row or a
 * suggestion ends in finishWithData. The index rows can only be sized once the window has focus,
 * because the strip's height is needed to size them.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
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
import com.calnovio.android.adapter.personal.CountryListAdapter;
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

public class SelectCountryActivity extends BaseAppActivity implements MaterialSearchView.OnQueryTextListener {

  /**
   * Intent extra key for a boolean that is passed to DataCenter.getCountryList; it reads as false
   * when the extra is absent.
   */
  public static final String KEY_FILTER_CHINA = "filter_china";

  RecyclerView mCityRecyclerView;
  MaterialSearchView mSearchView;
  View mTintView;

  private CountryListAdapter mAdapter;
  private SearchSuggestAdapter mSuggestAdapter;

  /**
   * Read from the "isPop" extra; when it is true, the menu gains the "不限" item, which returns
   * without a country.
   */
  private boolean isPop;

  ArrayList<Country> countryArrayList = null;

  LinearLayout layoutIndex;
  /**
   * The 26 letters of the side index; the array's length divides the index height into one slot
   * per letter.
   */
  private String[] str_index = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
  private int height; // 表示每个索引的高度
  private TextView tv_show;// 放大的字母的TextView
  // 集合的下标 数组下标对应的存的值就是集合中的下标
  Map<String, Integer> map = new HashMap<String, Integer>();

  /**
   * Starts the picker for a result; the caller reads the chosen country from "SELECT_COUNTRY" in
   * onActivityResult under requestCode.
   */
  public static void startActivity(Activity curActivity, int requestCode, boolean filterChina) {
    Intent intent = new Intent(curActivity, SelectCountryActivity.class);
    intent.putExtra(KEY_FILTER_CHINA, filterChina);
    curActivity.startActivityForResult(intent, requestCode);
  }

  @Override protected int getLayout() {
    return R.layout.activity_select_city;
  }

  @Override protected void initEventAndData() {
    setupToolbar();
    isPop = getIntent().getBooleanExtra("isPop", false);
    setupToolbar("选择国家和地区", true);
    boolean filterChina = getIntent().getBooleanExtra(KEY_FILTER_CHINA, false);
    // The cast needs the returned list to be an ArrayList at runtime, or it throws
    // ClassCastException; the list is then sorted in place by Country's natural order.
    countryArrayList = (ArrayList<Country>) DataCenter.getInstance().getCountryList(filterChina);
    Collections.sort(countryArrayList);
    // Keeps only the first position for each letter. Example: if positions 0 and 1 have initials
    // starting with A and position 2 starts with B, map ends as A→0, B→2, so tapping A scrolls to
    // 0.
    for (int i = 0; i < countryArrayList.size(); i++) {
      Country country = countryArrayList.get(i);
      if (!map.containsKey(country.getInitial().charAt(0) + "")) { // 判断下是否存在这个key，存在就不存了
        map.put(country.getInitial().charAt(0) + "", i);
      }
    }
    mAdapter = new CountryListAdapter(this, countryArrayList);
    mCityRecyclerView.setAdapter(mAdapter);
    mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(mAdapter));
    mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    mSearchView.setOnQueryTextListener(this);
    mSuggestAdapter = new SearchSuggestAdapter(this);
    mSearchView.setAdapter(mSuggestAdapter);
    mSearchView.setHint("搜索(国家或者首字母)");

    // A row tap gives an adapter position, which is turned back into a country through mAdapter.
    mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
      @Override public void onItemClick(View childView, int position) {
        Country country = mAdapter.getCountryByPosition(position);
        finishWithData(country);
      }
    }));

    mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the latest suggestion list; getCountryByPosition returns null past
        // its end, and that null would then go into the result.
        Country country = mSuggestAdapter.getCountryByPosition(position);
        finishWithData(country);
      }
    });

    mSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
      // While search is open, the tint view covers the list, and tapping it calls onClickBg, which
      // closes the search.
      @Override public void onSearchViewShown() {
        mTintView.setVisibility(View.VISIBLE);
      }

      @Override public void onSearchViewClosed() {
        mTintView.setVisibility(View.GONE);
      }
    });

    // The index strip and the enlarged-letter view are looked up here by id; the binding class
    // does not set them.
    layoutIndex = (LinearLayout) findViewById(R.id.layout);
    layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff")); // 设置背景颜色为透明
    tv_show = (TextView) findViewById(R.id.tv_letter);
    tv_show.setVisibility(View.INVISIBLE);// 设置隐藏
  }

  /**
   * Closes the search view first, then returns the country with RESULT_OK and finishes.
   */
  private void finishWithData(Country country) {
    mSearchView.closeSearch();
    Intent intent = new Intent();
    intent.putExtra("SELECT_COUNTRY", country);
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    isPop = getIntent().getBooleanExtra("isPop", false);
    if (isPop) {
      MenuItem belimitFilterMenu = menu.add("不限");
      belimitFilterMenu.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }
    MenuItem item = menu.add("搜索");
    item.setIcon(R.drawable.event_search_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    // Hands the search item to the search view, so tapping it opens the search.
    mSearchView.setMenuItem(item);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    // The match is on the title text, so this string must stay equal to the one added in
    // onCreateOptionsMenu. The empty intent means the caller gets no "SELECT_COUNTRY" extra.
    if (item.getTitle().toString().equals("不限")) {
      setResult(RESULT_OK, new Intent());
      finish();
    }
    return super.onMenuItemClick(item);
  }

  @Override public boolean onQueryTextSubmit(String query) {
    return false;
  }

  /**
   * Queries DataCenter on every keystroke. A null result hides the suggestions, while any non-null
   * list, even an empty one, replaces and shows them. Returning false keeps the search view's own
   * handling.
   */
  @Override public boolean onQueryTextChange(String newText) {
    List<Country> countries = DataCenter.getInstance().getCountryByFilter(newText);
    if (countries != null) {
      mSuggestAdapter.setCountryList(countries);
      mSearchView.showSuggestions();
    } else {
      mSearchView.dismissSuggestions();
    }
    return false;
  }

  @Override public void onBackPressed() {
    // Back closes an open search first, and leaves the screen only when no search is open.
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
   * 获得自定义布局的高度，必须在onWindowFocusChanged()回调函数中执行
   */
  @Override public void onWindowFocusChanged(boolean hasFocus) {
    // Runs on every focus change. Example: a 520-pixel strip divided by 26 letters gives a height
    // of 20 per letter.
    height = layoutIndex.getHeight() / str_index.length;
    getIndexView();
  }

  /**
   * 动态加载字母表添加到LinearLayout中
   */
  public void getIndexView() {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, height);
    // Clearing the strip first keeps the letters from being added again each time focus changes.
    layoutIndex.removeAllViews();
    for (int i = 0; i < str_index.length; i++) {
      TextView tv = new TextView(this);
      tv.setLayoutParams(params);
      tv.setText(str_index[i]);
      tv.setTextSize(12);
      tv.setTextColor(getResources().getColor(R.color.tabTextSelected));
      tv.setPadding(10, 0, 10, 0);
      layoutIndex.addView(tv);
      layoutIndex.setOnTouchListener(new View.OnTouchListener() {
        @Override public boolean onTouch(View v, MotionEvent event) {
          // Example: with a height of 20, a touch at y=65 gives index 3, the letter D. If no
          // country starts with D, the list stays put, but the letter is still shown enlarged.
          int index = (int) (event.getY() / height);// 点击y坐标所占总高度的比例*字母数组的长度就等于点击的是第几个字母
          if (index > -1 && index < str_index.length) {// 防止越界
            String key = str_index[index];
            if (map.containsKey(key)) {
              int pos = map.get(key);
              mCityRecyclerView.scrollToPosition(pos);
            }
            tv_show.setVisibility(View.VISIBLE);
            tv_show.setText(str_index[index]);
            tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));
          }
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
              break;
            // Releasing (or a cancelled touch) hides the enlarged letter. The background stays
            // transparent on both down and up.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
              layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
              tv_show.setVisibility(View.INVISIBLE);
              break;
          }
          // Returning true takes the whole gesture, so move and up events keep arriving at this
          // listener.
          return true;
        }
      });
    }
  }

  /**
   * Holds the latest filter results for the search view. Lookups go through getCountryByPosition,
   * which returns null when there is no list or the position is past its end.
   */
  class SearchSuggestAdapter extends BaseAdapter {

    private List<Country> mCountryList;
    private Context mContext;

    public SearchSuggestAdapter(Context context) {
      this.mContext = context;
    }

    public Country getCountryByPosition(int position) {
      if (mCountryList != null && position < mCountryList.size()) {
        return mCountryList.get(position);
      }
      return null;
    }

    public void setCountryList(List<Country> countryList) {
      this.mCountryList = countryList;
      notifyDataSetChanged();
    }

    @Override public int getCount() {
      return mCountryList == null ? 0 : mCountryList.size();
    }

    @Override public Object getItem(int position) {
      return null;
    }

    @Override public long getItemId(int position) {
      return 0;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
      if (convertView == null) {
        convertView = LayoutInflater.from(mContext).inflate(R.layout.view_select_suggest_item, parent, false);
      }
      // The cast needs the root of view_select_suggest_item to be a TextView; a recycled
      // convertView is reused as it is.
      TextView textView = (TextView) convertView;
      textView.setText(mCountryList.get(position).getName());
      return convertView;
    }
  }
}
