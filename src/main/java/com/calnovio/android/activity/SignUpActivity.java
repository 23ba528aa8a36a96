/*
 * Collects the remaining profile data for a new account and submits it. onCreate seeds a
 * SignUpCondition from intent extras. The birthday popup, the city and country picker screens and
 * the gallery each then fill one part of it and call resetView. resetView redraws the chosen
 * values and enables submit only once city, country, birthday and a local photo path are all set.
 * Submitting first uploads the photo; only the upload success callback starts registration with
 * the returned URL, and the registration callbacks either return to LoginAndRegisterActivity or
 * show the error.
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
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.solririx.common.library.view.DateWheelPicker;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IRegisterCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.City;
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
 * The activity implements the gallery, upload and register callbacks itself, so it passes itself
 * as the listener to each of those calls.
 */
public class SignUpActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback, IUploadImageCallback, IRegisterCallback {
    /**
     * These request codes are passed to gotoActivityForResult, and onActivityResult uses them to
     * tell the two picker results apart.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    public static final int REQUEST_CODE_SELECT_COUNTRY = 11;

    @Bind(R.id.register_image_add_photo)
    NetworkImageView mRegisterImageAddPhoto;
    @Bind(R.id.register_input_city)
    TextView mRegisterInputCity;
    @Bind(R.id.register_input_country)
    TextView mRegisterInputCountry;
    @Bind(R.id.register_input_birthday)
    TextView mRegisterInputBirthday;
    @Bind(R.id.register_btn_submit)
    Button mRegisterBtnSubmit;
    @Bind(R.id.register_btn_male)
    RadioButton mRegisterBtnMale;

    /**
     * Local file path of the cropped avatar. The file is uploaded only at submit time, so the
     * avatar URL in the condition stays empty until then.
     */
    private String mHeadPath;

    /**
     * Accumulates every value sent to registration. The views only display what is held here and
     * in the fields below.
     */
    private SignUpCondition mSignUpCondition;
    private City mCity;
    private Country mCountry;
    private Date mBirthDayDate;

    /**
     * The popup is created on the first birthday tap and reused afterwards, so the same picker
     * view is shown on each later opening.
     */
    private PopupWindow mPopupWindow;
    private DateWheelPicker mDateWheelPicker;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Extras are optional; without a bundle none of these setters is called, and only the
        // later steps fill the condition.
        Bundle bundle = getIntent().getExtras();
        mSignUpCondition = new SignUpCondition();
        if (bundle != null) {
            mSignUpCondition.setMobile(bundle.getString("SIGN_UP_MOBILE"));
            mSignUpCondition.setName(bundle.getString("SIGN_UP_NICK"));
            mSignUpCondition.setPassword(bundle.getString("SIGN_UP_PASSWORD"));
            mSignUpCondition.setToken(bundle.getString("KEY_BAND_TOKEN"));
            mSignUpCondition.setTokenKey(bundle.getString("KEY_BAND_TOKEYN_TYPE"));
            mSignUpCondition.setmZone(bundle.getString("SIGN_UP_ZONE"));
            // A missing or empty invite code leaves the condition's invite code untouched rather
            // than setting it.
            if (!TextUtils.isEmpty(bundle.getString("SIGN_UP_INVITE_CODE"))) {
                mSignUpCondition.setInviteCode(bundle.getString("SIGN_UP_INVITE_CODE"));
            }
        }
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Checking the male button afterwards makes sex 1 the default unless the user
        // changes it.
        ButterKnife.bind(this);
        setupToolbar();
        setupToolbar("填写资料",true);

