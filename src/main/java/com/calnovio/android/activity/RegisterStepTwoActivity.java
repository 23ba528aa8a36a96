/*
 * Completes registration by collecting an avatar, nickname, sex, birthday, study country and
 * optional invite code, and merging them with the mobile, password and country code passed from
 * step one into one SignUpCondition. Submitting runs checkCanSubmit, then checkInviteCode if a
 * code was typed, then sendAvatar, which uploads the local image so that register can send the
 * condition with the returned URL. Each step starts the next only from its success callback, so a
 * failure at any point stops the chain with a toast. On success the mobile number is stored and
 * MainActivity is started in a fresh task.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.solririx.common.library.view.DateWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICheckInviteCodeCallBack;
import com.calnovio.android.logic.callback.IRegisterCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.account.SignUpCondition;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 注册界面的第二部分
 */

public class RegisterStepTwoActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Keys that step one writes in buildData and initData reads back; both sides must use these
     * constants.
     */
    public static final String KEY_COUNTRY_CODE = "country_code";
    public static final String KEY_MOBILE_PHONE = "mobile_phone";
    public static final String KEY_PASSWORD = "password";

    /**
     * Request code for the country picker; onActivityResult ignores results that come back with
     * any other code.
     */
    public final static int REQUEST_CODE_SELECT_COUNTRY = 25;

    private NetworkImageView mIvAvatar;//个人头像

    private EditText mEtUserName;//个人昵称

    private CheckBox mCbMan;//男生
    private CheckBox mCbWoman;//女生

    private TextView mTvBirthday;//个人生日

    private TextView mTvCountry;//留学国家

    private EditText mEtInviteCode;//邀请码

    /**
     * Filled in stages: initData sets the step-one values, the birthday popup and the country
     * result set their fields, and register adds the rest just before sending.
     */
    private SignUpCondition mSignUpCondition = new SignUpCondition();//注册成功所需要的一些基本信息

    /**
     * Empty until the gallery returns a photo; checkCanSubmit blocks submission while it is empty,
     * and sendAvatar uploads this path.
     */
    private String mLocalAvatarPath = "";//本地选中的图片头像

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_register);
        setupToolbar("注册(2/2)", true);
        initView();
        initData();
    }

    private void initView() {
        mIvAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        mIvAvatar.setOnClickListener(this);
        mEtUserName = (EditText) findViewById(R.id.et_user_name);
        mCbMan = (CheckBox) findViewById(R.id.cb_man);
        mCbMan.setOnClickListener(this);
        mCbWoman = (CheckBox) findViewById(R.id.cb_woman);
        mCbWoman.setOnClickListener(this);

        mTvBirthday = (TextView) findViewById(R.id.tv_birthday);
        mTvBirthday.setOnClickListener(this);
        mTvCountry = (TextView) findViewById(R.id.tv_country);
        mTvCountry.setOnClickListener(this);

        mEtInviteCode = (EditText) findViewById(R.id.et_invite_code);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    private void initData() {
        // Read from the Intent extras under the same keys step one used.
        mSignUpCondition.setMobile(getIntent().getStringExtra(KEY_MOBILE_PHONE));
        mSignUpCondition.setPassword(getIntent().getStringExtra(KEY_PASSWORD));
        mSignUpCondition.setmZone(getIntent().getStringExtra(KEY_COUNTRY_CODE));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_country:
                // The chosen country comes back through onActivityResult under
                // REQUEST_CODE_SELECT_COUNTRY.
                CountryPickerActivity.startActivity(this, REQUEST_CODE_SELECT_COUNTRY, true);
                break;
            case R.id.tv_submit:
                if (checkCanSubmit()) {
                    // A blank invite code skips the server check and goes straight to the upload.
                    if (!TextUtils.isEmpty(mEtInviteCode.getText().toString().trim())) {
                        checkInviteCode();
                    } else {
                        sendAvatar();
                    }
                }
                break;
            case R.id.iv_avatar:
                chooseAvatar();
                break;
            case R.id.cb_man:
                chooseSex(true);
                break;
            case R.id.cb_woman:
                chooseSex(false);
                break;
            case R.id.tv_birthday:
                showBirthDayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 提交邀请码
     */
    private void checkInviteCode() {
        showProgressDialog();
        // The upload starts only after the server accepts the code; on error the dialog closes and
        // nothing more is sent.
        AccountManager.newInstance().checkInviteCode(mEtInviteCode.getText().toString(), new ICheckInviteCodeCallBack() {
            @Override
            public void onCheckInViteCodeSuccess(String resp) {
                dismissProgressDialog();
                sendAvatar();
            }

            @Override
            public void onError(String msg) {
                dismissProgressDialog();
                showToast(RegisterStepTwoActivity.this, msg);
            }
        });
    }

    /**
     * 从图库里面选择头像
     */
    private void chooseAvatar() {
        // Single-pick gallery with editing, forced square crop, no camera and no rotation.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(1, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
                // Only the first result is used; it becomes the avatar to upload and is previewed
                // centre-cropped when the path is not empty.
                mLocalAvatarPath = resultList.get(0).getPhotoPath();
                if (!TextUtils.isEmpty(mLocalAvatarPath)) {
                    Glide.with(RegisterStepTwoActivity.this).load(new File(mLocalAvatarPath)).centerCrop().into(mIvAvatar);
                }
            }

            // A failed or cancelled pick leaves the previous path and preview as they were.
            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * 选择性别
     *
     * @param isManClick 是男生还是女生
     */
    private void chooseSex(boolean isManClick) {
        // The two boxes act as a radio pair: the chosen box is checked and disabled so tapping it
        // again cannot uncheck it, while the other is cleared and re-enabled.
        if (isManClick) {
            mCbMan.setChecked(true);
            mCbWoman.setChecked(false);
            mCbMan.setEnabled(false);
            mCbWoman.setEnabled(true);
        } else {
            mCbMan.setChecked(false);
            mCbWoman.setChecked(true);
            mCbMan.setEnabled(true);
            mCbWoman.setEnabled(false);
        }
    }

    /**
     * 获取用户选择性别
     *
     * @return 1代表男，2代表女
     */
    private int getSex() {
        // Gives 2 whenever the man box is unchecked; register is reached only after checkCanSubmit
        // has ensured one box is checked.
        return mCbMan.isChecked() ? 1 : 2;
    }

    /**
     * 检查所填信息是否有误
     *
     * @return true－填写信息无误
     */
    private boolean checkCanSubmit() {
        boolean canSubmit = false;
        // Checks run in order; the first failure shows its toast and stops the rest.
        if (TextUtils.isEmpty(mLocalAvatarPath)) {
            showToast(this, "请添加头像");
        } else if (TextUtils.isEmpty(mEtUserName.getText().toString().trim())) {
            showToast(this, "请填写昵称");
        } else if (mEtUserName.getText().toString().trim().getBytes().length > 30) {
            showToast(this, "你不能超过10个字符");
        } else if ("您的生日".equals(mTvBirthday.getText().toString())) {
            showToast(this, "请选择生日");
        } else if ("留学国家".equals(mTvCountry.getText().toString())) {
            showToast(this, "请选择留学国家");
        } else if (!mCbMan.isChecked() && !mCbWoman.isChecked()) {
            showToast(this, "请选择性别");
        } else {
            canSubmit = true;
        }
        return canSubmit;
    }

    private void sendAvatar() {
        showProgressDialog();
        // The progress dialog stays open through the upload and the registration; only a failure
        // or register's callbacks close it.
        UploadUtil.sendImage(mLocalAvatarPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String picUrl, int imageid) {
                // Only the URL goes into the sign-up data; the image id is not used.
                register(picUrl);
            }

            @Override
            public void onUploadImageFailed(String errMsg) {
                dismissProgressDialog();
                showToast(RegisterStepTwoActivity.this, "上传头像，请稍后再试");
            }
        });
    }

    /**
     * 注册用户
     *
     * @param picURL 头像地址
     */
    private void register(String picURL) {
        mSignUpCondition.setAvatarUrl(picURL);
        mSignUpCondition.setName(mEtUserName.getText().toString().trim());
        mSignUpCondition.setSex(getSex());
        // The invite code is set only when one was entered. An empty field clears it.
        if (!TextUtils.isEmpty(mEtInviteCode.getText().toString().trim())) {
            mSignUpCondition.setInviteCode(mEtInviteCode.getText().toString().trim());
        } else {
            mSignUpCondition.setInviteCode(null);
        }
        AccountManager.newInstance().register(mSignUpCondition, new IRegisterCallback() {
            @Override
            public void registerSuccess(UserInfo userInfo) {
                dismissProgressDialog();
                // The mobile number is saved (the password is not) only after the server confirms
                // registration.
                PreferencesUtil.setNameAndPass(RegisterStepTwoActivity.this, mSignUpCondition.getMobile(), "");
                goToNextActivity();
            }

            @Override
            public void registerFailed(String msg) {
                dismissProgressDialog();
                showToast(RegisterStepTwoActivity.this, "注册失败，请稍后再试");
            }
        });
    }

    /**
     * 注册成功后跳转
     */
    private void goToNextActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("jump_action", 38);
        //清空当前的task栈，在新的task中启动主界面
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same filtering as step one, and a null country is ignored as well.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SELECT_COUNTRY) {
            if (data != null && data.hasExtra("SELECT_COUNTRY")) {
                Country country = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                if (country != null) {
                    // The displayed name serves as the picked marker that checkCanSubmit tests,
                    // while the id goes into the sign-up data.
                    mTvCountry.setText(country.getName());
                    mSignUpCondition.setCountryId(country.getCountry_id());
                }
            }
        }
    }

    /**
     * 选择生日
     */
    private void showBirthDayDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
        final DateWheelPicker mDateWheelPicker = (DateWheelPicker) contentView.findViewById(R.id.popup_birthday_picker);
        // Selectable years start at 1960 and end at the current year.
        mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
        // The final true makes the window focusable; with outside touch enabled and a background
        // set, a tap outside closes it.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Date mBirthDayDate = mDateWheelPicker.getPickedDate();
                // Stored as whole seconds since the epoch in an int; for example,
                // 1,000,000,000,000 ms becomes 1,000,000,000.
                mSignUpCondition.setBirthday((int) (mBirthDayDate.getTime() / 1000));
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                // Replacing the placeholder with the formatted date is what lets checkCanSubmit
                // see that a birthday was chosen.
                mTvBirthday.setText(simpleDateFormat.format(mBirthDayDate));
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Shown at the bottom of the activity's root view with no offset.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
