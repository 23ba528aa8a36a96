/*
 * Reports that it cannot scroll vertically, so a RecyclerView using it never scrolls its items
 * vertically on its own.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 不竖向滚动的 LinearLayoutManager，列表随外层布局一起滚动
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
