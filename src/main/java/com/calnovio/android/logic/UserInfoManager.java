/*
 * Turns user, friend, school, social, welfare, score and experience calls into request objects,
 * and routes each server reply back to the callback that was given with the call. Every public
 * call method builds one request, attaches its callback with setCallBack and passes the request to
 * the inherited sendAppRequest. The overridden processResponseSuccess and processResponseFailed
 * then take a response and read that same callback back from response.getRequest(). They pick a
 * branch by the response's runtime type and call the matching callback method. The only state kept
 * here is one shared instance and a stored search condition; a successful user-info reply is also
 * written to the default Realm before its callback runs.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.CheckDefridenfCallBack;
import com.calnovio.android.logic.callback.CheckUserStateCallback;
import com.calnovio.android.logic.callback.DefridenfCallBack;
import com.calnovio.android.logic.callback.DefridenfListCallBack;
import com.calnovio.android.logic.callback.FollowUserListCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.logic.callback.IBrowseUserListCallback;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.logic.callback.IPublicUserCallback;
import com.calnovio.android.logic.callback.IUserInfoCallback;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.logic.callback.PhoneListCallback;
import com.calnovio.android.logic.callback.ScoreCallback;
import com.calnovio.android.logic.callback.WelfareCallback;
import com.calnovio.android.logic.callback.WelfareListCallback;
import com.calnovio.android.logic.callback.WelfareMyListCallback;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Major;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.PublicUser;
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.Social;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.account.CertRequest;
import com.calnovio.android.network.account.CertResponse;
import com.calnovio.android.network.account.CheckDefriendResponse;
import com.calnovio.android.network.account.CheckUserStateRequest;
import com.calnovio.android.network.account.CheckUserStateResponse;
import com.calnovio.android.network.account.CollegeRequest;
import com.calnovio.android.network.account.CollegeResponse;
import com.calnovio.android.network.account.DefriendListRequest;
import com.calnovio.android.network.account.DefriendListResponse;
import com.calnovio.android.network.account.DefriendRequest;
import com.calnovio.android.network.account.DefriendResponse;
import com.calnovio.android.network.account.DelRequest;
import com.calnovio.android.network.account.DelResponse;
import com.calnovio.android.network.account.EditextRequest;
import com.calnovio.android.network.account.EditextResponse;
import com.calnovio.android.network.account.ExpRequest;
import com.calnovio.android.network.account.ExpResponse;
import com.calnovio.android.network.account.FollowUserListRequest;
import com.calnovio.android.network.account.FollowUserListResponse;
import com.calnovio.android.network.account.MajorListRequest;
import com.calnovio.android.network.account.MajorListResponse;
import com.calnovio.android.network.account.RecordListRequest;
import com.calnovio.android.network.account.RecordListResponse;
import com.calnovio.android.network.account.SchoolFriendDetailRequest;
import com.calnovio.android.network.account.SchoolFriendDetailResponse;
import com.calnovio.android.network.account.SchoolFriendListRequest;
import com.calnovio.android.network.account.SchoolFriendListResponse;
import com.calnovio.android.network.account.SchoolMemberListRequest;
import com.calnovio.android.network.account.SchoolMemberListResponse;
import com.calnovio.android.network.account.SchoolRequest;
import com.calnovio.android.network.account.SchoolResponse;
import com.calnovio.android.network.account.ScoreRequest;
import com.calnovio.android.network.account.ScoreResponse;
import com.calnovio.android.network.account.SearchSchoolFriendRequest;
import com.calnovio.android.network.account.SearchSchoolFriendResponse;
import com.calnovio.android.network.account.SendPhoneRequest;
import com.calnovio.android.network.account.SendPhoneResponse;
import com.calnovio.android.network.account.SocialDetailEventListRequest;
import com.calnovio.android.network.account.SocialDetailEventListResponse;
import com.calnovio.android.network.account.SocialDetailRequest;
import com.calnovio.android.network.account.SocialDetailResponse;
import com.calnovio.android.network.account.SocialDetailVipListRequest;
import com.calnovio.android.network.account.SocialDetailVipListResponse;
import com.calnovio.android.network.account.SocialListRequest;
import com.calnovio.android.network.account.SocialListResponse;
import com.calnovio.android.network.account.UserAlbumListRequest;
import com.calnovio.android.network.account.UserAlbumListResponse;
import com.calnovio.android.network.account.WelfareListRequest;
import com.calnovio.android.network.account.WelfareListResponse;
import com.calnovio.android.network.account.WelfareMyListRequest;
import com.calnovio.android.network.account.WelfareMyListResponse;
import com.calnovio.android.network.account.WelfareRequest;
import com.calnovio.android.network.account.WelfareResponse;
import com.calnovio.android.network.userinfo.BrowseUserListRequest;
import com.calnovio.android.network.userinfo.BrowseUserListResponse;
import com.calnovio.android.network.userinfo.DelSchoolCircleListRequest;
import com.calnovio.android.network.userinfo.DelSchoolCircleListResponse;
import com.calnovio.android.network.userinfo.FollowRequest;
import com.calnovio.android.network.userinfo.FollowResponse;
import com.calnovio.android.network.userinfo.FriendListRequest;
import com.calnovio.android.network.userinfo.FriendListResponse;
import com.calnovio.android.network.userinfo.PostCollegeRequest;
import com.calnovio.android.network.userinfo.PostCollegeResponse;
import com.calnovio.android.network.userinfo.PublicUserRequest;
import com.calnovio.android.network.userinfo.PublicUserResponse;
import com.calnovio.android.network.userinfo.SchoolCircleDataListRequest;
import com.calnovio.android.network.userinfo.SchoolCircleDataListResponse;
import com.calnovio.android.network.userinfo.SchoolCircleListRequest;
import com.calnovio.android.network.userinfo.SchoolCircleListResponse;
import com.calnovio.android.network.userinfo.UserDetailRequest;
import com.calnovio.android.network.userinfo.UserDetailResponse;
import com.calnovio.android.network.userinfo.UserInfoRequest;
import com.calnovio.android.network.userinfo.UserInfoResponse;
import com.calnovio.android.network.userinfo.UserInfoSearchCondition;
import com.calnovio.android.network.userinfo.UserListRequest;
import com.calnovio.android.network.userinfo.UserListResponse;

import io.realm.Realm;

import java.util.List;

/**
 * Implements IUserInfoManager on top of LogicManager's request sending. Callers normally reach it
 * through newInstance, so they all share one object and its search condition.
 */