        mRegisterBtnMale.setChecked(true);
    }

    @OnClick(R.id.register_layout_input_birthday)
    public void showBirthDayDialog() {
        if (mPopupWindow == null) {
            final View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_birthday_dialog, null);
            contentView.findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mBirthDayDate = mDateWheelPicker.getPickedDate();
                    // The birthday is stored as whole seconds since the epoch: a picked date of
                    // 1,000,000,000,000 ms becomes 1,000,000,000.
                    mSignUpCondition.setBirthday((int) (mBirthDayDate.getTime() / 1000));
                    resetView();

                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            contentView.findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                }
            });
            mDateWheelPicker = (DateWheelPicker) contentView.findViewById(R.id.popup_birthday_picker);
            // The year range ends at the current calendar year, read when the popup is first built
            // rather than on each opening.
            mDateWheelPicker.initMinAndMaxYears(1960, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR));
            // The last argument makes the popup focusable; together with outside touch and a
            // background drawable, this lets a tap outside close it.
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x0000));
        }
        // Every tap shows the popup at the bottom of the window's decor view, whether it was just
        // built or reused.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    @OnClick(R.id.register_layout_input_city)
    public void jumpToSelectCity() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
    }

    @OnClick(R.id.register_layout_input_country)
    public void jumpToSelectCountry() {
        gotoActivityForResult(REQUEST_CODE_SELECT_COUNTRY, CountryPickerActivity.class);
    }

    @OnClick(R.id.register_image_add_photo)
    public void doSelectPhoto() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true).setEnableCrop(true).setForceCrop(true).setEnableRotate(false)
                .setEnableCamera(false).setCropSquare(true).build();
        // Opens a single-photo pick with forced square crop, editing on, and no camera or
        // rotation. The result arrives in onHandlerSuccess because this activity is the callback;
        // the request code 1 is not checked there.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            // Only the first result is used. Clearing the avatar URL leaves the new photo to be
            // uploaded at submit.
            mHeadPath = resultList.get(0).getPhotoPath();
            mSignUpCondition.setAvatarUrl("");
            resetView();
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing and skips the redraw. A result without the expected
        // extra still redraws with the old values.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_CITY) {
                if (data != null && data.hasExtra("SELECT_CITY")) {
                    mCity = (City) data.getSerializableExtra("SELECT_CITY");
                    mSignUpCondition.setCityId(mCity.getRegion_id());
                }
            } else if (requestCode == REQUEST_CODE_SELECT_COUNTRY) {
                if (data != null && data.hasExtra("SELECT_COUNTRY")) {
                    mCountry = (Country) data.getSerializableExtra("SELECT_COUNTRY");
                    mSignUpCondition.setCountryId(mCountry.getCountry_id());
                }
            }
            resetView();
        }
    }

    /**
     * Each value is drawn only when it is set, so nothing is ever cleared here, while the submit
     * button's state is recomputed on every call. For example, with city, country and birthday
     * chosen but no photo, the button stays disabled.
     */
    public void resetView() {
        if (mCity != null) {
            mRegisterInputCity.setText(mCity.getRegion_name());
        }
        if (mCountry != null) {
            mRegisterInputCountry.setText(mCountry.getName());
        }
        if (mBirthDayDate != null) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            mRegisterInputBirthday.setText(dateFormat.format(mBirthDayDate));
        }
        if (!TextUtils.isEmpty(mHeadPath)) {
            Glide.with(this).load(new File(mHeadPath)).centerCrop().into(mRegisterImageAddPhoto);
        }

        mRegisterBtnSubmit.setEnabled(mCity != null && mCountry != null && mBirthDayDate != null && !TextUtils.isEmpty(mHeadPath));
    }

    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {
        // Registration starts only from here, so the condition sent to register carries the URL
        // just returned by the upload.
        mSignUpCondition.setAvatarUrl(picUrl);
        AccountManager.newInstance().register(mSignUpCondition, this);
    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        // The progress dialog opened in doSignUp is closed here because registration never starts
        // on this path.
        mSignUpCondition.setAvatarUrl("");
        dismissProgressDialog();
        showToast(this, "上传头像失败:" + errMsg);
    }

    @OnClick(R.id.register_btn_submit)
    public void doSignUp() {
        // Sex is 1 when the male button is checked and 2 otherwise.
        mSignUpCondition.setSex(mRegisterBtnMale.isChecked() ? 1 : 2);
        showProgressDialog();
        // The upload reports back through onUploadImageSuccess or onUploadImageFailed. The
        // progress dialog stays up until that failure callback or a register callback closes it.
        UploadUtil.sendImage(mHeadPath, this);
    }

    @Override
    public void registerSuccess(UserInfo userInfo) {
        dismissProgressDialog();
        // Saves the mobile that was just registered; the password is not kept.
        PreferencesUtil.setNameAndPass(this, mSignUpCondition.getMobile(), "");
        // CLEAR_TOP brings back an existing LoginAndRegisterActivity in the task and removes the
        // screens above it, passing it the JUMP_TO_HOME extra; finish also closes this screen.
        Intent intent = new Intent(SignUpActivity.this, LoginAndRegisterActivity.class);
        intent.putExtra("JUMP_TO_HOME", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void registerFailed(String msg) {
        // The dialog closes and the message shows, but the condition and the chosen values stay,
        // so the user can submit again.
        dismissProgressDialog();
        showToast(this, msg);
    }
}
