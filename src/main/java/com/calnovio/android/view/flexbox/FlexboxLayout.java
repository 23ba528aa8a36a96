package com.calnovio.android.view.flexbox;

import android.content.Context;
import android.util.AttributeSet;

import com.calnovio.android.view.FlowLayout;

/**
 * 话题标签的换行排列布局：子控件从左到右排列，放不下时换行（即 FlowLayout）
 */
public class FlexboxLayout extends FlowLayout {

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
