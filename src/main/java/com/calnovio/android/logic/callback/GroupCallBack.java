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

/**
 * This interface declares the group operations themselves, unlike the listener interfaces beside
 * it, and does not extend IBaseAppCallBack. Each method reports its result through the
 * IBaseRequestCallback passed last. That callback's type argument fixes what success delivers.
 */
public interface GroupCallBack {
	public void getTypeTop(IBaseRequestCallback<List<SquareTypeBean>> callback);

	public void getRecommendList(String type,
			IBaseRequestCallback<List<SquareTypeListBean>> callback);

	public void getTypeTopList(String survey, int count,
			IBaseRequestCallback<List<SquareTypeListBean>> callback);

	public void getSquareList(int page,
			IBaseRequestCallback<SquareBean> callback);

	public void getSearchAllList(String keyword,
			IBaseRequestCallback<SquareSearchBean> callback);

	public void getSearch(String keyword, int page,
			IBaseRequestCallback<List<GroupTypeListBean>> callback);

	public void userSearch(String keyword, String type, int page,
			IBaseRequestCallback<List<UserInfo>> callback);

	public void getTypeList(String type, int page,
			IBaseRequestCallback<List<GroupTypeListBean>> callback);

	/**
	 * Success delivers a plain String array, not a list.
	 */
	public void getHotSearchList(IBaseRequestCallback<String[]> callback);

	public void getMyGroupteamList(String sign, String type, int page,
			IBaseRequestCallback<List<MyGroupBean>> callback);

	public void getGroupTeam(IBaseRequestCallback<GroupBean> callback);

	public void getNewGroupTeam(IBaseRequestCallback<GroupNewBean> callback);

	public void getGroupteamDetail(String type,
			IBaseRequestCallback<GroupTeamDetail> callback);

	/**
	 * Here the page comes before type, the opposite order to getTypeList. Swapping the arguments
	 * still compiles, because the types differ only by position.
	 */
	public void getNewGroupData(int page, String type,
			IBaseRequestCallback<List<GroupBean.GroupTeamBean>> callback);

	public void getFreshContentList(String teamid, int page,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	public void getRecommendByUser(int size,
			IBaseRequestCallback<List<GroupBean.GroupTeamBean>> callback);

	public void getContentDetail(String type,
			IBaseRequestCallback<GroupContentDetail> callback);

	public void getContentSearch(String sign, int page, String search,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	public void getCommentListOneLayer(String sign, String parentId, int page,
			IBaseRequestCallback<List<CommentListOneLayerBean>> callback);

	public void postComment(String type, String content, String image,
			String parentId, String sign,
			IBaseRequestCallback<String> callback);

	public void setCommentDigg(String type, String userid,
			IBaseRequestCallback<String> callback);

	/**
	 * The callback is a raw IBaseRequestCallback, so the type of the success value is not checked
	 * at compile time.
	 */
	public void postGroupAdd(String type, String content, String image,
			String title, String sign, String limit, String limitnum,
			String teamClass, IBaseRequestCallback callback);

	public void postAddContent(String type, String content, String image,
			String teamid, IBaseRequestCallback<String> callback);

	public void delComment(String type, IBaseRequestCallback<String> callback);

	public void delContent(String type, IBaseRequestCallback<String> callback);

	public void postFavorite(String type, String teamId, String f_sign,
			IBaseRequestCallback<String> callback);

	public void getFavoriteContentList(String type, int page,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	/**
	 * Both this and setJoinHandle take three String arguments of the same type. The compiler
	 * cannot catch arguments passed in the wrong order.
	 */
	public void setDisableSendMsg(String type, String type2, String type3,
			IBaseRequestCallback<String> callback);

	public void isDisableSendMsg(String type,
			IBaseRequestCallback<DisableSendMsgBean> callback);

	public void getReplyContentList(String type, int page,
			IBaseRequestCallback<List<FreshContentListBean>> callback);

	public void updateGroup(String teamid, String team_name,
			String team_intro, String image, String team_class,String team_notice,
			IBaseRequestCallback<String> callback);

	/**
	 * This takes a user id and returns a GroupUserListBean. The page-based getUserList in the vote
	 * callbacks is a different method.
	 */
	public void getUserList(String userId,
			IBaseRequestCallback<GroupUserListBean> callback);

	public void getCollegeGroupTeam(String college, int size,
			IBaseRequestCallback<List<SchoolDetail.GroupTeam>> callback);

	/**
	 * Success delivers a Boolean object, so the callback receives a boxed value.
	 */
	public void isHaveOne(IBaseRequestCallback<Boolean> callback);

	public void getMyContentList(String userId,IBaseRequestCallback<List<FreshContentListBean>> callback);

	/**
	 * As with postGroupAdd, the raw callback leaves the result type unchecked.
	 */
	public void joinGroupteam(String type, String content,
			IBaseRequestCallback callback);

	public void setJoinHandle(String type, String type2, String type3,
			IBaseRequestCallback<String> callback);

	public void addManager(String type, String type2,
			IBaseRequestCallback<String> callback);

	public void exitGroupteam(String type,
			IBaseRequestCallback<String> callback);

	public void setTransferLeader(String type, String type2,
			IBaseRequestCallback<String> callback);

	public void jpushCallBack(String type, String type2, String type3,
			IBaseRequestCallback<String> callback);

}
