/*
 * Declares the asynchronous user-data requests: user details, user lists, follow and friend
 * changes, schools, alumni circles, albums, social groups and welfare lists. Apart from
 * getSearchCondition and setSearchCondition, every method returns nothing and reports its result
 * through a callback. That callback is either an IBaseRequestCallback typed to a model, a list or
 * a String, or a dedicated callback interface. The getter and setter are the only synchronous
 * members, and they expose a UserInfoSearchCondition held by the implementation. Page and
 * page-size arguments are passed through to the request unchanged.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.CheckUserStateCallback;
import com.calnovio.android.logic.callback.DefridenfCallBack;
import com.calnovio.android.logic.callback.DefridenfListCallBack;
import com.calnovio.android.logic.callback.FollowUserListCallback;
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
import com.calnovio.android.modle.School;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.Social;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.userinfo.UserInfoSearchCondition;

import java.util.List;

/**
 * 用户信息异步加载
 */
public interface IUserInfoManager {

    /**
     * Selects which list callUserListWhitOther and callOtherUserList fetch, so adding a constant
     * means both implementations must handle it. The constants are lower-case, so their name()
     * strings are exactly the identifiers shown.
     */
    enum USER_INFO_LIST_TYPE {nearby, school, vocation, horn, fans, follow, look}

    /**
     * 获取用户详情
     */
    void callUserInfoDetail(String userId, IBaseRequestCallback<UserDetail> callback);

    /**
     * 获取用户详情
     * @param logMemberId 浏览的对象
     */
    void callUserInfoDetail(String memberId, String logMemberId, IUserInfoCallback callback);

    /**
     * 获取其他页面跳转过来的UserList
     */
    void callUserListWhitOther(USER_INFO_LIST_TYPE type, String userId, String otherId, int page, IUserListCallback callback);

    /**
     * 用户详情中Match和别人的关系
     */
    void checkUserState(String userId, String otherId, CheckUserStateCallback callback);

    /**
     * 获取搜索结果
     */
    UserInfoSearchCondition getSearchCondition();

    /**
     * Pairs with getSearchCondition so a screen can store the condition it used and read it back
     * later, which is how callNearbyUserList's note about keeping the previous search on the next
     * visit can be met.
     */
    void setSearchCondition(UserInfoSearchCondition condition);

    /**
     * 请求本页面的搜索，下次进入此页面的搜索会保存上一次的
     */
    void callNearbyUserList(String uid, int page, int sexId, int countryId, int certificate, int age, boolean isFirst, String orderType, IUserListCallback callback);

    /**
     * 获取地域学校用户列表
     */
    void callOtherUserList(USER_INFO_LIST_TYPE type, int id, int page, int sex, IUserListCallback callback);

    /**
     * 公共用户列表
     */
    void callPublicUser(String userId, int sex, int school_id, int vocation_id, int horn_id, IPublicUserCallback callback);

    /**
     * 删除动态
     */
    void callDelDetail(String id, IBaseRequestCallback<String> callback);

    /**
     * 编辑
     */
    void callEditextDetail(String id, String cid, String schoolId, String schoolName, String majorId, String education, String graduate, String album,
                           String majorName, IBaseRequestCallback<String> callback);

    /**
     * 地址
     */
    void callMajorDetail(String key, IBaseRequestCallback<List<Major>> callback);

    /**
     * Looks up schools by key within country_id and yields a list of School. Don't confuse it with
     * getSchoolDetail, which takes an id and yields one SchoolDetail, or with callCollegeDetail,
     * which yields Colleges.
     */
    void callSchoolDetail(String uid, String country_id, String key, IBaseRequestCallback<List<School>> callBack);

    /**
     * 学校
     */
    void callCollegeDetail(String id, IBaseRequestCallback<List<Colleges>> callback);

    /**
     * 认证
     */
    void callCertDetail(String id, IBaseRequestCallback<List<String>> callback);

    /**
     * 发起交换
     */
    void callExpDetail(String isNew, String cid, String schoolId, String schoolName, String majorId, String education,
                       String graduate, String album, String majorName, IBaseRequestCallback<String> callback);

    /**
     * 交换记录
     */
    void callRecordDetail(IBaseRequestCallback<List<Colleges>> callback);

