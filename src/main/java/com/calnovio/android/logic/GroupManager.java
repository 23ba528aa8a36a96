/*
 * Serves a singleton GroupManager that turns each group, square, content, comment and search
 * operation into a network request and sends it. Each public method follows the same order: it
 * builds a request object from its arguments, attaches the caller's callback to that request, and
 * calls the inherited sendAppRequest. Results come back through two overridden hooks.
 * processResponseSuccess matches the concrete response class and hands the callback a typed
 * payload, the response message or the success flag. processResponseFailed hands any failure to
 * the callback as a response code and message.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.GroupCallBack;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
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
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.talk.GroupAddManagerRequest;
import com.calnovio.android.network.talk.GroupAddManagerResponse;
import com.calnovio.android.network.talk.GroupAddRequest;
import com.calnovio.android.network.talk.GroupAddResponse;
import com.calnovio.android.network.talk.GroupCommentLayerRequest;
import com.calnovio.android.network.talk.GroupCommentLayerResponse;
import com.calnovio.android.network.talk.GroupContentDetailRequest;
import com.calnovio.android.network.talk.GroupContentDetailResponse;
import com.calnovio.android.network.talk.GroupDelTalkRequest;
import com.calnovio.android.network.talk.GroupDelTalkResponse;
import com.calnovio.android.network.talk.GroupDisableSendMsgRequest;
import com.calnovio.android.network.talk.GroupDisableSendMsgResponse;
import com.calnovio.android.network.talk.GroupExitRequest;
import com.calnovio.android.network.talk.GroupExitResponse;
import com.calnovio.android.network.talk.GroupFavoriteContentListRequest;
import com.calnovio.android.network.talk.GroupFavoriteContentListResponse;
import com.calnovio.android.network.talk.GroupIsDisableMsgRequest;
import com.calnovio.android.network.talk.GroupIsDisableMsgResponse;
import com.calnovio.android.network.talk.GroupIsHaveOneRequest;
import com.calnovio.android.network.talk.GroupIsHaveOneResponse;
import com.calnovio.android.network.talk.GroupJoinHandleRequest;
import com.calnovio.android.network.talk.GroupJoinHandleResponse;
import com.calnovio.android.network.talk.GroupMemberDiggRequest;
import com.calnovio.android.network.talk.GroupMemberDiggResponse;
import com.calnovio.android.network.talk.GroupMemberSearchRequest;
import com.calnovio.android.network.talk.GroupMemberSearchResponse;
import com.calnovio.android.network.talk.GroupMyGroupTeamListRequest;
import com.calnovio.android.network.talk.GroupMyGroupTeamListResponse;
import com.calnovio.android.network.talk.GroupMyNewestRequest;
import com.calnovio.android.network.talk.GroupMyNewestResponse;
import com.calnovio.android.network.talk.GroupNewListRequest;
import com.calnovio.android.network.talk.GroupNewListResponse;
import com.calnovio.android.network.talk.GroupNewRequest;
import com.calnovio.android.network.talk.GroupNewResponse;
import com.calnovio.android.network.talk.GroupNewestRequest;
import com.calnovio.android.network.talk.GroupNewestResponse;
import com.calnovio.android.network.talk.GroupPostCommentNewRequest;
import com.calnovio.android.network.talk.GroupPostCommentNewResponse;
import com.calnovio.android.network.talk.GroupPostFavoriteRequest;
import com.calnovio.android.network.talk.GroupPostFavoriteResponse;
import com.calnovio.android.network.talk.GroupPostImgTxtRequest;
import com.calnovio.android.network.talk.GroupPostImgTxtResponse;
import com.calnovio.android.network.talk.GroupRecommendListRequest;
import com.calnovio.android.network.talk.GroupRecommendListResponse;
import com.calnovio.android.network.talk.GroupRecommendRequest;
import com.calnovio.android.network.talk.GroupRecommendResponse;
import com.calnovio.android.network.talk.GroupReplyContentListRequest;
import com.calnovio.android.network.talk.GroupReplyContentListResponse;
import com.calnovio.android.network.talk.GroupRequest;
import com.calnovio.android.network.talk.GroupResponse;
import com.calnovio.android.network.talk.GroupSchoolRequest;
import com.calnovio.android.network.talk.GroupSchoolResponse;
import com.calnovio.android.network.talk.GroupTalkDelCommentRequest;
import com.calnovio.android.network.talk.GroupTalkDelCommentResponse;
import com.calnovio.android.network.talk.GroupTeamDetailRequest;
import com.calnovio.android.network.talk.GroupTeamDetailResponse;
import com.calnovio.android.network.talk.GroupTeamJoinRequest;
import com.calnovio.android.network.talk.GroupTeamJoinResponse;
import com.calnovio.android.network.talk.GroupTransferLeaderRequest;
import com.calnovio.android.network.talk.GroupTransferLeaderResponse;
import com.calnovio.android.network.talk.GroupTypeListRequest;
import com.calnovio.android.network.talk.GroupTypeListResponse;
import com.calnovio.android.network.talk.GroupUpdateRequest;
import com.calnovio.android.network.talk.GroupUpdateResponse;
import com.calnovio.android.network.talk.GroupUserListRequest;
import com.calnovio.android.network.talk.GroupUserListResponse;
import com.calnovio.android.network.talk.JpushCallBackRequest;
import com.calnovio.android.network.talk.JpushCallBackResponse;
import com.calnovio.android.network.talk.SearchHotRequest;
import com.calnovio.android.network.talk.SearchHotResponse;
import com.calnovio.android.network.talk.SearchSearchRequest;
import com.calnovio.android.network.talk.SearchSearchResponse;
import com.calnovio.android.network.talk.SquareContentSearchRequest;
import com.calnovio.android.network.talk.SquareContentSearchResponse;
import com.calnovio.android.network.talk.SquareRequest;
import com.calnovio.android.network.talk.SquareResponse;
import com.calnovio.android.network.talk.SquareSearchRequest;
import com.calnovio.android.network.talk.SquareSearchResponse;
import com.calnovio.android.network.talk.SquareTypeListRequest;
import com.calnovio.android.network.talk.SquareTypeListResponse;
import com.calnovio.android.network.talk.SquareTypeTopRequest;
import com.calnovio.android.network.talk.SquareTypeTopResponse;

import java.util.List;

/**
 * Inherits sendAppRequest and the success and failure hooks it overrides at the end. It implements
 * GroupCallBack, so callers work with the interface type that newInstance returns.
 */
