/*
 * Shows a search screen for Social entries. On start it focuses the search box, wires the clear
 * and finish buttons, builds a RecyclerView over one shared list and loads recommended entries. A
 * non-empty keyword submitted with the keyboard's search action or Enter replaces the list
 * contents with search results. Both request callbacks clear and refill the same mDataList that
 * the adapter was constructed with. The soft keyboard is hidden on each touch-down and on every
 * resume.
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
import com.calnovio.android.adapter.search.SearchSocialAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.Social;
import com.calnovio.android.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @category 搜索社交
 */

public class SearchSocialActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Clear icon for the search box; the text watcher in initEditText decides whether it is
     * visible.
     */
    private View mCloseView;

    private EditText mEtSearch;

    /**
     * The adapter holds this same instance from initRecyclerView, so the callbacks mutate it in
     * place rather than reassigning it.
     */
    private List<Social> mDataList;

    private SearchSocialAdapter mAdapter;

    @Override
    protected int getLayout() {
        // Reuses the school-friend search layout, so this screen relies on its et_search,
        // iv_close, tv_finish and recyclerView ids.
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
        // Must run before the request below, whose callback writes into the mDataList and mAdapter
        // created here.
        initRecyclerView();
        getRecommendSocialList();
    }

    private void initRecyclerView() {
        mDataList = new ArrayList<>();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mAdapter = new SearchSocialAdapter(mDataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                // Setting empty text triggers the text watcher, which hides this icon; the rows
                // already shown are kept.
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
                // Accepts the IME search action or a hardware Enter key; event may be null for a
                // plain IME action, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearch, SearchSocialActivity.this);
                    String key = mEtSearch.getText().toString();
                    // The test is on untrimmed text, so "  " passes and goes to the search
                    // unchanged.
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入关键字");
                    } else {
                        getSearchSocialList();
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
                // Visible only when the trimmed text has content: "a " shows the icon, "   " hides
                // it.
                mCloseView.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each finger-down in the window hides the keyboard before normal dispatch, and super
        // still delivers the touch to the views.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyBoardUtil.closeKeybord(mEtSearch, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the keyboard each time the screen returns to the foreground.
        KeyBoardUtil.closeKeybord(mEtSearch, this);
    }

    /**
     * Loads the recommended Social list: page 1, 20 items, with true passed to setDataList.
     */
    private void getRecommendSocialList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getRecommendSocialList(loginUid, 1, 20, new IBaseRequestCallback<List<Social>>() {
            @Override
            public void onRequestSuccess(List<Social> data) {
                dismissProgressDialog();
                // Clearing first makes the reply replace any earlier rows; on an error reply the
                // list is left unchanged and only a toast appears.
                mDataList.clear();
                if (data != null && !data.isEmpty()) {
                    mDataList.addAll(data);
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

    /**
     * Searches Social entries: page 1, up to 200, with the keyword untrimmed.
     */
    private void getSearchSocialList() {
        // The dialog shown here is dismissed in both callbacks below.
        showProgressDialog();
        String loginUid = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().searchSocial(loginUid, mEtSearch.getText().toString(), 1, 200, new IBaseRequestCallback<List<Social>>() {
            @Override
            public void onRequestSuccess(List<Social> data) {
                dismissProgressDialog();
                mDataList.clear();
                if (data != null && !data.isEmpty()) {
                    mDataList.addAll(data);
                }
                // Called whether or not results came back, so an empty or null reply clears the
                // display: five earlier rows become zero.
                mAdapter.setDataList(mDataList, false);
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
    }
}
