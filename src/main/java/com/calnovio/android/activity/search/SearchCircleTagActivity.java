/*
 * Picks one circle tag and returns it to the caller in the result intent. A hot and history
 * fragment is shown first. The first text change in the field swaps it for a
 * SearchCircleTagFragment, which is kept and given the current text on every later change. There
 * are three ways to choose a tag: tapping a hot entry, tapping a suggestion, or pressing Done with
 * non-empty text. Each one calls onItemClick, which trims the text and strips a surrounding "#"
 * with formatContent, sets RESULT_OK and finishes.
 */
package com.calnovio.android.activity.search;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.fragment.discovery.HotCircleFragment;
import com.calnovio.android.fragment.search.SearchCircleTagFragment;
import com.calnovio.android.util.CircleTagUtil;

import java.util.List;

/**
 * Tag picker. The chosen tag goes back to the caller as TAG_NAME with RESULT_OK.
 */
public class SearchCircleTagActivity extends BaseAppActivity implements View.OnClickListener {


    private EditText mEtContentView;
    /**
     * The value under this key has already gone through formatContent, so it has no outer spaces
     * and no outer "#".
     */
    public static final String TAG_NAME = "TAG_NAME";

    /**
     * Stays null until the user first edits the field; once created, it replaces the hot list for
     * the rest of the activity.
     */
    private SearchCircleTagFragment mCircleTagFragment;

    @Override
    protected int getLayout() {
        return R.layout.activity_search_circle_topic;
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.tv_finish).setOnClickListener(this);
        mEtContentView = (EditText) findViewById(R.id.et_search);
        initEditTextView();
        initFragment();
    }

    private void initFragment() {
        HotCircleFragment hotCircleFragment = new HotCircleFragment();
        hotCircleFragment.setCircleHotTag(true);
        List<String> circleDataList = CircleTagUtil.getTagListFromLocal(this);
        // setHistoryList is called only when local storage returns a non-null, non-empty list.
        if (circleDataList != null && !circleDataList.isEmpty()) {
            hotCircleFragment.setHistoryList(circleDataList);
        }
        hotCircleFragment.setOnItemClickListener(new OnHolderItemClickListener() {
            @Override
            public void onHolderItemClick(View view, String text) {
                onItemClick(text);
            }
        });
        replaceFragment(hotCircleFragment);
    }

    /**
     * 替换Fragment
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.layout_content, fragment);
        transaction.commitAllowingStateLoss();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_finish) {
            // Closing also reports RESULT_OK but sends no intent. Callers must check for the
            // TAG_NAME extra, not the result code.
            setResult(RESULT_OK);
            finish();
        }
    }


    /**
     * Every selection path ends here, so typed and tapped tags get the same formatting.
     */
    private void onItemClick(String tag) {
        Intent intent = new Intent();
        intent.putExtra(TAG_NAME, formatContent(tag));
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * 设置监听器
     * EditTextView 点击键盘的完成，返回输入内容
     */
    private void initEditTextView() {
        mEtContentView.clearFocus();
        // The field is single-line with a Done action; the listener also accepts a raw Enter key,
        // whose event can be null for soft-keyboard actions.
        mEtContentView.setImeActionLabel("完成", EditorInfo.IME_ACTION_DONE);
        mEtContentView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mEtContentView.setSingleLine();
        mEtContentView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Whitespace-only text passes the isEmpty check and comes back as "" from
                // formatContent.
                if ((actionId == EditorInfo.IME_ACTION_DONE || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) && !TextUtils.isEmpty(mEtContentView.getText().toString())) {
                    onItemClick(mEtContentView.getText().toString());
                    return true;
                }
                return false;
            }
        });
        mEtContentView.addTextChangedListener(new TextWatcherCallBack() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The null check creates the fragment and its transaction only on the first change
                // instead of on every keystroke.
                if (mCircleTagFragment == null) {
                    mCircleTagFragment = new SearchCircleTagFragment();
                    mCircleTagFragment.setOnItemClickListener(new OnHolderItemClickListener() {
                        @Override
                        public void onHolderItemClick(View view, String text) {
                            onItemClick(text);
                        }
                    });
                    replaceFragment(mCircleTagFragment);
                }
                // Runs for every change, including one that empties the field, so the suggestion
                // fragment also receives "".
                mCircleTagFragment.searchCircleTag(mEtContentView.getText().toString());
            }
        });
    }

    /**
     * Works on the trimmed text and removes at most one "#" from each end; for example, "
     * #travel# " trims to "#travel#", startIndex is 1 and endIndex is 7, giving "travel", while
     * "tag#" gives "tag".
     */
    private String formatContent(String sourceContent) {
        String resultContent = sourceContent.trim();
        int startIndex = 0;
        if (resultContent.startsWith("#")) {
            startIndex = 1;
        }
        int endIndex = resultContent.length();
        if (resultContent.endsWith("#")) {
            endIndex = resultContent.length() - 1;
        }
        // a lone "#" is both prefix and suffix
        if (endIndex < startIndex) {
            return "";
        }
        // For "##", start and end are both 1, so substring returns "" without needing the guard
        // above.
        return resultContent.substring(startIndex, endIndex);
    }
}