    /**
     * 添加/取消 关注/好基友
     *
     * @param state   1 关注、好基友    2取消好基友  3可搜索的好基友
     */
    void follow(String userId, String targetId, int state, IFollowCallBack callback);

    /**
     * 取消好基友
     */
    void defriend(String userId, String targetId, int state, DefridenfCallBack callback);

    /**
     * 好基友列表
     */
    void defrienfList(String userId, int page, DefridenfListCallBack callback);

    /**
     * 手机号列表(新)
     */
    void sendPhone(String phone, PhoneListCallback callback);

    /**
     * 积分详情
     */
    void scoreInfoDetail(String userId, ScoreCallback callback);

    /**
     * 福利发布结果
     */
    void postCollegeData(String uid, String title, String content, String album, String school_id, IBaseRequestCallback<String> callback);

    /**
     * 好友列表
     */
    void getFriendList(String userId, int page, int pageSize, FollowUserListCallback callback);

    /**
     * 收藏，我的评论，我的点赞，浏览记录，黑名单
     */
    void addFollowUserList(String userId, String key, int page, FollowUserListCallback callback);

    /**
     * 浏览记录列表(新)
     */
    void callBrowseUserList(String userId, int listType, int page, IBrowseUserListCallback callback);


    /**
     * 校友列表(新)
     */
    void getSchoolList(String userId, int page, int pageSize, IBaseRequestCallback<List<SchoolDetail>> callback);

    /**
     * 校友搜索(新)
     */
    void searchSchool(String userId, String keyword, int page, int pageSize, IBaseRequestCallback<List<SchoolDetail>> callback);

    /**
     * Fetches one school by id and yields a single SchoolDetail. It shares its name with
     * ITalkManager.getSchoolDetail, which takes a collegeCircleId and returns a NewTalkModel, so
     * check which interface you are calling.
     */
    void getSchoolDetail(String userId, String id, IBaseRequestCallback<SchoolDetail> callback);

    /**
     * 我的校友列表(新)
     */
    void getSchoolFriendMemberList(String userId, String schoolId, int page, int pageSize, IBaseRequestCallback<List<UserInfo>> callback);

    /**
     * 我的校友圈(新)
     */
    void getSchoolCircleList(String userId, String schoolId, int page, int pageSize, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     * 我的校友圈首页(新)
     */
    void getSchoolCircleDataList(String userId, String schoolId, int page, int pageSize, IBaseRequestCallback<List<Circle>> callback);

    /**
     * 获取相册
     */
    void getUserAlbumList(String userId, String targetuid, IBaseRequestCallback<List<Album>> callback);

    /**
     * 删除相册
     */
    void delSchoolCircle(String userId, String circleId, IBaseRequestCallback<String> callback);

    /**
     * 招募(新)
     */
    void getSocialList(String userId, int page, int pageSize, IBaseRequestCallback<List<Social>> callback);

    /**
     * 社团搜索(新)
     */
    void searchSocial(String userId, String keyword, int page, int pageSize, IBaseRequestCallback<List<Social>> callback);

    /**
     * 招募详情
     */
    void getSocialDetail(String userId, String socialId, IBaseRequestCallback<Social> callback);

    /**
     * 招募活动详情
     */
    void getSocialDetailEventList(String id, int page, IBaseRequestCallback<List<Event>> callback);

    /**
     * VIP列表
     */
    void getSocialDetailVipList(String id, int page, IBaseRequestCallback<List<UserInfo>> callback);

    /**
     * 投融列表No(新)
     */
    void getAllWelfareList(String userId, int page, int status, WelfareCallback callback);

    /**
     * 投融详情
     */
    void getWelfareList(String uid, int page, int status, WelfareListCallback callback);

    /**
     * 创投列表(新)
     */
    void getMyWelfareList(String member_id, int page, int status, WelfareMyListCallback callback);

    /**
     * 首页用户信息 热门校友等
     *
     */
    void getRecommendSchoolList(String userId, int page, int pageSize, IBaseRequestCallback<List<SchoolDetail>> callback);

    /**
     * Paged in the same way as getRecommendSchoolList but yields Social entries instead of
     * SchoolDetail. The two are separate requests, so a screen showing both must issue both calls.
     */
    void getRecommendSocialList(String userId, int page, int pageSize, IBaseRequestCallback<List<Social>> callback);
}
