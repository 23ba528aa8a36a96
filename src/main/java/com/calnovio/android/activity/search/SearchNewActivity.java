/*
 * Search screen whose content area switches between a hot-list fragment and a result fragment.
 * initDate requests hot models for the aid; a non-empty answer is kept in mDataList and the hot
 * fragment appears. A query from the keyboard or from a hot-list tap discards the current result
 * fragment and builds a new one from the query, mDataList and mAid. Emptying the field, by the
 * clear icon or by deleting the text, brings a new hot fragment back through afterTextChanged.
 */
package com.calnovio.android.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.fragment.discovery.HotNewFragment;
import com.calnovio.android.fragment.search.SearchNewResultFragment;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.modle.search.SearchNewResultBean;
import com.calnovio.android.util.CircleTagUtil;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.UMengEventUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Search screen tied to an aid passed in KEY_AID. It loads hot models for that aid first.
 * Results can only open after that data arrives.
 */
public class SearchNewActivity extends BaseAppActivity implements TextWatcher {


    private SearchNewResultFragment mSearchResultFragment;
    @BindView(R.id.et_search)
    EditText mEtContentView;
    /**
     * The key string is the same text as SearchCircleActivity.KEY_SEARCH_CONTENT.
     */
    public static final String KEY_AID = "KEY_SEARCH_CONTENT";
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_search_clear)
    ImageView mIvSearchClear;

    /**
     * Holds the hot models from the last non-empty response; every new result fragment receives
     * this list.
     */
    private List<SearchNewResultBean> mDataList = new ArrayList<>();
    /**
     * initDate overwrites this with whatever the intent carries, which is null when no extra was
     * set.
     */
    private String mAid = "1";

    @Override
    protected int getLayout() {
        return R.layout.activity_new_search;
    }

    @Override
    protected void initEventAndData() {
        // initEditTextView runs before initView registers the text watcher; neither sets text, so
        // no afterTextChanged fires during setup.
        initEditTextView();
        initView();
        initDate();
    }

    private void initDate() {
        mAid = getIntent().getStringExtra(KEY_AID);
        CircleManager.newInstance().getSearchHotModel(mAid, new IBaseRequestCallback<List<SearchNewResultBean>>() {
            @Override
            public void onRequestSuccess(List<SearchNewResultBean> data) {
                // A null or empty list leaves mDataList unchanged and shows no hot fragment.
                if (data != null && !data.isEmpty()) {
                    mDataList.clear();
                    mDataList.addAll(data);
                    replaceFragment(initSearchHotFragment());
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    private void initView() {
        ivSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_search));
        mEtContentView.addTextChangedListener(this);
    }

    @OnClick({R.id.iv_search_clear, R.id.tv_finish})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Setting "" fires afterTextChanged, which also hides this icon and rebuilds the
                // hot list.
                mEtContentView.setText("");
                mIvSearchClear.setVisibility(View.GONE);
                break;
            case R.id.tv_finish:
                KeyBoardUtil.closeKeybord(mEtContentView, SearchNewActivity.this);
                finish();
                break;
        }
    }

    /**
     * 设置监听器
     * EditTextView 点击键盘的搜索，搜索内容
     */
    private void initEditTextView() {
        // Focus and the keyboard are requested at once, before any hot data has loaded.
        mEtContentView.requestFocus();
        KeyBoardUtil.openKeybord(mEtContentView, SearchNewActivity.this);
        mEtContentView.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEND);
        mEtContentView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtContentView.setSingleLine();
        mEtContentView.setOnEditorActionListener((v, actionId, event) -> {
            // event is null for IME actions that do not come from a key; empty text returns false
            // so the keyboard keeps its default handling.
            if ((actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && !TextUtils.isEmpty(mEtContentView.getText().toString())) {
                showProgressDialog();
                mIvSearchClear.setVisibility(View.VISIBLE);
                // Clearing the reference makes initSearchResultFragment build a new fragment for
                // this query instead of keeping the previous one.
                mSearchResultFragment = null;
                initSearchResultFragment(mEtContentView.getText().toString());
                // setText fires afterTextChanged with non-empty text, which does nothing, so the
                // results stay on screen.
                setEditTextContent(mEtContentView.getText().toString());
                UMengEventUtil.onEvent(SearchNewActivity.this, UMengEventUtil.UMengEvent.circle_search_hg);
                CircleTagUtil.saveSearch2Local(SearchNewActivity.this, mEtContentView.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * 初始成员、成员Fragment、替换目前的Fragment
     *
     * @param searchText 搜索目标
     */
    private void initSearchResultFragment(String searchText) {
        KeyBoardUtil.closeKeybord(mEtContentView, SearchNewActivity.this);
        // For example, if the hot-model load failed or came back empty, mDataList.size() is 0, so
        // no fragment is built, mSearchResultFragment stays null, and only the caller's progress
        // dialog is dismissed.
        if (null == mSearchResultFragment && mDataList.size() > 0) {
            mSearchResultFragment = new SearchNewResultFragment();
            mSearchResultFragment.setSearchTag(searchText, mDataList, mAid);
            replaceFragment(mSearchResultFragment);
        }
        dismissProgressDialog();
    }

    /**
     * 初始搜索 Fragment
     */
    private Fragment initSearchHotFragment() {
        // A new instance is built on each call; afterTextChanged calls this every time the field
        // becomes empty.
        HotNewFragment hotSearchFragment = new HotNewFragment();
        hotSearchFragment.setOnItemClickListener(new OnHolderItemClickListener() {
            @Override
            public void onHolderItemClick(View view, String text) {
                showProgressDialog();
                mIvSearchClear.setVisibility(View.VISIBLE);
                mSearchResultFragment = null;
                initSearchResultFragment(text);
                setEditTextContent(text);
                UMengEventUtil.onEvent(SearchNewActivity.this, UMengEventUtil.UMengEvent.circle_search_hg);
                // This runs after setEditTextContent, so the field already holds the tapped text
                // that gets saved.
                CircleTagUtil.saveSearch2Local(SearchNewActivity.this, mEtContentView.getText().toString());
            }
        });
        return hotSearchFragment;
    }

    /**
     * 替换Fragment
     *
     * @param fragment 加载Fragment
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, fragment);
        // commitAllowingStateLoss lets the swap go through after the state was saved, but the
        // change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置Edit Text
     *
     * @param text 需要设置的文本
     */
    private void setEditTextContent(String text) {
        // setText fires afterTextChanged; with "" that swaps the hot list back in.
        mEtContentView.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mEtContentView.setSelection(text.length());
        }
    }


    /**
     * aid is stored under KEY_AID and read back by initDate.
     */
    public static void startActivity(Context context, String aid) {
        Intent intent = new Intent(context, SearchNewActivity.class);
        intent.putExtra(KEY_AID, aid);
        context.startActivity(intent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the empty case acts; non-empty edits keep the current fragment until a search is
        // submitted.
        if (TextUtils.isEmpty(s.toString())) {
            mIvSearchClear.setVisibility(View.GONE);
            replaceFragment(initSearchHotFragment());
        }
    }
}
