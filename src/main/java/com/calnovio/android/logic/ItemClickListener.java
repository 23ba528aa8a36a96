package com.calnovio.android.logic;

import android.view.View;

/**
 * Receives the clicked view and its position.
 */
public interface ItemClickListener {
        /**
         * 实现此方便返回点击事件
         * @param view
         * @param position
         */
        public void onItemClick(View view, int position);
}
