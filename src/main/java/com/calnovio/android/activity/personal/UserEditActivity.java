/*
 * Lets the signed-in user view and change their profile one field at a time. Each row opens a
 * picker, dialog or text editor, and the result comes back through onActivityResult or a dialog
 * callback. That handler writes the value into the UserInfoMessage model, redraws every row with
 * setView and sends only that field to the server through updateUserInfo. The profile comes either
 * from the launching intent or from a detail request, and the education records are loaded
 * separately into recordList. Certification and V states are fetched on start, and fetched again
 * on resume after the user visits those screens.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CityPickerActivity;
import com.calnovio.android.activity.event.EditTextActivity;
import com.calnovio.android.adapter.home.RecordDateAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.modle.Horn;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.modle.UserInfoMessage;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.MyListView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.UserEditLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改个人信息
 */
public class UserEditActivity extends BaseAppActivity implements View.OnClickListener {

  /**
   * Extra key under which startActivity stores the profile and initEventAndData reads it back with
   * getSerializableExtra.
   */
  public static final String KEY_USER_INFO = "key_user_info";

  /**
   * Request codes 1 to 9 and 16 to 22 are all distinct, because onActivityResult tells the
   * returning screens apart only by this value. A new screen needs a new unused code and a
   * matching case there.
   */
  public static final int REQUEST_CODE_NAME = 1;
  public static final int REQUEST_CODE_EDUCATION = 2;
  public static final int REQUEST_CODE_SIGN = 3;
  public static final int REQUEST_CODE_WORK_DESCRIPTION = 4;
  public static final int REQUEST_CODE_WORK_COMPANY = 5;
  public static final int REQUEST_CODE_COMPANY_JOB = 6;
  public static final int REQUEST_CODE_EXPERIENCE = 7;
  public static final int REQUEST_CODE_NEED_DESCRIPTION = 8;
  public static final int REQUEST_CODE_STAR = 9;

  public static final int REQUEST_CODE_FELLING_STATE = 16;
  public static final int REQUEST_CODE_HOBBY = 17;
  public static final int REQUEST_CODE_SELECT_CITY = 18;
  public static final int REQUEST_CODE_COUNTRY = 19;
  public static final int REQUEST_CODE_SELECT_VOCATION = 20;
  public static final int REQUEST_CODE_SELECT_HORN = 21;
  public static final int REQUEST_CODE_SELECT_PERFECT = 22;

  private NetworkImageView mIvUserAvatar;
  private UserEditLayout mEditName;
  private UserEditLayout mEditBirthday;
  private UserEditLayout mEditEducation;
  private UserEditLayout mEditBackTime;
  private UserEditLayout mEditSlogan;
  private UserEditLayout mEditWorkTrade;
  private UserEditLayout mEditWorkDescription;
  private UserEditLayout mEditWorkCompany;
  private UserEditLayout mEditCompanyJob;
  private UserEditLayout mEditWorkExperience;
  private UserEditLayout mEditBroadcast;
  private UserEditLayout mEditNeedDescription;
  private UserEditLayout mEditConstellation;
  private UserEditLayout mEditFellingState;
  private UserEditLayout mEditHobby;
  private UserEditLayout mEditLiveCity;
  private UserEditLayout mEditCountry;
  /**
   * The model every row is drawn from. Each edit changes it before setView runs, so the screen
   * shows the new value while the server update is still pending.
   */
  private UserInfoMessage mUserDetail;
  /**
   * Set by the certification and V rows so that onResume fetches both states again once the user
   * comes back. It is cleared after that one fetch.
   */
  private boolean mNeedReGetUserStatus = false;
  private String mLoginUserId;
  /**
   * Last state from getCretType. onClick treats 1 as already V, -2 as not applied, and any other
   * value as an application in progress or refused.
   */
  private int mVipStatus;
  private MyListView mListViewRecord;
  private RecordDateAdapter adapter;
  private TextView btnPerfectCancel;
  private TextView btnPerfectSure;
  /**
   * Rebuilt on each initPerfectPp call and set to null whenever it is dismissed, so a null value
   * means no popup is up.
   */
  private PopupWindow perfectDataWindow;
  /**
   * Inflated once in initPerfectView and reused as the content of each new PopupWindow. The old
   * window is dismissed before a new one takes the view.
   */
  private View perfectDataWindowView;


