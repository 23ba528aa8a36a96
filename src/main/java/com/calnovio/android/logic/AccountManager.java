/*
 * Gives the app one entry point for account, profile, certification, album and version requests.
 * Each public request method builds a typed request object from its arguments, attaches the
 * caller's callback and hands it to the inherited sendAppRequest. Results come back through the
 * overridden hooks processResponseSuccess and processResponseFailed. These read the callback back
 * through response.getRequest() and pick the listener method by the response's runtime type. Login
 * state is shared through the preference key SHARE_LOGIN_USERID: a non-empty value means logged
 * in, the success handlers for login, sign-up and third-party login write it, and logout blanks
 * it. User records live in the default Realm, written by saveUser and read back by uid in
 * getLoginUser.
 */
package com.calnovio.android.logic;

import android.text.TextUtils;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.ApplyBlueVCallback;
import com.calnovio.android.logic.callback.CertEditCallback;
import com.calnovio.android.logic.callback.CertPayCallback;
import com.calnovio.android.logic.callback.IAlbumCallback;
import com.calnovio.android.logic.callback.IAlbumGetCallback;
import com.calnovio.android.logic.callback.IAlbumPhotoIdCallback;
import com.calnovio.android.logic.callback.IAuthCodeCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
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
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.account.BindThirdRequest;
import com.calnovio.android.network.account.BindThirdResponse;
import com.calnovio.android.network.account.CertEditRequest;
import com.calnovio.android.network.account.CertEditResponse;
import com.calnovio.android.network.account.CertMessageRequest;
import com.calnovio.android.network.account.CertMessageResponse;
import com.calnovio.android.network.account.CertPayRequest;
import com.calnovio.android.network.account.CertPayResponse;
import com.calnovio.android.network.account.CertVMessageRequest;
import com.calnovio.android.network.account.CertVMessageResponse;
import com.calnovio.android.network.account.CheckAuthCodeRequest;
import com.calnovio.android.network.account.CheckAuthCodeResponse;
import com.calnovio.android.network.account.CheckForceUpdateRequest;
import com.calnovio.android.network.account.CheckForceUpdateResponse;
import com.calnovio.android.network.account.CheckInviteCodeRequest;
import com.calnovio.android.network.account.CheckInviteCodeResponse;
import com.calnovio.android.network.account.CheckMobileRequest;
import com.calnovio.android.network.account.CheckMobileResponse;
import com.calnovio.android.network.account.CheckNameRequest;
import com.calnovio.android.network.account.CheckNameResponse;
import com.calnovio.android.network.account.CheckVersionRequest;
import com.calnovio.android.network.account.CheckVersionResponse;
import com.calnovio.android.network.account.CretStatRequest;
import com.calnovio.android.network.account.CretStatResponse;
import com.calnovio.android.network.account.CretTypeRequest;
import com.calnovio.android.network.account.CretTypeResponse;
import com.calnovio.android.network.account.ForgetPwdRequest;
import com.calnovio.android.network.account.ForgetPwdResponse;
import com.calnovio.android.network.account.GetAuthCodeRequest;
import com.calnovio.android.network.account.GetAuthCodeResponse;
import com.calnovio.android.network.account.GetHeadimgRequest;
import com.calnovio.android.network.account.GetHeadimgResponse;
import com.calnovio.android.network.account.GetIdentityRequest;
import com.calnovio.android.network.account.GetIdentityResponse;
import com.calnovio.android.network.account.InterestSaveRequest;
import com.calnovio.android.network.account.InterestSaveResponse;
import com.calnovio.android.network.account.InterestTagRequest;
import com.calnovio.android.network.account.InterestTagResponse;
import com.calnovio.android.network.account.JudgeNoticationRequest;
import com.calnovio.android.network.account.JudgeNoticationResponse;
import com.calnovio.android.network.account.LoginRequest;
import com.calnovio.android.network.account.LoginResponse;
import com.calnovio.android.network.account.LogoutRequest;
import com.calnovio.android.network.account.LogoutResponse;
import com.calnovio.android.network.account.PostAlbumGetRequest;
import com.calnovio.android.network.account.PostAlbumGetResponse;
import com.calnovio.android.network.account.PostAlbumRequest;
import com.calnovio.android.network.account.PostAlbumResponse;
import com.calnovio.android.network.account.PostApplyBlueVRequest;
import com.calnovio.android.network.account.PostApplyBlueVResponse;
import com.calnovio.android.network.account.PostCertRequest;
import com.calnovio.android.network.account.PostCertResponse;
import com.calnovio.android.network.account.PostDeletePhotoRequest;
import com.calnovio.android.network.account.PostDeletePhotoResponse;
import com.calnovio.android.network.account.PostIdenCertRequest;
import com.calnovio.android.network.account.PostIdenCertResponse;
import com.calnovio.android.network.account.SendException2ServiceRequest;
import com.calnovio.android.network.account.SendException2ServiceResponse;
import com.calnovio.android.network.account.SignUpCondition;
import com.calnovio.android.network.account.SignUpRequest;
import com.calnovio.android.network.account.SignUpResponse;
import com.calnovio.android.network.account.SignupMobileRequest;
import com.calnovio.android.network.account.SignupMobileResponse;
import com.calnovio.android.network.account.ThirdLoginRequest;
import com.calnovio.android.network.account.ThirdLoginResponse;
import com.calnovio.android.network.account.UnBindThirdRequest;
import com.calnovio.android.network.account.UnBindThirdResponse;
import com.calnovio.android.network.account.UpdateBackRequest;
import com.calnovio.android.network.account.UpdateBackResponse;
import com.calnovio.android.network.account.UpdateBindPhoneRequest;
import com.calnovio.android.network.account.UpdateBindPhoneResponse;
import com.calnovio.android.network.account.UpdateFieldRequest;
import com.calnovio.android.network.account.UpdateFieldResponse;
import com.calnovio.android.network.account.UpdateHeadRequest;
import com.calnovio.android.network.account.UpdateHeadResponse;
import com.calnovio.android.network.account.UpdateMineRequest;
import com.calnovio.android.network.account.UpdateMineResponse;
import com.calnovio.android.network.account.UpdatePwdRequest;
import com.calnovio.android.network.account.UpdatePwdResponse;
import com.calnovio.android.network.account.VisitSaveRequest;
import com.calnovio.android.network.account.VisitSaveResponse;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.util.UpdateVersionType;

