/*
 * Throttles chat list item clicks: onItemClick forwards to the subclass's onNoDoubleClick only
 * when more than MIN_CLICK_DELAY_TIME milliseconds have passed since the last forwarded click,
 * while the other callbacks are empty defaults.
 */
package com.calnovio.android.callback;

import android.view.View;

import com.calnovio.android.modle.ChatModelWrapper;

public abstract class ChatNoDoubleClickListener implements OnChatItemClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = 0;

    @Override
    public void onItemClick(View v, int position, ChatModelWrapper chatModel) {
        long curClickTime = System.currentTimeMillis();
        // Only accepted clicks reset lastClickTime, so with clicks at 1000, 1300 and 1600 ms the
        // second is dropped (300) and the third passes (600).
        if ((curClickTime - lastClickTime) > MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            onNoDoubleClick(v, position, chatModel);
        }
    }

    public abstract void onNoDoubleClick(View v, int position, ChatModelWrapper chatModel);

    @Override
    public void onSystemNoticeItemClick() {
    }

    @Override
    public void onGroupNoticeItemClick() {
    }

    @Override
    public void onMyGroupNoticeItemClick() {
    }

    @Override
    public void onItemLongClick(ChatModelWrapper chatModel) {
    }
}