   /**
    * Certification state from getCretStat, with 1 meaning certified. getRecordDetail reads it to
    * decide whether the empty-record title row is shown.
    */
   private int stats;//认证状态

  private TextView mTvAddRecord;//添加记录tv
  private View mTvAddRecordLine;
  private RelativeLayout rlTitle;

  /**
   * Created once and only cleared and refilled, so the RecordDateAdapter built on it sees new
   * records without being handed a new list. Its size drives the add-record limit in onClick.
   */
  private List<Colleges> recordList = new ArrayList<>();

  /**
   * Passing a null profile is allowed: initEventAndData then requests the detail from the server
   * instead of drawing right away.
   */
  public static void startActivity(Context context, UserInfoMessage userInfoMessage) {
    Intent intent = new Intent(context, UserEditActivity.class);
    intent.putExtra(KEY_USER_INFO, userInfoMessage);
    context.startActivity(intent);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_user_edit;
  }

  @Override
  protected void initEventAndData() {
    // Null when the caller passed no profile, which picks the branch below.
    mUserDetail = (UserInfoMessage) getIntent().getSerializableExtra(KEY_USER_INFO);
    mLoginUserId = AccountManager.newInstance().getLoginUid();
    // Runs as two async requests. Their answers set stats and mVipStatus and toggle the add-record
    // views.
    getUserStatus();
    initView();
    initClick();
    // Without a passed-in profile, getUserDetail fetches it and then itself calls getRecordDetail
    // and setView. With one, both are called here directly.
    if (mUserDetail==null){
      getUserDetail();
    }else {
      setView();
      getRecordDetail();
    }

    // Only inflates the popup content and hooks its buttons. The popup itself is built later by
    // initPerfectPp.
    initPerfectView();
  }

  /**
   * Caches the rows and text views. It must run before initClick, which calls setOnClickListener
   * on mTvAddRecord and privacySetView.
   */
  private void initView() {
    mIvUserAvatar = (NetworkImageView) findViewById(R.id.iv_user_avatar);

    mEditName = (UserEditLayout) findViewById(R.id.layout_edit_name);
    mEditBirthday = (UserEditLayout) findViewById(R.id.layout_edit_birthday);
    mEditEducation = (UserEditLayout) findViewById(R.id.layout_edit_education);
    mEditBackTime = (UserEditLayout) findViewById(R.id.layout_edit_back_time);
    mEditSlogan = (UserEditLayout) findViewById(R.id.layout_edit_slogan);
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
    mListViewRecord = (MyListView) findViewById(R.id.listview_experience);
    mTvAddRecord = (TextView) findViewById(R.id.tv_add_record);
    mTvAddRecordLine = findViewById(R.id.tv_add_record_line);
    rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
    txtCountryContent = (TextView) findViewById(R.id.txt_country_content);
    txtSchoolContent = (TextView) findViewById(R.id.txt_school_content);
    txtMajorContent = (TextView) findViewById(R.id.txt_major_content);
    privacySetView = (TextView) findViewById(R.id.tv_grade_msg);
  }
  private TextView privacySetView;

  /**
   * Routes every editable row to onClick. The two popup buttons are hooked separately in
   * initPerfectView, because they live in the inflated popup view and not in the activity layout.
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
    findViewById(R.id.iv_back_task).setOnClickListener(this);
    mTvAddRecord.setOnClickListener(this);
    privacySetView.setOnClickListener(this);


  }

  /**
   * Redraws every row from mUserDetail, not only the changed one, which is why each handler just
   * updates the model and calls it. The birthday string is turned into Unix time and shown as
   * yyyy年MM月dd日. The city is shown by name, looked up from city_id.
   */
  private void setView() {
    mIvUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(this, mUserDetail.getAvatar(), 100, 100));

