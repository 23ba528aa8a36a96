/*
 * Declares the group and square requests a logic manager must offer. Each method takes its
 * arguments plus an IBaseRequestCallback, which receives the typed result or an error. These
 * methods have the same shape as the vote methods VoteManager implements for VoteCallback. Unlike
 * the listener interfaces, this interface does not extend IBaseAppCallBack.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.SquareSearchBean;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.group.CommentListOneLayerBean;
import com.calnovio.android.modle.group.DisableSendMsgBean;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.modle.group.GroupContentDetail;
import com.calnovio.android.modle.group.GroupNewBean;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.modle.group.GroupTypeListBean;
import com.calnovio.android.modle.group.GroupUserListBean;
import com.calnovio.android.modle.group.MyGroupBean;
import com.calnovio.android.modle.group.SquareBean;
import com.calnovio.android.modle.group.SquareTypeBean;
import com.calnovio.android.modle.group.SquareTypeListBean;

import java.util.List;

public interface GroupCallBack {
	public void getTypeTop(IBaseRequestCallback<List<SquareTypeBean>> callback);

	public void getRecommendList(String groupteamId,
			IBaseRequestCallback<List<SquareTypeListBean>> callback);

	public void getTypeTopList(String category_id, int page,
			IBaseRequestCallback<List<SquareTypeListBean>> callback);

	public void getSquareList(int page,
			IBaseRequestCallback<SquareBean> callback);

	public void getSearchAllList(String keyword,
			IBaseRequestCallback<SquareSearchBean> callback);

	public void getSearch(String keyword, int page,
			IBaseRequestCallback<List<GroupTypeListBean>> callback);

	public void userSearch(String keyword, String groupteam_id, int page,
			IBaseRequestCallback<List<UserInfo>> callback);

	public void getTypeList(String type, int page,
			IBaseRequestCallback<List<GroupTypeListBean>> callback);

	/**
	 * The result is a plain String array rather than a list.
	 */
	public void getHotSearchList(IBaseRequestCallback<String[]> callback);

	public void getMyGroupteamList(String user_id, String type, int page,
			IBaseRequestCallback<List<MyGroupBean>> callback);

	public void getGroupTeam(IBaseRequestCallback<GroupBean> callback);

	public void getNewGroupTeam(IBaseRequestCallback<GroupNewBean> callback);

	public void getGroupteamDetail(String group_id,
			IBaseRequestCallback<GroupTeamDetail> callback);

	/**
	 * The parameter order is page then type, the reverse of getTypeList's type then page.
	 */
	public void getNewGroupData(int page, String type,
			IBaseRequestCallback<List<GroupBean.GroupTeamBean>> callback);

	public void getFreshContentList(String uid, int page,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	public void getRecommendByUser(int page,
			IBaseRequestCallback<List<GroupBean.GroupTeamBean>> callback);

	public void getContentDetail(String content_id,
			IBaseRequestCallback<GroupContentDetail> callback);

	/**
	 * Here page comes before groupteamId, whereas userSearch takes groupteam_id before page.
	 */
	public void getContentSearch(String search_str, int page, String groupteamId,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	/**
	 * These three share names and parameters with VoteManager's comment methods. The one-layer
	 * list here holds CommentListOneLayerBean, not VoteDetailBean.CommentList, so a list callback
	 * written for one does not fit the other.
	 */
	public void getCommentListOneLayer(String aid, String oid, int page,
			IBaseRequestCallback<List<CommentListOneLayerBean>> callback);

	public void postComment(String aid, String oid, String toCommentId,
			String toCommentUname, String content,
			IBaseRequestCallback<String> callback);

	public void setCommentDigg(String comment_id, String up,
			IBaseRequestCallback<String> callback);

	/**
	 * Every field is a String and the callback is a raw type, so misordered arguments still
	 * compile and any result type is accepted. The order here is des, album, open, tag, which
	 * differs from updateGroup.
	 */
	public void postGroupAdd(String avatar_id, String name, String des,
			String album, String open, String tag, String city_id,
			String school_id, IBaseRequestCallback callback);

	public void postAddContent(String title, String content, String album,
			String groupteam, IBaseRequestCallback<String> callback);

	public void delComment(String id, IBaseRequestCallback<String> callback);

	public void delContent(String content_id, IBaseRequestCallback<String> callback);

	public void postFavorite(String aid, String oid, String action,
			IBaseRequestCallback<String> callback);

	public void getFavoriteContentList(String userId, int page,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	/**
	 * day is passed as a String, not a number.
	 */
	public void setDisableSendMsg(String group_id, String ouid, String day,
			IBaseRequestCallback<String> callback);

	public void isDisableSendMsg(String group_id,
			IBaseRequestCallback<DisableSendMsgBean> callback);

	public void getReplyContentList(String userId, int page,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	/**
	 * The order here is open, tag, describe, album, unlike postGroupAdd's des, album, open, tag.
	 * Check call sites when changing either one.
	 */
	public void updateGroup(String group_id, String avatarId,
			String open, String tag, String describe,String album,
			IBaseRequestCallback<String> callback);

	/**
	 * This takes a group id and returns a GroupUserListBean. The page-based getUserList in the vote
	 * callbacks is a different method.
	 */
	public void getUserList(String group_id,
			IBaseRequestCallback<GroupUserListBean> callback);

	/**
	 * The element type is the nested SchoolDetail.GroupTeam, not the GroupBean.GroupTeamBean used
	 * by getNewGroupData and getRecommendByUser.
	 */
	public void getCollegeGroupTeam(String college, int page,
			IBaseRequestCallback<List<SchoolDetail.GroupTeam>> callback);

	public void isHaveOne(IBaseRequestCallback<Boolean> callback);

	/**
	 * Unlike getFavoriteContentList and getReplyContentList, this takes no page argument.
	 */
	public void getMyContentList(String userId,IBaseRequestCallback<List<FreshContentListBean>> callback);

	/**
	 * The callback is a raw type, as in postGroupAdd, so any result type compiles.
	 */
	public void joinGroupteam(String groupteamId, String information,
			IBaseRequestCallback callback);

	public void setJoinHandle(String gid, String uid, String type,
			IBaseRequestCallback<String> callback);

	public void addManager(String groupteam_id, String ouid,
			IBaseRequestCallback<String> callback);

	public void exitGroupteam(String groupteam_id,
			IBaseRequestCallback<String> callback);

	public void setTransferLeader(String groupteam_id, String ouid,
			IBaseRequestCallback<String> callback);

	public void jpushCallBack(String type, String oid, String talk_id,
			IBaseRequestCallback<String> callback);

}
