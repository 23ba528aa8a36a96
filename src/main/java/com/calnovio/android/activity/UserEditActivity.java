/*
 * Shows the logged-in user's profile as editable rows and sends the edited profile back to the
 * server. The profile comes from the launching intent or, when that extra is absent, from a
 * UserInfoManager fetch. Row clicks open text editors, pickers or date dialogs, and their results
 * are written into the shared mUserDetail. Each change then calls setView, which redraws every row
 * from that copy. Nothing is saved until the menu action runs sendUserDetail, except the avatar,
 * which is uploaded and saved as soon as it is picked. Certification and VIP status come from
 * separate AccountManager requests in onCreate, and onResume repeats them after the user returns
 * from a status screen.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.logic.callback.IUpdateHeadViewCallback;
import com.calnovio.android.logic.callback.IUpdateMineCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.UserInfoMessage;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.UserEditLayout;

import java.util.List;

/**
 * Implements View.OnClickListener so that one onClick serves every row that initClick registers.
 */
public class UserEditActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Request codes sent to child activities and matched in one switch in onActivityResult, so
     * each must stay distinct. The values in use are 1 to 9 and 16 to 21.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 18;
    public static final int REQUEST_CODE_FELLING_STATE = 16;
    public static final int REQUEST_CODE_HOBBY= 17;
    public static final int REQUEST_CODE_EXPERIENCE= 7;
    public static final int REQUEST_CODE_EDUCATION= 2;

    /**
     * Codes 1, 3 to 6, 8 and 19 go through startEditTextActivity and come back with a newText
     * extra. Code 9 goes to StarActivity, 20 to VocationActivity and 21 to HornActivity.
     */
    public static final int REQUEST_CODE_NAME= 1;
    public static final int REQUEST_CODE_SIGN= 3;
    public static final int REQUEST_CODE_WORK_DESCRIPTION= 4;
    public static final int REQUEST_CODE_WORK_COMPANY= 5;
    public static final int REQUEST_CODE_COMPANY_JOB= 6;
    public static final int REQUEST_CODE_NEED_DESCRIPTION= 8;
    public static final int REQUEST_CODE_STAR= 9;
    public static final int REQUEST_CODE_COUNTRY= 19;
    public static final int REQUEST_CODE_SELECT_VOCATION= 20;
    public static final int REQUEST_CODE_SELECT_HORN= 21;

    /**
     * Avatar image, redrawn by setView and again directly after a successful updateHead in
     * sendAvatar.
     */
    private NetworkImageView mIvUserAvatar;
    /**
     * One row per profile field. setView fills most of them from mUserDetail, but mEditAcceptState
     * and mEditVipState are filled only by the getUserStatus callbacks.
     */
    private UserEditLayout mEditName;
    private UserEditLayout mEditBirthday;
    private UserEditLayout mEditEducation;
    private UserEditLayout mEditBackTime;
    private UserEditLayout mEditSlogan;
    private UserEditLayout mEditAcceptState;
    private UserEditLayout mEditVipState;
    private UserEditLayout mEditWorkTrade;
    private UserEditLayout mEditBroadcast;
    private UserEditLayout mEditLiveCity;
    private UserEditLayout mEditCountry;
    private UserEditLayout mEditNeedDescription;
    private UserEditLayout mEditWorkDescription;
    private UserEditLayout mEditWorkCompany;
    private UserEditLayout mEditCompanyJob;
    private UserEditLayout mEditWorkExperience;
    private UserEditLayout mEditConstellation;
    private UserEditLayout mEditFellingState;
    private UserEditLayout mEditHobby;

    /**
     * Working copy of the profile. Every edit lands here first and reaches the server only through
     * sendUserDetail or, for the avatar, updateHead.
     */
    private UserInfoMessage mUserDetail;

    private String mLoginUserId;

    public static final String KEY_USER_INFO = "key_user_info";

    /**
     * Set when the user leaves for a certification or VIP screen. onResume then fetches both
     * statuses again once and clears the flag.
     */
    private boolean mNeedReGetUserStatus = false;

    /**
     * Last status code from getCretType, using the codes listed in getVipStatus, and onClick picks
     * the VIP destination from it. It stays 0 until that callback arrives, and 0 routes a click to
     * CertApplyStatActivity.
     */
    private int mVipStatus;

    /**
     * Opens this screen with a profile already in hand, so onCreate skips the network fetch. The
     * UserInfoMessage travels as a Serializable extra.
     */
    public static void startActivity(Context context, UserInfoMessage userDetail) {
        Intent intent = new Intent(context, UserEditActivity.class);
        intent.putExtra(KEY_USER_INFO, userDetail);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_edit);
        setupToolbar("编辑资料", true);

        // Null when the activity was started without KEY_USER_INFO, which selects the fetch branch
        // below.
        mUserDetail = (UserInfoMessage) getIntent().getSerializableExtra(KEY_USER_INFO);
        mLoginUserId = AccountManager.newInstance().getLoginUid();
        // The status callbacks write into mEditAcceptState and mEditVipState, which initView
        // assigns on the next line.
        getUserStatus();
        initView();
        initClick();

        // Both branches end in setView. The fetch branch calls it from its success callback, and
        // on a failed fetch no row is filled.
        if (mUserDetail == null) {
            getUserDetail();
        } else {
            setView();
        }
    }

    /**
     * Binds the avatar and every row by layout id. It must run before setView or any click
     * handler, since those read these fields.
     */
    private void initView() {
        mIvUserAvatar = (NetworkImageView) findViewById(R.id.iv_user_avatar);

        mEditName = (UserEditLayout) findViewById(R.id.layout_edit_name);
        mEditBirthday = (UserEditLayout) findViewById(R.id.layout_edit_birthday);
        mEditEducation = (UserEditLayout) findViewById(R.id.layout_edit_education);
        mEditBackTime = (UserEditLayout) findViewById(R.id.layout_edit_back_time);
        mEditSlogan = (UserEditLayout) findViewById(R.id.layout_edit_slogan);
        mEditAcceptState = (UserEditLayout) findViewById(R.id.layout_edit_accept_state);
        mEditVipState = (UserEditLayout) findViewById(R.id.layout_edit_vip_state);
        mEditWorkTrade = (UserEditLayout) findViewById(R.id.layout_work_trade);
        mEditWorkDescription = (UserEditLayout) findViewById(R.id.layout_work_description);
        mEditWorkCompany = (UserEditLayout) findViewById(R.id.layout_work_company);
        mEditCompanyJob = (UserEditLayout) findViewById(R.id.layout_company_job);
        mEditWorkExperience = (UserEditLayout) findViewById(R.id.layout_work_experience);
        mEditBroadcast = (UserEditLayout) findViewById(R.id.layout_broadcast);
        mEditNeedDescription = (UserEditLayout) findViewById(R.id.layout_need_description);
        mEditConstellation = (UserEditLayout) findViewById(R.id.layout_constellation);
        mEditFellingState = (UserEditLayout) findViewById(R.id.layout_feeling_state);
        mEditHobby = (UserEditLayout) findViewById(R.id.layout_hobby);
        mEditLiveCity = (UserEditLayout) findViewById(R.id.layout_live_city);
        mEditCountry = (UserEditLayout) findViewById(R.id.mine_layout_country);
    }

    /**
     * Registers this activity as listener for each clickable row. The layout_avatar container has
     * no field of its own and is handled only through its id in onClick.
     */
    private void initClick() {
        findViewById(R.id.layout_avatar).setOnClickListener(this);
        findViewById(R.id.layout_edit_name).setOnClickListener(this);
        findViewById(R.id.layout_edit_birthday).setOnClickListener(this);
        findViewById(R.id.layout_edit_education).setOnClickListener(this);
        findViewById(R.id.layout_edit_back_time).setOnClickListener(this);
        findViewById(R.id.layout_edit_slogan).setOnClickListener(this);
        findViewById(R.id.layout_edit_accept_state).setOnClickListener(this);
        findViewById(R.id.layout_edit_vip_state).setOnClickListener(this);
        findViewById(R.id.layout_work_trade).setOnClickListener(this);
        findViewById(R.id.layout_work_description).setOnClickListener(this);
        findViewById(R.id.layout_work_company).setOnClickListener(this);
        findViewById(R.id.layout_company_job).setOnClickListener(this);
        findViewById(R.id.layout_work_experience).setOnClickListener(this);
        findViewById(R.id.layout_broadcast).setOnClickListener(this);
        findViewById(R.id.layout_need_description).setOnClickListener(this);
        findViewById(R.id.layout_constellation).setOnClickListener(this);
        findViewById(R.id.layout_feeling_state).setOnClickListener(this);
        findViewById(R.id.layout_hobby).setOnClickListener(this);
        findViewById(R.id.layout_live_city).setOnClickListener(this);
        findViewById(R.id.mine_layout_country).setOnClickListener(this);
    }

    /**
     * Redraws every profile row from mUserDetail instead of updating the one changed row, so after
     * any edit the rows it covers match the working copy.
     */
    private void setView() {
        mIvUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(this,mUserDetail.getAvatar(),100,100));
        mEditName.setTvUserInfo(mUserDetail.getUserNickName());
        // The stored birthday string is turned into Unix time with TimeUtils.getUnixTime, boxed
        // with Long.valueOf, and then formatted with a year, month and day pattern for display.
        mEditBirthday.setTvUserInfo(TimeUtils.getTime(Long.valueOf(TimeUtils.getUnixTime(mUserDetail.getBirthday())), "yyyy年MM月dd日"));
        mEditEducation.setTvUserInfo(mUserDetail.getEducation());
        // Return time is stored in the same string form as the birthday and is formatted for
        // display by TextUtil.returnTimeFormat.
        mEditBackTime.setTvUserInfo(TextUtil.returnTimeFormat(mUserDetail.getReturn_time()));
        mEditSlogan.setTvUserInfo(mUserDetail.getSign());
        mEditWorkDescription.setTvUserInfo(mUserDetail.getVocation_description());
        mEditWorkCompany.setTvUserInfo(mUserDetail.getCompany());
        mEditCompanyJob.setTvUserInfo(mUserDetail.getPosition());
        mEditWorkExperience.setTvUserInfo(mUserDetail.getExperience());
        mEditNeedDescription.setTvUserInfo(mUserDetail.getHorn_description());
        mEditConstellation.setTvUserInfo(mUserDetail.getStar());
        mEditFellingState.setTvUserInfo(mUserDetail.getAffective());
        mEditHobby.setTvUserInfo(mUserDetail.getInterest());
        // Only the city id is stored, and the name is looked up in DataCenter, so an unknown id
        // shows an empty row.
        mEditLiveCity.setTvUserInfo(getCityName(mUserDetail.getCity_id()));
        mEditCountry.setTvUserInfo(mUserDetail.getHome());

        // The work trade row shows an icon rather than text: the vocation's small_image name is
        // resolved to a drawable resource id. An empty name from getVocationTag goes through the
        // same lookup.
        int infoRes = ViewIdUtils.getDrawableResourceByName(this, getVocationTag());
        mEditWorkTrade.setIvInfoTag(infoRes);
        // The broadcast row shows the horn name that matches mUserDetail's horn id, or nothing
        // when it has none.
        mEditBroadcast.setTvInfoTag(getBroadcastTag());
    }

    /**
     * Dispatches on the clicked view id. Text fields open EditTextActivity with the current row
     * text and a maximum length: 10 for the name, 30 for the signature and 15 for the rest.
     * Pickers open a child activity for a result, and birthday and return time use dialogs that
     * write back at once.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_edit_name:
                startEditTextActivity(REQUEST_CODE_NAME, mEditName.getUserText(), 10, "用户名");

                break;
            case R.id.layout_edit_birthday:
                // The dialog starts at the stored birthday. Its callback turns the chosen long
                // back into the string form mUserDetail keeps, then redraws the rows.
                DialogUtils.showBirthdayDialog(this, TimeUtils.getUnixTime(mUserDetail.getBirthday()), new DialogUtils.OnSetBirthdayCallback() {
                    @Override
                    public void onSetBirthday(long birthday) {
                        mUserDetail.setBirthday(TimeUtils.format2UnixTime2String(birthday));
                        setView();
                    }
                });
                break;
            case R.id.layout_edit_education:
                // The current education is passed to the picker under the "edu" key, and the
                // choice comes back as SELECT_EDUCATION.
                Bundle data = new Bundle();
                data.putString("edu", mUserDetail.getEducation());
                gotoActivityForResult(REQUEST_CODE_EDUCATION, EducationNewActivity.class, data);
                break;
            case R.id.layout_edit_back_time:
                // Return time reuses the birthday callback type, so only the dialog and the field
                // it sets differ from the birthday case.
                DialogUtils.showReturnTimeDialog(this, TimeUtils.getUnixTime(mUserDetail.getReturn_time()), new DialogUtils.OnSetBirthdayCallback() {
                    @Override
                    public void onSetBirthday(long birthday) {
                        mUserDetail.setReturn_time(TimeUtils.format2UnixTime2String(birthday));
                        setView();
                    }
                });
                break;
            case R.id.layout_edit_slogan:
                startEditTextActivity(REQUEST_CODE_SIGN, mEditSlogan.getUserText(), 30, "个性签名");
                break;
            case R.id.layout_edit_accept_state:
                // Status screens are opened without a result, so the flag is the only way the
                // status rows get refreshed when the user comes back.
                gotoActivity(CertStatActivity.class);
                mNeedReGetUserStatus = true;
                break;
            case R.id.layout_edit_vip_state:
                mNeedReGetUserStatus = true;
                // Routing by mVipStatus: 1 opens IdentifyDetailActivity for the logged-in user, -2
                // opens PlusActivity, and -1, 0 or any other value opens CertApplyStatActivity.
                // The flag is set first on every path.
                if (mVipStatus == 1) {
                    Bundle vipBundle = new Bundle();
                    vipBundle.putString("userId", AccountManager.newInstance().getLoginUid());
                    gotoActivity(IdentifyDetailActivity.class, vipBundle);
                } else if (mVipStatus == -2) {
                    gotoActivity(PlusActivity.class);
                } else {
                    gotoActivity(CertApplyStatActivity.class);
                }
                break;
            case R.id.layout_work_trade:
                // VocationActivity returns SELECT_VOCATION and, optionally,
                // SELECT_VOCATION_ENTITY, and both are read under REQUEST_CODE_SELECT_VOCATION.
                gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, VocationActivity.class);
                break;
            case R.id.layout_work_description:
                startEditTextActivity(REQUEST_CODE_WORK_DESCRIPTION, mEditWorkDescription.getUserText(), 15, "职业描述");
                break;
            case R.id.layout_work_company:
                startEditTextActivity(REQUEST_CODE_WORK_COMPANY, mEditWorkCompany.getUserText(), 15, "所在企业");
                break;
            case R.id.layout_company_job:
                startEditTextActivity(REQUEST_CODE_COMPANY_JOB, mEditCompanyJob.getUserText(), 15, "公司职务");
                break;
            case R.id.layout_work_experience:
                gotoActivityForResult(REQUEST_CODE_EXPERIENCE, ExperienceActivity.class);
                break;
            case R.id.layout_broadcast:
                // The current horn id is passed in, and the choice comes back under
                // REQUEST_CODE_SELECT_HORN in the SELECT_HORN extra.
                HornActivity.startActivity(this, mUserDetail.getHorn_id(), REQUEST_CODE_SELECT_HORN);
                break;
            case R.id.layout_need_description:
                startEditTextActivity(REQUEST_CODE_NEED_DESCRIPTION, mEditNeedDescription.getUserText(), 15, "需求描述");
                break;
            case R.id.layout_constellation:
                gotoActivityForResult(REQUEST_CODE_STAR, StarActivity.class);
                break;
            case R.id.layout_feeling_state:
                gotoActivityForResult(REQUEST_CODE_FELLING_STATE, LoveStatActivity.class);
                break;
            case R.id.layout_hobby:
                gotoActivityForResult(REQUEST_CODE_HOBBY, InterestActivity.class);
                break;
            case R.id.layout_live_city:
                gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
                break;
            case R.id.mine_layout_country:
                // The country row edits the free-text home field, not country_id.
                startEditTextActivity(REQUEST_CODE_COUNTRY, mEditCountry.getUserText(), 15, "我的家乡");
                break;
            case R.id.layout_avatar:
                editUserAvatar();
                break;

        }
    }

    /**
     * Opens GalleryFinal for a single photo with the camera allowed and square cropping forced,
     * using request code 2. Its result arrives through the callback below rather than through
     * onActivityResult.
     */
    private void editUserAvatar() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(2, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultlist) {
                // Only the first photo is used. An empty or null list, like the failure callback,
                // leaves the avatar unchanged.
                if (resultlist != null && resultlist.size() > 0) {
                    final PhotoInfo pif = resultlist.get(0);
                    sendAvatar(pif.getPhotoPath());
                }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Runs two steps in a chain: first upload the local file to get a remote URL, then register
     * that URL as the head image. The progress dialog opened here is dismissed on each of the
     * three outcomes: upload failure, update failure and update success.
     */
    private void sendAvatar(String imageURL) {
        showProgressDialog();
        UploadUtil.sendImage(imageURL, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String picUrl, int imageid) {
                AccountManager.newInstance().updateHead(picUrl, new IUpdateHeadViewCallback() {
                    @Override
                    public void updateSuccess(String avatar, String uid) {
                        dismissProgressDialog();
                        // The avatar is saved on the server at once, separately from the menu
                        // save. The working copy is updated only if it has loaded, while the image
                        // view is refreshed either way.
                        if (mUserDetail != null) {
                            mUserDetail.setAvatar(avatar);
                        }
                        // Requests the avatar at 100 by 100, the same size setView uses, so both
                        // paths show the same image variant.
                        mIvUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(UserEditActivity.this, avatar, 100, 100));
                    }

                    @Override
                    public void updateFailed(String msg) {
                        dismissProgressDialog();
                    }
                });
            }

            @Override
            public void onUploadImageFailed(String errMsg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Applies a child activity's result to mUserDetail and redraws the rows. Cancelled results and
     * results without a data intent are ignored, and most cases also skip an empty or missing
     * value, leaving the field as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case REQUEST_CODE_NAME:
                    // EditTextActivity returns the edited text under newText. An empty string is
                    // treated like no change, so a field cannot be cleared this way.
                    String newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setUserNickName(newText);
                        setView();
                    }
                    break;
                case REQUEST_CODE_EDUCATION:
                    if (data.hasExtra("SELECT_EDUCATION")) {
                        String education = data.getStringExtra("SELECT_EDUCATION");
                        mUserDetail.setEducation(education);
                        setView();
                    }
                    break;

                case REQUEST_CODE_SIGN:
                    newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setSign(newText);
                        setView();
                    }
                    break;
                case REQUEST_CODE_WORK_DESCRIPTION:
                    newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setVocation_description(newText);
                        setView();
                    }
                    break;
                case REQUEST_CODE_WORK_COMPANY:
                    newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setCompany(newText);
                        setView();
                    }
                    break;
                case REQUEST_CODE_COMPANY_JOB:
                    newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setPosition(newText);
                        setView();
                    }
                    break;
                case REQUEST_CODE_EXPERIENCE:
                    if (data.hasExtra("SELECT_EXPERIENCE")) {
                        // SELECT_EXPERIENCE is a 1-based position in ExperienceActivity.exp, so 3
                        // maps to exp[2]. The default of 0, used when the extra is missing, is
                        // skipped.
                        int experience = data.getIntExtra("SELECT_EXPERIENCE", 0);
                        if (experience > 0) {
                            mUserDetail.setExperience(ExperienceActivity.exp[experience - 1].name);
                            setView();
                        }
                    }
                    break;
                case REQUEST_CODE_NEED_DESCRIPTION:
                    newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setHorn_description(newText);
                        setView();
                    }
                    break;

                case REQUEST_CODE_STAR:
                    if (data.hasExtra("SELECT_STAR")) {
                        // SELECT_STAR is also 1-based, so star 1 reads Lovetes[0]. Both values are
                        // stored: the number is what sendUserDetail submits, and the name is what
                        // the row shows.
                        int star = data.getIntExtra("SELECT_STAR", 0);
                        if (star > 0) {
                            mUserDetail.setStarType(star);
                            mUserDetail.setStar(StarActivity.Lovetes[star - 1].name);
                            setView();
                        }
                    }
                    break;

                case REQUEST_CODE_FELLING_STATE://选择的是情感状态
                    if (data.hasExtra("SELECT_LOVE")) {
                        String feelingState = data.getStringExtra("SELECT_LOVE");
                        if (!TextUtils.isEmpty(feelingState)) {
                            mUserDetail.setAffective(feelingState);
                            setView();
                        }
                    }
                    break;
                case REQUEST_CODE_HOBBY:
                    // Builds the display text: the chosen interest names, or the previous value if
                    // none came back, followed by two spaces and the custom text when there is
                    // one. For example, names "A B" plus custom text "C" give "A B  C". The custom
                    // text is also stored alone for the request.
                    Bundle bundle = data.getExtras();
                    String interest = bundle.getString("SELECT_INTEREST");
                    String interest_string = bundle.getString("KEY_SELECT_INTEREST_STRING");
                    if(TextUtils.isEmpty(interest)){
                        interest = mUserDetail.getInterest();
                    }
                    if(!TextUtils.isEmpty(interest_string)){
                        interest = interest + "  " + interest_string;
                        mUserDetail.setInterestCustom(interest_string);
                    }
                    mUserDetail.setInterest(interest);
                    String strid = bundle.getString("SELECT_STRID");
                    if(!TextUtils.isEmpty(strid)){
                        // The last character of SELECT_STRID is dropped, so a list such as "3,7,"
                        // becomes "3,7". An empty value keeps the previous interest ids.
                        strid = strid.substring(0, strid.length()-1);
                        mUserDetail.setInterestId(strid);

                    }
                    setView();
                    break;

                case REQUEST_CODE_SELECT_CITY:
                    if (data.hasExtra("SELECT_CITY")) {
                        City mCity = (City) data.getSerializableExtra("SELECT_CITY");
                        if (mCity != null) {
                            // Only the region id is stored, and setView looks up the name to
                            // display through getCityName.
                            mUserDetail.setCity_id(mCity.getRegion_id());
                            setView();
                        }
                    }
                    break;
                case REQUEST_CODE_COUNTRY:
                    newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        mUserDetail.setHome(newText);
                        setView();
                    }
                    break;
                case REQUEST_CODE_SELECT_VOCATION:
                    if (data.hasExtra("SELECT_VOCATION")) {
                        Vocation vocation = (Vocation) data.getSerializableExtra("SELECT_VOCATION");
                        if (vocation != null) {
                            // Two ids are kept. vocation_id drives the icon in setView, while the
                            // pid of SELECT_VOCATION_ENTITY is what sendUserDetail submits as the
                            // vocation id.
                            mUserDetail.setVocation_id(vocation.getVocation_id());
                            setView();
                        }
                        if (data.hasExtra("SELECT_VOCATION_ENTITY")) {
                            Vocation.VocationArrEntity vocationArrEntity = (Vocation.VocationArrEntity) data.getSerializableExtra("SELECT_VOCATION_ENTITY");
                            mUserDetail.setVocationEntityId(vocationArrEntity.getPid());
                        }
                    }
                    break;
                case REQUEST_CODE_SELECT_HORN:
                    if (data.hasExtra("SELECT_HORN")) {
                        String hornId = data.getStringExtra("SELECT_HORN");
                        if (!TextUtils.isEmpty(hornId)) {
                            mUserDetail.setHorn_id(hornId);
                            setView();
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Reorders the arguments to match EditTextActivity: title, current text, maximum length, then
     * request code.
     */
    private void startEditTextActivity(int requestCode, String text, int maxLength, String titleText) {
        EditTextActivity.startActivity(this, titleText, text, maxLength, requestCode);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single text action that is always shown. onMenuItemClick saves on any item click
        // without checking which item it was.
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return (super.onCreateOptionsMenu(menu));
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        sendUserDetail();
        return super.onMenuItemClick(item);
    }

    /**
     * Returns an empty string when DataCenter has no city for the id, so the row shows blank text
     * rather than the raw id.
     */
    private String getCityName(String cityId) {
        City mCity = DataCenter.getInstance().getCityById(cityId);
        return mCity != null ? mCity.getRegion_name() : "";
    }

    /**
     * Empty when the profile has no horn id or DataCenter has no matching horn.
     */
    private String getBroadcastTag() {
        if (!TextUtils.isEmpty(mUserDetail.getHorn_id())) {
            Horn horn = DataCenter.getInstance().getHornById(mUserDetail.getHorn_id());
            if (horn != null) {
                return horn.getHorn_name();
            }
        }
        return "";
    }

    /**
     * Returns the vocation's small_image name for setView to resolve into a drawable. It is empty
     * when there is no vocation id or no match.
     */
    private String getVocationTag() {
        if (!TextUtils.isEmpty(mUserDetail.getVocation_id())) {
            Vocation vocation = DataCenter.getInstance().getVocationById(mUserDetail.getVocation_id());
            if (vocation != null) {
                return vocation.getSmall_image();
            }
        }
        return "";
    }

    /**
     * Sends two independent requests for the logged-in user: certification status for the accept
     * row, and a type query with the fixed arguments 4 and 1 for the VIP row. Failures are
     * ignored, so both rows keep their previous text.
     */
    private void getUserStatus() {
        AccountManager.newInstance().getCretStat(mLoginUserId, new ICretStatCallBack() {
            @Override
            public void getStatSuccess(int stat) {
                // The second argument is true for -2 and 0, which the codes in
                // getUserIdentityStatus list as not certified and rejected, and false otherwise.
                mEditAcceptState.setTvUserInfo(getUserIdentityStatus(stat), stat == -2 || stat == 0);
            }
            @Override
            public void getStatFail(String errmsg) {

            }
        });


        AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, new ICretTypeCallBack() {
            @Override
            public void getTypeSuccess(int stat, int type) {
                // Stored before the row is updated, so the next VIP row click routes on this
                // value.
                mVipStatus = stat;
                mEditVipState.setTvUserInfo(getVipStatus(stat), stat == -2 || stat == 0);
            }

            @Override
            public void getTypeFail(String errmsg) {

            }
        });

    }

    /**
     * 用户身份认证状态 -2:--未认证 -1:--正在审核中 0:--审核未通过 1:--以认证
     */
    public String getUserIdentityStatus(int status) {
        // Codes outside -2 to 1 leave the string empty, so the row shows blank text.
        String userStatus = "";

        switch (status) {
            case -2:
                userStatus = "未认证";
                break;
            case -1:
                userStatus = "正在审核中";
                break;
            case 0:
                userStatus = "审核未通过";
                break;
            case 1:
                userStatus = "已认证";
                break;
        }

        return userStatus;
    }

    public String getVipStatus(int typeStat) {
        // Uses the same code set as getUserIdentityStatus. The labels for -1, 0 and 1 are the
        // same, and only the -2 label differs.
        String userStatus = "";
        switch (typeStat) {
            case -2:
                userStatus = "申请加V";
                break;// 未认证
            case -1:
                userStatus = "正在审核中";
                break;// 审核中
            case 0:
                userStatus = "审核未通过";
                break;//审核未通过
            case 1:
                userStatus = "已认证";
                break;// 以认证
        }

        return userStatus;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after every return to this screen, but statuses are fetched again only
        // when a status screen was visited. Clearing the flag right away stops later resumes from
        // repeating the requests.
        if (mNeedReGetUserStatus) {
            getUserStatus();
            mNeedReGetUserStatus = false;
        }
    }

    /**
     * 获取所需参数
     */
    private void sendUserDetail() {
        // Nothing is sent before the profile has loaded.
        if (mUserDetail == null) {
            return;
        }
        showProgressDialog();
        String loginUserId = AccountManager.newInstance().getLoginUid();
        String userNickName = mUserDetail.getUserNickName();
        String birthdayTime = mUserDetail.getBirthday();

        // Country, city, school, vocation entity and horn ids are held as strings and parsed to
        // int here, because updateMine takes them as int.
        int countryId = Integer.parseInt(mUserDetail.getCountry_id());
        int cityId = Integer.parseInt(mUserDetail.getCity_id());
        int schoolId = Integer.parseInt(mUserDetail.getSchool_id());
        String schoolName = mUserDetail.getSchool_name();
        // The submitted vocation id is the entity pid stored in onActivityResult, not vocation_id.
        int vocationId = Integer.parseInt(mUserDetail.getVocationEntityId());
        String vocationDes = mUserDetail.getVocation_description();
        int hornId = Integer.parseInt(mUserDetail.getHorn_id());
        String hornDesc = mUserDetail.getHorn_description();
        String sign = mUserDetail.getSign();
        String loveStat = mUserDetail.getAffective();
        String home = mUserDetail.getHome();
        String strid = mUserDetail.getInterestId();
        // The numeric star type set from SELECT_STAR, not the display name shown in the row.
        int star = mUserDetail.getStarType();

        String sex = mUserDetail.getSex();
        String interest_string = mUserDetail.getInterestCustom();
        String education = mUserDetail.getEducation();
        String returnTime = mUserDetail.getReturn_time();
        String company = mUserDetail.getCompany();
        String position = mUserDetail.getPosition();
        String experience = mUserDetail.getExperience();

        // The third argument is passed as null. On success the screen closes. On failure it stays
        // open with the server's message, and the edits remain in mUserDetail.
        AccountManager.newInstance().updateMine(
                loginUserId, userNickName, null, birthdayTime, countryId, cityId, schoolId,
                schoolName, vocationId, vocationDes, hornId, hornDesc, sign,
                loveStat, home, strid, star, sex, interest_string, education,
                returnTime, company, position, experience,
                new IUpdateMineCallback() {
                    @Override
                    public void updateSuccess(UserInfo userInfo, String msg) {
                        dismissProgressDialog();
                        showToast(UserEditActivity.this, "资料更新成功");
                        finish();
                    }

                    @Override
                    public void updateFailed(String msg) {
                        dismissProgressDialog();
                        showToast(UserEditActivity.this, msg);
                    }
                }
        );
    }

    /**
     * Fetches the logged-in user's detail when no profile came with the intent, and uses the
     * user_info part of the response as the working copy. On error the dialog closes and the rows
     * stay empty.
     */
    private void getUserDetail() {
        showProgressDialog();
        UserInfoManager.newInstance().callUserInfoDetail(mLoginUserId, new IBaseRequestCallback<UserDetail>() {
            @Override
            public void onRequestSuccess(UserDetail userDetail) {
                dismissProgressDialog();
                mUserDetail = userDetail.getUser_info();
                setView();
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
            }
        });
    }


}
