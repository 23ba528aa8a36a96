/*
 * Searches Social items on the same layout and flow as the school search. It shows recommended
 * items from getRecommendSocialList on open and keyword results from searchSocial on submit. Both
 * fill mDataList, which SearchSocialAdapter was built with, and pass it back through setDataList
 * with true for recommendations and false for search. The keyboard is closed on resume, on each
 * touch-down and on submit.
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
import com.calnovio.android.adapter.SearchSocialAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchSocialActivity extends BaseAppActivity implements View.OnClickListener {

    private EditText mEtSearch;
    private View mCloseView;
    private SearchSocialAdapter mAdapter;
    /**
     * Shared with the adapter and cleared by each successful response before refilling.
     */
    private List<Social> mDataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the school-friend search layout, so the view ids below resolve in it.
        setContentView(R.layout.activity_search_school_friend);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initEditText();
        mCloseView = findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        initRecyclerView();
        // Loads recommended Social items as the first content, without opening the progress
        // dialog.
        getRecommendSchoolFriendList();
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mAdapter = new SearchSocialAdapter(mDataList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // The watcher hides this icon once the text is empty. The listed items stay.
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
                // Fires on the IME send action or an Enter key event. keyEvent can be null for IME
                // actions. Empty text gets a toast instead of a search.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearch, SearchSocialActivity.this);
                    if (TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        showToast(SearchSocialActivity.this, "请输入关键字");
                    } else {
                        getSearchSchoolFriendList();
                    }
                }
                // Returning false keeps the default editor-action handling.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Whitespace-only input keeps the clear icon hidden, because the text is trimmed
                // first.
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
        // Runs after onCreate as well as on each return, and calls closeKeybord on the search
        // field each time.
        KeyBoardUtil.closeKeybord(mEtSearch, this);
    }

    private void getRecommendSchoolFriendList() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Sends arguments 1 and 20, and the keyword search uses 1 and 200.
        UserInfoManager.newInstance().getRecommendSocialList(uid, 1, 20, new IBaseRequestCallback<List<Social>>() {
            @Override
            public void onRequestSuccess(List<Social> schoolDetails) {
                dismissProgressDialog();
                mDataList.clear();
                // On a null or empty response the list is cleared but setDataList is not called.
                if (schoolDetails != null && !schoolDetails.isEmpty()) {
                    mDataList.addAll(schoolDetails);
                    mAdapter.setDataList(mDataList, true);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(SearchSocialActivity.this, errMsg);
            }
        });
    }

    private void getSearchSchoolFriendList() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        // Sends the field text untrimmed as the keyword.
        UserInfoManager.newInstance().searchSocial(uid, mEtSearch.getText().toString(), 1, 200, new IBaseRequestCallback<List<Social>>() {
            @Override
            public void onRequestSuccess(List<Social> schoolDetails) {
                dismissProgressDialog();
                mDataList.clear();
                if (schoolDetails != null && !schoolDetails.isEmpty()) {
                    mDataList.addAll(schoolDetails);
                }
                // Called on every success, even with no hits, so an empty search reaches the
                // adapter through setDataList with the cleared list.
                mAdapter.setDataList(mDataList, false);
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(SearchSocialActivity.this, errMsg);
            }
        });
    }
}
