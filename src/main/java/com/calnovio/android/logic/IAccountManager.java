package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.ApplyBlueVCallback;
import com.calnovio.android.logic.callback.CertEditCallback;
import com.calnovio.android.logic.callback.CertPayCallback;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IAlbumGetCallback;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.logic.callback.IBindThirdCallback;
import com.calnovio.android.logic.callback.ICertIdCallback;
import com.calnovio.android.logic.callback.ICertMessageCallback;
import com.calnovio.android.logic.callback.ICertVMessageCallback;
import com.calnovio.android.logic.callback.ICheckForceUpdateCallBack;
import com.calnovio.android.logic.callback.ICheckInviteCodeCallBack;
import com.calnovio.android.logic.callback.ICheckVersionCallBack;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.logic.callback.IForgetPwdCallback;
import com.calnovio.android.logic.callback.IGetHeadImgCallback;
import com.calnovio.android.logic.callback.IGetIdentityCallback;
import com.calnovio.android.logic.callback.IIdenCertIdCallback;
import com.calnovio.android.logic.callback.ILoginCallback;
import com.calnovio.android.logic.callback.ILogoutCallback;
import com.calnovio.android.logic.callback.IRegisterCallback;
import com.calnovio.android.logic.callback.IRegisterCheckCallback;
import com.calnovio.android.logic.callback.IThirdLoginCallback;
import com.calnovio.android.logic.callback.IUnbadThirdCallback;
import com.calnovio.android.logic.callback.IUpdateBackViewCallback;
import com.calnovio.android.logic.callback.IUpdateBindPhoneCallback;
import com.calnovio.android.logic.callback.IUpdateHeadViewCallback;
import com.calnovio.android.logic.callback.IUpdateMineCallback;
import com.calnovio.android.logic.callback.IUpdatePwdCallback;
import com.calnovio.android.modle.IdentifiedModel;
import com.calnovio.android.modle.InterestListBean;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.account.SignUpCondition;
import com.calnovio.android.util.UpdateVersionType;

import java.io.File;
import java.util.List;

/**
 * Contract for account, profile, certification, album and version requests. Every void method
 * takes its callback as the last parameter (getCretStat and getCretType included), so any result
 * has to come back through that callback. isLogin, isCurrentLoginUser, getLoginUser, getLoginUid
 * and getUserAcceptStateMessage answer directly instead.
 */
public interface IAccountManager {
    /**
     * A nested enum in an interface is implicitly public and static, so outside code names it
     * IAccountManager.THIRD_LOGIN. It types only unBindThird and bindThird1; thirdLogin takes its
     * type as a plain String, so the two are not interchangeable.
     */
    enum THIRD_LOGIN {WEIXIN_LOGIN, WEIBO_LOGIN}

    boolean isLogin();

    boolean isCurrentLoginUser(String uid);

    UserInfo getLoginUser();

    String getLoginUid();

    void login(String username, String password, String deviceId, ILoginCallback callback);

    void logout(ILogoutCallback callback);

    void thirdLogin(String type, String openid, String token, IThirdLoginCallback callback);

    void register(SignUpCondition condition, IRegisterCallback callback);

    void unBindThird(THIRD_LOGIN type, String openId, IUnbadThirdCallback callback);

    /**
     * Besides the THIRD_LOGIN value this takes a separate String type1. openId, type1, token and
     * userId are all Strings, so a swapped pair compiles without complaint.
     */
    void bindThird1(THIRD_LOGIN type, String openId, String type1, String token, String userId, IBindThirdCallback callback);

    void checkMobile(String uid, String mobile, IRegisterCheckCallback callback);

    void checkName(String name, IRegisterCheckCallback callback);

    void requestAuthCode(String mobile, String password, IAuthCodeCallback callback);

    void checkAuthCode(String mobile, String authCode, String password, IAuthCodeCallback callback);

    void forgetPassword(String mobile, String authcode, String password, String confirmPassword, IForgetPwdCallback callback);

    void signCheckMobile(String uid, String mobile, IBaseRequestCallback<String> callback);

    void updateBindPhone(String uid, String mobile, IUpdateBindPhoneCallback callback);

    void updateHead(String imageUrl, IUpdateHeadViewCallback callback);

    void updateBack(String imageUrl, IUpdateBackViewCallback callback);

    /**
     * Twenty-four positional values precede the callback, mixing String and int. Two swapped
     * arguments of the same type compile silently, so every caller must follow this exact order.
     */
    void updateMine(String nickname, String intro, String tag, String tag1, int tag2, int tag3, int tag4, String tag5, int tag6, String tag7, int tag8, String tag9, String tag10, String address, String quit, String language, int job, String birth, String sex, String height, String wight, String constellation, String blood, String chat, IUpdateMineCallback callback);

    void updatePassword(String password, String password2, String code, String type, IUpdatePwdCallback callback);

    void updateField(String value, String type, IBaseRequestCallback<String> callback);

    void checkVersion(String version, UpdateVersionType type, ICheckVersionCallBack callback);

    void getInterestList(IBaseRequestCallback<List<InterestListBean>> callback);

    void saveInterest(String ids, IBaseRequestCallback<String> callback);

    void getHeadimg(String uid, IGetHeadImgCallback callback);

    void getIdentity(String uid, IGetIdentityCallback callback);

    void postAlbumInfo(String type, String status, IAlbumCallback callback);

    void postAlbumGet(String page, String limit, IAlbumGetCallback callback);

    void postDeletePhoto(String photos, String type, IAlbumPhotoIdCallback callback);

    /**
     * realname and vids are ints here while the other fields are Strings; changing either type
     * changes the signature for every implementer and caller.
     */
    void postCertInfo(String uid, String group, int realname, String idcard, String address, String photo_a, String photo_b, int vids, ICertIdCallback callback);

    void postIdenCertInfo(IdentifiedModel model, IIdenCertIdCallback callback);

    void getCertMessage(String uid, ICertMessageCallback callback);

    void getCertVMessage(String type, int id, ICertVMessageCallback callback);

    void checkInviteCode(String inviteCode, ICheckInviteCodeCallBack callback);

    /**
     * This is the only method here that takes a status and returns a String synchronously, with no
     * callback.
     */
    String getUserAcceptStateMessage(String status);

    void sendException2Service(File file, int type, IBaseRequestCallback<String> callback);

    void getCretStat(String s, ICretStatCallBack getCertCallBack);

    void getCretType(String s, int id, int page, ICretTypeCallBack getCertCallBack);

    void certEdit(String id, String card_name, String card_mobile, CertEditCallback callback);

    void certPay(String id, String vids, CertPayCallback callback);

    void checkForceUpdate(String version, ICheckForceUpdateCallBack callBack);

    void postApplyBlueV(String cover_image, int card_type, String card_name, String addition, ApplyBlueVCallback callBack);

    void isapns(int type, IBaseRequestCallback<String> callback);

    void visitSave(String json, IBaseRequestCallback<String> callback);
}