public class UserInfoManager extends LogicManager implements IUserInfoManager {

    /**
     * Created lazily by newInstance and kept in a static field, so it outlives any single caller.
     * It is typed as the interface, so callers see only the IUserInfoManager methods.
     */
    private static IUserInfoManager instance;

    /**
     * Returns the shared manager and creates it only on the first call. Every later call returns
     * that same object, so a search condition stored through one caller can be read by any other.
     */
    public static IUserInfoManager newInstance() {
        if (instance == null) {
            instance = new UserInfoManager();
        }
        return instance;
    }

    //搜索条件
    private UserInfoSearchCondition searchCondition;

    @Override
    public UserInfoSearchCondition getSearchCondition(){
        // Returns whatever setSearchCondition last stored, or null if it has never been called.
        // This class only keeps the reference for callers and never reads the condition itself.
        return searchCondition;
    }

    @Override
    public void setSearchCondition(UserInfoSearchCondition condition){
        // Replaces the stored reference with the caller's object, with no copy made here; passing
        // null clears it.
        this.searchCondition = condition;
    }

    @Override
    public void callNearbyUserList(String uid, int page, int sex, int countryId, int certificate, int age,
                                   boolean isFirst, String orderType, IUserListCallback callBack) {
        // Every filter is passed through as given; nothing is checked or defaulted here, so a
        // page, sex or age of 0 reaches the request unchanged. This constructor takes no list
        // type.
        UserListRequest request = new UserListRequest(uid, page, sex, countryId, certificate, age, isFirst, orderType);
        // The callback travels on the request, and that is the only way the response handlers find
        // it again. If it is null, both handlers skip the user-list branches and nobody is
        // notified.
        request.setCallBack(callBack);
        // The inherited sender takes over from here. The outcome is reported only through the
        // callback, in processResponseSuccess or processResponseFailed.
        sendAppRequest(request);
    }

