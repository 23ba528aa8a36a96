/*
 * Collects a description and up to three proof photos, uploads the photos, submits the application
 * and then opens PayApplyVActivity for the returned order. The list mMyPhotoInfos feeds the grid
 * adapter. It holds the real photos and, while it has other than three entries, one placeholder
 * whose photo id is the sentinel; tapping the placeholder opens the picker, and tapping any other
 * entry opens a preview that can delete photos. Submission runs clickPayBtn →
 * UploadUtil.sendImageList → imageListHandle → postApplyBlueV → blueVCallback. The screen
 * registers with EventBus in onCreate, unregisters in onDestroy, and closes itself on a finish
 * event of type 108.
 */
package com.calnovio.android.activity;

import android.app.Activity;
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
import com.calnovio.android.adapter.PhotoBlueSelectAdapter;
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
 * 加V申请认证
 */
public class BlueVApplyActivity extends BaseAppActivity {

    @Bind(R.id.blue_im_des)
    EditText blueImDes;
    @Bind(R.id.pay_btn)
    Button payBtn;


    @Bind(R.id.another_photo_grid)
    GridView mAnotherPhotoGrid;
    private PhotoBlueSelectAdapter mPhotoMyAdapter;
    // 存储待上传图片信息列表
    private List<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    // 用于添加图片的默认 PhotoModel（加号，photoId 为 2130837585）
    private PhotoModel mDefaultPhotoModel;
    //图片上传回调
    private ISendImageListCallback imageListHandle = new ISendImageListCallback() {
        @Override
        public void onUploadImageListSuccess(List<FileModel> fileModelList) {

            // Joins the uploaded URLs with commas in list order, so URLs a and b give "a,b". A
            // null or empty list leaves picUrl empty, and the application is still posted.
            String picUrl = "";
            if (fileModelList != null && fileModelList.size() > 0) {
                picUrl = fileModelList.get(0).getUrl();
                for (int i = 1; i < fileModelList.size(); i++) {
                    picUrl = picUrl + "," + fileModelList.get(i).getUrl();
                }
            }
            // blueImDes is null once onDestroy has unbound the views, so a result that arrives
            // after the screen is gone stops here without posting.
            if (blueImDes == null) {
                return;
            }
            dismissProgressDialog();
            String imMes=blueImDes.getText().toString();
            int type=5;
            // The description is read again at this point, after the upload. It goes with the
            // login uid and the joined URLs, and the outcome comes back through blueVCallback.
            AccountManager.newInstance().postApplyBlueV(AccountManager.newInstance().getLoginUid(),type,picUrl,imMes,blueVCallback);

        }

        @Override
        public void onUploadImageListFailed(String errMsg) {
            dismissProgressDialog();
            showToast(BlueVApplyActivity.this, errMsg);
        }
    };
    private ApplyBlueVCallback blueVCallback =new ApplyBlueVCallback() {
        @Override
        public void postApplyBlueVSuccess(String msg,String price) {
            Bundle bundle = new Bundle();
            bundle.putString("payType", "blue");
            // The msg from the success callback is passed on as the order id, together with the
            // price and a payType fixed to "blue".
            bundle.putString("orderId", msg);
            bundle.putString("money", price);
            gotoActivity(PayApplyVActivity.class, bundle);
        }

        @Override
        public void postApplyBlueVFail(String msg) {
            showToast(BlueVApplyActivity.this,msg);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_blue_v);
        // bind must come after setContentView, because it looks the fields up in the inflated
        // layout.
        ButterKnife.bind(this);
        setupToolbar();

        mTitleTextView.setText("加V申请");

        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 创建第一个PhotoModel，作为添加图片使用
        createFistPhotoModel();
        // createFistPhotoModel has already run, so the grid starts with the placeholder as its
        // only item.
        mPhotoMyAdapter = new PhotoBlueSelectAdapter(this, mMyPhotoInfos);
        mAnotherPhotoGrid.setAdapter(mPhotoMyAdapter);

        photoGridItem();
        // Paired with the unregister in onDestroy; without it onActivityFinishEvent never receives
        // events.
        EventBus.getDefault().register(this);
    }


