package com.calnovio.android.callback;

import android.view.View;

public interface OnItemClickListener {
    /**
     * recyclerView ItemClick
     *
     * @param view     显示控件
     * @param position 对应Data position
     */
    void onItemClick(View view, int position);
}
