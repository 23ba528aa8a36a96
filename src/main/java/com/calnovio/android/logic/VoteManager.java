/*
 * Sends vote-related app requests and passes each reply to the caller's callback. Every public
 * request method builds one request object from its arguments, attaches the caller's
 * IBaseRequestCallback with setCallBack, and hands the request to sendAppRequest from
 * LogicManager. When a reply comes back, processResponseSuccess or processResponseFailed reads
 * that callback back from response.getRequest(). The callback therefore travels with the request
 * and is not stored in this object. Callers share one instance, obtained through newInstance.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.logic.callback.VoteCallback;
import com.calnovio.android.modle.group.VoteDetailBean;
import com.calnovio.android.modle.group.VoteListBean;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.talk.VoteCommentOrderListRequest;
import com.calnovio.android.network.talk.VoteCommentOrderListResponse;
import com.calnovio.android.network.talk.VoteDetailCommentDiggRequest;
import com.calnovio.android.network.talk.VoteDetailCommentDiggResponse;
import com.calnovio.android.network.talk.VoteDetailCommentNewRequest;
import com.calnovio.android.network.talk.VoteDetailCommentNewResponse;
import com.calnovio.android.network.talk.VoteDetailCommentRequest;
import com.calnovio.android.network.talk.VoteDetailCommentResponse;
import com.calnovio.android.network.talk.VoteDetailRequest;
import com.calnovio.android.network.talk.VoteDetailResponse;
import com.calnovio.android.network.talk.VoteHotListRequest;
import com.calnovio.android.network.talk.VoteHotListResponse;
import com.calnovio.android.network.talk.VoteListRequest;
import com.calnovio.android.network.talk.VoteListResponse;
import com.calnovio.android.network.talk.VoteOrderListRequest;
import com.calnovio.android.network.talk.VoteOrderListResponse;
import com.calnovio.android.network.talk.VoteRemoveRequest;
import com.calnovio.android.network.talk.VoteRemoveResponse;
import com.calnovio.android.network.talk.VoteRequest;
import com.calnovio.android.network.talk.VoteResponse;
import com.calnovio.android.network.talk.VoteUserListRequest;
import com.calnovio.android.network.talk.VoteUserListResponse;

import java.util.List;

/**
 * The protected processResponse methods override LogicManager hooks. They are not part of
 * VoteCallback, whose methods are all public.
 */
public class VoteManager extends LogicManager implements VoteCallback {
	/**
	 * Stays null until the first newInstance call, then holds the object every later call returns.
	 */
	private static VoteCallback instance;

	/**
	 * Creates the manager on the first call and returns that same object afterward. It is typed as
	 * VoteCallback, so callers reach only the request methods.
	 */
	public static VoteCallback newInstance() {
		if (instance == null) {
			instance = new VoteManager();
		}
		return instance;
	}

