/*
 * Turns each talk, ranking, medal and task operation into a typed request object, attaches the
 * caller's callback to it and hands it to sendAppRequest from the LogicManager base class. The two
 * overrides at the end receive responses and read the callback back off the request that produced
 * each one, so the request object is the only thing linking a call to its answer. On success, the
 * response's concrete class decides which payload is passed to onRequestSuccess. On failure, the
 * response code and message go to onRequestError. One shared instance is reached through
 * newInstance.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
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
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.talk.BillboardListDataRequest;
import com.calnovio.android.network.talk.BillboardListDataResponse;
import com.calnovio.android.network.talk.BillboardListRequest;
import com.calnovio.android.network.talk.BillboardListResponse;
import com.calnovio.android.network.talk.DeleteTalkRequest;
import com.calnovio.android.network.talk.DeleteTalkResponse;
import com.calnovio.android.network.talk.HonorListDataRequest;
import com.calnovio.android.network.talk.HonorListDataResponse;
import com.calnovio.android.network.talk.HonorNewPersonDataRequest;
import com.calnovio.android.network.talk.HonorNewPersonDataResponse;
import com.calnovio.android.network.talk.HonorPersonDataRequest;
import com.calnovio.android.network.talk.HonorPersonDataResponse;
import com.calnovio.android.network.talk.HonorShareDataRequest;
import com.calnovio.android.network.talk.HonorShareDataResponse;
import com.calnovio.android.network.talk.HonorWearDataRequest;
import com.calnovio.android.network.talk.HonorWearDataResponse;
import com.calnovio.android.network.talk.HotTalkRequest;
import com.calnovio.android.network.talk.HotTalkResponse;
import com.calnovio.android.network.talk.InviteFriendRequest;
import com.calnovio.android.network.talk.InviteFriendResponse;
import com.calnovio.android.network.talk.InviteListResponse;
import com.calnovio.android.network.talk.NewTalkDetailRequest;
import com.calnovio.android.network.talk.NewTalkDetailResponse;
import com.calnovio.android.network.talk.PostTalkRequest;
import com.calnovio.android.network.talk.PostTalkResponse;
import com.calnovio.android.network.talk.RankDiggRequest;
import com.calnovio.android.network.talk.RankDiggResponse;
import com.calnovio.android.network.talk.RankJoinRegionRequest;
import com.calnovio.android.network.talk.RankJoinRegionResponse;
import com.calnovio.android.network.talk.SchoolDetailRequest;
import com.calnovio.android.network.talk.SchoolDetailResponse;
import com.calnovio.android.network.talk.SearchTalkRequest;
import com.calnovio.android.network.talk.SearchTalkResponse;
import com.calnovio.android.network.talk.TalkCategoryRequest;
import com.calnovio.android.network.talk.TalkCategoryResponse;
import com.calnovio.android.network.talk.TalkListDataRequest;
import com.calnovio.android.network.talk.TalkListDataResponse;
import com.calnovio.android.network.talk.TalkListRequest;
import com.calnovio.android.network.talk.TalkListResponse;
import com.calnovio.android.network.talk.TalkMainRequest;
import com.calnovio.android.network.talk.TalkMainResponse;
import com.calnovio.android.network.talk.TaskCheckInRequest;
import com.calnovio.android.network.talk.TaskCheckInResponse;
import com.calnovio.android.network.talk.TaskListDataRequest;
import com.calnovio.android.network.talk.TaskListDataResponse;
import com.calnovio.android.network.talk.TaskShareRequest;
import com.calnovio.android.network.talk.TaskShareResponse;
import com.calnovio.android.network.talk.ToppedTalkAllRequest;
import com.calnovio.android.network.talk.ToppedTalkAllResponse;
import com.calnovio.android.network.talk.ToppedTalkRequest;
import com.calnovio.android.network.talk.ToppedTalkResponse;
import com.calnovio.android.network.talk.UserTalkListRequest;
import com.calnovio.android.network.talk.UserTalkListResponse;
import com.calnovio.android.network.talk.WechatLinkRequest;
import com.calnovio.android.network.talk.WechatLinkResponse;
import com.calnovio.android.network.userinfo.PersonalTalkListRequest;
import com.calnovio.android.network.userinfo.PersonalTalkListResponse;

import java.util.List;

/**
 * Talk business logic manager
 */
public class TalkManager extends LogicManager implements ITalkManager {

    /**
     * Shared instance, typed as the interface and created lazily by newInstance. It holds no
     * per-call state, since each call's callback travels on its own request.
     */
    private static ITalkManager instance;

