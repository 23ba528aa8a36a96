/*
 * Adds no behaviour of its own: both constructors only pass their arguments to SideLetterBar, so
 * it draws and handles touches exactly like its parent.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 学校、国家列表右侧的字母索引条，与 SideLetterBar 相同
 */
public class LetterBarSide extends SideLetterBar {

    public LetterBarSide(Context context) {
        super(context);
    }

    public LetterBarSide(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