public class GroupManager extends LogicManager implements GroupCallBack {

    /**
     * Holds the single shared manager. It is null until the first call to newInstance and is typed
     * as the interface, so callers never see the concrete class.
     */
    private static GroupCallBack instance;

    /**
     * Creates the manager lazily on the first call and returns that same object on every later
     * call. Because of this, every request in the app goes through one instance and one pair of
     * response hooks.
     */
    public static GroupCallBack newInstance() {
        if (instance == null) {
            instance = new GroupManager();
        }
        return instance;
    }

    /**
     * Asks for the group team overview. On success the callback receives GroupResponse.getTalk()
     * as its GroupBean.
     */
    @Override
    public void getGroupTeam(IBaseRequestCallback<GroupBean> callback) {
        // The same three steps repeat in every request method below, so a new operation needs a
        // request class, a matching response branch in processResponseSuccess, and this pattern.
        GroupRequest request = new GroupRequest();
        // The response hooks find the listener through response.getRequest().getCallBack(), so the
        // callback must be attached before sendAppRequest for the result to reach it.
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Pages through fresh content by uid. The list passed to the callback is
     * GroupNewestResponse.getTalk().
     */
    @Override
    public void getFreshContentList(String uid, int page, IBaseRequestCallback<List<FreshContentListBean>> callback) {
        GroupNewestRequest request = new GroupNewestRequest(uid, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes only a user id and no page, so the request is built from one field. The callback
     * receives GroupMyNewestResponse.getTalk().
     */
    @Override
    public void getMyContentList(String userId, IBaseRequestCallback<List<FreshContentListBean>> callback) {
        GroupMyNewestRequest request = new GroupMyNewestRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Pages through content the user replied to. The callback gets
     * GroupReplyContentListResponse.getTalk() as a list of FreshContentListBean.
     */
    @Override
    public void getReplyContentList(String userId, int page, IBaseRequestCallback<List<FreshContentListBean>> callback) {
        GroupReplyContentListRequest request = new GroupReplyContentListRequest(userId, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Pages through the user's favorited content. The callback receives
     * GroupFavoriteContentListResponse.getTalk().
     */
    @Override
    public void getFavoriteContentList(String userId, int page, IBaseRequestCallback<List<FreshContentListBean>> callback) {
        GroupFavoriteContentListRequest request = new GroupFavoriteContentListRequest(userId, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes a raw callback. On success it is given GroupAddResponse's message string rather than a
     * data object.
     */
    @Override
    public void postGroupAdd(String avatar_id, String name, String des, String album, String open, String tag, String city_id, String school_id, IBaseRequestCallback callback) {
        // The eight strings go to the request constructor in the same order as the parameters, so
        // swapping two here changes which field the server receives.
        GroupAddRequest request = new GroupAddRequest(avatar_id, name, des, album, open, tag, city_id, school_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Lists groups of one type, page by page. The callback receives
     * GroupTypeListResponse.getTalk().
     */
    @Override
    public void getTypeList(String typeid, int page, IBaseRequestCallback<List<GroupTypeListBean>> callback) {
        GroupTypeListRequest request = new GroupTypeListRequest(typeid, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    /**
     * Fetches one page of the square. The callback receives SquareResponse.getTalk() as a
     * SquareBean.
     */
    @Override
    public void getSquareList(int page, IBaseRequestCallback<SquareBean> callback) {
        SquareRequest request = new SquareRequest(page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes no arguments. The callback must accept String[], because that is what
     * SearchHotResponse.getTalk() is handed over as.
     */
    @Override
    public void getHotSearchList(IBaseRequestCallback<String[]> callback) {
        SearchHotRequest request = new SearchHotRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Runs a combined search by keyword. The callback receives SearchSearchResponse.getTalk()
     * typed as SquareSearchBean.
     */
    @Override
    public void getSearchAllList(String keyword, IBaseRequestCallback<SquareSearchBean> callback) {
        SearchSearchRequest request = new SearchSearchRequest(keyword);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Loads one group team by id. The callback receives GroupTeamDetailResponse.getTalk().
     */
    @Override
    public void getGroupteamDetail(String group_id, IBaseRequestCallback<GroupTeamDetail> callback) {
        GroupTeamDetailRequest request = new GroupTeamDetailRequest(group_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Loads the member list of a group. The callback gets GroupUserListResponse.getTalk() as a
     * GroupUserListBean.
     */
    @Override
    public void getUserList(String group_id, IBaseRequestCallback<GroupUserListBean> callback) {
        GroupUserListRequest request = new GroupUserListRequest(group_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Sends a join request with the given information text and takes a raw callback. On success
     * the callback is handed the response message.
     */
    @Override
    public void joinGroupteam(String groupteamId, String information, IBaseRequestCallback callback) {
        GroupTeamJoinRequest request = new GroupTeamJoinRequest(groupteamId, information);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Loads one content item by id. The callback receives GroupContentDetailResponse.getTalk() as
     * a GroupContentDetail.
     */
    @Override
    public void getContentDetail(String content_id, IBaseRequestCallback<GroupContentDetail> callback) {
        GroupContentDetailRequest request = new GroupContentDetailRequest(content_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Both oid and page are forwarded to the request. The callback receives the list from
     * getTalk.
     */
    @Override
    public void getCommentListOneLayer(String aid, String oid, int page, IBaseRequestCallback<List<CommentListOneLayerBean>> callback) {
        // The request takes aid first, then oid and page, in the same order as the method
        // parameters.
        GroupCommentLayerRequest request = new GroupCommentLayerRequest(aid, oid, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Publishes a post with title, text, album and target group team. On success the callback
     * receives the message of GroupPostImgTxtResponse, not an id or object.
     */
    @Override
    public void postAddContent(String title, String content, String album, String groupteam, IBaseRequestCallback<String> callback) {
        GroupPostImgTxtRequest request = new GroupPostImgTxtRequest(title, content, album, groupteam);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Posts a comment; toCommentId and toCommentUname carry the comment being answered. The
     * callback receives the response message string.
     */
    @Override
    public void postComment(String aid, String oid, String toCommentId, String toCommentUname, String content, IBaseRequestCallback<String> callback) {
        GroupPostCommentNewRequest request = new GroupPostCommentNewRequest(aid, oid, toCommentId, toCommentUname, content);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * action is forwarded as a string without checks. On success the callback receives
     * GroupPostFavoriteResponse's message.
     */
    @Override
    public void postFavorite(String aid, String oid, String action, IBaseRequestCallback<String> callback) {
        GroupPostFavoriteRequest request = new GroupPostFavoriteRequest(aid, oid, action);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes no arguments. The list comes from SquareTypeTopResponse.getTalkCategoryData() rather
     * than getTalk.
     */
    @Override
    public void getTypeTop(IBaseRequestCallback<List<SquareTypeBean>> callback) {
        SquareTypeTopRequest request = new SquareTypeTopRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Pages through one category. The callback receives
     * SquareTypeListResponse.getTalkCategoryData().
     */
    @Override
    public void getTypeTopList(String category_id, int page, IBaseRequestCallback<List<SquareTypeListBean>> callback) {
        SquareTypeListRequest request = new SquareTypeListRequest(category_id, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Needs only the group team id, with no page. The callback gets
     * GroupRecommendListResponse.getTalkCategoryData() as a list of SquareTypeListBean.
     */
    @Override
    public void getRecommendList(String groupteamId, IBaseRequestCallback<List<SquareTypeListBean>> callback) {
        GroupRecommendListRequest request = new GroupRecommendListRequest(groupteamId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * day is passed through as a string unchanged. On success the callback gets the response
     * message.
     */
    @Override
    public void setDisableSendMsg(String group_id, String ouid, String day, IBaseRequestCallback<String> callback) {
        GroupDisableSendMsgRequest request = new GroupDisableSendMsgRequest(group_id, ouid, day);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Passes the group team and the target ouid. On success the callback receives the transfer
     * response's message.
     */
    @Override
    public void setTransferLeader(String groupteam_id, String ouid, IBaseRequestCallback<String> callback) {
        GroupTransferLeaderRequest request = new GroupTransferLeaderRequest(groupteam_id, ouid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Sends the group team and ouid. On success the callback receives GroupAddManagerResponse's
     * message string.
     */
    @Override
    public void addManager(String groupteam_id, String ouid, IBaseRequestCallback<String> callback) {
        GroupAddManagerRequest request = new GroupAddManagerRequest(groupteam_id, ouid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * type is forwarded unchanged beside gid and uid, and the server's reading of it is not
     * decided here. The callback receives the message.
     */
    @Override
    public void setJoinHandle(String gid, String uid, String type, IBaseRequestCallback<String> callback) {
        GroupJoinHandleRequest request = new GroupJoinHandleRequest(gid, uid, type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Uses SquareSearchRequest despite the method name. The result is
     * SquareSearchResponse.getTalkCategoryData(), typed as a list of GroupTypeListBean.
     */
    @Override
    public void getSearch(String search_str, int page, IBaseRequestCallback<List<GroupTypeListBean>> callback) {
        SquareSearchRequest request = new SquareSearchRequest(search_str, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * The parameters are forwarded as search string, page and group team id, the same order the
     * constructor takes. The callback receives SquareContentSearchResponse.getTalkCategoryData().
     */
    @Override
    public void getContentSearch(String search_str, int page, String groupteamId, IBaseRequestCallback<List<FreshContentListBean>> callback) {
        SquareContentSearchRequest request = new SquareContentSearchRequest(search_str, page, groupteamId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Leaves a group team by id. On success the callback gets GroupExitResponse's message.
     */
    @Override
    public void exitGroupteam(String groupteam_id, IBaseRequestCallback<String> callback) {
        GroupExitRequest request = new GroupExitRequest(groupteam_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Deletes content through GroupDelTalkRequest. The callback receives the response message, not
     * the removed item.
     */
    @Override
    public void delContent(String content_id, IBaseRequestCallback<String> callback) {
        GroupDelTalkRequest request = new GroupDelTalkRequest(content_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * All six fields are sent as strings in parameter order, with open and album passed as given.
     * On success the callback receives the message.
     */
    @Override
    public void updateGroup(String group_id, String avatarId, String open, String tag, String describe, String album, IBaseRequestCallback<String> callback) {
        GroupUpdateRequest request = new GroupUpdateRequest(group_id, avatarId, open, tag, describe, album);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Searches members of one group team by keyword and page. The callback receives
     * GroupMemberSearchResponse.getTalkCategoryData() as a list of UserInfo.
     */
    @Override
    public void userSearch(String keyword, String groupteam_id, int page, IBaseRequestCallback<List<UserInfo>> callback) {
        GroupMemberSearchRequest request = new GroupMemberSearchRequest(keyword, groupteam_id, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * up is forwarded unchanged to GroupMemberDiggRequest. The callback receives that response's
     * message string.
     */
    @Override
    public void setCommentDigg(String comment_id, String up, IBaseRequestCallback<String> callback) {
        GroupMemberDiggRequest request = new GroupMemberDiggRequest(comment_id, up);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Pages through the group teams of a school. The callback gets GroupSchoolResponse.getTalk()
     * as a list of SchoolDetail.GroupTeam.
     */
    @Override
    public void getCollegeGroupTeam(String schoolId, int page, IBaseRequestCallback<List<SchoolDetail.GroupTeam>> callback) {
        GroupSchoolRequest request = new GroupSchoolRequest(schoolId, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * The callback receives GroupIsDisableMsgResponse.getIsDisableSendMsg() as a
     * DisableSendMsgBean, not the message text.
     */
    @Override
    public void isDisableSendMsg(String group_id, IBaseRequestCallback<DisableSendMsgBean> callback) {
        GroupIsDisableMsgRequest request = new GroupIsDisableMsgRequest(group_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * The Boolean the callback receives is the response's own isSuccess() flag, read inside the
     * success hook, not a separate data field.
     */
    @Override
    public void isHaveOne(IBaseRequestCallback<Boolean> callback) {
        GroupIsHaveOneRequest request = new GroupIsHaveOneRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Filters by user and type id, page by page. The callback receives
     * GroupMyGroupTeamListResponse.getTalkCategoryData().
     */
    @Override
    public void getMyGroupteamList(String user_id, String type_id, int page, IBaseRequestCallback<List<MyGroupBean>> callback) {
        GroupMyGroupTeamListRequest request = new GroupMyGroupTeamListRequest(user_id, type_id, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Deletes one comment by id. On success the callback is handed GroupTalkDelCommentResponse's
     * message.
     */
    @Override
    public void delComment(String id, IBaseRequestCallback<String> callback) {
        GroupTalkDelCommentRequest request = new GroupTalkDelCommentRequest(id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Reports type, oid and talk_id to the server through JpushCallBackRequest. On success the
     * callback receives the response message.
     */
    @Override
    public void jpushCallBack(String type, String oid, String talk_id, IBaseRequestCallback<String> callback) {
        JpushCallBackRequest request = new JpushCallBackRequest(type, oid, talk_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Takes no arguments. The callback receives GroupNewResponse.getTalk() as a GroupNewBean.
     */
    @Override
    public void getNewGroupTeam(IBaseRequestCallback<GroupNewBean> callback) {
        GroupNewRequest request = new GroupNewRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Note the argument order: page comes before type, here and in the request constructor. The
     * callback receives the GroupBean.GroupTeamBean list from getTalk.
     */
    @Override
    public void getNewGroupData(int page, String type, IBaseRequestCallback<List<GroupBean.GroupTeamBean>> callback) {
        // The request takes the same two values as the parameters.
        GroupNewListRequest request = new GroupNewListRequest(page, type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Sends only the page and no user id. The callback receives GroupRecommendResponse.getTalk()
     * as a list of GroupBean.GroupTeamBean.
     */
    @Override
    public void getRecommendByUser(int page, IBaseRequestCallback<List<GroupBean.GroupTeamBean>> callback) {
        GroupRecommendRequest request = new GroupRecommendRequest(page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Delivers each successful result by testing the response's concrete class in turn. The
     * matching branch passes one of four things: a typed payload from getTalk, getTalkCategoryData
     * or getIsDisableSendMsg; the message string; or the isSuccess flag. A response class not
     * listed falls through every branch, and its callback is never called.
     */
    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        // The callback is read from the request that produced this response, which is why each
        // request method attaches it before sending.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // The casts are raw, so the generic type is not checked. Each payload must match the type
        // parameter its request method declared, or the mismatch appears as a ClassCastException
        // in the caller. Because instanceof also matches subclasses, the first matching branch
        // wins, so a subclass must be tested before its parent.
        if (response instanceof GroupResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupResponse) response).getTalk()));
        } else if (response instanceof GroupNewestResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupNewestResponse) response).getTalk()));
        } else if (response instanceof GroupMyNewestResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupMyNewestResponse) response).getTalk()));
        } else if (response instanceof GroupReplyContentListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupReplyContentListResponse) response).getTalk()));
        } else if (response instanceof GroupFavoriteContentListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupFavoriteContentListResponse) response).getTalk()));
        } else if (response instanceof GroupAddResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupTypeListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((GroupTypeListResponse) response).getTalk());
        } else if (response instanceof SquareResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((SquareResponse) response).getTalk());
        } else if (response instanceof SearchHotResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((SearchHotResponse) response).getTalk());
        } else if (response instanceof SearchSearchResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((SearchSearchResponse) response).getTalk());
        } else if (response instanceof GroupTeamDetailResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((GroupTeamDetailResponse) response).getTalk());
        } else if (response instanceof GroupUserListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((GroupUserListResponse) response).getTalk());
        } else if (response instanceof GroupTeamJoinResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupContentDetailResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((GroupContentDetailResponse) response).getTalk());
        } else if (response instanceof GroupCommentLayerResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((GroupCommentLayerResponse) response).getTalk());
        } else if (response instanceof GroupPostImgTxtResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupPostCommentNewResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupPostFavoriteResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof SquareTypeTopResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((SquareTypeTopResponse) response).getTalkCategoryData()));
        } else if (response instanceof SquareTypeListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((SquareTypeListResponse) response).getTalkCategoryData()));
        } else if (response instanceof GroupRecommendListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupRecommendListResponse) response).getTalkCategoryData()));
        } else if (response instanceof GroupDisableSendMsgResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupTransferLeaderResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupJoinHandleResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof SquareSearchResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((SquareSearchResponse) response).getTalkCategoryData()));
        } else if (response instanceof SquareContentSearchResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((SquareContentSearchResponse) response).getTalkCategoryData()));
        } else if (response instanceof GroupExitResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupDelTalkResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupUpdateResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupAddManagerResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupMemberSearchResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupMemberSearchResponse) response).getTalkCategoryData()));
        } else if (response instanceof GroupMemberDiggResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupIsDisableMsgResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupIsDisableMsgResponse) response).getIsDisableSendMsg()));
        } else if (response instanceof GroupSchoolResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupSchoolResponse) response).getTalk()));
        } else if (response instanceof GroupIsHaveOneResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.isSuccess()));
        } else if (response instanceof GroupMyGroupTeamListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupMyGroupTeamListResponse) response).getTalkCategoryData()));
        } else if (response instanceof GroupTalkDelCommentResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof JpushCallBackResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((response.getMessage()));
        } else if (response instanceof GroupNewResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupNewResponse) response).getTalk()));
        } else if (response instanceof GroupNewListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupNewListResponse) response).getTalk()));
        } else if (response instanceof GroupRecommendResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess((((GroupRecommendResponse) response).getTalk()));
        }
    }

    /**
     * Handles failures for every request type in one place, with no per-class branching.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        // The callback is fetched the same way as in the success hook, from the request that
        // produced the response.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // The instanceof test skips a null callback or one of another kind, so such a failure is
        // dropped. Otherwise the callback receives getmResponseCode() and the response message
        // through onRequestError.
        if (callBack instanceof IBaseRequestCallback) {
            ((IBaseRequestCallback) callBack).onRequestError(response.getmResponseCode(), response.getMessage());
        }
    }
}
