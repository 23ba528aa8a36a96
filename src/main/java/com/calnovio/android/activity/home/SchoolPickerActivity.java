/*
 * Lets the user pick a school of the country given in the SELECT_COUNTRY extra and returns it to
 * the caller as the SELECT_SCHOOL extra with RESULT_OK. The full list comes from DataCenter and is
 * shown alphabetically with a side letter bar; typing in the search box swaps in a second list of
 * prefix matches. A choice from either list goes through back, which looks the school up again by
 * id. If the country has no school list, or the add menu item is used, InputSchoolActivity is
 * started, and a SELECT_SCHOOL it returns is passed straight back to the caller.
 */
package com.calnovio.android.activity.home;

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
import com.calnovio.android.activity.personal.InputSchoolActivity;
import com.calnovio.android.adapter.home.ResultSchoolAdapter;
import com.calnovio.android.adapter.home.SchoolPickerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.School;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.view.LetterBarSide;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校列表
 */
public class SchoolPickerActivity extends BaseAppActivity implements View.OnClickListener {
    private ArrayList<School> schoolList;
    private SchoolPickerAdapter mSchoolAdapter;
    private ListView mListView;

    private LetterBarSide mLetterBar;
    private EditText searchBox;
    private ImageView clearBtn;
    private LinearLayout emptyView;
    private ListView mResultListView;
    private ResultSchoolAdapter mResultAdapter;

    private String countryId;

    /**
     * Request code for InputSchoolActivity, matched in onActivityResult.
     */
    public final static int REQUEST_ADD_SHCOOL = 0x6e;

    @Override
    protected int getLayout() {
        return R.layout.activity_contry_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("选择学校", true);
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            countryId = bundle.getString("SELECT_COUNTRY");
        }
        // A null list means the country has no schools. In that case no adapters are created and
        // InputSchoolActivity opens, while initView still runs afterwards.
        schoolList = (ArrayList<School>) DataCenter.getInstance().getSchoolList(countryId);
        if (null == schoolList) {
            showToast("您选的国家没有学校");
            gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
            return;
        } else {
            mSchoolAdapter = new SchoolPickerAdapter(this, schoolList);
            mSchoolAdapter.setOnCityClickListener(new SchoolPickerAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(String schoolId) {
                    //选择学校
                    back(schoolId);
                }
            });

            // Created with no data; changeData later fills it with search results.
            mResultAdapter = new ResultSchoolAdapter(this, null);
        }

    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview_all_city);
        // The adapter is null here when the country had no schools, which leaves the main list
        // empty.
        mListView.setAdapter(mSchoolAdapter);

        TextView overlay = (TextView) findViewById(R.id.tv_letter_overlay);
        mLetterBar = (LetterBarSide) findViewById(R.id.side_letter_bar);
        mLetterBar.setOverlay(overlay);
        mLetterBar.setOnLetterChangedListener(new LetterBarSide.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // No list is shown when the country has no schools.
                if (mSchoolAdapter == null) {
                    return;
                }
                // Moves the list to the row the adapter reports for the touched letter.
                int position = mSchoolAdapter.getLetterPosition(letter);
                mListView.setSelection(position);
            }
        });


        searchBox = (EditText) findViewById(R.id.et_search);
        searchBox.setHint(R.string.hint_search_school);
        // The watcher uses clearBtn, emptyView and mResultListView, which are assigned further
        // down in this method; it only fires on later edits, after they are set.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String filter = s.toString();
                // Empty text hides the clear button, the empty hint and the results, which leaves
                // the full list.
                if (TextUtils.isEmpty(filter)) {
                    clearBtn.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    mResultListView.setVisibility(View.GONE);
                } else {
                    clearBtn.setVisibility(View.VISIBLE);
                    mResultListView.setVisibility(View.VISIBLE);
                    List<School> result = getSchoolByFilter(filter);
                    // Null comes back when there is no school list, so mResultAdapter, also null
                    // in that case, is never reached.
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
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                School school = mResultAdapter.getItem(position);
                // Only the id is taken from the result row; back looks the School up again.
                back(school.getSchool_id());
            }
        });

        clearBtn = (ImageView) findViewById(R.id.iv_search_clear);
        clearBtn.setOnClickListener(this);
    }

    /**
     * search by each filter
     *
     * @param filter filter
     * @return school list whose initial or name starts with the filter
     */
    private List<School> getSchoolByFilter(String filter) {
        List<School> filterDateList = new ArrayList<>();
        // Returns null rather than an empty list for an empty filter or a missing school list; the
        // watcher treats both like no match.
        if (TextUtils.isEmpty(filter) || schoolList == null) {
            return null;
        }

        //filter
        for (School item : schoolList) {
            // An item matches if its initial starts with the upper-cased filter, or its name
            // starts with the filter as typed or ignoring case. For example, the filter be matches
            // the name Beta College through the lower-cased compare, and b matches an item whose
            // initial is B.
            if (item.getInitial().startsWith(filter.toUpperCase())
                    || item.getName().startsWith(filter)
                    || item.getName().toLowerCase().startsWith(filter.toLowerCase())) {

                filterDateList.add(item);
            }
        }
        return filterDateList;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("更多");
        // Uses the same request code as the no-schools case, so both returns are handled in
        // onActivityResult.
        item.setIcon(R.drawable.event_add).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_search_clear) {
            // Emptying the text also runs the watcher, which hides the same views again.
            searchBox.setText("");
            clearBtn.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            mResultListView.setVisibility(View.GONE);
        }
    }

    private void back(String schoolId) {
        // The School from DataCenter is put into the result as returned; if the lookup gives null,
        // the extra holds null.
        School school = DataCenter.getInstance().getSchoolById(schoolId);
        Intent intent = new Intent();
        intent.putExtra("SELECT_SCHOOL", school);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return that is not RESULT_OK, including a cancel, leaves this screen open.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ADD_SHCOOL:
                // A returned SELECT_SCHOOL is forwarded unchanged as this screen's result;
                // SELECT_SCHOOL_BACK only closes this screen, without setting a result here.
                if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                    setResult(RESULT_OK, data);
                    finish();
                } else if (data != null && data.hasExtra("SELECT_SCHOOL_BACK")) {
                    finish();
                }
                break;
        }
    }
}
