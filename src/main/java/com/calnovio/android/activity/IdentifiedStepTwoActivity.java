/*
 * Runs the second step of an identification flow. It receives an IdentifiedModel from the
 * launching intent and lets the user pick one photo. On submit it uploads that photo, writes the
 * returned URL into the model and posts the model through AccountManager. The progress dialog
 * stays up across both network steps and closes on each failure callback or on final success. The
 * help views open a full-screen popup that pages through two example layouts.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IIdenCertIdCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.IdentifiedModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdentifiedStepTwoActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Intent extra key for the Serializable IdentifiedModel; onCreate closes the screen with a
     * toast when the extra is absent.
     */
    public static final String KEY_DATA = "data";
    private IdentifiedModel mIdentifiedModel;
    /**
     * Local path of the picked photo; it stays null until a selection returns, and submit refuses
     * to upload while it is empty.
     */
    private String mPhotoPath;
    private NetworkImageView mIvChooseImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identified_step_two);
        setupToolbar("上传认证资料", true);

        mIdentifiedModel = (IdentifiedModel) getIntent().getSerializableExtra(KEY_DATA);
        if(mIdentifiedModel == null) {
            showToast(this, "资料缺失");
            finish();
            // Returning here keeps the view lookups and listener wiring below from running on an
            // activity that is already finishing.
            return;
        }
        mIvChooseImage = (NetworkImageView) findViewById(R.id.iv_choose_image);
        mIvChooseImage.setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        // Both help views route to the same popup case in onClick.
        findViewById(R.id.tv_identified_help).setOnClickListener(this);
        findViewById(R.id.iv_identified_help).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_identified_help:
            case R.id.iv_identified_help:
                showExampleDialog();
                break;
            case R.id.iv_choose_image:
                clickIcon();
                break;
            case R.id.tv_submit:
                if(TextUtils.isEmpty(mPhotoPath)) {
                    showToast(this, "请选择图片后再提交认证");
                } else {
                    // The dialog is shown once here but covers two chained requests, the image
                    // upload and then sendIdentifiedInformation; each failure callback and the
                    // final success dismiss it.
                    showProgressDialog();

                    UploadUtil.sendImage(mPhotoPath, new IUploadImageCallback() {
                        @Override
                        public void onUploadImageSuccess(String picUrl, int imageid) {
                            // The server URL from the upload replaces any earlier path in the
                            // model, so the certificate post carries the uploaded image rather
                            // than the local file.
                            mIdentifiedModel.setImagePath(picUrl);
                            sendIdentifiedInformation();
                        }

                        @Override
                        public void onUploadImageFailed(String errMsg) {
                            dismissProgressDialog();
                            showToast(IdentifiedStepTwoActivity.this, errMsg);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called only after a successful upload, so the model already holds the image URL.
     */
    private void sendIdentifiedInformation() {
        AccountManager.newInstance().postIdenCertInfo(mIdentifiedModel, new IIdenCertIdCallback() {
            @Override
            public void postIdenCertSuccess(UserInfo userInfo) {
                dismissProgressDialog();
                showToast(IdentifiedStepTwoActivity.this, "上传认证资料成功，我们将在24小时内完成审核");
                // On success the next screen is opened, a FinishActivityEvent is broadcast to
                // EventBus subscribers, a flag is stored and this activity finishes.
                gotoActivity(FriendGuideActivity.class);
                EventBus.getDefault().post(new FinishActivityEvent(112));
                // The preference key joins the login uid with a fixed suffix; for uid "123" the
                // key is "123USER_STAT" and the stored value is -1.
                SharedPreferencesUtil.putIntByKey(IdentifiedStepTwoActivity.this, AccountManager.newInstance().getLoginUid() + "USER_STAT", -1);
                finish();
            }

            @Override
            public void postIdenCertFail(String msg) {
                dismissProgressDialog();
                showToast(IdentifiedStepTwoActivity.this, msg);
            }
        });
    }

    private void clickIcon() {
        // Selection is capped at one picture and the camera is offered, so the callback's first
        // entry is the only photo used.
        FunctionConfig config = new FunctionConfig.Builder()
                .setMaxSelectSize(1)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
        PhotoSelect.getInstance().startSelect(this, new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                // A null or empty list leaves the previous choice and preview untouched.
                if (selectedPhotoList != null && selectedPhotoList.size() > 0) {
                    mPhotoPath = selectedPhotoList.get(0).getPhotoPath();
                    // The preview loads from the local file, not from a URL.
                    mIvChooseImage.setImageWithUrl(new File(mPhotoPath));
                }
            }
        }, config);
    }

    private void showExampleDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_popup_identified_dialog, null);
        ViewPager viewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        viewPager.setAdapter(new IdentifiedPagerAdapter(this));

        // Focusable popup that fills the screen over the activity's decor view.
        final PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setOutsideTouchable(true);
        // A non-null background drawable is set with outside-touchable so touches outside the
        // content can dismiss the popup; the zero colour keeps it transparent.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        contentView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Pager adapter over exactly two views inflated once in the constructor and reused for every
     * page visit.
     */
    class IdentifiedPagerAdapter extends PagerAdapter {

        private View firstView, secondView;
        private View [] imageArray;

        IdentifiedPagerAdapter(Context context) {
           firstView = LayoutInflater.from(context).inflate(R.layout.item_identified_guide, null);
           secondView = LayoutInflater.from(context).inflate(R.layout.item_identified_guide_two, null);
           imageArray = new View[]{firstView, secondView};
        }

        @Override
        public int getCount() {
            return imageArray.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the cached view from the container so the same instance can be added again
            // when the user pages back.
            container.removeView(imageArray[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(imageArray[position]);
            return imageArray[position];
        }
    }
}
