/*
 * Searches schools in one country as the user types, and returns the tapped school to the caller
 * as KEY_SCHOOL_ID and KEY_SCHOOL_NAME extras with RESULT_OK. initEventAndData loads the list once
 * with an empty query. After that, each non-empty edit of the search box and each press of the
 * clear icon calls initData again with the current text held in getEditText. initData captures
 * that text so that a late response for an older query is dropped. The add-school row opens
 * InputSchoolActivity, and a school entered there is returned with an empty id.
 */
package com.calnovio.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class SchoolPickerSearchActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Same value as in SchoolPickerNewActivity. Only requests started by this screen reach its
     * onActivityResult.
     */
    public static final int REQUEST_ADD_SHCOOL = 110;
    /**
     * These five views are assigned by SchoolPickerSearchActivity_ViewBinding and must be set
     * before initEventAndData runs.
     */
    RecyclerView recyclerview;
    TextView mTvFinish;
    EditText mEtSearch;
    ImageView mIvSearchClear;
    LinearLayout mLlAddSchool;
    private SchoolPickerNewAdapter mSchoolAdapter;
    private ArrayList<School> schoolList = new ArrayList<>();
    private String countryId;
    /**
     * Latest search text. It starts empty, so the first load sends no query, and every response is
     * checked against it.
     */
    private String getEditText = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_school_list_search;
    }

    @Override
    protected void initEventAndData() {
        // countryId stays null when the caller passes no SELECT_COUNTRY extra, and that null is
        // then passed to every search.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            countryId = bundle.getString("SELECT_COUNTRY");
        }
        mSchoolAdapter = new SchoolPickerNewAdapter(this, schoolList);
        recyclerview.setAdapter(mSchoolAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mTvFinish.setOnClickListener(this);
        mLlAddSchool.setOnClickListener(this);
        // Loads the list for an empty query before anything has been typed.
        initData();

        getItemData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish: {
                finish();
            }
            break;
            case R.id.ll_add_school: {
                gotoActivityForResult(REQUEST_ADD_SHCOOL, InputSchoolActivity.class);
            }
            break;
        }
    }

    private void getItemData() {
        mSchoolAdapter.setOnCityClickListener((schoolId, schoolName) -> {
            Intent intent = new Intent();
            intent.putExtra("KEY_SCHOOL_ID", schoolId);
            intent.putExtra("KEY_SCHOOL_NAME", schoolName);
            setResult(RESULT_OK, intent);
            finish();
        });
        //搜索框处理
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every non-empty edit sends a request. Only a response for the current query
                // replaces the whole list.
                getEditText = mEtSearch.getText().toString();
                if (!TextUtils.isEmpty(getEditText)) {
                    mIvSearchClear.setVisibility(View.VISIBLE);
                    initData();
                } else {
                    // Deleting the text by hand only hides the clear icon and sends no request, so
                    // the last results stay on screen.
                    mIvSearchClear.setVisibility(View.GONE);
                }
            }
        });
        mIvSearchClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires afterTextChanged with empty text, which only hides the icon.
                // The reload therefore comes from the explicit initData call below.
                getEditText = "";
                mEtSearch.setText("");
                mIvSearchClear.setVisibility(View.GONE);
                initData();

            }
        });
    }

    private void initData() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Captured as final so the callback can compare the query it was sent for with getEditText
        // when the response arrives. For example, typing 'a' then 'ab' sends two requests, and if
        // the reply for 'a' lands after 'ab' was typed, it is discarded.
        final String query = getEditText;
        UserInfoManager.newInstance().callSchoolDetail(uid, countryId, query, new IBaseRequestCallback<List<School>>() {
            @Override
            public void onRequestSuccess(List<School> schools) {
                if (!query.equals(getEditText)) {
                    return;
                }
                schoolList.clear();
                schoolList.addAll(schools);
                mSchoolAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                // On failure no message is shown and the current list is left as it is.
                dismissProgressDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_ADD_SHCOOL:
                    if (data != null && data.hasExtra("SELECT_SCHOOL")) {
                        School schoolItem = (School) data.getSerializableExtra("SELECT_SCHOOL");
                        Intent intent = new Intent();
                        // An entered school has no id yet, so an empty string is sent along with
                        // its name.
                        intent.putExtra("KEY_SCHOOL_ID", "");
                        intent.putExtra("KEY_SCHOOL_NAME", schoolItem.getName());
                        setResult(RESULT_OK, intent);
                        finish();

                    }
                    break;
            }
        }
    }
}
