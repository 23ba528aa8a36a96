/*
 * Lets the user search circles by text, starting from a query passed in KEY_SEARCH_CONTENT or from
 * a hot and history list. The content area holds one fragment at a time, swapped through
 * replaceFragment. The hot list is shown only when no query arrives. The first search of any kind
 * replaces it with one SearchCircleFragment, which is then reused for every later query. The
 * keyboard action, a hot-list tap and an incoming query all run initSearchCircleFragment and then
 * setEditTextContent, so the result fragment and the field end up with the same text.
 */
package com.calnovio.android.activity.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.fragment.discovery.HotCircleFragment;
import com.calnovio.android.fragment.search.SearchCircleFragment;
import com.calnovio.android.util.CircleTagUtil;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.UMengEventUtil;

public class SearchCircleActivity extends BaseAppActivity implements View.OnClickListener{

    /**
     * Created on the first search and kept afterwards; while it is null the hot list is what the
     * content area shows.
     */
    private SearchCircleFragment mSearchCircleFragment;
    private EditText mEtContentView;
    /**
     * Read back in initEventAndData; startActivity is the helper that fills it.
     */
    public static final String KEY_SEARCH_CONTENT = "KEY_SEARCH_CONTENT";

    @Override
    protected int getLayout() {
        return R.layout.activity_search_circle;
    }


    @Override
    protected void initEventAndData() {
        ImageView ivSearch = (ImageView) findViewById(R.id.iv_search);
        ivSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_search));
        findViewById(R.id.tv_finish).setOnClickListener(this);
        mEtContentView = (EditText) findViewById(R.id.et_search);
        initEditTextView();
        // getStringExtra gives null when the caller set no value, and TextUtils.isEmpty treats
        // null like "", so both cases open the hot list.
        String searchText = getIntent().getStringExtra(KEY_SEARCH_CONTENT);
        if (!TextUtils.isEmpty(searchText)) {
            // Results open straight away and the query is also written into the field, so the hot
            // list is never shown for this launch.
            initSearchCircleFragment(searchText);
            setEditTextContent(searchText);
        } else {
            mEtContentView.requestFocus();
            replaceFragment(initCircleHotFragment());
        }

    }

    /**
     * 设置监听器
     * EditTextView 点击键盘的搜索，搜索内容
     */
    private void initEditTextView() {
        mEtContentView.clearFocus();
        // The label is attached to the SEND action while the options ask for SEARCH; the listener
        // below accepts either id or a raw Enter key, so any of them starts a search.
        mEtContentView.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEND);
        mEtContentView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mEtContentView.setSingleLine();
        mEtContentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // event is null for IME actions that do not come from a key press, so it is
                // checked before its key code is read.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Empty text returns false, leaving the keyboard to handle the action; a
                    // non-empty query is consumed by returning true.
                    if (!TextUtils.isEmpty(mEtContentView.getText().toString())) {
                        initSearchCircleFragment(mEtContentView.getText().toString());
                        setEditTextContent(mEtContentView.getText().toString());
                        KeyBoardUtil.closeKeybord(mEtContentView, SearchCircleActivity.this);
                        // Only the keyboard path logs this analytics event and stores the query in
                        // local history, which initCircleHotFragment reads back the next time it
                        // builds a hot list.
                        UMengEventUtil.onEvent(SearchCircleActivity.this, UMengEventUtil.UMengEvent.circle_search_hg);
                        CircleTagUtil.saveSearch2Local(SearchCircleActivity.this, mEtContentView.getText().toString());
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_finish) {
            finish();
        }
    }

    /**
     * 初始成员、成员Fragment、替换目前的Fragment
     *
     * @param searchText 搜索目标
     */
    private void initSearchCircleFragment(String searchText) {
        // The first call creates the fragment and swaps it in; later calls only pass it the new
        // query, so one instance serves every search.
        if (mSearchCircleFragment == null) {
            mSearchCircleFragment = new SearchCircleFragment();
            replaceFragment(mSearchCircleFragment);
        }
        mSearchCircleFragment.setSearchTag(searchText);
    }

    /**
     * 初始Hot Fragment
     */
    private Fragment initCircleHotFragment() {
        // A new HotCircleFragment is built on each call, with the history loaded from local
        // storage at that moment.
        HotCircleFragment hotCircleFragment = new HotCircleFragment();
        hotCircleFragment.setOnItemClickListener(new OnHolderItemClickListener() {
            @Override
            public void onHolderItemClick(View view, String text) {
                // A tapped hot or history entry runs the same search as the keyboard path but is
                // not saved to history.
                initSearchCircleFragment(text);
                setEditTextContent(text);
                KeyBoardUtil.closeKeybord(mEtContentView, SearchCircleActivity.this);
            }
        });
        hotCircleFragment.setHistoryList(CircleTagUtil.getHistoryListFromLocal(this));
        return hotCircleFragment;
    }

    /**
     * 替换Fragment
     *
     * @param fragment 加载Fragment
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, fragment);
        // commitAllowingStateLoss lets the swap go through even after the activity state was
        // saved, but the change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 设置Edit Text
     *
     * @param text 需要设置的文本
     */
    private void setEditTextContent(String text) {
        // The cursor moves to the end of the new text; for example, "yoga" puts it at index 4 so
        // further typing appends.
        mEtContentView.setText(text);
        if (!TextUtils.isEmpty(text)) {
            mEtContentView.setSelection(text.length());
        }
    }


    /**
     * key is stored as KEY_SEARCH_CONTENT; passing null or "" opens the hot list instead of
     * results.
     */
    public static void startActivity(Context context, String key) {
        Intent intent = new Intent(context, SearchCircleActivity.class);
        intent.putExtra(KEY_SEARCH_CONTENT, key);
        context.startActivity(intent);
    }
}