import io.realm.Realm;

import java.io.File;
import java.util.List;

/**
 * 注释：用户账户相关
 */

public class AccountManager extends LogicManager implements IAccountManager {

    /**
     * Shared instance, created lazily by newInstance and kept for the life of the process; nothing
     * in this class sets it back to null, so every caller after the first gets the same manager.
     */
    private static AccountManager instance;

    /**
     * Creates the manager on the first call and returns that same object on every later call, so
     * despite the method name callers never receive a fresh instance. The manager holds no
     * per-user fields; all login state is read from preferences and Realm.
     */
    public static AccountManager newInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    /**
     * Login state comes only from the stored uid, not from Realm or the server. Any non-empty
     * value under SHARE_LOGIN_USERID counts as logged in. A missing key reads as the default ""
     * and so counts as logged out. Because logout blanks the key right after its request is handed
     * off, this returns false from then on, whatever the server later replies.
     */
    @Override
    public boolean isLogin() {

        String LoginUserId = PreferencesUtil.getStringByKey(HaiguiApplication.getInstance(), "SHARE_LOGIN_USERID", "");
        if (!TextUtils.isEmpty(LoginUserId)) {
            return true;
        }

        return false;
    }

    /**
     * A null or empty uid returns false without reading preferences. Otherwise the result is true
     * only when someone is logged in and uid matches the stored value exactly by String.equals.
     * Example: with "1024" stored, "1024" gives true and "1024 " gives false.
     */
    @Override
    public boolean isCurrentLoginUser(String uid) {
        if (TextUtils.isEmpty(uid))
            return false;
        // Checking isLogin first keeps the comparison away from getLoginUid's logged-out fallback,
        // so a caller passing "2" is not mistaken for the current user.
        if (isLogin()) {
            return uid.equals(getLoginUid());
        }
        return false;
    }

    /**
     * Returns the uid written by a successful login, sign-up or third-party login. When nobody is
     * logged in it returns the literal "2" rather than an empty string or null. Callers therefore
     * cannot detect a logged-out state by testing for emptiness and should ask isLogin instead.
     */
    @Override
    public String getLoginUid() {
        if (isLogin()) {
            return PreferencesUtil.getStringByKey(HaiguiApplication.getInstance(), "SHARE_LOGIN_USERID", "");
        }
        return "2";
    }

    @Override
    public UserInfo getLoginUser() {
        if (isLogin()) {
            // Queries the default Realm for the UserInfo whose "uid" field equals the stored login
            // uid. findFirst yields null when saveUser never stored a record for that uid, so a
            // logged-in state does not by itself guarantee a non-null result. The returned object
            // is a live Realm result, tied to the thread that opened this Realm instance.
            return Realm.getDefaultInstance().where(UserInfo.class).equalTo("uid", getLoginUid()).findFirst();
        }
        return null;
    }

