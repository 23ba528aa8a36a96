/*
 * Vertical LinearLayoutManager with auto-measure turned on and vertical scrolling turned off, so
 * the RecyclerView measures to its full content height.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在可滚动布局中的 RecyclerView 用的竖向 LayoutManager：高度随全部内容，自身不竖向滚动
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // With false here the RecyclerView does not scroll vertically itself.
        return false;
    }
}
