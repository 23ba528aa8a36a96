/*
 * Request interface for votes and their comments, not a result callback, since it does not extend
 * IBaseAppCallBack. Each method takes either an int page or string ids, plus an
 * IBaseRequestCallback whose type parameter fixes the result: the five list methods deliver a List
 * of VoteListBean, detail a VoteDetailBean, comment listing a List of VoteDetailBean.CommentList,
 * and the vote, comment and digg actions a plain String.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.modle.group.VoteDetailBean;
import com.calnovio.android.modle.group.VoteListBean;

import java.util.List;

public interface VoteCallback {
    // 获取投票列表
    void getVoteList(int page, IBaseRequestCallback<List<VoteListBean>> listener);

    // 获取热点投票推荐列表
    void getHotList(int page, IBaseRequestCallback<List<VoteListBean>> listener);

    // 获取最多人投票列表
    void getUserList(int page, IBaseRequestCallback<List<VoteListBean>> listener);

    // 获取最新话题列表
    void getVoteOrderList(int page, IBaseRequestCallback<List<VoteListBean>> listener);

    // 获取最多评论列表
    void getCommentOrderList(int page, IBaseRequestCallback<List<VoteListBean>> listener);

    // 获取投票详情
    void getVoteDetail(String vote_id, IBaseRequestCallback<VoteDetailBean> listener);

    // 投票操作
    void doVote(String itemId, IBaseRequestCallback<String> listener);

    // 撤销投票
    void removeVote(String voteId, IBaseRequestCallback<String> listener);

    // 获取二层评论列表
    void getCommentListOneLayer(String aid, String oid, int page, IBaseRequestCallback<List<VoteDetailBean.CommentList>> listener);

    // 评论
    void postComment(String aid, String oid, String toCommentId, String toCommentUname, String content, IBaseRequestCallback<String> listener);

    // 点赞
    void setCommentDigg(String comment_id, String status, IBaseRequestCallback<String> listener);
}