    @Override
    public void logout(ILogoutCallback callback) {
        // The request is built first, while the uid is still stored. If the preference write below
        // ran first, isLogin would be false and getLoginUid would put the fallback "2" into the
        // request instead of the user's uid.
        LogoutRequest request = new LogoutRequest(getLoginUid());
        request.setCallBack(callback);
        // The stored uid is cleared as soon as this call returns, without waiting for
        // LogoutResponse. A later onLogoutFailed therefore reaches a client that is already logged
        // out locally. The user's Realm record is not removed here.
        sendAppRequest(request);
        // 清除sharedPreference里存的用户uid
        PreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), "SHARE_LOGIN_USERID", "");
    }

    @Override
    public void login(String phone, String pwd, String area, ILoginCallback callback) {
        // Only sends credentials. Saving the returned user and recording the login uid happen
        // later in processResponseSuccess, when a LoginResponse arrives; a failed login leaves the
        // stored state untouched.
        LoginRequest request = new LoginRequest(phone, pwd, area);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void checkName(String account, IRegisterCheckCallback callback) {
        // checkName and checkMobile report to the same IRegisterCheckCallback. The response type
        // decides which pair fires: CheckNameResponse maps to onCheckName*, CheckMobileResponse to
        // onCheckMobile*. Only the mobile failure also carries the response code.
        CheckNameRequest request = new CheckNameRequest(account);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void checkMobile(String mobile, String area, IRegisterCheckCallback callback) {
        CheckMobileRequest request = new CheckMobileRequest(mobile, area);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void requestAuthCode(String mobile, String area, IAuthCodeCallback callback) {
        // requestAuthCode and checkAuthCode share IAuthCodeCallback. GetAuthCodeResponse maps to
        // onRequestAuthCode*, CheckAuthCodeResponse to onCheckAuthCode*, so one callback object
        // can serve both steps of the code flow.
        GetAuthCodeRequest request = new GetAuthCodeRequest(mobile, area);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    @Override
    public void checkAuthCode(String mobile, String numberCode, String mobilePrefix, IAuthCodeCallback callback) {
        CheckAuthCodeRequest request = new CheckAuthCodeRequest(mobile, numberCode, mobilePrefix);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void thirdLogin(String unionId, String phoneNumber, String mobilePrefix, IThirdLoginCallback callback) {
        // On success the returned user is saved and becomes the logged-in user, but only when the
        // response carries one. A failure hands the callback the response code before the message.
        ThirdLoginRequest request = new ThirdLoginRequest(unionId, phoneNumber, mobilePrefix);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void bindThird1(IAccountManager.THIRD_LOGIN thirdLogin, String mobile, String password, String token, String unionid, IBindThirdCallback callback) {
        // The provider enum and credentials go positionally into BindThirdRequest. On success the
        // returned user is saved to Realm when present. Unlike login, the login uid is not
        // written, so isLogin is unaffected by binding.
        BindThirdRequest request = new BindThirdRequest(thirdLogin, mobile, password, token, unionid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void register(SignUpCondition condition, IRegisterCallback callback) {
        // On success the new user is saved and logged in only if SignUpResponse carries a
        // UserInfo. Otherwise registerSuccess still fires, with null, and the app stays logged
        // out.
        SignUpRequest request = new SignUpRequest(condition);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void forgetPassword(String mobile, String pwd, String pwdConfirm, String preNum,
                               IForgetPwdCallback callback) {
        // Passes both password entries to the request unchanged; no comparison of pwd and
        // pwdConfirm happens in this class. Success carries no payload.
        ForgetPwdRequest request = new ForgetPwdRequest(mobile, pwd, pwdConfirm, preNum);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getIdentity(String uid, IGetIdentityCallback callback) {
        // Success reports the response's base message together with its status value through
        // getIdentitySuccess.
        GetIdentityRequest request = new GetIdentityRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void updatePassword(String uid, String old_pass, String new_pass,
                               String reNewPwd, IUpdatePwdCallback callback) {
        // Old, new and repeated passwords are passed through unchanged. Success hands the callback
        // the value from UpdatePwdResponse.getNewpassword; nothing is written to preferences or
        // Realm here.
        UpdatePwdRequest request = new UpdatePwdRequest(uid, old_pass, new_pass, reNewPwd);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void updateBindPhone(String uid, String mobile, IUpdateBindPhoneCallback callback) {
        // Success carries no payload, and the locally stored UserInfo is not updated by this
        // class, so callers must refresh it themselves if they show the bound number.
        UpdateBindPhoneRequest request = new UpdateBindPhoneRequest(uid, mobile);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getHeadimg(String uid, IGetHeadImgCallback callback) {
        // Success delivers only the image URL from GetHeadimgResponse.getImgurl.
        GetHeadimgRequest request = new GetHeadimgRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getCretStat(String uid, ICretStatCallBack back) {
        // Success delivers the value of CretStatResponse.getStat to getStatSuccess; failure passes
        // the message to getStatFail.
        CretStatRequest request = new CretStatRequest(uid);
        request.setCallBack(back);
        sendAppRequest(request);
    }

    @Override
    public void getCretType(String uid, int type, int obj, ICretTypeCallBack back) {
        // The uid, type and obj values are sent as given. Success hands back both the stat and the
        // type read from CretTypeResponse.
        CretTypeRequest request = new CretTypeRequest(uid, type, obj);
        request.setCallBack(back);
        sendAppRequest(request);
    }

    @Override
    public void updateMine(String uid, String uname, String avatar, String birthday, int country_id, int city_id, int school_id, String school_name, int vocation_id, String vocation_description, int horn_id, String horn_description, String sign, String affective, String home, String interest, int star, String sex, String interest_string, String education, String return_time, String company, String position, String experience, IUpdateMineCallback callback) {
        // All 24 profile values go positionally into UpdateMineRequest in exactly this order, so
        // adding or reordering a parameter must be mirrored in that constructor. Several adjacent
        // ones share a type (for example country_id, city_id, school_id), so a swap would still
        // compile. Success passes the response's UserInfo and message to the callback without
        // saving the user to Realm.
        UpdateMineRequest request = new UpdateMineRequest(uid, uname, avatar, birthday, country_id, city_id, school_id, school_name, vocation_id, vocation_description, horn_id, horn_description, sign, affective, home, interest, star, sex, interest_string, education, return_time, company, position, experience);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getCertMessage(String uid, ICertMessageCallback callback) {
        // Success passes CertMessageResponse.getMsg to getMessageSuccess. On failure, a callback
        // that is an ICertVMessageCallback but not an ICertMessageCallback is told through
        // getVMessageFail instead.
        CertMessageRequest request = new CertMessageRequest(uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getCertVMessage(String uid, int vsource, ICertVMessageCallback callback) {
        // Same as getCertMessage plus the vsource value. Success and failure go only to
        // ICertVMessageCallback methods.
        CertVMessageRequest request = new CertVMessageRequest(uid, vsource);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void postCertInfo(String uid, String filepath, int vocationId, String company, String vocation_description, String niceName, String yingName, int schoolId, ICertIdCallback callback) {
        // Eight values go positionally into PostCertRequest. Success returns the response's
        // UserInfo to postCertSuccess without persisting it.
        PostCertRequest request = new PostCertRequest(uid, filepath, vocationId, company, vocation_description, niceName, yingName, schoolId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void postIdenCertInfo(IdentifiedModel model, IIdenCertIdCallback callback) {
        // The whole IdentifiedModel is handed to the request. Success returns the response's
        // UserInfo to postIdenCertSuccess, again without a Realm write.
        PostIdenCertRequest request = new PostIdenCertRequest(model);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void postAlbumInfo(String uid, String imageId, IAlbumCallback callback) {
        // Success reports only the response message through postAlbumSuccess.
        PostAlbumRequest request = new PostAlbumRequest(uid, imageId);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void postAlbumGet(String uid, String ouid, IAlbumGetCallback callback) {
        // Sends both uid and ouid. Success passes four values from PostAlbumGetResponse, in this
        // order: image_id, filepath, path list and photo id.
        PostAlbumGetRequest request = new PostAlbumGetRequest(uid, ouid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void postDeletePhoto(String uid, String image_id, IAlbumPhotoIdCallback callback) {
        // Success and failure both report only a message, through postPhotoIdSuccess and
        // postPhotoIdFail.
        PostDeletePhotoRequest request = new PostDeletePhotoRequest(uid, image_id);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void postApplyBlueV(String userIdentifier, int type, String filepath, String name, ApplyBlueVCallback callback) {
        // Success passes the order id (getOerderId) and the order price from
        // PostApplyBlueVResponse.
        PostApplyBlueVRequest request = new PostApplyBlueVRequest(userIdentifier, type, filepath, name);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void certPay(String userIdentifier, String origin, CertPayCallback callback) {
        // Success hands the response message to onPreparePaySuccess; failure hands it to
        // onPreparePayFailed.
        CertPayRequest request = new CertPayRequest(userIdentifier, origin);
        request.setCallBack(callback);
        sendAppRequest(request);

    }

    @Override
    public void updateHead(String path, IUpdateHeadViewCallback callback) {
        // Only the file path is sent. Success reports the avatar value and uid read from
        // UpdateHeadResponse, not the path given here.
        UpdateHeadRequest request = new UpdateHeadRequest(path);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void updateBack(String path, IUpdateBackViewCallback callback) {
        // Mirrors updateHead for the background image. Success reports getBackground and getUid
        // from the response.
        UpdateBackRequest request = new UpdateBackRequest(path);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void unBindThird(IAccountManager.THIRD_LOGIN login, String uid, IUnbadThirdCallback callback) {
        // On success the returned user is saved to Realm when present, overwriting the stored
        // record with the same key; the login uid is left as it is.
        UnBindThirdRequest request = new UnBindThirdRequest(login, uid);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void checkInviteCode(String invite, ICheckInviteCodeCallBack back) {
        // Both result handlers cast this callback without a type or null check. The request must
        // therefore carry a non-null ICheckInviteCodeCallBack, or the dispatch throws.
        CheckInviteCodeRequest request = new CheckInviteCodeRequest(invite);
        request.setCallBack(back);
        sendAppRequest(request);
    }

    @Override
    public void checkVersion(String versionName, UpdateVersionType versionType, ICheckVersionCallBack back) {
        // As with the invite check, the handlers cast without checking, so a non-null
        // ICheckVersionCallBack is required. Success delivers the version entity from the
        // response.
        CheckVersionRequest request = new CheckVersionRequest(versionName, versionType);
        request.setCallBack(back);
        sendAppRequest(request);
    }

    @Override
    public void checkForceUpdate(String versionName, ICheckForceUpdateCallBack back) {
        // A successful response is itself the signal: it triggers onNeedForceUpdate with no
        // payload. Failure calls onCheckForceUpdateError. The callback must be a non-null
        // ICheckForceUpdateCallBack.
        CheckForceUpdateRequest request = new CheckForceUpdateRequest(versionName);
        request.setCallBack(back);
        sendAppRequest(request);
    }

    @Override
    public void certEdit(String userIdentifier, String photo, String des, CertEditCallback callback) {
        // Success passes response.getData(), not the message, to onCertEditSuccess.
        CertEditRequest request = new CertEditRequest(userIdentifier, photo, des);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    /**
     * Opens the default Realm, upserts the user in one transaction and closes the instance again.
     * copyToRealmOrUpdate overwrites an existing record with the same primary key rather than
     * adding a second one, so repeated logins keep one record per user. The caller's object is not
     * turned into a managed Realm object.
     */
    private void saveUser(UserInfo user) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    protected void processResponseSuccess(BaseAppResponse response) {
        // The callback is the one attached by the public method that built this request. It may be
        // null, which every branch below guards except the invite, version and force-update
        // branches.
        IBaseAppCallBack callback = response.getRequest().getCallBack();
        // Branches are tested in order by runtime type, and at most one runs. A response type not
        // listed here falls through silently. A branch whose callback has the wrong type also does
        // nothing, because of the instanceof checks.
        if (response instanceof LoginResponse) {
            UserInfo user = ((LoginResponse) response).getUserInfo();
            // Saving first and then writing the uid means that by the time onLoginSuccess runs,
            // isLogin is true and getLoginUser finds this user's record.
            saveUser(user);
            PreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), "SHARE_LOGIN_USERID", user.getUid());
            if (callback != null && callback instanceof ILoginCallback) {
                ((ILoginCallback) callback).onLoginSuccess(user);
            }
        } else if (response instanceof LogoutResponse) {
            if (callback != null && callback instanceof ILogoutCallback) {
                ((ILogoutCallback) callback).onLogoutSuccess();
            }
        } else if (response instanceof CheckMobileResponse) {
            if (callback != null && callback instanceof IRegisterCheckCallback) {
                ((IRegisterCheckCallback) callback).onCheckMobileSuccess();
            }
        } else if (response instanceof CheckNameResponse) {
            if (callback != null && callback instanceof IRegisterCheckCallback) {
                ((IRegisterCheckCallback) callback).onCheckNameSuccess();
            }
        } else if (response instanceof CheckAuthCodeResponse) {
            if (callback != null && callback instanceof IAuthCodeCallback) {
                ((IAuthCodeCallback) callback).onCheckAuthCodeSuccess();
            }
        } else if (response instanceof GetAuthCodeResponse) {
            if (callback != null && callback instanceof IAuthCodeCallback) {
                ((IAuthCodeCallback) callback).onRequestAuthCodeSuccess();
            }
        } else if (response instanceof BindThirdResponse) {
            BindThirdResponse response1 = (BindThirdResponse) response;
            UserInfo user = response1.getUserInfo();
            // A null user skips only the save. bindSuccess still runs and receives whatever
            // getUserInfo returns, possibly null.
            if (null != user) {
                saveUser(user);
            }
            if (callback != null && callback instanceof IBindThirdCallback) {
                ((IBindThirdCallback) callback).bindSuccess(response1.getUserInfo());
            }
        } else if (response instanceof ForgetPwdResponse) {
            if (callback != null && callback instanceof IForgetPwdCallback) {
                ((IForgetPwdCallback) callback).forgetPwdSuccess();
            }
        } else if (response instanceof GetHeadimgResponse) {
            if (callback != null && callback instanceof IGetHeadImgCallback) {
                ((IGetHeadImgCallback) callback).getHeadimgSuccess(((GetHeadimgResponse) response).getImgurl());
            }
        } else if (response instanceof GetIdentityResponse) {
            // The identity result combines the base response message with the status specific to
            // GetIdentityResponse.
            if (callback != null && callback instanceof IGetIdentityCallback) {
                ((IGetIdentityCallback) callback).getIdentitySuccess(response.getMessage(),
                        ((GetIdentityResponse) response).getStatus());
            }
        } else if (response instanceof SignUpResponse) {
            SignUpResponse response1 = (SignUpResponse) response;
            UserInfo user = response1.getUserInfo();
            // Both the save and the uid write depend on a user being present, so a successful
            // sign-up without user data leaves the app logged out while registerSuccess(null)
            // still fires.
            if (null != user) {
                saveUser(user);
                PreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), "SHARE_LOGIN_USERID", user.getUid());
            }
            if (callback != null && callback instanceof IRegisterCallback) {
                ((IRegisterCallback) callback).registerSuccess(response1.getUserInfo());
            }
        } else if (response instanceof ThirdLoginResponse) {
            ThirdLoginResponse response1 = (ThirdLoginResponse) response;
            UserInfo user = response1.getInfo();
            // Same rule as sign-up: the user becomes logged in only when ThirdLoginResponse
            // carries user info.
            if (null != user) {
                saveUser(user);
                PreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), "SHARE_LOGIN_USERID", user.getUid());
            }
            if (callback != null && callback instanceof IThirdLoginCallback) {
                ((IThirdLoginCallback) callback).thirdLoginSuccess(response1.getInfo());
            }
        } else if (response instanceof UpdateBindPhoneResponse) {
            if (callback != null && callback instanceof IUpdateBindPhoneCallback) {
                ((IUpdateBindPhoneCallback) callback).updatebindSuccess();
            }
        } else if (response instanceof UpdatePwdResponse) {
            if (callback != null && callback instanceof IUpdatePwdCallback) {
                ((IUpdatePwdCallback) callback).updatePwdSuccess(((UpdatePwdResponse) response).getNewpassword());
            }
        } else if (response instanceof CretStatResponse) {
            if (callback != null && callback instanceof ICretStatCallBack) {
                ((ICretStatCallBack) callback).getStatSuccess(((CretStatResponse) response).getStat());
            }
        } else if (response instanceof CretTypeResponse) {
            if (callback != null && callback instanceof ICretTypeCallBack) {
                ((ICretTypeCallBack) callback).getTypeSuccess(((CretTypeResponse) response).getStat(), ((CretTypeResponse) response).getType());
            }
        } else if (response instanceof UpdateMineResponse) {
            // The updated UserInfo is passed to the callback along with the message but is not
            // saved to Realm here.
            if (callback != null && callback instanceof IUpdateMineCallback) {
                ((IUpdateMineCallback) callback).updateSuccess(((UpdateMineResponse) response).getUserInfo(), response.getMessage());
            }
        } else if (response instanceof PostCertResponse) {
            if (callback != null && callback instanceof ICertIdCallback) {
                ((ICertIdCallback) callback).postCertSuccess(((PostCertResponse) response).getUserInfo());
            }
        } else if (response instanceof PostIdenCertResponse) {
            if (callback != null && callback instanceof IIdenCertIdCallback) {
                ((IIdenCertIdCallback) callback).postIdenCertSuccess(((PostIdenCertResponse) response).getUserInfo());
            }
        } else if (response instanceof PostAlbumResponse) {
            if (callback != null && callback instanceof IAlbumCallback) {
                ((IAlbumCallback) callback).postAlbumSuccess(response.getMessage());
            }
        } else if (response instanceof PostAlbumGetResponse) {
            // Four separate values from the album response are forwarded in a fixed order that
            // IAlbumGetCallback must match.
            if (callback != null && callback instanceof IAlbumGetCallback) {
                ((IAlbumGetCallback) callback).postAlbumGetSuccess(((PostAlbumGetResponse) response).getImage_id(), ((PostAlbumGetResponse) response).getFilepath(), ((PostAlbumGetResponse) response).getPathList(), ((PostAlbumGetResponse) response).getPhotoId());
            }
        } else if (response instanceof PostApplyBlueVResponse) {
            if (callback != null && callback instanceof ApplyBlueVCallback) {
                ((ApplyBlueVCallback) callback).postApplyBlueVSuccess(((PostApplyBlueVResponse) response).getOerderId(), ((PostApplyBlueVResponse) response).getOrderPrice());
            }
        } else if (response instanceof CertPayResponse) {
            if (callback != null && callback instanceof CertPayCallback) {
                ((CertPayCallback) callback).onPreparePaySuccess(response.getMessage());
            }
        } else if (response instanceof PostDeletePhotoResponse) {
            if (callback != null && callback instanceof IAlbumPhotoIdCallback) {
                ((IAlbumPhotoIdCallback) callback).postPhotoIdSuccess(response.getMessage());
            }
        } else if (response instanceof CertMessageResponse) {
            if (callback != null && callback instanceof ICertMessageCallback) {
                ((ICertMessageCallback) callback).getMessageSuccess(((CertMessageResponse) response).getMsg());
            }
        } else if (response instanceof CertVMessageResponse) {
            if (callback != null && callback instanceof ICertVMessageCallback) {
                ((ICertVMessageCallback) callback).getVMessageSuccess(((CertVMessageResponse) response).getMsg());
            }
        } else if (response instanceof UpdateHeadResponse) {
            if (callback != null && callback instanceof IUpdateHeadViewCallback) {
                ((IUpdateHeadViewCallback) callback).updateSuccess(((UpdateHeadResponse) response).getAvatar(), ((UpdateHeadResponse) response).getUid());
            }
        } else if (response instanceof UpdateBackResponse) {
            if (callback != null && callback instanceof IUpdateBackViewCallback) {
                ((IUpdateBackViewCallback) callback).updateBackSuccess(((UpdateBackResponse) response).getBackground(), ((UpdateBackResponse) response).getUid());
            }
        } else if (response instanceof UnBindThirdResponse) {
            // Like the bind branch, the returned user is persisted only when present, and the
            // callback receives the same value either way.
            UnBindThirdResponse response1 = (UnBindThirdResponse) response;
            UserInfo user = response1.getUserInfo();
            if (null != user) {
                saveUser(user);
            }
            if (callback != null && callback instanceof IUnbadThirdCallback) {
                ((IUnbadThirdCallback) callback).unbindSuccess(response1.getUserInfo());
            }
        } else if (response instanceof CheckInviteCodeResponse) {
            // This branch casts without a type or null check, and so do the two branches after it,
            // so their requests must carry the matching non-null callback type.
            String response1 = ((CheckInviteCodeResponse) response).getResponse();
            ((ICheckInviteCodeCallBack) callback).onCheckInViteCodeSuccess(response1);
        } else if (response instanceof CheckVersionResponse) {
            ((ICheckVersionCallBack) callback).onCheckVersionSuccess(((CheckVersionResponse) response).getVersionEntity());
        } else if (response instanceof CheckForceUpdateResponse) {
            ((ICheckForceUpdateCallBack) callback).onNeedForceUpdate();
        } else if (response instanceof CertEditResponse) {
            if (callback != null && callback instanceof CertEditCallback) {
                ((CertEditCallback) callback).onCertEditSuccess(response.getData());
            }
        } else if (response instanceof SendException2ServiceResponse) {
            // Here and in the next two branches, only null is guarded before the cast, so a
            // non-null callback must implement IBaseRequestCallback.
            if (callback != null) {
                ((IBaseRequestCallback) callback).onRequestSuccess(response.getMessage());
            }
        } else if (response instanceof JudgeNoticationResponse) {
            if (callback != null) {
                ((IBaseRequestCallback) callback).onRequestSuccess(response.getMessage());
            }
        } else if (response instanceof VisitSaveResponse) {
            if (callback != null) {
                ((IBaseRequestCallback) callback).onRequestSuccess(response.getMessage());
            }
        } else if (response instanceof SignupMobileResponse) {
            // Sign-up mobile checks report response.getData() on success, while most other generic
            // branches report response.getMessage().
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestSuccess(response.getData());
            }
        } else if (response instanceof InterestTagResponse) {
            // Delivers the public dataList field directly. It is the list that getInterestList's
            // callback type expects.
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestSuccess(((InterestTagResponse) response).dataList);
            }
        } else if (response instanceof InterestSaveResponse) {


            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestSuccess(response.getMessage());
            }
        } else if (response instanceof UpdateFieldResponse) {
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestSuccess(response.getMessage());
            }
        }

    }

    /**
     * Failures mirror the success dispatch, but JudgeNoticationResponse and VisitSaveResponse
     * have no branch of their own here. Their callbacks are not told of a
     * failure by this method.
     */
    @Override
    protected void processResponseFailed(BaseAppResponse response) {
        // Same callback lookup as on success. The failure branches pass the server message, and
        // for a few types the response code as well.
        IBaseAppCallBack callback = response.getRequest().getCallBack();
        if (response instanceof LoginResponse) {
            if (callback != null && callback instanceof ILoginCallback) {
                ((ILoginCallback) callback).onLoginFailed(response.getMessage());
            }
        } else if (response instanceof LogoutResponse) {
            if (callback != null && callback instanceof ILogoutCallback) {
                ((ILogoutCallback) callback).onLogoutFailed(response.getMessage());
            }
        } else if (response instanceof CheckMobileResponse) {
            // Only the mobile check passes the response code, after the message. Callers can use
            // it to tell failure kinds apart, such as a number already taken.
            if (callback != null && callback instanceof IRegisterCheckCallback) {
                ((IRegisterCheckCallback) callback).onCheckMobileFailed(response.getMessage(), response.getmResponseCode());
            }
        } else if (response instanceof CheckNameResponse) {
            if (callback != null && callback instanceof IRegisterCheckCallback) {
                ((IRegisterCheckCallback) callback).onCheckNameFailed(response.getMessage());
            }
        } else if (response instanceof CheckAuthCodeResponse) {
            if (callback != null && callback instanceof IAuthCodeCallback) {
                ((IAuthCodeCallback) callback).onCheckAuthCodeFailed(response.getMessage());
            }
        } else if (response instanceof GetAuthCodeResponse) {
            if (callback != null && callback instanceof IAuthCodeCallback) {
                ((IAuthCodeCallback) callback).onRequestAuthCodeFailed(response.getMessage());
            }
        } else if (response instanceof BindThirdResponse) {
            if (callback != null && callback instanceof IBindThirdCallback) {
                ((IBindThirdCallback) callback).bindFailed(response.getMessage());
            }
        } else if (response instanceof ForgetPwdResponse) {
            if (callback != null && callback instanceof IForgetPwdCallback) {
                ((IForgetPwdCallback) callback).forgetPwdFailed(response.getMessage());
            }
        } else if (response instanceof GetHeadimgResponse) {
            if (callback != null && callback instanceof IGetHeadImgCallback) {
                ((IGetHeadImgCallback) callback).getHeadimgFailed(response.getMessage());
            }
        } else if (response instanceof GetIdentityResponse) {
            if (callback != null && callback instanceof IGetIdentityCallback) {
                ((IGetIdentityCallback) callback).getIdentityFailed(response.getMessage());
            }
        } else if (response instanceof SignUpResponse) {
            if (callback != null && callback instanceof IRegisterCallback) {
                ((IRegisterCallback) callback).registerFailed(response.getMessage());
            }
        } else if (response instanceof ThirdLoginResponse) {
            // Note the argument order: response code first, then message, which is the reverse of
            // the mobile-check failure above.
            if (callback != null && callback instanceof IThirdLoginCallback) {
                ((IThirdLoginCallback) callback).thirdLoginFailed(response.getmResponseCode(), response.getMessage());
            }
        } else if (response instanceof UpdateBindPhoneResponse) {
            if (callback != null && callback instanceof IUpdateBindPhoneCallback) {
                ((IUpdateBindPhoneCallback) callback).updatebindFailed(response.getMessage());
            }
        } else if (response instanceof UpdatePwdResponse) {
            if (callback != null && callback instanceof IUpdatePwdCallback) {
                ((IUpdatePwdCallback) callback).updatePwdFailed(response.getMessage());
            }
        } else if (response instanceof CretStatResponse) {
            if (callback != null && callback instanceof ICretStatCallBack) {
                ((ICretStatCallBack) callback).getStatFail(response.getMessage());
            }
        } else if (response instanceof CretTypeResponse) {
            if (callback != null && callback instanceof ICretTypeCallBack) {
                ((ICretTypeCallBack) callback).getTypeFail(response.getMessage());
            }
        } else if (response instanceof UpdateMineResponse) {
            if (callback != null && callback instanceof IUpdateMineCallback) {
                ((IUpdateMineCallback) callback).updateFailed(response.getMessage());
            }
        } else if (response instanceof PostCertResponse) {
            if (callback != null && callback instanceof ICertIdCallback) {
                ((ICertIdCallback) callback).postCertFail(response.getMessage());
            }
        } else if (response instanceof PostIdenCertResponse) {
            if (callback != null && callback instanceof IIdenCertIdCallback) {
                ((IIdenCertIdCallback) callback).postIdenCertFail(response.getMessage());
            }
        } else if (response instanceof PostAlbumResponse) {
            if (callback != null && callback instanceof IAlbumCallback) {
                ((IAlbumCallback) callback).postAlbumFail(response.getMessage());
            }
        } else if (response instanceof PostAlbumGetResponse) {
            if (callback != null && callback instanceof IAlbumGetCallback) {
                ((IAlbumGetCallback) callback).postAlbumGetFail(response.getMessage());
            }
        } else if (response instanceof PostApplyBlueVResponse) {
            if (callback != null && callback instanceof ApplyBlueVCallback) {
                ((ApplyBlueVCallback) callback).postApplyBlueVFail(response.getMessage());
            }
        } else if (response instanceof CertPayResponse) {
            if (callback != null && callback instanceof CertPayCallback) {
                ((CertPayCallback) callback).onPreparePayFailed(response.getMessage());
            }
        } else if (response instanceof PostDeletePhotoResponse) {
            if (callback != null && callback instanceof IAlbumPhotoIdCallback) {
                ((IAlbumPhotoIdCallback) callback).postPhotoIdFail(response.getMessage());
            }
        } else if (response instanceof CertMessageResponse) {
            // The fallback lets a request built with a V-message callback still be told of a
            // CertMessageResponse failure. The success path has no such fallback.
            if (callback != null && callback instanceof ICertMessageCallback) {
                ((ICertMessageCallback) callback).getMessageFail(response.getMessage());
            } else if (callback != null && callback instanceof ICertVMessageCallback) {
                ((ICertVMessageCallback) callback).getVMessageFail(response.getMessage());
            }
        } else if (response instanceof CertVMessageResponse) {
            if (callback != null && callback instanceof ICertVMessageCallback) {
                ((ICertVMessageCallback) callback).getVMessageFail(response.getMessage());
            }
        } else if (response instanceof UpdateHeadResponse) {
            if (callback != null && callback instanceof IUpdateHeadViewCallback) {
                ((IUpdateHeadViewCallback) callback).updateFailed(response.getMessage());
            }
        } else if (response instanceof UpdateBackResponse) {
            if (callback != null && callback instanceof IUpdateBackViewCallback) {
                ((IUpdateBackViewCallback) callback).updateBackFailed(response.getMessage());
            }
        } else if (response instanceof UnBindThirdResponse) {
            if (callback != null && callback instanceof IUnbadThirdCallback) {
                ((IUnbadThirdCallback) callback).unbindFailed(response.getMessage());
            }
        } else if (response instanceof CheckInviteCodeResponse) {
            ((ICheckInviteCodeCallBack) callback).onError(response.getMessage());
        } else if (response instanceof CheckVersionResponse) {
            ((ICheckVersionCallBack) callback).onCheckVersionFailed(response.getMessage());
        } else if (response instanceof CheckForceUpdateResponse) {
            ((ICheckForceUpdateCallBack) callback).onCheckForceUpdateError();
        } else if (response instanceof CertEditResponse) {
            if (callback != null && callback instanceof CertEditCallback) {
                ((CertEditCallback) callback).onCertEditFailed(response.getMessage());
            }
        } else if (response instanceof SendException2ServiceResponse) {
            // As on success, only null is guarded before casting to IBaseRequestCallback. The
            // generic error callbacks receive the response code followed by the message.
            if (callback != null) {
                ((IBaseRequestCallback) callback).onRequestError(response.getmResponseCode(), response.getMessage());
            }
        } else if (response instanceof SignupMobileResponse) {
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestError(response.getmResponseCode(), response.getMessage());
            }
        } else if (response instanceof InterestTagResponse) {
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestError(response.getmResponseCode(), response.getMessage());
            }
        } else if (response instanceof InterestSaveResponse) {
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestError(response.getmResponseCode(), response.getMessage());
            }
        } else if (response instanceof UpdateFieldResponse) {
            if (callback != null && callback instanceof IBaseRequestCallback) {
                ((IBaseRequestCallback) callback).onRequestError(response.getmResponseCode(), response.getMessage());
            }
        }
    }

    @Override
    public String getUserAcceptStateMessage(String code) {

        // The empty-string guard also catches null, which would otherwise throw when the switch
        // below evaluates the string.
        if (TextUtils.isEmpty(code))
            return "";

        // Maps a certification status code to a display label. "0" means review not passed, "1"
        // certified, "-1" under review and "-2" not certified. Any other code, for example "2" or
        // " 1" with a leading space, falls out of the switch and returns "".
        switch (code) {
            case "0":
                return "审核未通过";
            case "1":
                return "已认证";
            case "-1":
                return "正在审核中";
            case "-2":
                return "未认证";
        }
        return "";

    }

    @Override
    public void sendException2Service(File file, int type,IBaseRequestCallback<String> callback) {
        // Uploads the given file. Success reports the response message and failure reports the
        // response code and message, both through IBaseRequestCallback.
        SendException2ServiceRequest request = new SendException2ServiceRequest(file);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


    @Override
    public void isapns(int value, IBaseRequestCallback<String> callback) {
        // Sends the integer value inside a JudgeNoticationRequest. Success reaches
        // onRequestSuccess with the response message.
        JudgeNoticationRequest request = new JudgeNoticationRequest(value);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void visitSave(String json, IBaseRequestCallback<String> callback) {
        // The JSON string is passed to the request as given, without parsing here. Success reports
        // the response message.
        VisitSaveRequest request = new VisitSaveRequest(json);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void signCheckMobile(String mobile, String area, IBaseRequestCallback<String> callback) {
        // Separate from checkMobile: this one reports through the generic IBaseRequestCallback,
        // with response.getData() on success and code plus message on failure.
        SignupMobileRequest request = new SignupMobileRequest(mobile, area);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void getInterestList(IBaseRequestCallback<List<InterestListBean>> callback) {
        // Takes no arguments. On success the callback receives InterestTagResponse.dataList, which
        // matches the List<InterestListBean> type parameter.
        InterestTagRequest request = new InterestTagRequest();
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void saveInterest(String tagStr, IBaseRequestCallback<String> callback) {
        // The tag string is sent as given. Success reports the response message, failure the code
        // and message.
        InterestSaveRequest request = new InterestSaveRequest(tagStr);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    public void updateField(String field, String value, IBaseRequestCallback<String> callback) {
        // Generic single-field profile update: field names one profile attribute and value its new
        // content, both sent unchanged. Nothing is written to the local UserInfo.
        UpdateFieldRequest request = new UpdateFieldRequest( field,  value);
        request.setCallBack(callback);
        sendAppRequest(request);
    }


}
