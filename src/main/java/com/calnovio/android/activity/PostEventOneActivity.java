/*
 * This screen is the first step of publishing an event. The user picks a cover image through
 * GalleryFinal and three times (registration cut-off, start and end) through one shared bottom
 * popup holding a DateTimeWheelPicker. The user then continues to PostEventTwoActivity, which
 * receives the image path and the three times in a Bundle. The times must be picked in order
 * because each confirm step checks the previous one, and checkInfo blocks the next step until all
 * four values are set. PostEventTwoActivity and ScanActivity are both started with
 * REQUEST_CODE_EVENT, and a RESULT_OK from either one closes this screen with RESULT_OK too.
 */
package com.calnovio.android.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.view.DateTimeWheelPicker;

import java.io.File;
import java.util.Date;
import java.util.List;

public class PostEventOneActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback, View.OnClickListener {


    /**
     * Both child activities share this code, so onActivityResult cannot tell which of them
     * returned.
     */
    public static final int REQUEST_CODE_EVENT = 1000;

    public static final String EVENT_INFO = "event_info";

    @Bind(R.id.post_close)
    TextView postCloseTime;
    @Bind(R.id.rl_post_close)
    RelativeLayout rlPostClose;
    @Bind(R.id.rl_post_start)
    RelativeLayout rlPostStart;
    @Bind(R.id.rl_post_end)
    RelativeLayout rlPostEnd;
    @Bind(R.id.post_start)
    TextView postStartTime;
    @Bind(R.id.post_end)
    TextView postEndTime;
    @Bind(R.id.tv_next)
    TextView tvNext;
    @Bind(R.id.tv_public_event_pc)
    TextView tvPublicEventPc;
    @Bind(R.id.img_post_event_bg)
    ImageView imgPostEventBg;

    /**
     * Null until the gallery returns a photo; its path is what the next step receives.
     */
    private PhotoInfo photoInfo;
    /**
     * Each of the three dates stays null until it is confirmed in the popup, and it is reset to
     * null when its check fails. checkInfo relies on these nulls.
     */
    private Date mCutOffTime;
    private Date mStartTime;
    private Date mStopTime;
    /**
     * Created together with mPopupWindow on the first call to showTimeWindow and reused on every
     * later call.
     */
    private DateTimeWheelPicker mDateWheelPicker;
    private PopupWindow mPopupWindow;

