/*
 * Shows a search screen whose content area starts with a HotTalkFragment and switches to a
 * SearchTalkFragment the first time a non-empty keyword is submitted from the keyboard. The
 * EditText drives everything. Its editor-action listener validates the text, creates the search
 * fragment once and then hands it each trimmed keyword. Its text watcher shows the clear icon only
 * while there is non-blank text. The soft keyboard is hidden through KeyBoardUtil on every
 * touch-down anywhere in the window, on resume, on submit and when the clear icon is tapped.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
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
import com.calnovio.android.fragment.HotTalkFragment;
import com.calnovio.android.fragment.SearchTalkFragment;
import com.calnovio.android.util.KeyBoardUtil;

public class SearchTalkActivity extends BaseAppActivity implements View.OnClickListener {

    private HotTalkFragment mHotFragment;

    /**
     * Stays null until the first valid submit; that null is how the listener knows to swap
     * fragments, so later searches reuse the same instance.
     */
    private SearchTalkFragment mSearchTalkFragment;

    private FragmentManager mFragmentManager;

    private EditText mEtSearch;

    /**
     * Clear icon, toggled between GONE and VISIBLE by the text watcher.
     */
    private View mCloseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_talk);

        mEtSearch = (EditText)findViewById(R.id.et_search);
        mEtSearch.requestFocus();
        // Focus is requested first so the always-visible soft input state has a field to attach
        // to.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initEditText();

        mCloseView = findViewById(R.id.iv_close);
        mCloseView.setOnClickListener(this);
        findViewById(R.id.tv_finish).setOnClickListener(this);

        initFragment();
    }

    /**
     * Must run after the fragment manager is available, in onCreate; replaceFragment reuses
     * mFragmentManager and mHotFragment set here.
     */
    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        mHotFragment = new HotTalkFragment();
        ft.add(R.id.view_content, mHotFragment);
        ft.commit();
    }

    /**
     * Removes the hot fragment and installs a fresh SearchTalkFragment in view_content; it is only
     * called while mSearchTalkFragment is null.
     */
    private void replaceFragment() {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.remove(mHotFragment);
        mSearchTalkFragment = new SearchTalkFragment();
        ft.replace(R.id.view_content, mSearchTalkFragment);
        ft.commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                finish();
                break;
            // Clearing the text also fires the text watcher, which hides this icon again.
            case R.id.iv_close:
                mEtSearch.setText("");
                KeyBoardUtil.closeKeybord(mEtSearch, this);
                break;
        }
    }

    private void initEditText() {
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Because && binds tighter than ||, this reads as SEND, or (non-null event and
                // Enter); the event is null for plain IME actions.
                if(actionId == EditorInfo.IME_ACTION_SEND
                        || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    KeyBoardUtil.closeKeybord(mEtSearch, SearchTalkActivity.this);
                    // An empty field only shows a toast asking for a keyword and falls through to
                    // return false.
                    if(TextUtils.isEmpty(mEtSearch.getText().toString())) {
                        showToast(SearchTalkActivity.this,"请输入关键字");
                    } else {
                        if (mSearchTalkFragment == null) {
                            replaceFragment();
                        }
                        // The keyword is trimmed here, while the emptiness check above uses the
                        // untrimmed text.
                        mSearchTalkFragment.setSearchKey(mEtSearch.getText().toString().trim());
                        // True is returned only when a search was dispatched; other actions return
                        // false so default handling continues.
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
                // Example: typing "  " trims to empty, so the icon stays GONE; typing "a" makes it
                // VISIBLE.
                mCloseView.setVisibility(TextUtils.isEmpty(mEtSearch.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Hides the keyboard on each ACTION_DOWN, then still passes the event on through super so
     * child views receive it normally.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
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
}
