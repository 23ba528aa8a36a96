/*
 * Lets the user pick a school for the country id passed in and returns the chosen School to the
 * caller. initData loads that country's list from DataCenter and builds both adapters, and
 * initView binds them to the full list, the letter side bar and a prefix search box. If the
 * country has no schools, or the toolbar add item is tapped, InputSchoolActivity opens and
 * onActivityResult can forward its SELECT_SCHOOL result. Both ways of returning a school call
 * setResult with RESULT_OK and then finish.
 */
package com.calnovio.android.activity;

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
import com.calnovio.android.adapter.ResultSchoolAdapter;
import com.calnovio.android.adapter.SchoolPickerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.School;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.view.LetterBarSide;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表
 */
public class SchoolPickerActivity extends BaseAppActivity implements View.OnClickListener{
    /**
     * Taken from the SELECT_COUNTRY extra. It stays null when there are no extras and is passed to
     * DataCenter as is.
     */
    private String countryId;
	/**
	 * Null when DataCenter has no list for the country. In that case neither adapter is built.
	 */
	private ArrayList<School> schoolList;
	private ListView mListView;
	private ListView mResultListView;
	private SchoolPickerAdapter mSchoolAdapter;
	private LinearLayout emptyView;
    private ResultSchoolAdapter mResultAdapter;

	private LetterBarSide mLetterBar;
	private ImageView clearBtn;
	private EditText searchBox;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contry_list);
		setupToolbar();
		setupToolbar("选择学校", true);
		// initData must run first, because initView hands mSchoolAdapter and mResultAdapter to the
		// list views.
		initData();
		initView();
	}


    /**
     * One request code for both launches of InputSchoolActivity, and onActivityResult checks it.
     */
    public static final int REQUEST_ADD_SHCOOL = 0x006e;

	private void initData(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            countryId = bundle.getString("SELECT_COUNTRY");
        }
		schoolList = (ArrayList<School>) DataCenter.getInstance().getSchoolList(countryId);
		if(schoolList == null){
			showToast(this, "您选的国家没有学校");
            // The picker stays open underneath, and onActivityResult decides whether it closes.
            gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
		} else {
			mSchoolAdapter = new SchoolPickerAdapter(this, schoolList);
			mSchoolAdapter.setOnCityClickListener(new SchoolPickerAdapter.OnCityClickListener() {
				@Override
				public void onCityClick(String cityId) {
					// The id delivered by onCityClick is resolved as a school id in back().
					back(cityId);
				}
			});
            // Starts with no data. afterTextChanged fills it through changeData with each
            // non-empty filter result.
            mResultAdapter = new ResultSchoolAdapter(this, null);
		}
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.listview_all_city);
		mListView.setAdapter(mSchoolAdapter);
		TextView mLetterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
		mLetterBar = (LetterBarSide) findViewById(R.id.side_letter_bar);
		mLetterBar.setOverlay(mLetterOverlay);
		mLetterBar
				.setOnLetterChangedListener(new LetterBarSide.OnLetterChangedListener() {
					@Override
					public void onLetterChanged(String letter) {
						// Guards the no-schools path, where no adapter exists.
						if (mSchoolAdapter == null) {
							return;
						}
						// getLetterPosition maps the tapped letter to a row index, and
						// setSelection scrolls that row to the top.
						int position = mSchoolAdapter.getLetterPosition(letter);
						mListView.setSelection(position);
					}
				});

		searchBox = (EditText) findViewById(R.id.et_search);
		searchBox.setHint(R.string.hint_search_school);
		searchBox.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String key = s.toString();
				if (TextUtils.isEmpty(key)) {
					clearBtn.setVisibility(View.GONE);
					emptyView.setVisibility(View.GONE);
					mResultListView.setVisibility(View.GONE);
				} else {
					clearBtn.setVisibility(View.VISIBLE);
					mResultListView.setVisibility(View.VISIBLE);
					List<School> result = getSchoolByFilter(key);
					if (result == null || result.size() == 0) {
						emptyView.setVisibility(View.VISIBLE);
						mResultListView.setVisibility(View.GONE);
					} else {
						emptyView.setVisibility(View.GONE);
                        mResultAdapter.changeData(result);
					}
				}
			}
		});

		emptyView = (LinearLayout) findViewById(R.id.empty_view);
		mResultListView = (ListView) findViewById(R.id.listview_search_result);
		mResultListView.setAdapter(mResultAdapter);
		mResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				back(mResultAdapter.getItem(position).getSchool_id());
			}
		});

		clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
		clearBtn.setOnClickListener(this);
	}

	/**
	 * A school matches when getInitial() starts with the upper-cased query, or its name starts
	 * with the query as typed or compared in lower case. For example, "ha" is tested as "HA"
	 * against the initial and as "ha" against the lower-cased name, so the name "Harvard" matches.
	 * An empty query returns null. A null schoolList or no match returns an empty list.
	 */
	private List<School> getSchoolByFilter(String queryStr) {
		ArrayList<School> filterList = new ArrayList<>();
		if (TextUtils.isEmpty(queryStr)) {
			filterList = null;
		} else if (schoolList != null) {
			for (School city : schoolList) {
				if (city.getInitial().startsWith(queryStr.toUpperCase())
						|| city.getName().startsWith(queryStr)
						|| city.getName().toLowerCase()
								.startsWith(queryStr.toLowerCase())) {
					filterList.add(city);
				}
			}
		}
		return filterList;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("更多").setIcon(R.drawable.event_add).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener(){

			@Override
			public boolean onMenuItemClick(MenuItem item) {
                gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
				// Returning false does not consume the click.
				return false;
			}

		}).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_search_clear:
			// setText("") already triggers afterTextChanged, which hides these same views.
			searchBox.setText("");
			clearBtn.setVisibility(View.GONE);
			emptyView.setVisibility(View.GONE);
			mResultListView.setVisibility(View.GONE);
			break;
		}
	}

	private void back(String schoolId) {
		// The caller receives whatever DataCenter returns for this id, not the row's own object.
		School school = DataCenter.getInstance().getSchoolById(schoolId);
        Intent intent = new Intent();
		intent.putExtra("SELECT_SCHOOL", school);
        setResult(RESULT_OK, intent);
        finish();
	}


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results for REQUEST_ADD_SHCOOL are handled. A SELECT_SCHOOL extra is
        // passed on to the caller with the same intent. SELECT_SCHOOL_BACK closes the picker
        // without setting a result. Anything else keeps the picker open.
        if(resultCode == RESULT_OK && requestCode == REQUEST_ADD_SHCOOL){
            if(data != null && data.hasExtra("SELECT_SCHOOL")){
                setResult(RESULT_OK, data);
                finish();
            } else if(data != null && data.hasExtra("SELECT_SCHOOL_BACK")){
                finish();
            }
        }
    }
}
