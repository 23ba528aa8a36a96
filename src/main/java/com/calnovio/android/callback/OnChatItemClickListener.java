package com.calnovio.android.callback;

import android.view.View;

import com.calnovio.android.modle.ChatModelWrapper;

/**
 * 聊天item点击事件回调
 */

public interface OnChatItemClickListener {

    int CLICK_TYPE_AVATAR = 1;

    int CLICK_TYPE_CONTENT = 2;

    /**
     * 聊天列表item 点击回调
     * @param view        view
     * @param position    点击的item 位置
     * @param chatModel   点击的chatModel
     */
    void onItemClick(View view, int position, ChatModelWrapper chatModel);

    /**
     * 聊天列表item 长按回调
     * @param chatModel   长按的chatModel
     */
    void onItemLongClick(ChatModelWrapper chatModel);

    /**
     * 系统通知item 点击回调
     */
    void onSystemNoticeItemClick();

    /**
     * 群聊通知item 点击回调
     */
    void onGroupNoticeItemClick();

    /**
     * 我新建的群组item 点击回调
     */
    void onMyGroupNoticeItemClick();

}
