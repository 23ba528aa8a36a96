/*
 * Searches schools. On open it loads a recommended list, and submitting a keyword replaces it with
 * search results. Both requests refill mDataList, the list the adapter was built with, and hand it
 * back through setDataList with true for recommendations and false for search. The keyboard is
 * closed on resume, on each touch-down and on submit. The clear icon follows whether the trimmed
 * text is empty.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.SearchSchoolFriendAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchSchoolfriendActivity extends BaseAppActivity implements View.OnClickListener {

    private EditText mEtSearch;
    private View mCloseView;
    private SearchSchoolFriendAdapter mAdapter;
    /**
     * The one list backing the adapter. Each successful response clears it before refilling, so
     * results never build up across requests.
     */
    private List<SchoolDetail> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_school_friend);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The watcher set up here uses mCloseView, which is assigned just after. It only runs on
        // later text changes, so the field is set by then.
        initEditText();
        mCloseView = findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        initRecyclerView();
        // The first content is the recommended list, requested without opening the progress
        // dialog.
        getRecommendSchoolFriendList();
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new SearchSchoolFriendAdapter(mDataList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Clearing the text makes the watcher hide this icon. The results already listed
                // stay on screen.
                mEtSearch.setText("");
                break;
            case R.id.tv_finish:
                finish();
                break;
        }
    }

    private void initEditText() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Submit is the IME send action or a key event carrying Enter. keyEvent is null
                // for pure IME actions, hence the check. The emptiness test is not trimmed, so
                // text of only spaces still starts a search.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearch, SearchSchoolfriendActivity.this);
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        showToast(SearchSchoolfriendActivity.this, "请输入关键字");
                    } else {
                        getSearchSchoolFriendList();
                    }
                }
                // Returning false leaves the default editor-action handling in place.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Uses the trimmed text, so input of only whitespace keeps the icon hidden.
                mCloseView.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:// 点击屏幕的时候，关闭键盘
                KeyBoardUtil.closeKeybord(mEtSearch, this);
                break;

            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtil.closeKeybord(mEtSearch, this);
    }

    private void getRecommendSchoolFriendList() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Sends arguments 1 and 20, while the keyword search below uses 1 and 200.
        UserInfoManager.newInstance().getRecommendSchoolList(uid, 1, 20, new IBaseRequestCallback<List<SchoolDetail>>() {
            @Override
            public void onRequestSuccess(List<SchoolDetail> schoolDetails) {
                dismissProgressDialog();
                mDataList.clear();
                // On a null or empty response the list is emptied without notifying the adapter.
                if (schoolDetails != null && !schoolDetails.isEmpty()) {
                    mDataList.addAll(schoolDetails);
                    mAdapter.setDataList(mDataList, true);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(SearchSchoolfriendActivity.this, errMsg);
            }
        });
    }

    private void getSearchSchoolFriendList() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().searchSchool(uid, mEtSearch.getText().toString(), 1, 200, new IBaseRequestCallback<List<SchoolDetail>>() {
            @Override
            public void onRequestSuccess(List<SchoolDetail> schoolDetails) {
                dismissProgressDialog();
                mDataList.clear();
                if (schoolDetails != null && !schoolDetails.isEmpty()) {
                    mDataList.addAll(schoolDetails);
                    // Search results go in with false and recommendations with true. What the flag
                    // changes is up to the adapter.
                    mAdapter.setDataList(mDataList, false);
                } else {
                    // No matches: the cleared shared list is redrawn, so the screen shows no rows.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(SearchSchoolfriendActivity.this, errMsg);
            }
        });
    }
}
