/*
 * Hosts a topic search screen whose content area first shows HotTalkFragment. The first non-empty
 * keyword submitted with the keyboard's search action or Enter swaps in a SearchTalkFragment, and
 * every search after that hands the trimmed keyword to that same fragment. Each accepted search
 * also logs an analytics event. The clear button empties the box and hides the keyboard, which is
 * also hidden on each touch-down and on resume.
 */
package com.calnovio.android.activity.search;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.fragment.discovery.HotTalkFragment;
import com.calnovio.android.fragment.search.SearchTalkFragment;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.UMengEventUtil;

public class SearchTalkActivity extends BaseAppActivity implements View.OnClickListener {

    private View mCloseView;

    private EditText mEtSearch;

    /**
     * Set in initFragment and reused by replaceFragment, so initFragment has to run before any
     * search.
     */
    private FragmentManager mFragmentManager;

    private HotTalkFragment mHotFragment;

    /**
     * Stays null until the first accepted search, and that null check decides whether the fragment
     * swap happens.
     */
    private SearchTalkFragment mSearchTalkFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_talk;
    }

    @Override
    protected void initEventAndData() {
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mEtSearch.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initEditText();
        mCloseView = findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        mHotFragment = new HotTalkFragment();
        transaction.add(R.id.view_content, mHotFragment);
        // commitAllowingStateLoss commits even after the activity state was saved, at the cost
        // that the change may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }

    private void replaceFragment() {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Removes the hot-topic fragment and replaces the container contents in one transaction,
        // so the swap is applied as a single change.
        transaction.remove(mHotFragment);
        mSearchTalkFragment = new SearchTalkFragment();
        transaction.replace(R.id.view_content, mSearchTalkFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                mEtSearch.setText("");
                // Besides clearing the text, which hides the icon through the watcher, this also
                // closes the keyboard; the current fragment stays in place.
                KeyBoardUtil.closeKeybord(mEtSearch, this);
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
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearch, SearchTalkActivity.this);
                    String key = mEtSearch.getText().toString();
                    if (TextUtils.isEmpty(key)) {
                        showToast("请输入关键字");
                    } else {
                        // Only the first search swaps fragments; later searches reuse the existing
                        // SearchTalkFragment. For example, searching "a" then "b" creates one
                        // fragment and calls setSearchKey twice.
                        if (mSearchTalkFragment == null) {
                            replaceFragment();
                        }
                        UMengEventUtil.onEvent(SearchTalkActivity.this, UMengEventUtil.UMengEvent.seatalk_search_hg);
                        // The key is trimmed here, though the emptiness test above used untrimmed
                        // text, so "  " passes the test and "" is sent.
                        mSearchTalkFragment.setSearchKey(mEtSearch.getText().toString().trim());
                        // Returning true marks the action as handled; every other path returns
                        // false and leaves the default handling in place.
                        return true;
                    }
                }
                return false;
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The icon shows only when the trimmed text is non-empty.
                mCloseView.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each finger-down in the window hides the keyboard, and super still dispatches the
            // touch normally.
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
}
