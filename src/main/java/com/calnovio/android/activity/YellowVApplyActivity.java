/*
 * Lets the user apply for a yellow V by entering an identity description and picking proof photos
 * in a grid. The list mMyPhotoInfos holds the chosen photos and, whenever it has other than 3
 * items, a placeholder cell. Tapping the placeholder opens the photo picker, and tapping a photo
 * opens a preview screen where photos can be deleted. Pressing pay checks both inputs, uploads the
 * photo paths, joins the returned URLs with commas and posts the application with type 4. A
 * successful post opens PayApplyVActivity, and a FinishActivityEvent of type 108 closes this
 * screen.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoYellowSelectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ApplyBlueVCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.view.photoselect.PreviewWithDeleteActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 黄v申请
 */
public class YellowVApplyActivity extends BaseAppActivity {

    @Bind(R.id.yellow_im_des)
    EditText yellowImDes;//身份描述

    @Bind(R.id.pay_btn)
    Button payBtn;

    @Bind(R.id.another_yellow_grid)
    GridView mAnotherPhotoGrid;

    private PhotoYellowSelectAdapter mPhotoMyAdapter;
    /**
     * The adapter and the click handlers share this list. It is changed in place and the adapter
     * is then notified, so the list must never be reassigned.
     */
    private List<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    /**
     * This placeholder is created once and reused, so contains and remove always compare against
     * the same instance.
     */
    private PhotoModel mDefaultPhotoModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_yellow_v);
        ButterKnife.bind(this);

        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        createFistPhotoModel();
        mPhotoMyAdapter = new PhotoYellowSelectAdapter(this, mMyPhotoInfos);
        mAnotherPhotoGrid.setAdapter(mPhotoMyAdapter);
        photoGridItem();
        // The activity is registered here for onActivityFinishEvent and unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.pay_btn)
    public void clickPayBtn() {
        String imMes = yellowImDes.getText().toString();
        ArrayList<String> pathList = new ArrayList<>();
        if (mMyPhotoInfos != null && mMyPhotoInfos.size() > 0) {
            for (PhotoModel photo : mMyPhotoInfos) {
                // Items carrying the placeholder id are skipped, so only real photo paths are
                // uploaded. If the grid holds only the placeholder, pathList stays empty.
                if (photo.getPhotoId() != 2130837586L) {
                    pathList.add(photo.getPhotoPath());
                }
            }
        }
        // The description is checked first, so when both inputs are missing only the description
        // message is shown.
        if (TextUtils.isEmpty(imMes) || pathList.size() == 0) {
            if (TextUtils.isEmpty(imMes)) {
                showToast(this, "认证描述不能为空");
            } else {
                showToast(this, "材料证明不能为空");
            }
            return;
        }
        showProgressDialog();
        // The upload result arrives at imageListHandle, and the progress dialog stays visible
        // until then.
        UploadUtil.sendImageList(pathList, imageListHandle);
    }

    private ISendImageListCallback imageListHandle = new ISendImageListCallback() {
        @Override
        public void onUploadImageListSuccess(List<FileModel> fileModelList) {
            // For example, URLs a, b and c become "a,b,c". A null or empty list leaves picUrl
            // empty, and the application is still posted.
            String picUrl = "";
            if (fileModelList != null && fileModelList.size() > 0) {
                picUrl = fileModelList.get(0).getUrl();
                for (int i = 1; i < fileModelList.size(); i++) {
                    picUrl = picUrl + "," + fileModelList.get(i).getUrl();
                }
            }

            //接口请求成功，进行申请加V
            if (yellowImDes == null) {
                // yellowImDes becomes null after ButterKnife.unbind in onDestroy, so a result that
                // arrives after the screen is gone returns here without touching any views.
                return;
            }
            dismissProgressDialog();
            int type = 4;
            String imMes = yellowImDes.getText().toString();
            // Type 4 and the comma-joined URLs are passed as they are, and the server's answer
            // goes to yellowCallback.
            AccountManager.newInstance().postApplyBlueV(AccountManager.newInstance().getLoginUid(),
                    type, picUrl, imMes, yellowCallback);
        }

        @Override
        public void onUploadImageListFailed(String errMsg) {
            dismissProgressDialog();
            showToast(YellowVApplyActivity.this, errMsg);
        }
    };

    private ApplyBlueVCallback yellowCallback = new ApplyBlueVCallback() {
        @Override
        public void postApplyBlueVSuccess(String msg, String price) {
            // The callback's msg is forwarded as the order id and price as money, with payType set
            // to "yellow".
            Bundle bundle = new Bundle();
            bundle.putString("payType", "yellow");
            bundle.putString("orderId", msg);
            bundle.putString("money", price);
            gotoActivity(PayApplyVActivity.class, bundle);
        }

        @Override
        public void postApplyBlueVFail(String msg) {
            showToast(YellowVApplyActivity.this, msg);
        }

    };

    private void photoGridItem() {
        mAnotherPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                // The placeholder is replaced by the picked photos, and unless the list then holds
                // exactly 3 items the placeholder is appended again as the last cell. For example,
                // 1 photo plus the placeholder, after picking 1 more, becomes 2 photos plus the
                // placeholder. The adapter is refreshed even when the selection is null.
                if (photomodel.getPhotoId() == 2130837586L) {
                    PhotoSelect.getInstance().startSelect(YellowVApplyActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                            if (selectedPhotoList != null) {
                                mMyPhotoInfos.remove(photomodel);
                                mMyPhotoInfos.addAll(selectedPhotoList);
                                if (mMyPhotoInfos.size() != 3) {
                                    createFistPhotoModel();
                                }
                            }
                            mPhotoMyAdapter.notifyDataSetChanged();
                        }
                    }, createFunctionConfig());
                } else {
                    // The placeholder is removed first so that only real photos reach the preview
                    // screen. A result with request 200 then rebuilds the list in
                    // onActivityResult.
                    if (mMyPhotoInfos.contains(mDefaultPhotoModel)) {
                        mMyPhotoInfos.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(YellowVApplyActivity.this, PreviewWithDeleteActivity.class);
                    // The cast works because mMyPhotoInfos is an ArrayList, which can be passed as
                    // a Serializable extra.
                    intent.putExtra("list", (ArrayList) mMyPhotoInfos);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    // Appends the "add photo" placeholder item while fewer than 3 items are shown
    private void createFistPhotoModel() {
        if (mMyPhotoInfos != null && mMyPhotoInfos.size() != 3) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(2130837586L);
                mMyPhotoInfos.add(mDefaultPhotoModel);
            } else if (!mMyPhotoInfos.contains(mDefaultPhotoModel)) {
                mMyPhotoInfos.add(mDefaultPhotoModel);
            }
        }
    }

    private FunctionConfig createFunctionConfig() {
        // The subtraction counts the current list, placeholder included. For example, 1 photo plus
        // the placeholder gives 4 − 2 = 2 further picks.
        int maxSize = 4;
        if (mMyPhotoInfos != null) {
            maxSize = maxSize - mMyPhotoInfos.size();
        }
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(maxSize).setMultipleSelect(true).setShowCamera(true).build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and 200 is the request code of the preview launch above.
        if (resultCode == -1 && requestCode == 200 && data != null) {
            List<PhotoModel> photoList = (List<PhotoModel>) data.getSerializableExtra("list");
            // The returned list replaces the current one entirely. The placeholder is then added
            // back unless exactly 3 photos remain.
            mMyPhotoInfos.clear();
            mMyPhotoInfos.addAll(photoList);
            if (mMyPhotoInfos != null && mMyPhotoInfos.size() != 3) {
                createFistPhotoModel();
            }
            mPhotoMyAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only finish type 108 closes this screen, and any other FinishActivityEvent is ignored.
        if (event.getFinishType() == 108) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
