package com.calnovio.android.logic;

import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IDelCommentCallBack;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;

import java.util.List;

public interface ICommentManager {

    void delComment(String commentId, IDelCommentCallBack callBack);

    void postComment(String uid, int type, String oid, String comment, String ouid, IPostCommentCallBack callBack);

    void callCommentList(int type, String targetId, int pageIndex, ICommentListcallback callback);

    /**
     * Returns the list directly rather than through a callback, so whatever work it does runs on
     * the caller's thread.
     */
    List<Comment> loadCommentList(int type, String act_id);

    /**
     * Overload of postComment with commentId and toCommentUname inserted before ouid. Both are
     * Strings, as are the neighbouring arguments, so their order is not checked by the compiler.
     */
    void postComment(String uid, int type, String oid, String comment, String commentId, String toCommentUname, String ouid, IPostCommentCallBack callBack);
}