    @Override
    public void callOtherUserList(USER_INFO_LIST_TYPE type, int id, int page, int sex, IUserListCallback callBack) {
        // The user id comes from the logged-in account in AccountManager rather than from a
        // parameter, unlike the other user-list calls.
        String uid = AccountManager.newInstance().getLoginUid();
        // This request carries the list type, which the success handler reads back with
        // getUserInfoListType. That lets one IUserListCallback serve several list calls and still
        // tell the results apart. isFirst is fixed to false and orderType to an empty string.
        UserListRequest request = new UserListRequest(type, uid, id, page, sex, false, "");
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void callUserListWhitOther(USER_INFO_LIST_TYPE type, String userId, String targetUid, int pageCount, IUserListCallback callBack) {
        // This request carries no page size. The isFirst and orderType arguments are fixed to false
        // and "".
        UserListRequest request = new UserListRequest(type, userId, targetUid, pageCount, false, "");
        // A UserListResponse to this request reaches onUserListSuccess together with the request's
        // list type, the same way as the other user-list calls.
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void callPublicUser(String uid, int sex, int school_id, int vocation_id, int horn_id, IPublicUserCallback callBack) {
        // The sex, school_id, vocation_id and horn_id values are sent unchanged. On success the
        // callback receives a single PublicUser.
        PublicUserRequest request = new PublicUserRequest(uid, sex, school_id, vocation_id, horn_id);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void callUserInfoDetail(String uid, String targetUid, IUserInfoCallback callBack) {
        // If the reply is a UserInfoResponse, the success handler saves its UserInfo to the
        // default Realm before calling back. A failed reply saves nothing.
        UserInfoRequest request = new UserInfoRequest(uid, targetUid);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void follow(String uid, String otherUid, final int followType, IFollowCallBack callBack) {
        // followType is passed through unchanged. On success the callback gets no data and only
        // followSuccess runs; on failure it gets both the response code and the message.
        FollowRequest request = new FollowRequest(uid, otherUid, followType);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void callBrowseUserList(String uid, int listType, int
            page, IBrowseUserListCallback callBack) {
        // On success the callback receives two lists from the response: the current one, and the
        // one from getOldUserInfoList.
        BrowseUserListRequest request = new BrowseUserListRequest(uid, listType, page);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void addFollowUserList(String uid, String key, int page, FollowUserListCallback callback) {
        // Builds a FollowUserListRequest from the uid, key and page; this class keeps no list. The
        // reply goes to onFollowUserListSuccess, the same method that getFriendList results use.
        FollowUserListRequest request = new FollowUserListRequest(uid, key, page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getWelfareList(String uid, int pageNum, int status, WelfareListCallback callback) {
        // The three welfare calls take the same uid, page and status, but each uses its own
        // request, response and callback types. As a result a reply reaches only the callback of
        // the matching kind.
        WelfareListRequest request = new WelfareListRequest(uid, pageNum, status);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getMyWelfareList(String uid, int pageNum, int status, WelfareMyListCallback callback) {
        WelfareMyListRequest request = new WelfareMyListRequest(uid, pageNum, status);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getAllWelfareList(String uid, int page, int status, WelfareCallback callback) {
        // Its WelfareResponse is matched only to a WelfareCallback, which gets the list through
        // onWelfareSuccess.
        WelfareRequest request = new WelfareRequest(uid, page, status);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void scoreInfoDetail(String uid, ScoreCallback callback) {
        // Only the uid is sent. On success the callback receives the score list, the score, the
        // ratio and the rule as four separate arguments.
        ScoreRequest request = new ScoreRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void defriend(String uid, String other, int type, DefridenfCallBack callback) {
        // type is passed unchanged. On success the callback gets the uid list from getBlackUidList
        // rather than a single result.
        DefriendRequest request = new DefriendRequest(uid, other, type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void defrienfList(String uid, int pageNum, DefridenfListCallBack callback) {
        // Only a page number is sent and no page size. The user list arrives through
        // onDefridenfListSuccess.
        DefriendListRequest request = new DefriendListRequest(uid, pageNum);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getFriendList(String uid, int page, int size, FollowUserListCallback callback) {
        // Unlike addFollowUserList, this call sends a page size and no key. A FriendListResponse
        // is delivered to the same onFollowUserListSuccess and onFollowUserListCallFailed methods.
        FriendListRequest request = new FriendListRequest(uid, page, size);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void checkUserState(String uid, String targetUid, CheckUserStateCallback callback) {
        // On success the callback gets the model from getUserStateModel; on failure it gets
        // onCheckUserStateError with the message only.
        CheckUserStateRequest request = new CheckUserStateRequest(uid, targetUid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void sendPhone(String phone, PhoneListCallback callback) {
        // Only the phone string is sent. On success the callback receives four values:
        // getInviteBase, getFollowApp, getFollowNum and getInviteNum.
        SendPhoneRequest request = new SendPhoneRequest(phone);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void callUserInfoDetail(String userId, IBaseRequestCallback<UserDetail> callBack) {
        // This overload of callUserInfoDetail takes a generic callback. A UserDetailResponse is
        // handed straight to onRequestSuccess and nothing is written to Realm. The success branch
        // casts without a check, so the callback must not be null.
        UserDetailRequest request = new UserDetailRequest(userId);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getUserAlbumList(String userId, String targetuid, IBaseRequestCallback<List<Album>> callBack){
        // The album list is returned as a List of Album through onRequestSuccess. A failed reply
        // goes to onRequestError with the code and message.
        UserAlbumListRequest request = new UserAlbumListRequest(userId, targetuid);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }
    
    @Override
    public void getSchoolList(String userId, int page, int size, IBaseRequestCallback<List<SchoolDetail>> callBack){
        // Uses the same request type as getRecommendSchoolList. The two calls differ only in the
        // boolean, which is false here and true there, so both replies go through the
        // SchoolFriendListResponse branch.
        SchoolFriendListRequest request = new SchoolFriendListRequest(userId, false, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getRecommendSchoolList(String userId, int page, int size, IBaseRequestCallback<List<SchoolDetail>> callBack){
        SchoolFriendListRequest request = new SchoolFriendListRequest(userId, true, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }
    
    @Override
    public void searchSchool(String userId, String keyword, int page, int size, IBaseRequestCallback<List<SchoolDetail>> callBack){
        // Search uses a separate request type that carries the keyword. Its replies come back as
        // SearchSchoolFriendResponse with the same element type, SchoolDetail.
        SearchSchoolFriendRequest request = new SearchSchoolFriendRequest(userId, keyword, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }
    
    @Override
    public void getSchoolDetail(String userId, String schoolId, IBaseRequestCallback<SchoolDetail> callBack){
        // The reply is a single SchoolDetail taken from getDetailData, not a list.
        SchoolFriendDetailRequest request = new SchoolFriendDetailRequest(userId, schoolId);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getSchoolFriendMemberList(String userId, String schoolId, int page, int size, IBaseRequestCallback<List<UserInfo>> callBack){
        // Members come back as UserInfo objects. Unlike the UserInfoResponse path, these are not
        // saved to Realm.
        SchoolMemberListRequest request = new SchoolMemberListRequest(userId, schoolId, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getSocialList(String userId, int page, int size, IBaseRequestCallback<List<Social>> callBack){
        // getSocialList, getRecommendSocialList and searchSocial all build a SocialListRequest and
        // differ only in keyword and flag. Here they are "" and false; the recommended call uses
        // "" and true; search uses the caller's keyword and false. All three replies share the
        // SocialListResponse branch.
        SocialListRequest request = new SocialListRequest(userId, "", false, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getSocialDetail(String userId, String socialId, IBaseRequestCallback<Social> callBack){
        // The reply is one Social, taken from getDetailData.
        SocialDetailRequest request = new SocialDetailRequest(userId, socialId);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }
    
    @Override
    public void getSocialDetailVipList(String socialId, int page, IBaseRequestCallback<List<UserInfo>> callBack){
        // This call sends no user id and no page size, only the socialId and a page.
        SocialDetailVipListRequest request = new SocialDetailVipListRequest(socialId, page);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }
    
    @Override
    public void getSocialDetailEventList(String socialId, int page, IBaseRequestCallback<List<Event>> callBack){
        // Like the VIP list, this call is keyed only by socialId and page. The reply is a list of
        // Event.
        SocialDetailEventListRequest request = new SocialDetailEventListRequest(socialId, page);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getRecommendSocialList(String userId, int page, int size, IBaseRequestCallback<List<Social>> callBack){
        // The flag is true here, which is the only difference from getSocialList.
        SocialListRequest request = new SocialListRequest(userId, "", true, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void searchSocial(String userId, String keyword, int page, int size, IBaseRequestCallback<List<Social>> callBack){
        // The keyword is the caller's string, passed unchanged; the flag stays false as in
        // getSocialList.
        SocialListRequest request = new SocialListRequest(userId, keyword, false, page, size);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * 获取学院名字详情
     */
    @Override
    public void callRecordDetail(IBaseRequestCallback<List<Colleges>> callBack){
        // This request is built with no parameters. The reply is a Colleges list, the same element
        // type that callCollegeDetail returns.
        RecordListRequest request = new RecordListRequest();
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  获取学院的专业名字详情
     */
    @Override
    public void callMajorDetail(String key, IBaseRequestCallback<List<Major>> callBack){
        // Only the key is sent; the reply is a Major list.
        MajorListRequest request = new MajorListRequest(key);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  发送经历信息
     */
    @Override
    public void callExpDetail(String isNew, String cid, String schoolId, String schoolName, String majorId,
                              String education, String graduate, String album, String majorName, IBaseRequestCallback<String> callBack){
        // All nine fields are strings and are passed through as given, including isNew. On success
        // the callback gets the response's message text, not a parsed object.
        ExpRequest request = new ExpRequest(isNew, cid, schoolId, schoolName, majorId, education, graduate, album, majorName);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  识别认证信息
     */
    @Override
    public void callCertDetail(String id, IBaseRequestCallback<List<String>> callBack){
        // On success the callback gets the list of strings from CertResponse.getMsg().
        CertRequest request = new CertRequest(id);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  删除经历信息
     */
    @Override
    public void callDelDetail(String id, IBaseRequestCallback<String> callBack){
        // Only the id is sent. As with the other write calls, the success result is the response's
        // message text.
        DelRequest request = new DelRequest(id);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  获取用户经历
     */
    @Override
    public void callCollegeDetail(String id, IBaseRequestCallback<List<Colleges>> callBack){
        // Only the id is sent; the reply is a Colleges list from getDataList.
        CollegeRequest request = new CollegeRequest(id);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  编辑用户经历信息
     */
    @Override
    public void callEditextDetail(String id, String cid, String schoolId, String schoolName, String majorId,
                                  String education, String graduate, String album, String majorName, IBaseRequestCallback<String> callBack){
        // Takes the same fields as callExpDetail but with an id in place of isNew. The success
        // result is likewise the message text.
        EditextRequest request = new EditextRequest(id, cid, schoolId, schoolName, majorId, education, graduate, album,majorName);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  发送搜索学校
     */
    @Override
    public void callSchoolDetail(String uid, String country_id, String key, IBaseRequestCallback<List<School>> callBack){
        // country_id is passed as a string, unlike the int countryId of callNearbyUserList. The
        // reply is a School list.
        SchoolRequest request = new SchoolRequest(uid, country_id, key);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  用户完善数据
     */
    @Override
    public void postCollegeData(String uid, String title, String content, String album, String school_id, IBaseRequestCallback<String> callBack){
        // On success the callback receives the message text rather than any data.
        PostCollegeRequest request = new PostCollegeRequest(uid, title, content, album, school_id);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  查询校园圈列表
     */
    @Override
    public void getSchoolCircleList(String userId, String schoolId, int page, int pageSize, IBaseRequestCallback<List<NewTalkModel>> callBack){
        // The reply is a NewTalkModel list taken from SchoolCircleListResponse.getDataList.
        SchoolCircleListRequest request = new SchoolCircleListRequest(userId, schoolId, page, pageSize);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  删除校园圈
     */
    @Override
    public void delSchoolCircle(String userId, String postId, IBaseRequestCallback<String> callBack){
        // Success yields the message text, the same as the other write calls.
        DelSchoolCircleListRequest request = new DelSchoolCircleListRequest(userId, postId);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     *  获取校园圈+通讯录
     */
    @Override
    public void getSchoolCircleDataList(String user_id, String schoolid, int pageIndex, int pageSize, IBaseRequestCallback<List<Circle>> callBack){
        // The reply is a Circle list, read from getCircleList rather than from getDataList.
        SchoolCircleDataListRequest request = new SchoolCircleDataListRequest(user_id, schoolid, pageIndex, pageSize);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        // The callback is taken from the request this response carries, which is the object
        // attached by setCallBack in the call methods.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // The branches are tried in order and at most one of them runs. A response of a type not
        // listed here reaches no callback.
        if (response instanceof UserListResponse) {
            List<UserInfo> userInfoList = ((UserListResponse) response).getUserInfoList();
            if (callBack != null && callBack instanceof IUserListCallback) {
                // The cast expects the reply to come from a UserListRequest. The list type is read
                // from that request, so a callback shared by several list calls knows which list
                // the users belong to.
                UserListRequest request = (UserListRequest) response.getRequest();
                ((IUserListCallback) callBack).onUserListSuccess(userInfoList, request.getUserInfoListType());
            }
        }
        else if (response instanceof PublicUserResponse) {
            PublicUser publicUser = ((PublicUserResponse) response).getPublicUser();
            // This branch and the typed-callback branches after it test the callback first. A
            // missing callback, or one of another type, is skipped silently.
            if (callBack != null && callBack instanceof IPublicUserCallback) {
                ((IPublicUserCallback) callBack).onPublicUserSuccess(publicUser);
            }
        }
        else if (response instanceof UserInfoResponse) {
            //保存UserInfo
            Realm realm = Realm.getDefaultInstance();
            // Realm writes must run inside a transaction. beginTransaction and commitTransaction
            // enclose the single copy below.
            realm.beginTransaction();
            // Saved before the callback runs, so code the callback triggers can read the record
            // from Realm. The save happens even when there is no callback. copyToRealmOrUpdate
            // inserts or replaces by primary key, so repeated fetches of one user keep a single
            // record. The instance is closed once the write is committed.
            realm.copyToRealmOrUpdate(((UserInfoResponse) response).getUserInfo());
            realm.commitTransaction();
            realm.close();

            // The callback gets the object from the response, not the managed copy that
            // copyToRealmOrUpdate returns. That copy belongs to the Realm instance that was just
            // closed.
            UserInfo userInfo = ((UserInfoResponse) response).getUserInfo();
            if (callBack != null && callBack instanceof IUserInfoCallback) {
                ((IUserInfoCallback) callBack).getUserInfoSuccess(userInfo);
            }
        }
        else if (response instanceof FollowResponse){
            // Success carries no data. Only the presence and type of the callback decide whether
            // followSuccess runs.
            if (callBack != null && callBack instanceof IFollowCallBack) {
                ((IFollowCallBack) callBack).followSuccess();
            }
        }
        else if (response instanceof BrowseUserListResponse){
            // Both lists come from the same response and are passed in one call: the current list
            // first, then the old one.
            if (callBack != null && callBack instanceof IBrowseUserListCallback) {
                ((IBrowseUserListCallback) callBack).onBrowseUserListSuccess(((BrowseUserListResponse) response).getUserInfoList(),((BrowseUserListResponse) response).getOldUserInfoList());
            }
        }
        else if (response instanceof FollowUserListResponse){
            // Follow-list results arrive as a plain UserInfo list from getUserInfoList.
            if (callBack != null && callBack instanceof FollowUserListCallback) {
                ((FollowUserListCallback) callBack).onFollowUserListSuccess(((FollowUserListResponse) response).getUserInfoList());
            }
        }
        else if (response instanceof WelfareListResponse){
            // Each welfare reply type is matched only to its own callback type. For example, a
            // WelfareListCallback given a WelfareMyListResponse would not be notified.
            if (callBack != null && callBack instanceof WelfareListCallback) {
                ((WelfareListCallback) callBack).onWelfareListSuccess(((WelfareListResponse) response).getWelfaresInfoList());
            }
        }
        else if (response instanceof WelfareMyListResponse){
            if (callBack != null && callBack instanceof WelfareMyListCallback) {
                ((WelfareMyListCallback) callBack).onWelfareMyListSuccess(((WelfareMyListResponse) response).getWelfaresInfoList());
            }
        }
        else if (response instanceof WelfareResponse){
            if (callBack != null && callBack instanceof WelfareCallback) {
                ((WelfareCallback) callBack).onWelfareSuccess(((WelfareResponse) response).getWelfaresInfoList());
            }
        }
        else if (response instanceof ScoreResponse){
            // The four score values are read separately from the response and passed in a single
            // call.
            if (callBack != null && callBack instanceof ScoreCallback) {
                ((ScoreCallback) callBack).onScoreSuccess(((ScoreResponse) response).getScoreInfoList(),((ScoreResponse) response).getScore(),((ScoreResponse) response).getScore_ratio(),((ScoreResponse) response).getScore_rule());
            }
        }
        else if(response instanceof DefriendResponse){
            // Defriend success reports the list from getBlackUidList rather than a yes or no.
            if (callBack != null && callBack instanceof DefridenfCallBack) {
                ((DefridenfCallBack) callBack).onDeleteFriendSuccess(((DefriendResponse) response).getBlackUidList());
            }
        }
        else if(response instanceof DefriendListResponse){
            if (callBack != null && callBack instanceof DefridenfListCallBack) {
                ((DefridenfListCallBack) callBack).onDefridenfListSuccess(((DefriendListResponse) response).getUserInfoList());
            }
        }
        else if(response instanceof CheckDefriendResponse){
            // Delivers the value of getDefriendType to onCheckfriendSuccess.
            if (callBack != null && callBack instanceof CheckDefridenfCallBack) {
                ((CheckDefridenfCallBack) callBack).onCheckfriendSuccess(((CheckDefriendResponse) response).getDefriendType());
            }
        }
        else if (response instanceof FriendListResponse){
            // Friend-list replies reuse the follow-list callback method. A FollowUserListCallback
            // therefore receives lists from FollowUserListResponse and from FriendListResponse in
            // the same way.
            if (callBack != null && callBack instanceof FollowUserListCallback){
                ((FollowUserListCallback)callBack).onFollowUserListSuccess((((FriendListResponse) response).getUserInfoList()));
            }
        }
        else if (response instanceof CheckUserStateResponse) {
            if (callBack != null && callBack instanceof CheckUserStateCallback){
                ((CheckUserStateCallback)callBack).onCheckUserStateSuccess((((CheckUserStateResponse) response).getUserStateModel()));
            }
        }
        else if (response instanceof SendPhoneResponse){
            // This is the last branch that checks its callback. Each branch after it casts the
            // callback to IBaseRequestCallback without a check and calls onRequestSuccess. The
            // write replies (experience add, edit and delete, college post, circle delete) pass
            // the message text, and the rest pass their parsed data.
            if (callBack != null && callBack instanceof PhoneListCallback){
                ((PhoneListCallback)callBack).onPhoneListSuccess(((SendPhoneResponse) response).getInviteBase(),((SendPhoneResponse) response).getFollowApp(),((SendPhoneResponse) response).getFollowNum(),((SendPhoneResponse) response).getInviteNum());
            }
        }else if (response instanceof UserDetailResponse) {
            ((IBaseRequestCallback<UserDetail>) callBack).onRequestSuccess(((UserDetailResponse) response).getUserDetail());
        }else if (response instanceof UserAlbumListResponse){
            ((IBaseRequestCallback<List<Album>>) callBack).onRequestSuccess(((UserAlbumListResponse) response).getDataList());
        }
        else if (response instanceof SchoolFriendListResponse) {
            ((IBaseRequestCallback<List<SchoolDetail>>) callBack).onRequestSuccess(((SchoolFriendListResponse) response).getDataList());
        }
        else if (response instanceof SchoolFriendDetailResponse) {
            ((IBaseRequestCallback<SchoolDetail>) callBack).onRequestSuccess(((SchoolFriendDetailResponse) response).getDetailData());
        }
        else if (response instanceof SearchSchoolFriendResponse) {
            ((IBaseRequestCallback<List<SchoolDetail>>) callBack).onRequestSuccess(((SearchSchoolFriendResponse) response).getDataList());
        }
        else if (response instanceof SocialListResponse) {
            ((IBaseRequestCallback<List<Social>>) callBack).onRequestSuccess(((SocialListResponse) response).getDataList());
        }
        else if (response instanceof SocialDetailResponse) {
            ((IBaseRequestCallback<Social>) callBack).onRequestSuccess(((SocialDetailResponse) response).getDetailData());
        }
        else if (response instanceof SocialDetailVipListResponse) {
            ((IBaseRequestCallback<List<UserInfo>>) callBack).onRequestSuccess(((SocialDetailVipListResponse) response).getDataList());
        }
        else if (response instanceof SocialDetailEventListResponse) {
            ((IBaseRequestCallback<List<Event>>) callBack).onRequestSuccess(((SocialDetailEventListResponse) response).getDataList());
        }
        else if (response instanceof SchoolMemberListResponse) {
            ((IBaseRequestCallback<List<UserInfo>>) callBack).onRequestSuccess(((SchoolMemberListResponse) response).getDataList());
        }
        else if (response instanceof RecordListResponse){
            ((IBaseRequestCallback<List<Colleges>>)callBack).onRequestSuccess(((RecordListResponse) response).getDataList());
        }
        else if (response instanceof MajorListResponse){
            ((IBaseRequestCallback<List<Major>>)callBack).onRequestSuccess(((MajorListResponse) response).getDataList());
        }
        else if (response instanceof ExpResponse){
            ((IBaseRequestCallback<String>)callBack).onRequestSuccess(response.getMessage());
        }
        else if (response instanceof CertResponse){
            ((IBaseRequestCallback<List<String>>)callBack).onRequestSuccess(((CertResponse) response).getMsg());
        }
        else if (response instanceof DelResponse){
            ((IBaseRequestCallback<String>)callBack).onRequestSuccess(response.getMessage());
        }
        else if (response instanceof CollegeResponse){
            ((IBaseRequestCallback<List<Colleges>>)callBack).onRequestSuccess(((CollegeResponse) response).getDataList());
        }
        else if (response instanceof EditextResponse){
            ((IBaseRequestCallback<String>)callBack).onRequestSuccess(response.getMessage());
        }
        else if (response instanceof SchoolResponse){
            ((IBaseRequestCallback<List<School>>)callBack).onRequestSuccess(((SchoolResponse) response).getDataList());
        }
        else if (response instanceof PostCollegeResponse){
            ((IBaseRequestCallback<String>)callBack).onRequestSuccess(response.getMessage());
        }
        else if (response instanceof SchoolCircleListResponse){
            ((IBaseRequestCallback<List<NewTalkModel>>)callBack).onRequestSuccess(((SchoolCircleListResponse) response).getDataList());
        }
        else if (response instanceof DelSchoolCircleListResponse){
            ((IBaseRequestCallback<String>)callBack).onRequestSuccess(response.getMessage());
        }
        else if (response instanceof SchoolCircleDataListResponse){
            ((IBaseRequestCallback<List<Circle>>)callBack).onRequestSuccess(((SchoolCircleDataListResponse) response).getCircleList());
        }
    }

    /**
     * Failure routing tests the callback type before the response type. Any IBaseRequestCallback
     * gets onRequestError with the code and message, whatever kind of response failed. Argument
     * order differs among the others: IUserListCallback gets message then code, IFollowCallBack
     * gets code then message, and the rest get the message only.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        // The callback is read from the request on the failed response, the same way as on the
        // success path.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // Because this test comes first, the generic callback path covers every reply type,
        // including those the success handler casts without a check.
        if (callBack != null && callBack instanceof IBaseRequestCallback) {
            ((IBaseRequestCallback) callBack).onRequestError(response.getmResponseCode(), response.getMessage());
        }
        else if (response instanceof UserListResponse) {
            // User-list failures pass the message first and the response code second, the reverse
            // of the generic onRequestError.
            if (callBack != null && callBack instanceof IUserListCallback) {
                ((IUserListCallback) callBack).onUserListCallFailed(response.getMessage(), response.getmResponseCode());
            }
        }
        else if (response instanceof PublicUserResponse) {
            if (callBack != null && callBack instanceof IPublicUserCallback) {
                ((IPublicUserCallback) callBack).onPublicUserCallFailed(response.getMessage());
            }
        }
        else if (response instanceof UserInfoResponse){
            // Nothing is written to Realm here; only a successful UserInfoResponse saves the user.
            if (callBack != null && callBack instanceof IUserInfoCallback) {
                ((IUserInfoCallback) callBack).getUserInfoFailed(response.getMessage());
            }
        }
        else if (response instanceof FollowResponse){
            // Follow failures pass the response code as well, placed before the message.
            if (callBack != null && callBack instanceof IFollowCallBack) {
                ((IFollowCallBack) callBack).followFailed(response.getmResponseCode(),response.getMessage());
            }
        }
        else if (response instanceof BrowseUserListResponse){
            if (callBack != null && callBack instanceof IBrowseUserListCallback) {
                ((IBrowseUserListCallback) callBack).onBrowseUserListCallFailed(response.getMessage());
            }
        }
        else if (response instanceof FollowUserListResponse){
            // Follow-list failures pass only the message.
            if (callBack != null && callBack instanceof FollowUserListCallback) {
                ((FollowUserListCallback) callBack).onFollowUserListCallFailed(response.getMessage());
            }
        }
        else if (response instanceof WelfareListResponse){
            // Each welfare failure goes only to its own callback type, mirroring the success
            // routing.
            if (callBack != null && callBack instanceof WelfareListCallback) {
                ((WelfareListCallback) callBack).onWelfareListCallFailed(response.getMessage());
            }
        }
        else if (response instanceof WelfareMyListResponse){
            if (callBack != null && callBack instanceof WelfareMyListCallback) {
                ((WelfareMyListCallback) callBack).onWelfareMyListCallFailed(response.getMessage());
            }
        }
        else if (response instanceof WelfareResponse){
            if (callBack != null && callBack instanceof WelfareCallback) {
                ((WelfareCallback) callBack).onWelfareCallFailed(response.getMessage());
            }
        }
        else if (response instanceof ScoreResponse){
            // Score failures carry the message only, so the response code is not reported.
            if (callBack != null && callBack instanceof ScoreCallback) {
                ((ScoreCallback) callBack).onScoreFailed(response.getMessage());
            }
        }
        else if(response instanceof DefriendResponse){
            // Defriend failures are reported through onDeleteFriendFailed with the message.
            if (callBack != null && callBack instanceof DefridenfCallBack) {
                ((DefridenfCallBack) callBack).onDeleteFriendFailed(response.getMessage());
            }
        }
        else if(response instanceof DefriendListResponse){
            if (callBack != null && callBack instanceof DefridenfListCallBack) {
                ((DefridenfListCallBack) callBack).onDefridenfListCallFailed(response.getMessage());
            }
        }
        else if(response instanceof CheckDefriendResponse){
            // Check-defriend failures pass the message to onCheckfriendFailed.
            if (callBack != null && callBack instanceof CheckDefridenfCallBack) {
                ((CheckDefridenfCallBack) callBack).onCheckfriendFailed(response.getMessage());
            }
        }
        else if (response instanceof FriendListResponse){
            // FollowUserListResponse and FriendListResponse failures both call
            // onFollowUserListCallFailed, so the callback cannot tell them apart by method.
            if (callBack != null && callBack instanceof FollowUserListCallback){
                ((FollowUserListCallback)callBack).onFollowUserListCallFailed(response.getMessage());
            }
        }
        else if (response instanceof CheckUserStateResponse) {
            // State-check failures go to onCheckUserStateError, not to a method named like the
            // CallFailed methods of the other callbacks.
            if (callBack != null && callBack instanceof CheckUserStateCallback){
                ((CheckUserStateCallback)callBack).onCheckUserStateError(response.getMessage());
            }
        }else if (response instanceof SendPhoneResponse) {
            // This is the last branch. A failed response of a type not listed here, whose callback
            // is not an IBaseRequestCallback, notifies nobody.
            if (callBack != null && callBack instanceof PhoneListCallback) {
                ((PhoneListCallback) callBack).onPhoneListError(response.getMessage());
            }
        }
    }
}
