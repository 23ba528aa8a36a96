/*
 * Declares the app-wide requests: web share info, banner and start-page ads, message checks and
 * lists, reports, favorites, diggs, browse counts, privacy settings, invites, chat backgrounds,
 * feedback, image uploads, push and advertising ids, location and official messages. Most methods
 * return void and report through a callback. loadBannerAd alone returns a value, and
 * startMsgCheck, stopMsgCheck and requestRedHotMessage take no callback at all.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.logic.callback.IBrowseCallBack;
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
import com.calnovio.android.modle.OfficialMsgBean;
import com.calnovio.android.modle.PrivacySettingBean;
import com.calnovio.android.modle.StartPageAdBean;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebViewShareInfo;

import java.util.List;

public interface ICommonManager {

    void getWebViewShareInfo(String url, IBaseRequestCallback<WebViewShareInfo> callback);

    /**
     * startMsgCheck, stopMsgCheck and requestRedHotMessage take no callback and return nothing, so
     * nothing they produce is handed back to the caller.
     */
    void startMsgCheck();

    void stopMsgCheck();

    /**
     * First of two requestBannerAd overloads; this one takes a uid and an int origin, the other
     * takes uid, an int origin and cityCode and lasttime as Strings.
     */
    void requestBannerAd(String uid, int origin, IBannerAdCallBack callBack);

    /**
     * Takes nothing but the callback, unlike both requestBannerAd overloads, which need a uid and
     * origin.
     */
    void requestStartPageAd(IBaseRequestCallback<StartPageAdBean> callBack);

    void requestBannerAd(String uid, int origin, String cityCode, String lasttime, IBannerAdCallBack callBack);

    /**
     * The banner of the last banner answer, or null.
     */
    BannerAD loadBannerAd();

    void requestRedHotAvatar(INewMessageWithAvatarCallBack callBack);

    void requestRedHotMessage();

    /**
     * requestMessageList and clearMessage both take aid as an int; requestMessageList adds lastid,
     * also an int.
     */
    void requestMessageList(int aid, int lastid, IMessageListCallBack callBack);

    void clearMessage(int aid, IMessageClearCallBack callBack);

    // report
    void report(String uid, String itemType, String itemId, String reason, String reason_custom, String file, IReportCallBack callBack);

    // favorite
    void favorite(String uid, int itemType, String itemId, int action, IFavoriteCallBack callBack);

    // digg
    void digg(String uid, int itemType, String itemId, boolean isDigest, String toUid, IDiggCallBack callBack);

    // browse
    void browse(String uid, int itemType, String itemId, IBrowseCallBack callBack);

    /**
     * Unlike digg, favorite and browse, itemType here is a String, as it is in report.
     */
    void getDiggUser(String itemType, String itemId, String field, IDiggUserCallback callback);

    /**
     * Same parameters as browse plus an int num before the callback.
     */
    void setBrowserNumber(String uid, int itemType, String itemId, int num, IBrowseCallBack callBack);

    /**
     * Writes one key and value pair as Strings, while getPrivacyData returns the whole setting
     * list as PrivacySettingBean entries.
     */
    void setPrivacyData(String key, String value, IBaseRequestCallback<String> callback);

    void getPrivacyData(IBaseRequestCallback<List<PrivacySettingBean>> callback);

    void getInviteList(String uid, IBaseRequestCallback<List<UserInfo>> callback);

    void deleteMsg(String id, IBaseRequestCallback<String> callback);

    void getChatBg(IBaseRequestCallback<List<ChatBgBean>> callback);

    /**
     * suggest and suggestPublic have identical parameter lists and the same ISuggestCallback, so
     * only the method chosen tells the two requests apart.
     */
    void suggest(String loginUid, String content, String mobile, String versionName, String albumId, ISuggestCallback callback);

    void friendsms(String mobile, IFriendSmsCallback callback);

    /**
     * Takes the images as a List of path Strings with its own callback type; sendImage takes one
     * path and reports through IUploadImageCallback.
     */
    void sendImageList(List<String> files, ISendImageListCallback callback);

    void sendImage(String file, IUploadImageCallback callback);

    /**
     * sendRegistrationID and sendAdvertiseID share SendRegistrationIDCallback, so one handler can
     * serve both.
     */
    void sendRegistrationID(String registrationId, SendRegistrationIDCallback callBack);

    void sendAdvertiseID(String advertId, SendRegistrationIDCallback callBack);

    /**
     * cityCode and adCode are both Strings and adjacent, so swapping them compiles.
     */
    void sendLocationRequest(String cityCode, String adCode, IBaseRequestCallback<LocationModel> callback);

    void suggestPublic(String uid, String content, String mobile, String versionName, String albumId, ISuggestCallback callback);

    /**
     * The id is an int here, while deleteMsg takes its id as a String.
     */
    void getMessageIm(int id, IBaseRequestCallback<List<OfficialMsgBean>> callback);
}
