/*
 * Shows a sorted country list with sticky headers, a side bar of index letters, and a search box
 * with suggestions. The screen ends when the user picks a country. A pick from either the list or
 * the suggestions goes through finishWithData. That method either sends a group update for the
 * group id in the incoming extras, or forwards the extras with the chosen country to
 * AddHeadActivity. onCreate builds the letter-to-first-position map, and the index bar's touch
 * listener uses it to scroll. onWindowFocusChanged sizes the letters from the bar's measured
 * height. Group update results come back through the IGroupUpdateCallback methods.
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
import com.calnovio.android.adapter.CountryListAdapter;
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

public class GroupSelectCountryActivity extends BaseAppActivity implements
		MaterialSearchView.OnQueryTextListener, IGroupUpdateCallback {

	@Bind(R.id.city_recycler_view)
	RecyclerView mCityRecyclerView;
	@Bind(R.id.search_view)
	MaterialSearchView mSearchView;
	@Bind(R.id.transparent_view)
	View mTintView;

	public static final int REQUEST_SCHOOL_CODE = 100;

	private CountryListAdapter mAdapter;
	private SearchSuggestAdapter mSuggestAdapter;

	public static final String COUNTRY = "counrty";

	/**
	 * When true, the menu gets the 不限 (no limit) item, which ends the activity with RESULT_OK and
	 * no country.
	 */
	private boolean isPop;

	private Bundle mBundle;

	private TextView tv_show;
	LinearLayout layoutIndex;
	/**
	 * Pixel height of one index letter, set in onWindowFocusChanged. It sizes the letter views and
	 * also converts a touch y position into a letter.
	 */
	private int height;
	ArrayList<Country> countryArrayList = null;

	private String[] str_index = { "A", "B", "C", "D", "E", "F", "G", "H", "I",
			"J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V",
			"W", "X", "Y", "Z" };
	/**
	 * Maps a first letter to the adapter position of the first country with that initial. It is
	 * filled once in onCreate, after sorting.
	 */
	Map<String, Integer> map = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_city);
		mBundle = getIntent().getExtras();
		// Must follow setContentView so that the annotated views exist when they are looked up.
		ButterKnife.bind(this);
		setupToolbar();
		isPop = getIntent().getBooleanExtra("isPop", false);
		setupToolbar("选择国家和地区", true);
		countryArrayList = (ArrayList<Country>) DataCenter.getInstance()
				.getCountryList(true);

		// Sorting comes before the index map so the recorded positions match the adapter, which is
		// given this same list object.
		Collections.sort(countryArrayList);
		// 记录每个首字母第一次出现的位置
		for (int i = 0; i < countryArrayList.size(); i++) {
			Country country = countryArrayList.get(i);
			// Only the first position per initial is stored: initials A, A, B at positions 0, 1, 2
			// give A→0 and B→2. charAt(0) requires every initial to be non-empty.
			if (!map.containsKey("" + country.getInitial().charAt(0))) {
				map.put("" + country.getInitial().charAt(0), i);
			}
		}

		mAdapter = new CountryListAdapter(this, countryArrayList);
		mCityRecyclerView.setAdapter(mAdapter);
		mCityRecyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(
				mAdapter));
		mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mSearchView.setOnQueryTextListener(this);
		mSuggestAdapter = new SearchSuggestAdapter(this);
		mSearchView.setAdapter(mSuggestAdapter);
		mSearchView.setHint("搜索(国家或者首字母)");

		// Tapping a row resolves the country by adapter position and hands it to finishWithData.
		mCityRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(
				this, new RecyclerItemClickListener.SimpleOnItemClickListener() {
					@Override
					public void onItemClick(View childView, int position) {
						finishWithData(mAdapter.getCountryByPosition(position));
					}
				}));

		mSearchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						finishWithData(mSuggestAdapter
								.getCountryByPosition(position));
					}
				});

		// The tint overlay is visible only while search is open, so a tap outside the suggestions
		// closes the search through onClickBg.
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
		// The index bar and the large popup letter are looked up by hand because they are not
		// bound fields. The popup stays invisible until the bar is touched.
		layoutIndex = (LinearLayout) findViewById(R.id.layout);
		layoutIndex.setBackgroundColor(Color.parseColor("#00ffffff"));
		tv_show = (TextView) findViewById(R.id.tv_letter);
		tv_show.setVisibility(View.INVISIBLE);

	}

	/**
	 * A non-empty KEY_GROUP_MORE extra means an existing group is being edited. In that case the
	 * chosen country id is sent as a group update with code 4, and the outcome arrives in
	 * onGroupUpdateCallSuccess or onGroupUpdateCallFailed. Otherwise the extras get the country id
	 * and an empty city, and are passed on to AddHeadActivity before this screen finishes.
	 */
	private void finishWithData(Country country){
		mSearchView.closeSearch(); // 先退出搜索
		if(!TextUtils.isEmpty(mBundle.getString("KEY_GROUP_MORE"))){
			showProgressDialog();
			GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mBundle.getString("KEY_GROUP_MORE"),country.getCountry_id(), 4,GroupSelectCountryActivity.this );
		}else{
			mBundle.putString("KEY_GROUP_CITY","");
			mBundle.putString("KEY_GROUP_COUNTRY", country.getCountry_id());
			gotoActivity(AddHeadActivity.class,mBundle);
			finish();
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		isPop = getIntent().getBooleanExtra("isPop", false);
		// The 不限 item is offered only when the caller passed isPop as true.
		if(isPop){
			MenuItem alla = menu.add("不限");
			alla.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}

		MenuItem item = menu.add("搜索");
		item.setIcon(R.drawable.event_search_icon).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Handing the menu item to the search view lets a tap on it open the search box.
		mSearchView.setMenuItem(item);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Matches by title text, so the title must equal the one added in onCreateOptionsMenu. The
		// result Intent carries no extras.
		if(item.getTitle().toString().equals("不限") ){
			Intent data = new Intent();
			setResult(RESULT_OK, data);
			finish();
		}
		return super.onMenuItemClick(item);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Each keystroke re-filters through DataCenter. A null result hides the suggestions, while
		// any non-null list, even an empty one, is shown.
		List<Country> countryList = DataCenter.getInstance()
				.getCountryByFilter(newText);
		if (countryList != null) {
			mSuggestAdapter.setCountryList(countryList);
			mSearchView.showSuggestions();
		} else {
			mSearchView.dismissSuggestions();
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back first closes an open search, and leaves the activity only when search is already
		// closed.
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
	public void onWindowFocusChanged(boolean hasFocus) {
		// The bar's height is known only after layout, so the letter height is derived here. A
		// 520-pixel bar gives 520 / 26 = 20 pixels per letter, with integer division dropping any
		// remainder. This runs on every focus change and rebuilds the letters each time.
		height = layoutIndex.getHeight()
				/ str_index.length;
		getIndexView();
	}

	public void getIndexView() {

		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, height);
		// Clearing first keeps repeated focus changes from stacking duplicate letters.
		layoutIndex.removeAllViews();
		for (int i = 0; i < str_index.length; i++) {
			final TextView tv = new TextView(this);
			tv.setLayoutParams(params);
			tv.setText(str_index[i]);
			tv.setTextSize(12);
			tv.setTextColor(getResources().getColor(R.color.tabTextSelected));
			tv.setPadding(10, 0, 10, 0);
			layoutIndex.addView(tv);
			// Touches are handled on the whole bar rather than on each letter, so the letter is
			// worked out from the touch position.
			layoutIndex.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					float y = event.getY();
					// The touch y is divided by the letter height: with 20-pixel letters, y = 65
					// gives index 3, which is D. Move events repeat this, so the list follows the
					// finger.
					int index = (int) (y / height);
					if (index > -1 && index < str_index.length) {// 防止越界
						String key = str_index[index];
						// A letter with no country leaves the list where it is, but it still
						// appears in the popup.
						if (map.containsKey(key)) {
							int pos = map.get(key);
							mCityRecyclerView.scrollToPosition(pos);
						}
						tv_show.setVisibility(View.VISIBLE);
						tv_show.setText(str_index[index]);
						tv_show.setTextColor(getResources().getColor(R.color.tabTextSelected));

					}
					// Touch up or cancel hides the popup letter. Down and up both set the same
					// fully transparent background.
					switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						layoutIndex.setBackgroundColor(Color
								.parseColor("#00ffffff"));
						break;
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_UP:
						layoutIndex.setBackgroundColor(Color
								.parseColor("#00ffffff"));
						tv_show.setVisibility(View.INVISIBLE);
						break;
					default:
						break;
					}
					// Returning true claims the gesture, so move and up events keep arriving.
					return true;
				}
			});

		}
	}

	/**
	 * Runs after the update sent from finishWithData succeeds. It closes this screen and posts a
	 * FinishActivityEvent with code 102 to any subscribers.
	 */
	@Override
	public void onGroupUpdateCallSuccess(String string) {
		dismissProgressDialog();
		showToast(this, "修改成功");
		finish();
		EventBus.getDefault().post(new FinishActivityEvent(102));
	}
	@Override
	public void onGroupUpdateCallFailed(String errorMsg) {
		dismissProgressDialog();
		showToast(this, errorMsg);
	}

	/**
	 * Backs the search suggestion dropdown with the latest filtered list. Picks are resolved
	 * through getCountryByPosition, not getItem, which returns null.
	 */
	class SearchSuggestAdapter extends BaseAdapter {

		private Context mContext;
		private List<Country> mCountryList;

		public void setCountryList(List<Country> countryList) {
			mCountryList = countryList;
			notifyDataSetChanged();
		}

		public SearchSuggestAdapter(Context context) {
			mContext = context;
		}

		/**
		 * Returns null when no list has been set or the position is past the end.
		 */
		public Country getCountryByPosition(int position) {
			return mCountryList != null && position < mCountryList.size() ? mCountryList
					.get(position) : null;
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A row view is inflated only when none is passed in for reuse. The layout's root is
			// used directly as a TextView.
			if (convertView == null) {
				convertView = LayoutInflater
						.from(mContext)
						.inflate(R.layout.view_select_suggest_item, parent, false);
			}
			((TextView) convertView).setText(mCountryList.get(position)
					.getName());
			return convertView;
		}
	}
}
