/*
 * Receives comments as a list of Comment, or a failure message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Comment;

import java.util.List;

public interface ICommentListcallback extends IBaseAppCallBack {
	public void callCommentListSuccess(List<Comment> listComments);

	public void callCommentListFailed(String message);
}
