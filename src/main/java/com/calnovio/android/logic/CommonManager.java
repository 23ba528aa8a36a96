/*
 * Sends the app's shared server calls and routes each answer back to its caller. Each public
 * method wraps its arguments in a request, attaches the caller's callback and passes it to
 * sendAppRequest. The inherited response path then calls processResponseSuccess or
 * processResponseFailed, which choose the callback method by the response's runtime type. Two
 * answers also change shared state: a banner answer caches its first banner for loadBannerAd, and
 * a successful message-count answer feeds RedDotUtil and re-arms a main-thread Handler that
 * requests the count again a minute later. startMsgCheck starts that poll at once, stopMsgCheck
 * cancels the pending one, and newInstance hands out one shared instance.
 */
package com.calnovio.android.logic;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.logic.callback.IBrowseCallBack;
import com.calnovio.android.logic.callback.IDeleteTalkCallback;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.logic.callback.IDiggUserCallback;
import com.calnovio.android.logic.callback.IFavoriteCallBack;
import com.calnovio.android.logic.callback.IFriendSmsCallback;
import com.calnovio.android.logic.callback.IMessageClearCallBack;
import com.calnovio.android.logic.callback.IMessageListCallBack;
import com.calnovio.android.logic.callback.INewMessageWithAvatarCallBack;
import com.calnovio.android.logic.callback.IReportCallBack;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.ISuggestCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.logic.callback.SendRegistrationIDCallback;
import com.calnovio.android.modle.ChatBgBean;
import com.calnovio.android.modle.LocationModel;
import com.calnovio.android.modle.LongNetWorkBean;
import com.calnovio.android.modle.OfficialMsgBean;
import com.calnovio.android.modle.PrivacySettingBean;
import com.calnovio.android.modle.StartPageAdBean;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebViewShareInfo;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.account.ShareInfoRequest;
import com.calnovio.android.network.account.ShareInfoResponse;
import com.calnovio.android.network.common.AdvertiseIdRequest;
import com.calnovio.android.network.common.BrowseRequest;
import com.calnovio.android.network.common.BrowseResponse;
import com.calnovio.android.network.common.ChatBgRequest;
import com.calnovio.android.network.common.ChatBgResponse;
import com.calnovio.android.network.common.DeleteMsgRequest;
import com.calnovio.android.network.common.DeleteMsgResponse;
import com.calnovio.android.network.talk.DeleteTalkResponse;
import com.calnovio.android.network.common.DiggRequest;
import com.calnovio.android.network.common.DiggResponse;
import com.calnovio.android.network.common.FavoriteRequest;
import com.calnovio.android.network.common.FavoriteResponse;
import com.calnovio.android.network.common.FriendSmsRequest;
import com.calnovio.android.network.common.FriendSmsResponse;
import com.calnovio.android.network.common.GetDiggUserRequest;
import com.calnovio.android.network.common.GetDiggUserResponse;
import com.calnovio.android.network.common.LocationRequest;
import com.calnovio.android.network.common.LocationResponse;
import com.calnovio.android.network.common.MessageClearRequest;
import com.calnovio.android.network.common.MessageClearResponse;
import com.calnovio.android.network.common.MessageCountRequest;
import com.calnovio.android.network.common.MessageCountResponse;
import com.calnovio.android.network.common.MessageListRequest;
import com.calnovio.android.network.common.MessageListResponse;
import com.calnovio.android.network.common.NewMessageWithAvatarRequest;
import com.calnovio.android.network.common.NewMessageWithAvatarResponse;
import com.calnovio.android.network.common.OfficialMsgRequest;
import com.calnovio.android.network.common.OfficialMsgResponse;
import com.calnovio.android.network.common.PrivacySetRequest;
import com.calnovio.android.network.common.PrivacySetResponse;
import com.calnovio.android.network.common.PrivacySettingRequest;
import com.calnovio.android.network.common.PrivacySettingResponse;
import com.calnovio.android.network.common.RegistrationIdRequest;
import com.calnovio.android.network.common.ReportRequest;
import com.calnovio.android.network.common.ReportResponse;
import com.calnovio.android.network.common.SuggestPublicRequest;
import com.calnovio.android.network.common.SuggestPublicResponse;
import com.calnovio.android.network.common.SuggestRequest;
import com.calnovio.android.network.common.SuggestResponse;
import com.calnovio.android.network.common.UploadImageListRequest;
import com.calnovio.android.network.common.UploadImageListResponse;
import com.calnovio.android.network.common.UploadImageRequest;
import com.calnovio.android.network.common.UploadImageResponse;
import com.calnovio.android.network.event.EventBannerRequest;
import com.calnovio.android.network.event.EventBannerResponse;
import com.calnovio.android.network.event.StartPageRequest;
import com.calnovio.android.network.event.StartPageResponse;
import com.calnovio.android.network.talk.InviteListRequest;
import com.calnovio.android.network.talk.InviteListResponse;
import com.calnovio.android.util.RedDotUtil;

