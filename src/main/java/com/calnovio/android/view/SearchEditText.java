/*
 * Each constructor calls init, so the single-line and IME_ACTION_SEARCH settings apply however the
 * view is created. Acting on the search key is left to the caller's editor-action listener.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

/**
 * 搜索输入框：单行，软键盘的回车键显示为"搜索"
 */
public class SearchEditText extends AppCompatEditText {

    public SearchEditText(Context context) {
        super(context);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }
}
