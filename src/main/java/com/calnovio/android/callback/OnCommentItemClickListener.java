package com.calnovio.android.callback;

import android.view.View;
import android.widget.ImageView;

import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Reply;

/**
 * Blog评论列表
 */

public interface OnCommentItemClickListener {

    /**
     * 长按删除操作
     *
     * @param itemView  itemView
     * @param commentId 长按的评论id
     */
    void onReplyItemLongClick(View itemView,String commentId);

    /**
     * 点击评论item
     *
     * @param itemView  itemView
     * @param comment   点击item
     */
    void onCommentItemClick(View itemView, Comment comment);

    void onCommentItemClick(View itemView, Comment comment, int position);

    /**
     * 点击评论下的回复item
     *
     * @param itemView  itemView
     * @param reply     点击item
     */
    void onReplyItemClick(View itemView, Reply reply);

    void onReplyItemClick(View itemView, Reply reply, int position);

    /**
     * 名字单击
     *
     * @param itemView 点击view
     * @param userId   点击的用户
     */
    void onUserNameClick(View itemView, String userId);

    /**
     * 收藏
     * @param itemView  收藏按钮
     */
    void onStoreClick(ImageView itemView);
}
