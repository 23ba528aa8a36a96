/*
 * Shows a search screen for SchoolDetail entries. On start it focuses the search box, wires the
 * clear and finish buttons, builds a RecyclerView over a shared list and loads a recommended list.
 * A non-empty keyword submitted with the keyboard's search action or Enter replaces the list
 * contents with search results. Both request callbacks refill the same mDataList that the adapter
 * was built with. The soft keyboard is hidden on every touch-down and on each resume.
 */
package com.calnovio.android.activity.search;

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
import com.calnovio.android.adapter.search.SearchSchoolFriendAdapter;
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

    /**
     * Clear icon for the search box; the text watcher in initEditText shows or hides it.
     */
    private View mCloseView;

    private EditText mEtSearch;

    /**
     * The adapter holds this same list instance from initRecyclerView. The callbacks clear and
     * refill it instead of assigning a new list, so the adapter keeps the reference it was given.
     */
    private List<SchoolDetail> mDataList;

    private SearchSchoolFriendAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_school_friend;
    }

    @Override
    protected void initEventAndData() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        // Focuses the search box and asks the window to show the soft keyboard when it gains
        // focus.
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initEditText();
        mCloseView = findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        // Must run before the request below, because that request's callback writes into mDataList
        // and mAdapter, which are created here.
        initRecyclerView();
        getRecommendSchoolFriendList();
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new SearchSchoolFriendAdapter(mDataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Setting empty text fires the text watcher, which hides this icon again; the rows
                // already shown stay as they are.
                mEtSearch.setText("");
                break;
            case R.id.tv_finish:
                finish();
                break;
            default:
                break;
        }
    }

    private void initEditText() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's search action or on a hardware Enter key; event can be
                // null for a plain IME action, so it is checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearch, SearchSchoolfriendActivity.this);
                    String key = mEtSearch.getText().toString();
                    // The check uses untrimmed text, so a key of "  " counts as non-empty and is
                    // searched as it stands.
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入关键字");
                    } else {
                        getSearchSchoolFriendList();
                    }
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The icon shows only when the trimmed text has content: "ab" shows it, while "  "
                // hides it.
                mCloseView.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger-down anywhere in the window hides the keyboard first; the event still goes
        // on through super, so views get their touches.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyBoardUtil.closeKeybord(mEtSearch, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen comes back to the foreground.
        KeyBoardUtil.closeKeybord(mEtSearch, this);
    }

    private void getRecommendSchoolFriendList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // Requests the recommended list with 1 and 20 as its numeric arguments; on error only a
        // toast is shown and the list is left as it was.
        UserInfoManager.newInstance().getRecommendSchoolList(loginUid, 1, 20, new IBaseRequestCallback<List<SchoolDetail>>() {
            @Override
            public void onRequestSuccess(List<SchoolDetail> data) {
                dismissProgressDialog();
                mDataList.clear();
                if (data != null && !data.isEmpty()) {
                    mDataList.addAll(data);
                    // The recommended list passes true to setDataList, while search results pass
                    // false.
                    mAdapter.setDataList(mDataList, true);
                }
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
    }

    private void getSearchSchoolFriendList() {
        // The dialog shown here is dismissed in both callbacks below.
        showProgressDialog();
        String loginUid = AccountManager.newInstance().getLoginUid();
        // Sends the full untrimmed text with 1 and 200, a larger second number than the
        // recommended request's 20.
        UserInfoManager.newInstance().searchSchool(loginUid, mEtSearch.getText().toString(), 1, 200, new IBaseRequestCallback<List<SchoolDetail>>() {
            @Override
            public void onRequestSuccess(List<SchoolDetail> data) {
                dismissProgressDialog();
                // Clearing first makes each search replace the earlier rows instead of adding to
                // them.
                mDataList.clear();
                if (data != null && !data.isEmpty()) {
                    mDataList.addAll(data);
                    mAdapter.setDataList(mDataList, false);
                } else {
                    // With no results the list is already cleared, so a plain refresh is enough to
                    // blank the rows.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
    }
}