    /**
     * Returns the one shared manager, building it on the first call. Later calls return the same
     * object, so callers get no fresh instance per screen.
     */
    public static ITalkManager newInstance() {
        // The null check is the only guard, so the instance is created only when no earlier call
        // has set it.
        if (instance == null) {
            instance = new TalkManager();
        }
        return instance;
    }

    /**
     * Post talk data
     *
     * @param userId       User ID
     * @param title        Talk title
     * @param content      Talk content
     * @param albumString  Talk images
     * @param tagId        Talk category
     * @param callback     Request callback
     */
    @Override
    public void postTalkData(String userId, String title, String content, String albumString, String tagId,
                             IBaseRequestCallback<NewTalkModel> callback) {
        // Arguments are passed straight through to the request in this order. Nothing is validated
        // here, so an empty title or a null tag ID goes into the request unchanged.
        PostTalkRequest request =
                new PostTalkRequest(userId, title,content, albumString, tagId);
        // The callback must be attached before sending, because processResponseSuccess and
        // processResponseFailed recover it from response.getRequest(). A request sent without one
        // has no callback to report to.
        request.setCallBack(callback);
        // Sending returns nothing. The result, a NewTalkModel from PostTalkResponse.getTalk,
        // arrives later through the callback.
        sendAppRequest(request);
    }

