/*
 * Declares the account operations as one contract: login state, sign-in and sign-out, third-party
 * binding, registration checks, auth codes, password and profile updates, interests, albums,
 * certification, version checks and a few uploads. Five members return a value directly: isLogin,
 * isCurrentLoginUser, getLoginUser, getLoginUid and getUserAcceptStateMessage. Every other method
 * returns void and takes a callback as its last parameter, so its outcome reaches the caller only
 * through that callback. The interface imposes no call order; whether a method needs a logged-in
 * user is left to the implementation.
 */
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

public interface IAccountManager {
    /**
     * A nested enum in an interface is implicitly public and static, so outside code names it
     * IAccountManager.THIRD_LOGIN. It types only unBindThird and bindThird1.
     */
    enum THIRD_LOGIN {WEIXIN_LOGIN, WEIBO_LOGIN}

    /**
     * Answers directly rather than through a callback, so it reflects whatever login state the
     * implementation holds at the moment of the call.
     */
    boolean isLogin();

    boolean isCurrentLoginUser(String uid);

    /**
     * The signature does not say whether this may be null when no user is logged in, so checking
     * isLogin first avoids relying on that.
     */
    UserInfo getLoginUser();

    /**
     * The uid comes back as a String, the same type isCurrentLoginUser and the uid parameters of
     * this interface take.
     */
    String getLoginUid();

    void login(String phone, String password, String area, ILoginCallback callback);

    void logout(ILogoutCallback callback);

    /**
     * Takes a unionId with a phone number and its prefix, and no THIRD_LOGIN value, unlike
     * unBindThird and bindThird1.
     */
    void thirdLogin(String unionId, String phoneNumber, String mobilePrefix, IThirdLoginCallback callback);

    /**
     * All sign-up fields travel in one SignUpCondition object instead of positional Strings.
     */
    void register(SignUpCondition condition, IRegisterCallback callback);

    void unBindThird(THIRD_LOGIN type, String uid, IUnbadThirdCallback callback);

    /**
     * mobile, password, token and unionid are all Strings, so a swapped pair compiles without
     * complaint.
     */
    void bindThird1(THIRD_LOGIN type, String mobile, String password, String token, String unionid, IBindThirdCallback callback);

    /**
     * checkMobile and checkName share IRegisterCheckCallback, so one callback implementation can
     * serve both checks.
     */
    void checkMobile(String mobile, String area, IRegisterCheckCallback callback);

    void checkName(String name, IRegisterCheckCallback callback);

    /**
     * requestAuthCode takes the prefix as area right after the mobile, while checkAuthCode takes
     * it as mobilePrefix after the code; both report through IAuthCodeCallback.
     */
    void requestAuthCode(String mobile, String area, IAuthCodeCallback callback);

    void checkAuthCode(String mobile, String authCode, String mobilePrefix, IAuthCodeCallback callback);

    /**
     * pwd and pwdConfirm are separate parameters, so both values reach the implementation; the
     * prefix, preNum, comes last here.
     */
    void forgetPassword(String mobile, String pwd, String pwdConfirm, String preNum, IForgetPwdCallback callback);

    /**
     * Takes the same mobile and area pair as checkMobile, but the answer comes back as a String
     * through the generic IBaseRequestCallback.
     */
    void signCheckMobile(String mobile, String area, IBaseRequestCallback<String> callback);

    void updateBindPhone(String uid, String mobile, IUpdateBindPhoneCallback callback);

    /**
     * updateHead and updateBack both take an image URL String rather than a File.
     */
    void updateHead(String imageUrl, IUpdateHeadViewCallback callback);

    void updateBack(String imageUrl, IUpdateBackViewCallback callback);

    /**
     * Twenty-four values precede the callback: six ints (country_id, city_id, school_id,
     * vocation_id, horn_id, star) and Strings for the rest. A caller must supply every field in
     * this order, and two swapped neighbouring Strings still compile.
     */
    void updateMine(String uid, String uname, String avatar, String birthday, int country_id, int city_id, int school_id, String school_name, int vocation_id, String vocation_description, int horn_id, String horn_description, String sign, String affective, String home, String interest, int star, String sex, String interest_string, String education, String return_time, String company, String position, String experience, IUpdateMineCallback callback);

    void updatePassword(String uid, String old_pass, String new_pass, String reNewPwd, IUpdatePwdCallback callback);

    /**
     * The field is named by a String, so which keys are accepted is decided by the implementation,
     * not the compiler.
     */
    void updateField(String field, String value, IBaseRequestCallback<String> callback);

    /**
     * The version is a String and the kind of check an UpdateVersionType; checkForceUpdate takes
     * the same version String without a type.
     */
    void checkVersion(String version, UpdateVersionType type, ICheckVersionCallBack callback);

    void getInterestList(IBaseRequestCallback<List<InterestListBean>> callback);

    /**
     * The selection goes out as one String, not as a List like the one getInterestList returns.
     */
    void saveInterest(String ids, IBaseRequestCallback<String> callback);

    void getHeadimg(String uid, IGetHeadImgCallback callback);

    void getIdentity(String uid, IGetIdentityCallback callback);

    void postAlbumInfo(String uid, String imageId, IAlbumCallback callback);

    /**
     * Takes a second user id, ouid, after the acting uid.
     */
    void postAlbumGet(String uid, String ouid, IAlbumGetCallback callback);

    void postDeletePhoto(String uid, String image_id, IAlbumPhotoIdCallback callback);

    /**
     * vocationId and schoolId are ints here while the other fields are Strings; changing either
     * type changes the signature for every implementer and caller.
     */
    void postCertInfo(String uid, String filepath, int vocationId, String company, String vocation_description, String niceName, String yingName, int schoolId, ICertIdCallback callback);

    /**
     * Takes its fields bundled in an IdentifiedModel rather than positionally like postCertInfo.
     */
    void postIdenCertInfo(IdentifiedModel model, IIdenCertIdCallback callback);

    void getCertMessage(String uid, ICertMessageCallback callback);

    void getCertVMessage(String uid, int vsource, ICertVMessageCallback callback);

    void checkInviteCode(String inviteCode, ICheckInviteCodeCallBack callback);

    /**
     * Maps a status String to a message String synchronously, with no callback.
     */
    String getUserAcceptStateMessage(String status);

    /**
     * Sends a File together with an int type; the outcome is a String delivered through
     * IBaseRequestCallback.
     */
    void sendException2Service(File file, int type, IBaseRequestCallback<String> callback);

    void getCretStat(String uid, ICretStatCallBack getCertCallBack);

    /**
     * type and obj are adjacent ints, so swapping them compiles.
     */
    void getCretType(String uid, int type, int obj, ICretTypeCallBack getCertCallBack);

    void certEdit(String id, String photo, String des, CertEditCallback callback);

    void certPay(String id, String vids, CertPayCallback callback);

    void checkForceUpdate(String version, ICheckForceUpdateCallBack callBack);

    /**
     * Takes the file as a path String rather than a File, as postCertInfo does.
     */
    void postApplyBlueV(String userIdentifier, int type, String filepath, String name, ApplyBlueVCallback callBack);

    void isapns(int type, IBaseRequestCallback<String> callback);

    /**
     * The payload is passed as an already built JSON String.
     */
    void visitSave(String json, IBaseRequestCallback<String> callback);
}