    mEditName.setTvUserInfo(mUserDetail.getUserNickName());
    mEditBirthday.setTvUserInfo(TimeUtils.getTime(TimeUtils.getUnixTime(mUserDetail.getBirthday()), "yyyy年MM月dd日"));
    mEditEducation.setTvUserInfo(mUserDetail.getEducation());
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
    mEditLiveCity.setTvUserInfo(getCityName(mUserDetail.getCity_id()));
    mEditCountry.setTvUserInfo(mUserDetail.getHome());
    // getVocationTag returns an image name, which is turned into a drawable resource id here. The
    // trade row therefore shows an icon rather than text, while the broadcast row below shows the
    // horn name.
    int vocationTag = ViewIdUtils.getDrawableResourceByName(UserEditActivity.this, getVocationTag());
    mEditWorkTrade.setIvInfoTag(vocationTag);
    mEditBroadcast.setTvInfoTag(getBroadcastTag());
  }

  /**
   * Must run before the first initPerfectPp, which wraps perfectDataWindowView and anchors on
   * btnPerfectSure.
   */
  public void initPerfectView() {
    // 一个自定义的布局，作为显示的内容
    perfectDataWindowView = View.inflate(this, R.layout.popup_perfect_data_status, null);
    btnPerfectCancel = (TextView) perfectDataWindowView.findViewById(R.id.btn_perfect_cancel);
    btnPerfectCancel.setOnClickListener(this);
    btnPerfectSure = (TextView) perfectDataWindowView.findViewById(R.id.btn_perfect_sure);
    btnPerfectSure.setOnClickListener(this);

  }

  @SuppressWarnings("deprecation")
  public void initPerfectPp() {
    // A popup still showing is closed first, so two windows never share the same content view.
    if (perfectDataWindow != null && perfectDataWindow.isShowing()) {
      perfectDataWindow.dismiss();
      perfectDataWindow = null;
    }
    perfectDataWindow = new PopupWindow(perfectDataWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    // This background is replaced by the colour drawable just below. A PopupWindow needs a
    // non-null background to close on back or an outside touch.
    perfectDataWindow.setBackgroundDrawable(new BitmapDrawable());
    ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
    perfectDataWindow.setBackgroundDrawable(cd);
    perfectDataWindow.showAtLocation(btnPerfectSure, Gravity.CENTER, 0, 0);
    // Focusable is already set by the constructor's last argument; update applies the window
    // settings to the shown popup.
    perfectDataWindow.setFocusable(true);
    perfectDataWindow.update();
  }


  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.layout_avatar://修改用户头像
        editUserAvatar();
        break;
      case R.id.layout_edit_name://修改用户名
        // Arguments are request code, current text, max length and editor title. The name allows
        // 10 characters, the signature 30 and the other text rows 15.
        startEditTextActivity(REQUEST_CODE_NAME, mEditName.getUserText(), 10, "用户名");
        break;
      case R.id.layout_edit_birthday://修改用户生日
        // The dialog returns the chosen time as a long. It is stored as a formatted string in the
        // model, shown, and then sent as the birthday field.
        DialogUtils.showBirthdayDialog(this, TimeUtils.getUnixTime(mUserDetail.getBirthday()), aLong -> {
          String newTime = TimeUtils.format2UnixTime2String(aLong);
          mUserDetail.setBirthday(newTime);
          setView();
          updateUserInfo("birthday", newTime);
        });
        break;
      case R.id.layout_edit_back_time://修改回国时间
        DialogUtils.showReturnTimeDialog(this, TimeUtils.getUnixTime(mUserDetail.getReturn_time()), aLong -> {
          String newTime = TimeUtils.format2UnixTime2String(aLong);
          mUserDetail.setReturn_time(newTime);
          setView();
          updateUserInfo("return_time", newTime);
        });
        break;
      case R.id.layout_edit_education:
        Bundle bundle = new Bundle();
        // The current education is passed so the picker can start from it. The choice returns
        // under SELECT_EDUCATION.
        bundle.putString("edu", mUserDetail.getEducation());
        gotoActivityForResult(REQUEST_CODE_EDUCATION, EducationNewActivity.class, bundle);
        break;
      case R.id.layout_edit_slogan:
        startEditTextActivity(REQUEST_CODE_SIGN, mEditSlogan.getUserText(), 30, "个性签名");
        break;
      case R.id.layout_edit_accept_state:
        gotoActivity(CertStatActivity.class);
        // The flag is set when the certification screen opens, so onResume refreshes stats once
        // the user returns.
        mNeedReGetUserStatus = true;
        break;
      // 修改vip状态
      case R.id.layout_edit_vip_state:
        mNeedReGetUserStatus = true;
        // With 1 the V detail screen opens for the logged-in uid, and with -2 the apply screen
        // opens. Every other state, including the initial 0 before getCretType answers, opens the
        // application-status screen.
        if (mVipStatus == 1) {//已加V

          Bundle args = new Bundle();
          args.putString("userId",AccountManager.newInstance().getLoginUid());
          gotoActivity(IdentifyDetailActivity.class,args);

        }else if (mVipStatus == -2){//未申请加V

          gotoActivity(PlusActivity.class);

        }else {

          gotoActivity(CertApplyStatActivity.class);

        }
        break;
      case R.id.layout_work_trade://行业标签
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, VocationActivity.class);
        break;
      case R.id.layout_work_description://职业描述
        startEditTextActivity(REQUEST_CODE_WORK_DESCRIPTION, mEditWorkDescription.getUserText(), 15, "职业描述");
        break;
      case R.id.layout_work_company://所在公司
        startEditTextActivity(REQUEST_CODE_WORK_COMPANY, mEditWorkCompany.getUserText(), 15, "所在企业");
        break;
      case R.id.layout_company_job://公司职务
        startEditTextActivity(REQUEST_CODE_COMPANY_JOB, mEditCompanyJob.getUserText(), 15, "公司职务");
        break;
      case R.id.layout_work_experience://工作经验
        gotoActivityForResult(REQUEST_CODE_EXPERIENCE, ExperienceActivity.class);
        break;
      case R.id.layout_broadcast://需求广播
        // The current horn id is handed over, and the choice comes back under SELECT_HORN with
        // REQUEST_CODE_SELECT_HORN.
        HornActivity.startActivity(this, mUserDetail.getHorn_id(), REQUEST_CODE_SELECT_HORN);
        break;
      case R.id.layout_need_description://需求描述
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
        startEditTextActivity(REQUEST_CODE_COUNTRY, mEditCountry.getUserText(), 15, "我的家乡");
        break;
      // The cancel and sure buttons sit in the popup view; initPerfectView registers this activity
      // as their listener.
      case R.id.btn_perfect_cancel:
        perfectDataWindow.dismiss();
        perfectDataWindow = null;
        break;
      case R.id.btn_perfect_sure:
        // The popup is closed before the next screen opens, and nulled so initPerfectPp builds a
        // fresh one next time.
        perfectDataWindow.dismiss();
        perfectDataWindow = null;
        // Both record screens get the same bundle from buildData and return with
        // REQUEST_CODE_SELECT_PERFECT, whose handler reloads the records.
        gotoActivityForResult(REQUEST_CODE_SELECT_PERFECT, PerfectExperienceActivity.class, buildData());
        break;
      case R.id.tv_add_record://添加履历
        // With no records the user is first offered the perfect-data popup. At exactly 3 records a
        // toast stops them. Otherwise AbroadExperienceActivity opens. The button is only visible
        // when certified, as getUserIdentityStatus decides.
        if (recordList == null || recordList.size() == 0) {
          initPerfectPp();
        } else {
          if (recordList.size() == 3) {
            showToast("最多可填3个");
          } else {
            gotoActivityForResult(REQUEST_CODE_SELECT_PERFECT, AbroadExperienceActivity.class, buildData());
          }
        }

        break;

        case R.id.iv_back_task:
          finish();
          break;
    }
  }

  /**
   * 修改用户头像
   */
  private void editUserAvatar() {
    // 选择单张图片
    final int REQUEST_SINGLE_CODE = 2;
    boolean enableRotate = false;//旋转
    boolean enableCrop = true;//裁剪
    boolean enableEdit = true;
    boolean enableCamera = true;

    // Asks for one photo, cropped square with cropping forced, with camera and edit on and
    // rotation off.
    FunctionConfig functionConfig = new FunctionConfig.Builder()
            .setEnableEdit(enableEdit)
            .setEnableCrop(enableCrop)
            .setForceCrop(true)
            .setEnableRotate(enableRotate)
            .setEnableCamera(enableCamera)
            .setCropSquare(true)
            .build();
    GalleryFinal.openGallerySingle(REQUEST_SINGLE_CODE, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
      @Override
      public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
        // Only the first returned photo is used. A failed or cancelled pick does nothing.
        if (resultList != null && resultList.size() > 0) {
          String avatarPath = resultList.get(0).getPhotoPath();
          sendAvatar(avatarPath);
        }
      }

      @Override
      public void onHandlerFailure(int requestCode, String errorMsg) {

      }
    });
  }

  /**
   * Uploads the local file first. Only the URL returned by the upload is written to the profile,
   * so the avatar field never points at a device path.
   */
  private void sendAvatar(String avatarPath) {
    UploadUtil.sendImage(avatarPath, new IUploadImageCallback() {
      @Override
      public void onUploadImageSuccess(String imageUrl, int imageId) {
        updateUserInfo("avatar", imageUrl);
        // Kept in the model too, so a later setView draws the new avatar.
        if (mUserDetail != null) {
          mUserDetail.setAvatar(imageUrl);
        }
        // The view is set from the uploaded URL at 100 by 100 without waiting for updateUserInfo
        // to finish.
        mIvUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(UserEditActivity.this, imageUrl, 100, 100));
      }

      @Override
      public void onUploadImageFailed(String errorMsg) {
        showToast(errorMsg);
      }
    });
  }

  /**
   * Sends one field name and value per call. The progress dialog is closed on both outcomes, and
   * on error only a toast appears, while the model and views keep the new value.
   */
  private void updateUserInfo(String field, String value) {
    showProgressDialog();
    AccountManager.newInstance().updateField(field, value, new IBaseRequestCallback<String>() {
      @Override
      public void onRequestSuccess(String s) {
        dismissProgressDialog();
      }

      @Override
      public void onRequestError(int code, String errorMsg) {
        dismissProgressDialog();
        showToast(errorMsg);
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled screen or one with no intent changes nothing. Every case below can therefore
    // read extras from data.
    if (resultCode != RESULT_OK || data == null) {
      return;
    }
    String newText, city_id, horn_id, education, star, affective, interest, interestId;
    switch (requestCode) {

      case REQUEST_CODE_NAME://修改姓名
        newText = data.getStringExtra("newText");
        // Editors return the text under newText. An empty result is skipped, so these rows can be
        // changed but not cleared through the editor.
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setUserNickName(newText);
          setView();
          updateUserInfo("uname", newText);
        }
        break;
      case REQUEST_CODE_EDUCATION://修改学历
        if (data.hasExtra("SELECT_EDUCATION")) {
          education = data.getStringExtra("SELECT_EDUCATION");
          mUserDetail.setEducation(education);

          setView();
          updateUserInfo("education", education);
        }
        break;

      case REQUEST_CODE_SIGN://修改签名
        newText = data.getStringExtra("newText");
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setSign(newText);
          setView();
          updateUserInfo("sign", newText);
        }
        break;
      case REQUEST_CODE_WORK_DESCRIPTION://职业描述
        newText = data.getStringExtra("newText");
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setVocation_description(newText);
          setView();
          updateUserInfo("vocation_description", newText);
        }
        break;
      case REQUEST_CODE_WORK_COMPANY://所在企业
        newText = data.getStringExtra("newText");
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setCompany(newText);
          setView();
          updateUserInfo("company", newText);
        }
        break;
      case REQUEST_CODE_COMPANY_JOB://公司职务
        newText = data.getStringExtra("newText");
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setPosition(newText);
          setView();
          updateUserInfo("position", newText);
        }
        break;
      case REQUEST_CODE_EXPERIENCE://工作经验
        if (data.hasExtra("SELECT_EXPERIENCE")) {
          // The index is 1-based, with 0 meaning nothing chosen. For example 3 shows and sends
          // ExperienceActivity.exp[2].name.
          int index = data.getIntExtra("SELECT_EXPERIENCE", 0);
          if (index > 0) {
            String experience = ExperienceActivity.exp[index - 1].name;
            mUserDetail.setExperience(experience);
            setView();
            updateUserInfo("experience", experience);
          }
        }
        break;
      case REQUEST_CODE_FELLING_STATE://情感状态

        if (data.hasExtra("SELECT_LOVE")) {
          affective = data.getStringExtra("SELECT_LOVE");
          if (!TextUtils.isEmpty(affective)) {
            mUserDetail.setAffective(affective);
            setView();
            updateUserInfo("affective", affective);
          }
        }
        break;
      case REQUEST_CODE_HOBBY://兴趣爱好
        Bundle bundle = data.getExtras();
        interest = bundle.getString("SELECT_INTEREST");
        String interestCustom = bundle.getString("KEY_SELECT_INTEREST_STRING");
        // With no new preset choice the current interest text is kept, so a custom entry can be
        // added to it.
        if (TextUtils.isEmpty(interest)) {
          interest = mUserDetail.getInterest();
        }
        if (!TextUtils.isEmpty(interestCustom)) {
          // The custom text is appended after two spaces, and the combined string goes to
          // interest_string. For example "A" plus custom "B" becomes "A  B".
          interest = interest + "  " + interestCustom;
          mUserDetail.setInterestCustom(interestCustom);
          updateUserInfo("interest_string", interest);
        }
        mUserDetail.setInterest(interest);
        String idstr = bundle.getString("SELECT_STRID");
        if (!TextUtils.isEmpty(idstr)) {
          // The id string loses its last character before being sent as the interest field; for
          // example "12," would become "12".
          interestId = idstr.substring(0, idstr.length() - 1);
          mUserDetail.setInterestId(interestId);
          updateUserInfo("interest", interestId);
        }
        setView();
        break;
      case REQUEST_CODE_NEED_DESCRIPTION://需求描述
        newText = data.getStringExtra("newText");
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setHorn_description(newText);
          setView();
          updateUserInfo("horn_description", newText);
        }
        break;
      case REQUEST_CODE_STAR://星座
        if (data.hasExtra("SELECT_STAR")) {
          // The model keeps both the 1-based index and the name, and the server gets the index as
          // text. For example 5 shows stars[4].name and sends "5".
          int index = data.getIntExtra("SELECT_STAR", 0);
          if (index > 0) {
            mUserDetail.setStarType(index);
            star = StarActivity.stars[index - 1].name;
            mUserDetail.setStar(star);
            setView();
            updateUserInfo("star", index + "");
          }
        }
        break;
      case REQUEST_CODE_SELECT_CITY://选择城市
        if (data.hasExtra("SELECT_CITY")) {
          City city = (City) data.getSerializableExtra("SELECT_CITY");
          if (city != null) {
            // Only the region id is stored. setView maps it back to a name through DataCenter and
            // shows "" when the id is unknown.
            city_id = city.getRegion_id();
            mUserDetail.setCity_id(city_id);
            setView();
            updateUserInfo("city_id", city_id);
          }
        }
        break;
      case REQUEST_CODE_COUNTRY://我的家乡
        newText = data.getStringExtra("newText");
        if (!TextUtils.isEmpty(newText)) {
          mUserDetail.setHome(newText);
          setView();
          updateUserInfo("home", newText);
        }
        break;
      case REQUEST_CODE_SELECT_VOCATION://职业
        if (data.hasExtra("SELECT_VOCATION")) {
          // Stays empty when no Vocation object came back, and that empty id is still sent below.
          String vocation_id = "";
          Vocation vocation = (Vocation) data.getSerializableExtra("SELECT_VOCATION");
          if (vocation != null) {
            vocation_id = vocation.getVocation_id();
            mUserDetail.setVocation_id(vocation_id);
            setView();
          }
          // The parent id of the chosen entry is kept in the model only; just vocation_id is sent
          // to the server.
          Vocation.VocationArrEntity vocationArrEntity = (Vocation.VocationArrEntity) data.getSerializableExtra("SELECT_VOCATION_ENTITY");
          String vocationEntityId = vocationArrEntity.getPid();
          mUserDetail.setVocationEntityId(vocationEntityId);
          updateUserInfo("vocation_id", vocation_id);
        }
        break;
      case REQUEST_CODE_SELECT_HORN://需求广播
        if (data.hasExtra("SELECT_HORN")) {
          horn_id = data.getStringExtra("SELECT_HORN");
          if (!TextUtils.isEmpty(horn_id)) {
            mUserDetail.setHorn_id(horn_id);
            setView();
            updateUserInfo("horn_id", horn_id);
          }
        }
        break;
      case REQUEST_CODE_SELECT_PERFECT://完善信息

        //查询履历
        getRecordDetail();
        break;
    }
  }

  /**
   * Reorders the arguments to match EditTextActivity.startActivity, which takes title, content,
   * max length and then request code.
   */
  private void startEditTextActivity(int requestCode, String content, int maxContentLength, String title) {
    EditTextActivity.startActivity(this, title, content, maxContentLength, requestCode);
  }

  /**
   * Returns "" for an id DataCenter does not know, so the row shows blank instead of failing.
   */
  private String getCityName(String cityId) {
    City city = DataCenter.getInstance().getCityById(cityId);
    if (city != null) {
      return city.getRegion_name();
    }
    return "";
  }

  /**
   * Returns "" when no horn is set or the id is unknown, leaving the broadcast tag empty.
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
   * Returns the vocation's small image name, or "" when none is set or known. setView resolves it
   * to a drawable id.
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
   * 根据 用户认证状态 获取字符串状态描述
   */
  public String getUserIdentityStatus(int status) {
    String userStatus;
    // Besides the text, this sets the add-record button and its divider: shown only for 1
    // (certified) and hidden for -2, -1 and 0. Any other value leaves them as they were and
    // returns "".
    switch (status) {
      case -2:
        userStatus = "未认证";
        mTvAddRecord.setVisibility(View.GONE);
        mTvAddRecordLine.setVisibility(View.GONE);
        break;
      case -1:
        userStatus = "正在审核中";
        mTvAddRecord.setVisibility(View.GONE);
        mTvAddRecordLine.setVisibility(View.GONE);
        break;
      case 0:
        userStatus = "审核未通过";
        mTvAddRecord.setVisibility(View.GONE);
        mTvAddRecordLine.setVisibility(View.GONE);


        break;
      case 1:
        userStatus = "已认证";

        mTvAddRecord.setVisibility(View.VISIBLE);
        mTvAddRecordLine.setVisibility(View.VISIBLE);

        break;
      default:
        userStatus = "";
        break;
    }
    return userStatus;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Only after a certification or V row was opened, so plain returns from other editors do not
    // fetch again.
    if (mNeedReGetUserStatus) {
      getUserStatus();
      mNeedReGetUserStatus = false;
    }
  }

  /**
   * 认证状态 (stats; the add-record button shows only when certified) and V state (mVipStatus; it
   * picks the screen the V row opens).
   */
  private void getUserStatus() {
    // The two requests are independent and may answer in either order. A failure leaves the
    // previous value in place.
    AccountManager.newInstance().getCretStat(mLoginUserId, new ICretStatCallBack() {
      @Override
      public void getStatSuccess(int stat) {
        stats = stat;
        getUserIdentityStatus(stat);
      }

      @Override
      public void getStatFail(String message) {
      }
    });
    // Only the state is kept from this answer; the type argument is not used.
    AccountManager.newInstance().getCretType(mLoginUserId, 4, 1, new ICretTypeCallBack() {
      @Override
      public void getTypeSuccess(int stat, int type) {
        mVipStatus = stat;
      }

      @Override
      public void getTypeFail(String message) {
      }
    });
  }

  /**
   * 获取用户详情
   */
  private void getUserDetail() {
    showProgressDialog();
    UserInfoManager.newInstance().callUserInfoDetail(mLoginUserId,
            new IBaseRequestCallback<UserDetail>() {
              @Override
              public void onRequestSuccess(UserDetail userDetail) {
                dismissProgressDialog();

                //更新用户信息
                mUserDetail = userDetail.getUser_info();
                getRecordDetail();
                setView();
              }

              @Override
              public void onRequestError(int code, String errorMsg) {
                dismissProgressDialog();
                // Every row reads the detail, so the screen can't be used without it.
                showToast(errorMsg);
                finish();
              }
            });
  }

  private TextView txtCountryContent;
  private TextView txtSchoolContent;
  private TextView txtMajorContent;

  /**
   * 获取用履历
   */
  private void getRecordDetail() {
    UserInfoManager.newInstance().callRecordDetail(new IBaseRequestCallback<List<Colleges>>() {
      @Override
      public void onRequestSuccess(List<Colleges> colleges) {
        // The contents are swapped in place so an existing adapter, which holds this same list,
        // sees the change on notifyDataSetChanged.
        recordList.clear();
        recordList.addAll(colleges);
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }

        // With no records, the title row is shown only for a certified user (stats 1), and the
        // country, school and education texts are filled from the profile instead.
        if (colleges.size() == 0) {
          if (stats == 1) {
            rlTitle.setVisibility(View.VISIBLE);

          } else {
            rlTitle.setVisibility(View.GONE);
          }
          //刷新mine一些相关数据
          if (mUserDetail != null) {
            txtCountryContent.setText(mUserDetail.getCountry_name());
            txtSchoolContent.setText(mUserDetail.getSchool_name());
            txtMajorContent.setText(mUserDetail.getEducation());
          }
        } else {
          rlTitle.setVisibility(View.GONE);
          // A new adapter is built and set on every non-empty load, replacing any earlier one.
          adapter = new RecordDateAdapter(UserEditActivity.this, recordList);
          mListViewRecord.setAdapter(adapter);
        }

      }

      @Override
      public void onRequestError(int code, String errorMsg) {
        // Dismisses the progress dialog in case one is still up; the record views keep their last
        // state.
        dismissProgressDialog();
      }
    });
  }

  /**
   * Same codes as getUserIdentityStatus, but -2 reads as an invitation to apply, and no views are
   * changed.
   */
  public String getVipStatus(int status) {
    String vipStatus;
    switch (status) {
      case -2:
        vipStatus = "申请加V";
        break;
      case -1:
        vipStatus = "正在审核中";
        break;
      case 0:
        vipStatus = "审核未通过";
        break;
      case 1:
        vipStatus = "已认证";
        break;
      default:
        vipStatus = "";
        break;
    }
    return vipStatus;
  }

  /**
   * 传入id
   */
  private Bundle buildData() {

    // Carries the profile's country, school and education, with KEY_TYPE "0" and an empty college
    // id. Both record screens get this same bundle.
    Bundle bundle = new Bundle();
    bundle.putString("KEY_COUNTRY_CODE", mUserDetail.getCountry_name());
    bundle.putString("KEY_COUNTRY_ID", mUserDetail.getCountry_id());

    bundle.putString("KEY_SCHOOL_CODE", mUserDetail.getSchool_name());
    bundle.putString("KEY_SCHOOL_ID", mUserDetail.getSchool_id());

    bundle.putString("KEY_EDUCATION_CODE", mUserDetail.getEducation());
    bundle.putString("KEY_TYPE", "0");
    bundle.putString("KEY_COLLEGE_ID", "");
    return bundle;
  }

  /**
   * Runs on the main thread because getRecordDetail ends by touching views. Only
   * ABROAD_EXP_ACTIVITY triggers a refresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityFinishEvent(FinishActivityEvent event) {
    if (event.getFinishType() == FinishActivityEvent.ABROAD_EXP_ACTIVITY) {
      //刷新履历
      getRecordDetail();
    }
  }
}