    //删除talk
    @Override
    public void deleteTalk(String postId, String userId, IBaseRequestCallback<String> callback) {
        // Both the post ID and the user ID go into the request. On success the callback gets
        // whatever the response's getData returns.
        DeleteTalkRequest request =
                new DeleteTalkRequest(postId, userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取TalkMain列表
    @Override
    public void getTalkMainList(String userId, String public_welfare, IBaseRequestCallback<List<TalkMainModel>> callback) {
        // public_welfare is forwarded unchanged as the second request argument. The success
        // payload is TalkMainResponse's data list.
        TalkMainRequest request = new TalkMainRequest(userId,public_welfare);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取置顶话题
    @Override
    public void getToppedTalkList(String userId, String talk_top_type, IBaseRequestCallback<ToppedTalkModel> callback) {
        // Success delivers a single ToppedTalkModel from getModel, not a list, matching the
        // callback's type.
        ToppedTalkRequest request = new ToppedTalkRequest(userId,talk_top_type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取全部置顶话题列表
    @Override
    public void getToppedTalkAllList(String userId, String talk_top_type, int pageNo, int pageSize, IBaseRequestCallback<List<NewTalkModel>> callback) {
        // Paged variant of the topped list. pageNo and pageSize are forwarded as given, and no
        // paging defaults or bounds are applied here.
        ToppedTalkAllRequest request = new ToppedTalkAllRequest(userId,talk_top_type,pageNo,pageSize);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取话题列表
    @Override
    public void getTalkList(String userId, String talk_type, int type,int page,int size, IBaseRequestCallback<List<NewTalkModel>> callback) {
        // Two selectors go along with paging: the string talk_type and the int type, followed by
        // page and size. None of them is checked here.
        TalkListRequest request = new TalkListRequest(userId,talk_type,type,page,size);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取用户发表的话题
    @Override
    public void getUserTalkList(String userId, int type, int page, IBaseRequestCallback<List<NewTalkModel>> callback) {
        // Takes a page but no page size, unlike getTalkList. The result is UserTalkListResponse's
        // data list.
        UserTalkListRequest request = new UserTalkListRequest(userId,type,page);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getHotTalkList(String userId, IBaseRequestCallback<List<NewTalkModel>> callback) {
        // Only the user ID is sent. The hot list comes back as HotTalkResponse's data list.
        HotTalkRequest request = new HotTalkRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getSearchTalkList(String userId, String keyword,int pageNo,int pageSize, IBaseRequestCallback<List<NewTalkModel>> callback) {
        // The keyword is passed exactly as given, so this method does no trimming and no handling
        // of an empty keyword.
        SearchTalkRequest request = new SearchTalkRequest(userId,keyword,pageNo,pageSize);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取话题详情
    @Override
    public void getTalkDetail(String userId,String talk_id,
                              IBaseRequestCallback<NewTalkModel> callback) {
        // Success delivers one NewTalkModel from NewTalkDetailResponse.getTalk.
        NewTalkDetailRequest request =
                new NewTalkDetailRequest(userId, talk_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * 邀请好友
     */
    @Override
    public void getInviteFriend(String userId, String lasttime, IBaseRequestCallback<InterestEntity> CallBack) {
        // lasttime is forwarded unchanged as the second argument. Success delivers
        // InviteFriendResponse.getmInvite as an InterestEntity.
        InviteFriendRequest request =
                new InviteFriendRequest(userId, lasttime);
        request.setCallBack(CallBack);
        sendAppRequest(request);
    }

    // 获取下拉,上拉加载话题数据
    @Override
    public void callTalkListData(String userId, int page, String keyWord,
            IBaseRequestCallback<List<NewTalkModel>> callback) {
        // Argument order here is user ID, page, keyword. This differs from getSearchTalkList,
        // which puts the keyword before its page numbers.
        TalkListDataRequest request = new TalkListDataRequest(userId,
                page, keyWord);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    // 获取话题数据
    @Override
    public void getPersonalTalkList(String userId, int page, int pageSize,
            IBaseRequestCallback<List<NewTalkModel>> callback) {
        // The request class comes from the userinfo network package, yet its response is handled
        // by this manager's success dispatch through getDataList.
        PersonalTalkListRequest request = new PersonalTalkListRequest(
                userId, page, pageSize);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取话题分类列表
    @Override
    public void getTalkCategoryList(String userId, int page, int pageSize,
                                    IBaseRequestCallback<TalkCategory> callback) {
        // Despite the page arguments, the callback receives one TalkCategory from
        // getTalkCategoryData, not a list.
        TalkCategoryRequest request = new TalkCategoryRequest(userId, page, pageSize);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    // 获取排行榜时间数据列表
    @Override
    public void getBillboardData(String userId, int type,
                                 IBaseRequestCallback<List<Rank>> callback) {
        // The int type is forwarded as given. Success delivers a list of Rank from
        // BillboardListResponse.
        BillboardListRequest request = new BillboardListRequest(userId, type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取排行榜数据
    @Override
    public void getBillboardListData(String userId, int page,
                                     String api, String type, String regioncode,
                                     IBaseRequestCallback<RankListInfo> callback) {
        // Five values go into the request in the order user ID, page, api, type, regioncode.
        // Success delivers one RankListInfo from getRankInfo.
        BillboardListDataRequest request = new BillboardListDataRequest(userId, page,
                api, type, regioncode);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    // 获取勋章数据列表
    @Override
    public void getHonorData(String userId,
                             IBaseRequestCallback<List<Honor>> callback) {
        // Success delivers HonorListDataResponse's data list as a list of Honor.
        HonorListDataRequest request = new HonorListDataRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    // 获取任务列表数据
    @Override
    public void getTaskData(String userId,
                            IBaseRequestCallback<List<Task>> callback) {
        // Success delivers TaskListDataResponse's data list as a list of Task.
        TaskListDataRequest request = new TaskListDataRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    // 获取打开勋章拥戴者界面数据
    @Override
    public void getHonorPersonData(String userId, String ouid,
                                   IBaseRequestCallback<List<HonorInfo>> callback) {
        // ouid is the second request argument, next to the caller's user ID. The result is a list
        // of HonorInfo.
        HonorPersonDataRequest request = new HonorPersonDataRequest(userId,ouid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取用户勋章的api
    @Override
    public void getUserMedalData(String userId, IBaseRequestCallback<HonorInfoBean> callback) {
        // The response getter is named getDataList, but the callback is typed for a single
        // HonorInfoBean. Because the dispatch uses a raw cast, that getter's value must be a
        // HonorInfoBean for the caller to receive the right type.
        HonorNewPersonDataRequest request = new HonorNewPersonDataRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);    }

    // 获取分享勋章成功后的数据回调
    @Override
    public void getHonorShareData(String userId, String honorId,
                                  IBaseRequestCallback<HonorInfo> callback) {
        // The result is getmDataList from HonorShareDataResponse, delivered as one HonorInfo.
        HonorShareDataRequest request = new HonorShareDataRequest(userId,honorId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    // 佩戴勋章
    @Override
    public void getWearData(String medal_id, String takeoff,
                            IBaseRequestCallback<String> callback) {
        // No user ID is sent, only the medal ID and the takeoff string. Success delivers the
        // response message rather than a data object.
        HonorWearDataRequest request = new HonorWearDataRequest(medal_id,takeoff);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    @Override
    public void getTaskCheckInData(String userId,
                                   IBaseRequestCallback<String> callback) {
        // Success delivers only the response message string, not a data object.
        TaskCheckInRequest request = new TaskCheckInRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getTaskShareData(String userId,
                                 IBaseRequestCallback<String> callback) {
        // Like the check-in call, success reports the response message string through the
        // callback.
        TaskShareRequest request = new TaskShareRequest(userId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //获取学校详情
    @Override
    public void getSchoolDetail(String userId,
                               String collegeCircleId, IBaseRequestCallback<NewTalkModel> callback){
        // Returns the school detail as a NewTalkModel from SchoolDetailResponse.getTalk, the same
        // model type used for talk details.
        SchoolDetailRequest request = new SchoolDetailRequest(userId, collegeCircleId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }
    // 获取微信文章链接数据
    @Override
    public void getWechatLink(String userId, String switchName,
                              IBaseRequestCallback<String> callback) {
        // switchName is forwarded as the second argument. The callback receives the response
        // message string.
        WechatLinkRequest request = new WechatLinkRequest(userId,switchName);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    //点赞排行榜(投票)
    @Override
    public void setRankDigg(String userId, String rank_id, String rank_type, IBaseRequestCallback<String> callback) {
        // rank_id and rank_type go to the request after the user ID. Success passes the message
        // string.
        RankDiggRequest request = new RankDiggRequest(userId,rank_id,rank_type);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Unlike the other calls, this sends no user ID, only the region code. Success delivers
     * the response message.
     */
    @Override
    public void joinRegion(String regionCode, IBaseRequestCallback<String> callback) {
        RankJoinRegionRequest request = new RankJoinRegionRequest(regionCode);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /********** Process request response ***********/

    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        // Each request carried its own callback, so the response hands it back through getRequest.
        // No map or field in this class is needed to match replies to callers.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // The chain checks the response's concrete class and picks the payload getter for it. For
        // example, a TaskCheckInResponse sends getMessage() to a String callback, while a
        // TalkListResponse sends getDataList() to a list callback. The raw IBaseRequestCallback
        // cast means payload types are not checked at compile time, so each branch's value must
        // match the type its request method declared. A response whose class is not listed falls
        // through every branch, and its callback is never called.
        if (response instanceof PostTalkResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((PostTalkResponse) response).getTalk());
        }else if (response instanceof DeleteTalkResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getData());
        }else if (response instanceof UserTalkListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((UserTalkListResponse) response).getDataList());
        }else if (response instanceof TalkMainResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((TalkMainResponse) response).getDataList());
        }else if (response instanceof ToppedTalkResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((ToppedTalkResponse) response).getModel());
        }else if (response instanceof ToppedTalkAllResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((ToppedTalkAllResponse) response).getDataList());
        }else if (response instanceof TalkListResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((TalkListResponse) response).getDataList());
        }else if (response instanceof HotTalkResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((HotTalkResponse) response).getDataList());
        }else if (response instanceof SearchTalkResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((SearchTalkResponse) response).getDataList());
        }else if (response instanceof NewTalkDetailResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((NewTalkDetailResponse) response).getTalk());
        }else if (response instanceof InviteListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((InviteListResponse) response)
                    .getUserInfoList());
        } else if (response instanceof InviteFriendResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((InviteFriendResponse) response).getmInvite());
        } else if (response instanceof TalkListDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((TalkListDataResponse) response).getDataList());
        } else if (response instanceof PersonalTalkListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((PersonalTalkListResponse) response).getDataList());
        } else if (response instanceof TalkCategoryResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((TalkCategoryResponse) response).getTalkCategoryData());
        } else if (response instanceof BillboardListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((BillboardListResponse) response).getDataList());
        } else if (response instanceof BillboardListDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((BillboardListDataResponse) response).getRankInfo());
        } else if (response instanceof HonorListDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((HonorListDataResponse) response).getDataList());
        } else if (response instanceof TaskListDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((TaskListDataResponse) response).getDataList());
        } else if (response instanceof HonorPersonDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((HonorPersonDataResponse) response).getDataList());
        }else if (response instanceof HonorNewPersonDataResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((HonorNewPersonDataResponse) response).getDataList());
        } else if (response instanceof HonorShareDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((HonorShareDataResponse) response).getmDataList());
        } else if (response instanceof HonorWearDataResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        } else if (response instanceof TaskCheckInResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        } else if (response instanceof TaskShareResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        } else if (response instanceof SchoolDetailResponse){
            ((IBaseRequestCallback) callBack).onRequestSuccess(((SchoolDetailResponse) response).getTalk());
        } else if (response instanceof WechatLinkResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        } else if (response instanceof RankDiggResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        } else if (response instanceof RankJoinRegionResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        }
    }

    /**
     * Failure handling is the same for every response type: there is no per-class branching, just
     * the code and the message.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        // The callback is recovered the same way as on success, from the request the response
        // refers to.
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        // A request whose callback is null or of another kind gets no error report. For requests
        // built in this class with a non-null callback, the check passes, because each method
        // takes an IBaseRequestCallback.
        if (callBack instanceof IBaseRequestCallback) {
            ((IBaseRequestCallback) callBack).onRequestError(
                    response.getmResponseCode(),
                    response.getMessage());
        }
    }
}
