package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.modle.Honor;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.modle.InterestEntity;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.RankListInfo;
import com.calnovio.android.modle.TalkCategory;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.modle.Task;
import com.calnovio.android.modle.ToppedTalkModel;
import com.calnovio.android.modle.group.HonorInfoBean;

import java.util.List;

/**
 * Requests for posts, honors, medals, tasks and rankings. Every method returns nothing and reports
 * its result through the given IBaseRequestCallback, typed as a single model, a list of models or
 * a plain String. Methods that take page, page_size or a second type argument pass those values
 * through to the request. getSchoolDetail here takes a collegeCircleId and yields a NewTalkModel,
 * unlike the same-named method in IUserInfoManager.
 */
public interface ITalkManager {

    /**
     * 获取所有动态列表
     */
    void callTalkListData(String userId, int page, String keyWord, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     * 删除动态
     */
    void deleteTalk(String postId, String userId, IBaseRequestCallback<String> callback);

    /**
     * 发表动态的时候需要知道当前的分类
     */
    void getTalkCategoryList(String userId, int page, int pageSize, IBaseRequestCallback<TalkCategory> callback);

    /**
     * 获取动态列表
     */
    void getTalkList(String userId, String categoryName, int type, int page, int size, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     * 获取热门动态
     */
    void getHotTalkList(String userId, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     * 发布动态
     *
     * @param title     学校名称
     * @param content   学校内容
     * @param albumString base64学校电徽
     * @param tagId       学校类型
     */
    void postTalkData(String userId, String title, String content, String albumString, String tagId, IBaseRequestCallback<NewTalkModel> callback);

    /**
     * 分类选择
     */
    void getTalkMainList(String userId, String type, IBaseRequestCallback<List<TalkMainModel>> callback);

    /**
     * 置顶banner列表
     */
    void getToppedTalkList(String userId, String type, IBaseRequestCallback<ToppedTalkModel> callback);

    /**
     * 帖子详情
     *
     * @param postId 帖子ID
     */
    void getTalkDetail(String userId, String postId, IBaseRequestCallback<NewTalkModel> callback);

    /**
     * 校友动态列表
     */
    void getSchoolDetail(String userId, String collegeCircleId, IBaseRequestCallback<NewTalkModel> callback);

    /**
     * 个人创作
     */
    void getPersonalTalkList(String userId, int page, int page_size, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     * 个人评论的动态
     */
    void getUserTalkList(String userId, int type, int page, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     *获取荣誉
     * @param userId
     * @param callback
     */
    void getHonorData(String userId, IBaseRequestCallback<List<Honor>> callback);

    /**
     *我的荣誉/他人荣誉
     * @param userId
     * @param target_id
     * @param callback
     */
    void getHonorPersonData(String userId, String target_id, IBaseRequestCallback<List<HonorInfo>> callback);

    /**
     * 荣誉分享/荣誉地址
     * @param userId
     * @param honorId
     * @param callback
     */
    void getHonorShareData(String userId, String honorId, IBaseRequestCallback<HonorInfo> callback);

    /**
     *佩戴/取消佩戴
     * @param medal_id
     * @param status
     * @param callback
     */
    void getWearData(String medal_id, String status, IBaseRequestCallback<String> callback);

    /**
     * 任务
     * @param userId
     * @param callback
     */
    void getTaskData(String userId,IBaseRequestCallback<List<Task>> callback);

    /**
     *每日签到
     * @param userId
     * @param callback
     */
    void getTaskCheckInData(String userId, IBaseRequestCallback<String> callback);

    /**
     *签到-分享，分享-每日分享
     * @param userId
     * @param callback
     */
    void getTaskShareData(String userId, IBaseRequestCallback<String> callback);

    /**
     * 校友区域排行榜
     */
    void getBillboardData(String userId, int type, IBaseRequestCallback<List<Rank>> callback);

    /**
     * 排行榜列表
     */
    void getBillboardListData(String userId, int page, String api, String type, String regioncode, IBaseRequestCallback<RankListInfo> callback);

    /**
     * 点赞事件
     */
    void setRankDigg(String userId, String target_id, String type, IBaseRequestCallback<String> callback);
    /**
     * 微信分享链接
     */
    void getWechatLink(String userId, String switchName, IBaseRequestCallback<String> callback);

    /**
     * 疯狂邀请
     */
    void getInviteFriend(String userId, String lasttime, IBaseRequestCallback<InterestEntity> callback);

    /**
     * 置顶banner列表全部
     */
    void getToppedTalkAllList(String userId, String type, int page, int pageSize, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     * 获取搜索的动态列表
     */
    void getSearchTalkList(String userId, String keyword, int page, int page_size, IBaseRequestCallback<List<NewTalkModel>> callback);

    /**
     *获取勋章
     * @param userId
     * @param callback
     */
    void getUserMedalData(String userId, IBaseRequestCallback<HonorInfoBean> callback);

    /**
     *加入大区域
     * @param regionCode
     * @param callback
     */
    void joinRegion(String regionCode, IBaseRequestCallback<String> callback);

    /**
     * The kind of talk list that ITalkListCallback echoes back. No caller names a kind yet.
     */
    enum TALK_LIST_TYPE {}
}
