/*
 * First step of posting an event: the user picks a cover image from the gallery and three times
 * (sign-up cutoff, start, end) from a shared bottom date-time popup, and the step hands them on to
 * PostEventTwoActivity. The picked PhotoInfo and the three Date fields are the shared state.
 * showTimeWindow writes each date only after checking it against the one before, so the dates must
 * be set in the order cutoff, start, end. The next button runs checkInfo, and only then packs the
 * cover path and the times, as seconds strings, into a Bundle. Any RESULT_OK coming back under
 * REQUEST_CODE_EVENT finishes this screen with RESULT_OK as well.
 */
package com.calnovio.android.activity.event;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.DateTimeWheelPicker;

import java.io.File;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PostEventOneActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback, View.OnClickListener, EasyPermissions.PermissionCallbacks {
    public static final String EVENT_INFO = "event_info";
    /**
     * Request code shared by the next-step screen, the scan screen and the camera permission
     * request; onActivityResult treats an OK from either screen the same way.
     */
    public static final int REQUEST_CODE_EVENT = 1000;
    @BindView(R.id.img_post_event_bg)
    ImageView imgPostEventBg;
    @BindView(R.id.rl_post_close)
    RelativeLayout rlPostClose;
    @BindView(R.id.rl_post_start)
    RelativeLayout rlPostStart;
    @BindView(R.id.rl_post_end)
    RelativeLayout rlPostEnd;
    @BindView(R.id.post_close)
    TextView postCloseTime;
    @BindView(R.id.post_start)
    TextView postStartTime;
    @BindView(R.id.post_end)
    TextView postEndTime;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_public_event_pc)
    TextView tvPublicEventPc;

    /**
     * 传给下一步的Bundle
     */
    private Bundle mBundle;
    /**
     * Cover chosen in the gallery; set only by onHandlerSuccess for request code 1 and required by
     * checkInfo.
     */
    private PhotoInfo photoInfo;
    /**
     * 时间选择器
     */
    private DateTimeWheelPicker mDateWheelPicker;
    /**
     * Created on the first showTimeWindow call and reused afterwards, together with
     * mDateWheelPicker inside it.
     */
    private PopupWindow mPopupWindow;
    /**
     * 报名截至时间
     */
    private Date mCutOffTime;
    /**
     * 活动开始时间
     */
    private Date mStartTime;
    /**
     * 活动结束时间
     */
    private Date mStopTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_event_one;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("发布活动", true);

        initView();
    }

    /**
     * Routes the three time rows, the next button and the scan entry through this activity's
     * onClick; the cover image is wired separately through clickBg.
     */
    private void initView() {
        rlPostClose.setOnClickListener(this);
        rlPostStart.setOnClickListener(this);
        rlPostEnd.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvPublicEventPc.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The rows pass type 1, 2 or 3 to showTimeWindow, which picks the Date field the popup's
        // confirm button will write: cutoff, start or end.
        switch (v.getId()) {
            case R.id.rl_post_close:
                showTimeWindow(1);
                break;
            case R.id.rl_post_start:
                showTimeWindow(2);
                break;
            case R.id.rl_post_end:
                showTimeWindow(3);
                break;
            case R.id.tv_next:
                if (checkInfo()) {
                    // A new Bundle is built on each successful tap. Times are sent as whole
                    // seconds in string form: a Date at 1500000000123 ms becomes "1500000000",
                    // dropping the milliseconds. The end time goes under the key spelled
                    // KEY_SELECT_EVENT_STORT_TIME, and the preview screen reads that same
                    // spelling.
                    mBundle = new Bundle();
                    mBundle.putString("KEY_SELECT_EVENT_PATH", photoInfo.getPhotoPath());
                    mBundle.putString("KEY_SELECT_EVENT_CTIME", (mCutOffTime.getTime() / 1000) + "");
                    mBundle.putString("KEY_SELECT_EVENT_START_TIME", (mStartTime.getTime() / 1000) + "");
                    mBundle.putString("KEY_SELECT_EVENT_STORT_TIME", (mStopTime.getTime() / 1000) + "");
                    Intent intent = new Intent(PostEventOneActivity.this, PostEventTwoActivity.class);
                    intent.putExtra("mBundle", mBundle);
                    // Started for a result so that a RESULT_OK coming back can also finish this
                    // screen (see onActivityResult).
                    startActivityForResult(intent, REQUEST_CODE_EVENT);
                }
                break;
            case R.id.tv_public_event_pc:
                // Camera permission gates the scan screen; when it is missing, EasyPermissions
                // shows the rationale text and asks for it.
                String[] perms = {Manifest.permission.CAMERA};
                if (EasyPermissions.hasPermissions(PostEventOneActivity.this, perms)) {
                    startActivityForResult(new Intent(PostEventOneActivity.this, ScanActivity.class), REQUEST_CODE_EVENT);
                } else {
                    EasyPermissions.requestPermissions(PostEventOneActivity.this, "我们需要获取录像权限，才可以开启录像功能。", REQUEST_CODE_EVENT, perms);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks the four required inputs in display order, toasts about the first one missing and
     * returns false. A date cleared by a failed check in the popup counts as missing.
     */
    public boolean checkInfo() {
        if (photoInfo == null) {
            showToast("请添加活动封面");
            return false;
        }
        if (mCutOffTime == null) {
            showToast("请添加报名截止时间");
            return false;
        }
        if (mStartTime == null) {
            showToast("请添加活动开始时间");
            return false;
        }
        if (mStopTime == null) {
            showToast("请添加活动结束时间");
            return false;
        }
        return true;
    }

    private void showTimeWindow(final int type) {
        // The popup view and picker are inflated once; later calls only change the title and the
        // listeners. Focusable plus outside-touchable with a transparent background lets a tap
        // outside dismiss it.
        if (mPopupWindow == null) {
            View popupView = LayoutInflater.from(this).inflate(R.layout.layout_popup_datetime_dialog, null);
            mDateWheelPicker = (DateTimeWheelPicker) popupView.findViewById(R.id.popup_datetime_picker);
            mDateWheelPicker.initMinAndMaxYears(2017, 2050, 2017);
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
        // The title and both button listeners are set again on every call, because the confirm
        // listener captures this call's type; keeping an older listener would write the wrong
        // field.
        TextView title = (TextView) mPopupWindow.getContentView().findViewById(R.id.popup_text);
        if (type == 1) {
            title.setText("报名截止时间");
        } else if (type == 2) {
            title.setText("活动开始时间");
        } else {
            title.setText("活动结束时间");
        }
        mPopupWindow.getContentView().findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1: {
                        mCutOffTime = mDateWheelPicker.getPickedDate();
                        // The pick is rejected when checkEndTime(now, picked) returns true: the
                        // label is cleared and the field set back to null, so checkInfo will ask
                        // for it again.
                        boolean checkcutOffTime = TimeUtils.checkEndTime(new Date(System.currentTimeMillis()), mCutOffTime);
                        if (checkcutOffTime) {
                            showToast("报名截止时间不能早于当前时间");
                            postCloseTime.setText("");
                            mCutOffTime = null;
                        } else {
                            postCloseTime.setText(TimeUtils.getTime(mCutOffTime.getTime()));
                        }
                        break;
                    }
                    case 2: {
                        mStartTime = mDateWheelPicker.getPickedDate();
                        // Start can only be set once the cutoff exists; otherwise the just-picked
                        // value is dropped.
                        if (mCutOffTime == null) {
                            showToast("请先填写报名截止时间");
                            postStartTime.setText("");
                            mStartTime = null;
                        } else {
                            // Same check as for the cutoff, but measured against mCutOffTime
                            // instead of the current time.
                            boolean checkMoment = TimeUtils.checkEndTime(mCutOffTime, mStartTime);
                            if (checkMoment) {
                                showToast("活动开始时间不能早于报名截止时间");
                                postStartTime.setText("");
                                mStartTime = null;
                            } else {
                                postStartTime.setText(TimeUtils.getTime(mStartTime.getTime()));
                            }
                        }
                        break;
                    }
                    case 3: {
                        mStopTime = mDateWheelPicker.getPickedDate();
                        // End needs a start first; otherwise the pick is dropped.
                        if (mStartTime == null) {
                            showToast("请选择活动开始时间");
                            postEndTime.setText("");
                            mStopTime = null;
                        } else {
                            // Arguments go in the opposite order from the two cases above, end
                            // first, and the pick is kept only when the call returns true.
                            boolean checkKeeping = TimeUtils.checkEndTime(mStopTime, mStartTime);
                            if (!checkKeeping) {
                                showToast("活动结束时间不能早于活动开始时间");
                                postEndTime.setText("");
                                mStopTime = null;
                            } else {
                                postEndTime.setText(TimeUtils.getTime(mStopTime.getTime()));
                            }
                        }
                        break;
                    }
                }
                // The popup closes after confirm whether the pick was kept or rejected.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        // Anchored to the decor view so the popup appears at the bottom of the whole window.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the single-photo gallery with request code 1, which onHandlerSuccess matches. Camera
     * and rotation are off, and cropping is forced at 600 by 300, not square.
     */
    @OnClick(R.id.img_post_event_bg)
    public void clickBg() {
        // 配置功能
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setCropSquare(false)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropRadio(2)
                .setCropHeight(300)
                .setCropWidth(600)
                .build();

        GalleryFinal.openGallerySingle(1, functionConfig, PostEventOneActivity.this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> photoList) {
        switch (reqeustCode) {
            case 1:
                // A null or empty list leaves any earlier cover in place; the image is loaded from
                // the local file path.
                if (photoList != null && photoList.size() > 0) {
                    photoInfo = photoList.get(0);
                    Glide.with(this).load(new File(photoList.get(0).getPhotoPath())).centerCrop().into(imgPostEventBg);
                }
                break;
        }
    }

    @Override
    public void onHandlerFailure(int reqeustCode, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK from either the next step or the scan screen lands here. This screen then returns
        // RESULT_OK with an empty intent and finishes; any other code or result only reaches
        // super.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_EVENT) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        AndroidUtils.showToast("开启权限后才可以使用录像功能.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PostEventOneActivity.this);
    }
}