    private Bundle mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_event_one);
        ButterKnife.bind(this);
        setupToolbar("发布活动", true);
        initView();
    }

    /**
     * The cover image is not set up here, because the generated binder sends its clicks to
     * clickBg.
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
        switch (v.getId()) {
            case R.id.tv_next:
                if (checkInfo()) {
                    mBundle = new Bundle();
                    // A true result from checkInfo guarantees that photoInfo and all three dates
                    // are non-null at this point.
                    mBundle.putString("KEY_SELECT_EVENT_PATH", photoInfo.getPhotoPath());
                    // Times are sent as whole seconds in a string. getTime() is in milliseconds,
                    // so 1234567890123 becomes "1234567890", with the remainder dropped by integer
                    // division.
                    mBundle.putString("KEY_SELECT_EVENT_CTIME", mCutOffTime.getTime() / 1000 + "");
                    mBundle.putString("KEY_SELECT_EVENT_START_TIME", mStartTime.getTime() / 1000 + "");
                    mBundle.putString("KEY_SELECT_EVENT_STORT_TIME", mStopTime.getTime() / 1000 + "");
                    Intent intent = new Intent(this, PostEventTwoActivity.class);
                    intent.putExtra("mBundle", mBundle);
                    startActivityForResult(intent, REQUEST_CODE_EVENT);
                }
                break;
            case R.id.tv_public_event_pc:
                Intent intent = new Intent(this, ScanActivity.class);
                startActivityForResult(intent, REQUEST_CODE_EVENT);
                break;
            case R.id.rl_post_close:
                // The number tells the popup which field to fill: 1 is the cut-off, 2 the start
                // and 3 the end.
                showTimeWindow(1);
                break;
            case R.id.rl_post_start:

                showTimeWindow(2);
                break;
            case R.id.rl_post_end:
                showTimeWindow(3);
                break;
        }
    }

    /**
     * Checks run in order and only the first missing item is shown in a toast. The method returns
     * true only when the photo and all three dates are set.
     */
    public boolean checkInfo() {
        boolean flag = false;
        if (photoInfo == null) {
            showToast(this, "请添加活动封面");
        } else if (mCutOffTime == null) {
            showToast(this, "请添加报名截止时间");
        } else if (mStartTime == null) {
            showToast(this, "请添加活动开始时间");
        } else if (mStopTime == null) {
            showToast(this, "请添加活动结束时间");
        } else {
            flag = true;
        }
        return flag;
    }

    private void showTimeWindow(final int type) {
        // The popup and picker are built once and then reused by every later call.
        if (mPopupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_datetime_dialog, null);
            mDateWheelPicker = (DateTimeWheelPicker) contentView.findViewById(R.id.popup_datetime_picker);
            mDateWheelPicker.initMinAndMaxYears(2017, 2050, 2017);
            mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        }

        // The title and both button listeners are set again on every call, so the confirm handler
        // always captures the type of the current request.
        TextView tvTitle = (TextView) mPopupWindow.getContentView().findViewById(R.id.popup_text);
        if (type == 1) {
            tvTitle.setText("报名截止时间");
        } else if (type == 2) {
            tvTitle.setText("活动开始时间");
        } else {
            tvTitle.setText("活动结束时间");
        }
        mPopupWindow.getContentView().findViewById(R.id.popup_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        // The cut-off is compared with the current time. When checkEndTime returns
                        // true, the pick is rejected, the label is cleared and the field is set
                        // back to null.
                        mCutOffTime = mDateWheelPicker.getPickedDate();
                        if (TimeUtils.checkEndTime(new Date(System.currentTimeMillis()), mCutOffTime)) {
                            showToast(PostEventOneActivity.this, "报名截止时间不能早于当前时间");
                            postCloseTime.setText("");
                            mCutOffTime = null;
                        } else {
                            postCloseTime.setText(TimeUtils.getTime(mCutOffTime.getTime()));
                        }
                        break;
                    case 2:
                        mStartTime = mDateWheelPicker.getPickedDate();
                        // A start time needs a cut-off first. Without one, the pick is discarded
                        // and the label is left as it was.
                        if (mCutOffTime == null) {
                            showToast(PostEventOneActivity.this, "请先填写报名截止时间");
                            mStartTime = null;
                        } else {
                            // This follows the same rule as the cut-off but measures against
                            // mCutOffTime, so a true result from checkEndTime rejects the start
                            // time.
                            if (TimeUtils.checkEndTime(mCutOffTime, mStartTime)) {
                                showToast(PostEventOneActivity.this, "活动开始时间不能早于报名截止时间");
                                postStartTime.setText("");
                                mStartTime = null;
                            } else {
                                postStartTime.setText(TimeUtils.getTime(mStartTime.getTime()));
                            }
                        }
                        break;
                    case 3:
                        mStopTime = mDateWheelPicker.getPickedDate();
                        if (mStartTime == null) {
                            showToast(PostEventOneActivity.this, "请选择活动开始时间");
                            mStopTime = null;
                        } else {
                            // Here the arguments are in end-then-start order and the result is
                            // negated, so the end time is kept only when checkEndTime(mStopTime,
                            // mStartTime) returns true.
                            if (!TimeUtils.checkEndTime(mStopTime, mStartTime)) {
                                showToast(PostEventOneActivity.this, "活动结束时间不能早于活动开始时间");
                                postEndTime.setText("");
                                mStopTime = null;
                            } else {
                                postEndTime.setText(TimeUtils.getTime(mStopTime.getTime()));
                            }
                        }
                        break;
                }
                // The popup closes after every confirm, whether the pick was accepted or rejected.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
            }
        });
        mPopupWindow.getContentView().findViewById(R.id.popup_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null && mPopupWindow.isShowing())
                    mPopupWindow.dismiss();
            }
        });
        // The popup is anchored to the decor view at the bottom edge, using the full width and the
        // height of its content.
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @OnClick(R.id.img_post_event_bg)
    public void clickBg() {
        // Crop is forced to 600 by 300, a 2 to 1 shape that matches setCropRadio(2). The camera
        // and rotation options are disabled.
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
        // Request code 1 is the value onHandlerSuccess checks before accepting a result.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int requestCode, List<PhotoInfo> resultList) {
        if (requestCode == 1) {
            // A null or empty list leaves any earlier photo and cover image unchanged, and only
            // the first entry is used.
            if (resultList != null && resultList.size() > 0) {
                photoInfo = resultList.get(0);
                Glide.with(this).load(new File(resultList.get(0).getPhotoPath())).centerCrop().into(imgPostEventBg);
            }
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and clears the bound view fields through the generated
        // unbind.
        ButterKnife.unbind(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK with REQUEST_CODE_EVENT, from either child, ends this screen and passes
        // RESULT_OK with an empty intent to its own caller. All other results only reach the
        // superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_EVENT:
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