import java.util.List;

/**
 * Per-call state lives in the request object, which carries its callback back to the response
 * handlers. The only fields shared across calls are the poll Handler and the cached banner.
 */
public class CommonManager extends LogicManager implements ICommonManager {

    /**
     * Wait between a successful count answer and the next count request: 60000 ms, one minute.
     */
    private static final int DELAY_MILLIS = 60000;

    /**
     * The what code of the only message the Handler acts on. Posting, delaying and removing the
     * poll all use it, so removeMessages with this code clears every pending poll.
     */
    public static final int MESSAGE_COUNT = 0;

    /**
     * Bound to the main Looper, so each poll's requestRedHotMessage runs on the UI thread,
     * whichever thread posted or re-armed it.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_COUNT:
                    // Each poll sends one count request. The next poll is scheduled only when that
                    // request's answer succeeds, in handleNewMessageResponse.
                    requestRedHotMessage();
                    break;
            }
        }
    };

    /**
     * Created on the first newInstance call and never reset in this class.
     */
    private static ICommonManager instance;

    /**
     * First banner of the last banner answer; null before one arrives or when it held none.
     */
    private BannerAD mBannerAd;

    /**
     * Creates the manager on the first call and returns that same object on every later call. All
     * callers therefore share one poll Handler and one cached banner.
     */
    public static ICommonManager newInstance() {
        if (instance == null) {
            instance = new CommonManager();
        }
        return instance;
    }