	@Override
	public void getVoteList(int page,
			IBaseRequestCallback<List<VoteListBean>> callback) {
		VoteListRequest request = new VoteListRequest(page);
		// The callback must be attached before sending, because both processResponse methods read
		// it back from the request. The unchecked cast in processResponseSuccess also assumes the
		// callback has the type this method accepted.
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void doVote(String itemId, IBaseRequestCallback<String> callback) {
		VoteRequest request = new VoteRequest(itemId);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void getVoteDetail(String voteId,
			IBaseRequestCallback<VoteDetailBean> callback) {
		VoteDetailRequest request = new VoteDetailRequest(voteId);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void getCommentListOneLayer(String aid, String oid,
			int page, IBaseRequestCallback<List<VoteDetailBean.CommentList>> callback) {
		// aid, oid and page go into the request as given. On success the callback gets
		// VoteDetailCommentResponse.getTalk() as a List of VoteDetailBean.CommentList.
		VoteDetailCommentRequest request = new VoteDetailCommentRequest(aid,
				oid, page);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void postComment(String aid, String oid, String toCommentId,
			String toCommentUname, String content,
			IBaseRequestCallback<String> callback) {
		// The reply target is named by both toCommentId and toCommentUname. On success the
		// callback receives the server's message text, not a comment object.
		VoteDetailCommentNewRequest request = new VoteDetailCommentNewRequest(
				aid, oid, toCommentId, toCommentUname, content);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void setCommentDigg(String commentId, String up,
			IBaseRequestCallback<String> callback) {
		// The up string is passed through unchanged, and success hands the callback the server
		// message.
		VoteDetailCommentDiggRequest request = new VoteDetailCommentDiggRequest(
				commentId, up);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	/**
	 * Chooses what to deliver from the concrete response class, then casts the stored callback to
	 * the generic type the matching request method accepted. These casts are unchecked, so request
	 * and callback types stay matched only because each request method pairs them.
	 */
	@Override
	protected void processResponseSuccess(BaseAppResponse response) {
		final IBaseAppCallBack callBack = response.getRequest().getCallBack();
		// The list replies (vote list, comment order, vote order, hot and user) deliver getTalk()
		// directly. Comment post, digg and remove deliver getMessage() instead. A response class
		// not listed here reaches no branch, so its callback gets no success call.
		if (response instanceof VoteListResponse) {
			((IBaseRequestCallback<List<VoteListBean>>) callBack)
					.onRequestSuccess(((VoteListResponse) response).getTalk());
		} else if (response instanceof VoteResponse) {
			((IBaseRequestCallback<String>) callBack)
					.onRequestSuccess(((VoteResponse) response).getTalk());
		} else if (response instanceof VoteDetailResponse) {
			((IBaseRequestCallback<VoteDetailBean>) callBack)
					.onRequestSuccess(((VoteDetailResponse) response).getTalk());
		} else if (response instanceof VoteDetailCommentResponse) {
			((IBaseRequestCallback<List<VoteDetailBean.CommentList>>) callBack)
					.onRequestSuccess(((VoteDetailCommentResponse) response)
							.getTalk());
		} else if (response instanceof VoteDetailCommentNewResponse) {
			((IBaseRequestCallback<String>) callBack)
					.onRequestSuccess(response.getMessage());
		} else if (response instanceof VoteDetailCommentDiggResponse) {
			((IBaseRequestCallback<String>) callBack)
					.onRequestSuccess(response.getMessage());
		} else if (response instanceof VoteCommentOrderListResponse) {
			((IBaseRequestCallback<List<VoteListBean>>) callBack)
					.onRequestSuccess(((VoteCommentOrderListResponse) response)
							.getTalk());
		} else if (response instanceof VoteOrderListResponse) {
			((IBaseRequestCallback<List<VoteListBean>>) callBack)
					.onRequestSuccess(((VoteOrderListResponse) response)
							.getTalk());
		} else if (response instanceof VoteHotListResponse) {
			((IBaseRequestCallback<List<VoteListBean>>) callBack)
					.onRequestSuccess(((VoteHotListResponse) response)
							.getTalk());
		} else if (response instanceof VoteUserListResponse) {
			((IBaseRequestCallback<List<VoteListBean>>) callBack)
					.onRequestSuccess(((VoteUserListResponse) response)
							.getTalk());
		} else if (response instanceof VoteRemoveResponse) {
			((IBaseRequestCallback<String>) callBack).onRequestSuccess(response
					.getMessage());
		}
	}

	@Override
	protected void processResponseFailed(BaseAppResponse response) {
		IBaseAppCallBack callBack = response.getRequest().getCallBack();

		// Only an IBaseRequestCallback receives the error code and message. A null callback, or
		// one of another IBaseAppCallBack type, fails this check, and the failure is not reported
		// to anyone.
		if (callBack instanceof IBaseRequestCallback) {
			((IBaseRequestCallback<?>) callBack).onRequestError(
					response.getmResponseCode(), response.getMessage());
		}
	}

	@Override
	public void getCommentOrderList(int page,
			IBaseRequestCallback<List<VoteListBean>> callback) {
		// Like the other paged list methods, success delivers getTalk() as a List of VoteListBean.
		VoteCommentOrderListRequest request = new VoteCommentOrderListRequest(
				page);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void getVoteOrderList(int page,
			IBaseRequestCallback<List<VoteListBean>> callback) {
		VoteOrderListRequest request = new VoteOrderListRequest(page);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void getHotList(int page,
			IBaseRequestCallback<List<VoteListBean>> callback) {
		VoteHotListRequest request = new VoteHotListRequest(page);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void getUserList(int page,
			IBaseRequestCallback<List<VoteListBean>> callback) {
		VoteUserListRequest request = new VoteUserListRequest(page);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

	@Override
	public void removeVote(String voteId, IBaseRequestCallback<String> callback) {
		// Success delivers the server message rather than a body, as with postComment and
		// setCommentDigg.
		VoteRemoveRequest request = new VoteRemoveRequest(voteId);
		request.setCallBack(callback);
		sendAppRequest(request);
	}

}
