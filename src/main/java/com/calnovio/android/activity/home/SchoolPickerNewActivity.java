/*
 * Lets the user pick a school in the country given by the SELECT_COUNTRY extra, and returns the
 * choice to the caller as KEY_SCHOOL_ID and KEY_SCHOOL_NAME extras with RESULT_OK.
 * initEventAndData sets up the list, loads schools through UserInfoManager.callSchoolDetail with
 * an empty query, and attaches the tap handler. The search row opens SchoolPickerSearchActivity.
 * An empty result or a failed request sends the user on to InputSchoolActivity instead.
 * onActivityResult relays whatever either child screen returns, so the caller gets the same two
 * extras however the school was chosen.
 */
package com.calnovio.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.InputSchoolActivity;
import com.calnovio.android.adapter.home.SchoolPickerNewAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.School;

import java.util.ArrayList;
import java.util.List;

public class SchoolPickerNewActivity extends BaseAppActivity {
    /**
     * Request code for InputSchoolActivity. Its reply carries a School under SELECT_SCHOOL, or
     * SELECT_SCHOOL_BACK, which only closes this screen.
     */
    public static final int REQUEST_ADD_SHCOOL = 110;
    /**
     * Request code for SchoolPickerSearchActivity, whose reply already uses the KEY_SCHOOL_ID and
     * KEY_SCHOOL_NAME extras.
     */
    public static final int REQUEST_SCHOOL_CODE = 9;

    /**
     * Assigned by SchoolPickerNewActivity_ViewBinding, which is why it is package-private. It must
     * be set before initEventAndData uses it.
     */
    RecyclerView recyclerview;
    private SchoolPickerNewAdapter mSchoolAdapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place, so the adapter
     * keeps seeing the same object.
     */
    private ArrayList<School> schoolList = new ArrayList<>();
    private String countryId;

    @Override
    protected int getLayout() {
        return R.layout.activity_school_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("选择学校", true);
        // The adapter must exist before initData runs, because its success callback calls
        // notifyDataSetChanged on it.
        mSchoolAdapter = new SchoolPickerNewAdapter(this, schoolList);
        recyclerview.setAdapter(mSchoolAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        initData();

        getItemData();
        //搜索
        findViewById(R.id.ll_search).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The country is forwarded so the search uses the same country. It is null when no
            // SELECT_COUNTRY extra came in.
            bundle.putString("SELECT_COUNTRY", countryId);
            gotoActivityForResult(REQUEST_SCHOOL_CODE, SchoolPickerSearchActivity.class, bundle);

        });

    }

    private void getItemData() {
        mSchoolAdapter.setOnCityClickListener((schoolId, schoolName) -> {
            Intent intent = new Intent();
            intent.putExtra("KEY_SCHOOL_ID", schoolId);
            intent.putExtra("KEY_SCHOOL_NAME", schoolName);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            countryId = bundle.getString("SELECT_COUNTRY");
        }
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        // The third argument is the query text, which SchoolPickerSearchActivity fills from its
        // search box. Here it is empty, so no search text is sent.
        UserInfoManager.newInstance().callSchoolDetail(uid, countryId, "", new IBaseRequestCallback<List<School>>() {
            @Override
            public void onRequestSuccess(List<School> schools) {
                dismissProgressDialog();
                schoolList.clear();
                schoolList.addAll(schools);
                mSchoolAdapter.notifyDataSetChanged();
                // 添加学校
                if (schoolList == null || schoolList.size() == 0) {
                    showToast("您选的国家没有学校");
                    // With nothing to choose from, the user is sent on to enter a school, and the
                    // reply comes back under REQUEST_ADD_SHCOOL.
                    gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
                }
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                dismissProgressDialog();
                showToast(message);
                // A failed load takes the same route as an empty one, after the server message has
                // been shown.
                gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen, or one that returns no Intent, changes nothing and leaves this
        // picker open.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_SCHOOL_CODE:
                    if (data.hasExtra("KEY_SCHOOL_ID")
                            && data.hasExtra("KEY_SCHOOL_NAME")) {
                        String schoolId = data.getStringExtra("KEY_SCHOOL_ID");
                        String schoolName = data.getStringExtra("KEY_SCHOOL_NAME");
                        Intent intent = new Intent();
                        intent.putExtra("KEY_SCHOOL_ID", schoolId);
                        intent.putExtra("KEY_SCHOOL_NAME", schoolName);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                    break;
                case REQUEST_ADD_SHCOOL:
                    if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                        School schoolItem = (School) data.getSerializableExtra("SELECT_SCHOOL");
                        Intent intent = new Intent();
                        // A school the user typed in has no id, so the id extra is an empty string
                        // and only the name carries the choice.
                        intent.putExtra("KEY_SCHOOL_ID", "");
                        intent.putExtra("KEY_SCHOOL_NAME", schoolItem.getName());
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (data != null && data.hasExtra("SELECT_SCHOOL_BACK")) {
                        // Closes without calling setResult, so the caller gets RESULT_CANCELED
                        // unless a result was set earlier.
                        finish();
                    }
                    break;
            }
        }
    }
}
