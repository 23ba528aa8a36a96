/*
 * Builds a verification application from a description and up to three proof photos. The photo
 * grid shows mMyPhotoInfos, which holds one placeholder entry (id add_another_photo) while fewer
 * than three items are in it. Tapping the placeholder opens the picker, and tapping a photo opens
 * a preview that can delete, whose edited list comes back through request 200. Submitting uploads
 * the photo paths, joins the returned URLs with commas and posts them with the description and
 * type 4 through postApplyBlueV. Success opens the payment screen with the order id and amount.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.PayApplyVActivity;
import com.calnovio.android.adapter.personal.PhotoYellowSelectAdapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YellowVApplyActivity extends BaseAppActivity {
    @BindView(R.id.yellow_im_des) EditText yellowImDes;
    @BindView(R.id.pay_btn) Button payBtn;
    @BindView(R.id.another_yellow_grid) GridView mAnotherPhotoGrid;

    /**
     * The list handed to the grid adapter. It is changed in place and followed by
     * notifyDataSetChanged, and may hold the placeholder as well as real photos.
     */
    private List<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    /**
     * Created once and reused, so contains and remove always match the same instance.
     */
    private PhotoModel mDefaultPhotoModel;

    private PhotoYellowSelectAdapter mPhotoMyAdapter;

    @Override protected int getLayout() {
        return R.layout.activity_apply_yellow_v;
    }

    @Override protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });


        // Adds the placeholder before the adapter is built, so the empty grid shows one add cell.
        createFistPhotoModel();
        mPhotoMyAdapter = new PhotoYellowSelectAdapter(this, mMyPhotoInfos);
        mAnotherPhotoGrid.setAdapter(mPhotoMyAdapter);
        photoGridItem();
    }

    @OnClick(R.id.pay_btn)
    public void clickPayBtn() {
        String imDes = yellowImDes.getText().toString();

        ArrayList<String> paths = new ArrayList<>();
        // The placeholder is skipped by its id, so only real photo paths are uploaded.
        if (mMyPhotoInfos != null && mMyPhotoInfos.size()>0) {
            for (PhotoModel model : mMyPhotoInfos) {
                if (model.getPhotoId() == R.id.add_another_photo) {
                    continue;
                }
                paths.add(model.getPhotoPath());
            }
        }

        // Both inputs are required. When both are missing, only the description message is shown.
        if (!TextUtils.isEmpty(imDes) && paths.size() != 0) {
            showProgressDialog();
            UploadUtil.sendImageList(paths, imageListHandle);
        } else {
            if (TextUtils.isEmpty(imDes)) {
                showToast("认证描述不能为空");
            } else {
                showToast("材料证明不能为空");
            }
        }
    }

    private ISendImageListCallback imageListHandle = new ISendImageListCallback() {
        @Override
        public void onUploadImageListSuccess(List<FileModel> models) {
            // URLs are joined in upload order; for "a", "b" and "c" this gives "a,b,c". An empty
            // or null result leaves the string empty, and it is still posted.
            String imStr = "";
            if (models != null && models.size() > 0) {
                imStr = models.get(0).getUrl();
                for (int y = 1; y < models.size(); y++) {
                    imStr = imStr + "," + models.get(y).getUrl();
                }
            }

            // Views are unbound once the screen is destroyed; the application is then not posted.
            if (yellowImDes == null) {
                return;
            }
            dismissProgressDialog();
            // The description is read again here, so edits made during the upload are included.
            String message = yellowImDes.getText().toString();
            AccountManager.newInstance()
                    .postApplyBlueV(AccountManager.newInstance().getLoginUid(), 4, imStr, message,
                            yellowCallback);
        }

        @Override public void onUploadImageListFailed(String message) {
            dismissProgressDialog();
            showToast(message);
        }
    };

    private ApplyBlueVCallback yellowCallback = new ApplyBlueVCallback() {
        @Override
        public void postApplyBlueVSuccess(String orderId, String money) {
            // The payment screen receives the bundle keys payType, orderId and money.
            Bundle bundle = new Bundle();
            bundle.putString("payType", "yellow");
            bundle.putString("orderId", orderId);
            bundle.putString("money", money);
            gotoActivity(PayApplyVActivity.class, bundle);
        }

        @Override public void postApplyBlueVFail(String message) {
            showToast(message);
        }
    };


    private void photoGridItem() {
        mAnotherPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PhotoModel photoModel = (PhotoModel) parent.getAdapter().getItem(position);
                // The placeholder opens the multi-select picker; any real photo opens the preview.
                if (photoModel.getPhotoId() == R.id.add_another_photo) {
                    PhotoSelect.getInstance()
                            .startSelect(YellowVApplyActivity.this, new PhotoSelect.OnFinishSelectListener() {
                                @Override public void onFinishSelect(List<PhotoModel> list) {
                                    // A null selection leaves the list as it was, though the grid
                                    // is still refreshed.
                                    if (list != null) {
                                        // The placeholder is removed before the picked photos are
                                        // appended. It is then added back at the end only if the
                                        // count is not three.
                                        mMyPhotoInfos.remove(photoModel);
                                        mMyPhotoInfos.addAll(list);
                                        if (mMyPhotoInfos.size() != 3) {
                                            createFistPhotoModel();
                                        }
                                    }
                                    mPhotoMyAdapter.notifyDataSetChanged();
                                }
                            }, createFunctionConfig());
                } else {
                    // The placeholder is removed so the preview receives only real photos; a
                    // cancelled preview restores it in onActivityResult.
                    if (mMyPhotoInfos.contains(mDefaultPhotoModel)) {
                        mMyPhotoInfos.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(YellowVApplyActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mMyPhotoInfos);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    /**
     * The placeholder is appended only when the list does not hold exactly three items and the
     * placeholder is absent. For example, two photos get it as the third cell.
     */
    private void createFistPhotoModel() {
        if (mMyPhotoInfos != null && mMyPhotoInfos.size() != 3) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(R.id.add_another_photo);
                mMyPhotoInfos.add(mDefaultPhotoModel);
            } else {
                if (!mMyPhotoInfos.contains(mDefaultPhotoModel)) {
                    mMyPhotoInfos.add(mDefaultPhotoModel);
                }
            }
        }
    }

    private FunctionConfig createFunctionConfig() {
        int maxSelectSize;

        if (mMyPhotoInfos != null) {
            // The count includes the placeholder, so one photo plus the placeholder gives 4 - 2 =
            // 2 picks, for three photos in total.
            maxSelectSize = 4 - mMyPhotoInfos.size();
        } else {
            maxSelectSize = 4;
        }

        return new FunctionConfig.Builder().setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }


    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            // A cancelled preview puts back the placeholder removed before it was opened.
            if (requestCode == 200) {
                createFistPhotoModel();
                mPhotoMyAdapter.notifyDataSetChanged();
            }
            return;
        }

        if (requestCode == 200 && data != null) {
            // The preview must return a "list" extra, because addAll throws on null. The returned
            // list replaces the whole grid content.
            List<PhotoModel> list = (List<PhotoModel>) data.getSerializableExtra("list");
            mMyPhotoInfos.clear();
            mMyPhotoInfos.addAll(list);
            if (mMyPhotoInfos != null && mMyPhotoInfos.size() != 3) {
                createFistPhotoModel();
            }
            mPhotoMyAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only APPLY_V_ACTIVITY closes this screen; other finish events are ignored.
        if (event.getFinishType() == FinishActivityEvent.APPLY_V_ACTIVITY) {
            finish();
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
    }
}