    @OnClick(R.id.pay_btn)
    public void clickPayBtn(){
        String imMes=blueImDes.getText().toString();
        ArrayList<String> pathList = new ArrayList<>();

        // Only real photos give upload paths. The placeholder is skipped by its sentinel id, so a
        // list holding only the placeholder gives no paths.
        if (mMyPhotoInfos != null && mMyPhotoInfos.size() > 0) {
            for (PhotoModel photo :
                    mMyPhotoInfos) {
                if (photo.getPhotoId() != 2130837585L) {
                    pathList.add(photo.getPhotoPath());
                }
            }
        }
        // Both an entered description and at least one photo are needed. When both are missing,
        // the empty-description message is the one shown.
        if (!TextUtils.isEmpty(imMes) && pathList.size() != 0) {
            showProgressDialog();
            // The progress dialog shown here is dismissed by both upload callbacks, on success and
            // on failure.
            UploadUtil.sendImageList(pathList, imageListHandle);
        }else{
            if(TextUtils.isEmpty(imMes)){
                showToast(this,"认证描述不能为空");
            }else{
                showToast(this,"材料证明不能为空");
            }
        }
    }

    private void photoGridItem() {
        mAnotherPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                if (photomodel.getPhotoId() == 2130837585L) {// 启动图片选择
                    PhotoSelect.getInstance().startSelect(BlueVApplyActivity.this,
                            new PhotoSelect.OnFinishSelectListener() {
                                @Override
                                public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                                    if (selectedPhotoList != null) {
                                        // The tapped placeholder is removed and then added again
                                        // at the end if the list does not reach three entries, so
                                        // it stays last. For example, [plus] with two picks gives
                                        // [a, b, plus], while three picks give [a, b, c]. A null
                                        // selection changes nothing, but the grid is still
                                        // refreshed.
                                        mMyPhotoInfos.remove(photomodel);
                                        mMyPhotoInfos.addAll(selectedPhotoList);
                                        if (mMyPhotoInfos.size() != 3) {
                                            createFistPhotoModel();
                                        }
                                    }

                                    mPhotoMyAdapter.notifyDataSetChanged();
                                }
                            }, createFunctionConfig());
                } else {// 启动图片预览

                    // The placeholder is taken out before the list goes to the preview, so only
                    // real photos can be shown or deleted there. onActivityResult puts it back
                    // both when a list is returned and when the preview is cancelled.
                    if (mMyPhotoInfos.contains(mDefaultPhotoModel)) {
                        mMyPhotoInfos.remove(mDefaultPhotoModel);
                    }

                    // 进入预览照片界面
                    Intent intent = new Intent(BlueVApplyActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mMyPhotoInfos);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    /**
     * 创建加号用于选择图片
     */
    private void createFistPhotoModel() {
        // Adds the placeholder at the end only when the list size is not three and the placeholder
        // is not already present. The instance is created once and reused, so contains and remove
        // elsewhere match it.
        if (mMyPhotoInfos != null && mMyPhotoInfos.size() != 3) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(2130837585L);
                mMyPhotoInfos.add(mDefaultPhotoModel);
            } else {
                if (!mMyPhotoInfos.contains(mDefaultPhotoModel)) {
                    mMyPhotoInfos.add(mDefaultPhotoModel);
                }
            }

        }

    }


    private FunctionConfig createFunctionConfig() {
        // The limit is four minus the current entry count, which includes the tapped placeholder,
        // so real photos top out at three: [plus] allows 3, [a, plus] allows 2 and [a, b, plus]
        // allows 1.
        int maxSelectSize = 4;
        if (mMyPhotoInfos != null) {
            maxSelectSize = 4 - mMyPhotoInfos.size();
        }

        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 200:
                    if (data != null) {
                        // The whole list is replaced by what the preview returned, which is the
                        // photos left after any deletions. The placeholder is restored when the
                        // count is not three.
                        List<PhotoModel> photoList = (List<PhotoModel>) data.getSerializableExtra("list");
                        mMyPhotoInfos.clear();
                        mMyPhotoInfos.addAll(photoList);
                        if (mMyPhotoInfos != null && mMyPhotoInfos.size() != 3) {
                            createFistPhotoModel();
                        }
                        mPhotoMyAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }

        } else if (requestCode == 200) {
            createFistPhotoModel();
            mPhotoMyAdapter.notifyDataSetChanged();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 108) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields that the upload callback checks. Unregistering stops
        // finish events from reaching a destroyed screen.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