    /**
     * The answer comes back as UploadImageResponse. Success passes the picture URL and image id to
     * onUploadImageSuccess, and failure passes the server message to onUploadImageFailed.
     */
    @Override
    public void sendImage(String filePath, IUploadImageCallback callback) {
        UploadImageRequest request = new UploadImageRequest(filePath, true);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * The success and failure branches cast this callback directly with no type or null check, so
     * callBack must be a non-null ISendImageListCallback.
     */
    @Override
    public void sendImageList(List<String> filePathList, ISendImageListCallback callBack) {
        UploadImageListRequest request = new UploadImageListRequest(filePathList);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * As with sendImageList, both result branches cast the callback directly to IDiggUserCallback,
     * so a non-null callback of that type is required.
     */
    @Override
    public void getDiggUser(String aid, String oid, String field, IDiggUserCallback callBack) {
        GetDiggUserRequest request = new GetDiggUserRequest(aid, oid, field);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * On success, the count from BrowseResponse.getNumber goes to browseSuccess; on failure, the
     * message goes to browseFailed.
     */
    @Override
    public void setBrowserNumber(String uid, int aid, String oid, int num, IBrowseCallBack backCB) {
        BrowseRequest request = new BrowseRequest(uid, aid, oid, num);
        request.setCallBack(backCB);
        sendAppRequest(request);
    }

    @Override
    public void sendRegistrationID(String registrationID, SendRegistrationIDCallback callBack) {
        RegistrationIdRequest request = new RegistrationIdRequest(registrationID);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void sendAdvertiseID(String advertiseID, SendRegistrationIDCallback callBack) {
        AdvertiseIdRequest request = new AdvertiseIdRequest(advertiseID);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * Besides the callback, the per-kind counts go to RedDotUtil, and handleNewMessageResponse
     * reschedules the count poll.
     */
    @Override
    public void requestRedHotAvatar(INewMessageWithAvatarCallBack callBack) {
        NewMessageWithAvatarRequest request = new NewMessageWithAvatarRequest();
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * Sent without a callback, because the answer is used only inside processResponseSuccess.
     * There, handleNewMessageResponse pushes the badge counts to RedDotUtil and schedules the next
     * poll.
     */
    @Override
    public void requestRedHotMessage() {
        MessageCountRequest request = new MessageCountRequest();
        sendAppRequest(request);
    }

    /**
     * The list arrives at onRequestListSuccess, and errors arrive at onRequestListFailed with the
     * server message.
     */
    @Override
    public void requestMessageList(int aid, int lastid, IMessageListCallBack callBack) {
        MessageListRequest request = new MessageListRequest(aid, lastid);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * Makes no request. It returns whatever the last successful banner answer cached, from either
     * requestBannerAd form.
     */
    @Override
    public BannerAD loadBannerAd() {
        return mBannerAd;
    }

    @Override
    public void clearMessage(int aid, IMessageClearCallBack callBack) {
        MessageClearRequest request = new MessageClearRequest(aid);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * This generic callback gets the user list on success. On failure it gets onRequestError with
     * the response code and message, because processResponseFailed tests for IBaseRequestCallback
     * before any response type.
     */
    @Override
    public void getInviteList(String uid, IBaseRequestCallback<List<UserInfo>> callback) {
        InviteListRequest request = new InviteListRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getWebViewShareInfo(String url, IBaseRequestCallback<WebViewShareInfo> callback) {
        ShareInfoRequest request = new ShareInfoRequest(url);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void sendLocationRequest(String cityCode, String adCode, IBaseRequestCallback<LocationModel> callback) {
        LocationRequest request = new LocationRequest(cityCode, adCode);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * origin goes out as its decimal string, so 3 becomes "3". A successful answer also replaces
     * the banner that loadBannerAd returns.
     */
    @Override
    public void requestBannerAd(String uid, int origin, IBannerAdCallBack callBack) {
        EventBannerRequest request = new EventBannerRequest(uid, String.valueOf(origin));
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void requestStartPageAd(IBaseRequestCallback<StartPageAdBean> callBack) {
        StartPageRequest request = new StartPageRequest();
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * Same as the two-argument form, plus cityCode and lasttime; origin is again sent as a string.
     */
    @Override
    public void requestBannerAd(String uid, int origin, String cityCode, String lasttime, IBannerAdCallBack callBack) {
        EventBannerRequest request = new EventBannerRequest(uid, String.valueOf(origin), cityCode, lasttime);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void getPrivacyData(IBaseRequestCallback<List<PrivacySettingBean>> callback) {
        PrivacySettingRequest request = new PrivacySettingRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * On success the callback receives the response's message string, not parsed data.
     */
    @Override
    public void setPrivacyData(String key, String value, IBaseRequestCallback<String> callback) {
        PrivacySetRequest request = new PrivacySetRequest(key, value);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getChatBg(IBaseRequestCallback<List<ChatBgBean>> callback) {
        ChatBgRequest request = new ChatBgRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * The id is sent as an int. The answer's message list reaches onRequestSuccess.
     */
    @Override
    public void getMessageIm(int id, IBaseRequestCallback<List<OfficialMsgBean>> callback) {
        OfficialMsgRequest request = new OfficialMsgRequest(id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * As with setPrivacyData, success hands the callback the response message string.
     */
    @Override
    public void deleteMsg(String id, IBaseRequestCallback<String> callback) {
        DeleteMsgRequest request = new DeleteMsgRequest(id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Removing first keeps at most one poll pending, so calling this twice does not double the
     * polling rate. The empty message is handled on the next turn of the main loop, so the first
     * count request goes out almost at once.
     */
    @Override
    public void startMsgCheck() {
        stopMsgCheck();
        mHandler.sendEmptyMessage(MESSAGE_COUNT);
    }

    @Override
    public void stopMsgCheck() {
        // Cancels only a poll still waiting in the Handler. A count request already sent can still
        // succeed and reach handleNewMessageResponse, which schedules a new poll.
        mHandler.removeMessages(MESSAGE_COUNT);
    }

    /**
     * Unlike setBrowserNumber, no extra num value is passed to BrowseRequest.
     */
    @Override
    public void browse(String uid, int aid, String oid, IBrowseCallBack backCB) {
        BrowseRequest request = new BrowseRequest(uid, aid, oid);
        request.setCallBack(backCB);
        sendAppRequest(request);
    }

    @Override
    public void digg(String uid, int aid, String oid, boolean isDigest, String toUid, IDiggCallBack callBack) {
        // The boolean goes out as an int flag: true sends 1 and false sends 0.
        DiggRequest request = new DiggRequest(uid, aid, oid, isDigest ? 1 : 0, toUid);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void report(String uid, String aid, String oid, String reasonId, String content, String album, IReportCallBack callBack) {
        ReportRequest request = new ReportRequest(uid, aid, oid, reasonId, content, album);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void favorite(String uid, int aid, String oid, int action, IFavoriteCallBack callBack) {
        // action is forwarded unchanged. Success reaches onFavoriteSuccess, and failure reaches
        // onFavoriteFailed with the message.
        FavoriteRequest request = new FavoriteRequest(uid, aid, oid, action);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * Both suggest forms share ISuggestCallback. Success of either calls suggestSuccess, and
     * failure of either calls suggestFail.
     */
    @Override
    public void suggest(String loginUid, String content, String mobile, String versionName, String albumId, ISuggestCallback callBack) {
        SuggestRequest request = new SuggestRequest(loginUid, content, mobile, versionName, albumId);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void suggestPublic(String uid, String content, String mobile, String versionName, String albumId, ISuggestCallback callBack) {
        SuggestPublicRequest request = new SuggestPublicRequest(uid, content, mobile, versionName, albumId);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    @Override
    public void friendsms(String mobile, IFriendSmsCallback callBack) {
        FriendSmsRequest request = new FriendSmsRequest(mobile);
        request.setCallBack(callBack);
        sendAppRequest(request);
    }

    /**
     * Handles both plain count answers and avatar answers. An avatar answer can be passed here
     * only because NewMessageWithAvatarResponse is a subtype of MessageCountResponse. Removing
     * before the delayed send keeps a single pending poll, even when an avatar answer and a count
     * answer both arrive within the minute.
     */
    private void handleNewMessageResponse(MessageCountResponse response) {
        LongNetWorkBean.BadgeBean badgeBean = response.getMessageCountDatas();
        // poll the message count again after the delay
        mHandler.removeMessages(MESSAGE_COUNT);
        mHandler.sendEmptyMessageDelayed(MESSAGE_COUNT, DELAY_MILLIS);
        // The badge bean from getMessageCountDatas is what addVoteCount receives, for avatar
        // answers as well as plain ones.
        RedDotUtil.getInstance().addVoteCount(badgeBean);
    }

    /**
     * Dispatches on the first matching instanceof, so a subtype must be tested before its
     * supertype. The callback is the one the building method attached to the request. Branches up
     * to DeleteTalkResponse skip a null or mismatched callback, but the branches from
     * UploadImageListResponse on cast directly and rely on the matching callback type.
     * PrivacySetResponse and DeleteMsgResponse deliver response.getMessage() as their String
     * result.
     */
    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        if (response instanceof UploadImageResponse) {
            if (callBack != null && callBack instanceof IUploadImageCallback) {
                IUploadImageCallback callback = (IUploadImageCallback) callBack;
                UploadImageResponse response1 = (UploadImageResponse) response;
                callback.onUploadImageSuccess(response1.getPicUrl(), response1.getImgageid());
            }
        } else if (response instanceof BrowseResponse) {
            if (callBack != null && callBack instanceof IBrowseCallBack) {
                IBrowseCallBack backCB = (IBrowseCallBack) callBack;
                BrowseResponse response1 = (BrowseResponse) response;
                backCB.browseSuccess(response1.getNumber());
            }
        } else if (response instanceof DiggResponse) {
            if (callBack != null && callBack instanceof IDiggCallBack) {
                IDiggCallBack backCB = (IDiggCallBack) callBack;
                backCB.praiseEventSuccess();
            }
        } else if (response instanceof ReportResponse) {
            if (callBack != null && callBack instanceof IReportCallBack) {
                IReportCallBack backCB = (IReportCallBack) callBack;
                backCB.onReportSuccess();
            }
        } else if (response instanceof FavoriteResponse) {
            if (callBack != null && callBack instanceof IFavoriteCallBack) {
                IFavoriteCallBack backCB = (IFavoriteCallBack) callBack;
                backCB.onFavoriteSuccess();
            }
        } else if (response instanceof SuggestResponse) {
            if (callBack != null && callBack instanceof ISuggestCallback) {
                ISuggestCallback backCB = (ISuggestCallback) callBack;
                backCB.suggestSuccess();
            }
        } else if (response instanceof SuggestPublicResponse) {
            if (callBack != null && callBack instanceof ISuggestCallback) {
                ISuggestCallback backCB = (ISuggestCallback) callBack;
                backCB.suggestSuccess();
            }
        } else if (response instanceof FriendSmsResponse) {
            if (callBack != null && callBack instanceof IFriendSmsCallback) {
                IFriendSmsCallback backCB = (IFriendSmsCallback) callBack;
                backCB.smsSuccess();
            }
        } else if (response instanceof NewMessageWithAvatarResponse) {
            // This branch must stay above the MessageCountResponse branch, or avatar answers would
            // be caught there and lose their list and callback. Avatar answers update RedDotUtil
            // twice: the per-kind list through addMessageCount here, then the badge bean through
            // addVoteCount inside handleNewMessageResponse, which also re-arms the poll.
            RedDotUtil.getInstance().addMessageCount(((NewMessageWithAvatarResponse) response).getMessageCountDataList());
            handleNewMessageResponse((NewMessageWithAvatarResponse) response);
            // instanceof is false for null, so requestRedHotAvatar works without a callback.
            if (callBack instanceof INewMessageWithAvatarCallBack) {
                ((INewMessageWithAvatarCallBack) callBack).onRequestSuccess(
                        ((NewMessageWithAvatarResponse) response).getMessageCountDataList());
            }
        } else if (response instanceof MessageCountResponse) {
            // Plain poll answers carry no callback, so only the badge update and the next poll
            // happen.
            handleNewMessageResponse((MessageCountResponse) response);
        } else if (response instanceof MessageListResponse) {
            if (callBack != null && callBack instanceof IMessageListCallBack) {
                IMessageListCallBack backCB = (IMessageListCallBack) callBack;
                backCB.onRequestListSuccess(((MessageListResponse) response).getMessageList());
            }
        } else if (response instanceof EventBannerResponse) {
            List<BannerAD> ads = ((EventBannerResponse) response).getmBannerAD();
            // Example: a list of banners A, B, C caches A, while the callback still gets all
            // three. A null or empty list sets the cache to null, so loadBannerAd never returns a
            // banner from an earlier answer.
            mBannerAd = ads == null || ads.isEmpty() ? null : ads.get(0);
            if (callBack != null && callBack instanceof IBannerAdCallBack) {
                IBannerAdCallBack backCB = (IBannerAdCallBack) callBack;
                // The callback receives the raw list from the response, which may be null or
                // empty.
                backCB.onRequestBannerSuccess(((EventBannerResponse) response).getmBannerAD());
            }
        } else if (response instanceof MessageClearResponse) {
            if (callBack != null && callBack instanceof IMessageClearCallBack) {
                IMessageClearCallBack backCB = (IMessageClearCallBack) callBack;
                backCB.onClearMessageSuccess();
            }
        } else if (response instanceof DeleteTalkResponse) {
            if (callBack != null && callBack instanceof IDeleteTalkCallback) {
                IDeleteTalkCallback backCB = (IDeleteTalkCallback) callBack;
                backCB.onDeleteSuccess();
            }
        } else if (response instanceof UploadImageListResponse) {
            ((ISendImageListCallback) callBack).onUploadImageListSuccess(
                    ((UploadImageListResponse) response).getFileModelList());
        } else if (response instanceof GetDiggUserResponse) {
            ((IDiggUserCallback) callBack).onGetDiggUserSuccess(((GetDiggUserResponse) response).getmLikeUserList());
        } else if (response instanceof InviteListResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((InviteListResponse) response).getUserInfoList());
        } else if (response instanceof ShareInfoResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((ShareInfoResponse) response).getShareData());
        } else if (response instanceof LocationResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((LocationResponse) response).getLocationModel());
        } else if (response instanceof StartPageResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((StartPageResponse) response).getStartPageAdBean());
        } else if (response instanceof PrivacySettingResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((PrivacySettingResponse) response).getPrivacySettingList());
        } else if (response instanceof PrivacySetResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        } else if (response instanceof ChatBgResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((ChatBgResponse) response).getChatBgList());
        } else if (response instanceof OfficialMsgResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(((OfficialMsgResponse) response).getMessageList());
        }
        else if (response instanceof DeleteMsgResponse) {
            ((IBaseRequestCallback) callBack).onRequestSuccess(response.getMessage());
        }
    }

    /**
     * Any callback that implements IBaseRequestCallback is answered first with the response code
     * and message, whatever the response type. Only other callbacks fall through to the type
     * checks below. Response types with no branch, such as the count poll, get no callback.
     * Nothing here re-arms the poll, so after a failed count request polling stays stopped until
     * startMsgCheck runs or another count answer succeeds.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        IBaseAppCallBack callBack = response.getRequest().getCallBack();
        if (callBack instanceof IBaseRequestCallback) {
            ((IBaseRequestCallback) callBack).onRequestError(response.getmResponseCode(), response.getMessage());
        } else if (response instanceof UploadImageResponse) {
            if (callBack != null && callBack instanceof IUploadImageCallback) {
                IUploadImageCallback callback = (IUploadImageCallback) callBack;
                callback.onUploadImageFailed(response.getMessage());
            }
        } else if (response instanceof BrowseResponse) {
            if (callBack != null && callBack instanceof IBrowseCallBack) {
                IBrowseCallBack backCB = (IBrowseCallBack) callBack;
                backCB.browseFailed(response.getMessage());
            }
        } else if (response instanceof DiggResponse) {
            if (callBack != null && callBack instanceof IDiggCallBack) {
                IDiggCallBack backCB = (IDiggCallBack) callBack;
                backCB.praiseEventError(response.getMessage());
            }
        } else if (response instanceof ReportResponse) {
            if (callBack != null && callBack instanceof IReportCallBack) {
                IReportCallBack backCB = (IReportCallBack) callBack;
                backCB.onReportFailed(response.getMessage());
            }
        } else if (response instanceof FavoriteResponse) {
            if (callBack != null && callBack instanceof IFavoriteCallBack) {
                IFavoriteCallBack backCB = (IFavoriteCallBack) callBack;
                backCB.onFavoriteFailed(response.getMessage());
            }
        } else if (response instanceof SuggestResponse || response instanceof SuggestPublicResponse) {
            // The two suggest response types share one failure path, matching their shared success
            // handling.
            if (callBack != null && callBack instanceof ISuggestCallback) {
                ISuggestCallback backCB = (ISuggestCallback) callBack;
                backCB.suggestFail(response.getMessage());
            }
        } else if (response instanceof FriendSmsResponse) {
            if (callBack != null && callBack instanceof IFriendSmsCallback) {
                IFriendSmsCallback backCB = (IFriendSmsCallback) callBack;
                backCB.smsFail(response.getMessage());
            }
        } else if (response instanceof MessageListResponse) {
            if (callBack != null && callBack instanceof IMessageListCallBack) {
                IMessageListCallBack backCB = (IMessageListCallBack) callBack;
                backCB.onRequestListFailed(response.getMessage());
            }
        } else if (response instanceof EventBannerResponse) {
            if (callBack != null && callBack instanceof IBannerAdCallBack) {
                // Failure leaves the cached banner unchanged, so loadBannerAd keeps returning the
                // last successful answer's first banner.
                IBannerAdCallBack backCB = (IBannerAdCallBack) callBack;
                backCB.onRequestBannerFailed(response.getMessage());
            }
        } else if (response instanceof MessageClearResponse) {
            if (callBack != null && callBack instanceof IMessageClearCallBack) {
                IMessageClearCallBack backCB = (IMessageClearCallBack) callBack;
                backCB.onClearMessageFailed(response.getMessage());
            }
        } else if (response instanceof DeleteTalkResponse) {
            if (callBack != null && callBack instanceof IDeleteTalkCallback) {
                IDeleteTalkCallback backCB = (IDeleteTalkCallback) callBack;
                backCB.onDeleteError(response.getMessage());
            }
        } else if (response instanceof UploadImageListResponse) {
            ((ISendImageListCallback) callBack).onUploadImageListFailed(response.getMessage());
        } else if (response instanceof GetDiggUserResponse) {
            ((IDiggUserCallback) callBack).onGetDiggUserError(response.getMessage());
        }
    }


}
