/*
 * Collects a text description and up to three photos, uploads the photos, posts an application
 * with the returned file URLs, and then opens the payment screen with the order id and amount from
 * the reply. mMyPhotoInfos backs the grid and holds the chosen photos. While fewer than three
 * items are present, it also holds one reused placeholder tile: tapping that tile opens the photo
 * picker, and tapping a real photo opens a preview screen whose result replaces the list.
 * Submission runs from clickPayBtn through the upload callback to the apply request and its
 * callback, with a progress dialog shown during the upload.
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

import com.calnovio.android.R;
import com.calnovio.android.activity.event.PayApplyVActivity;
import com.calnovio.android.adapter.discovery.PhotoBlueSelectAdapter;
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

public class BlueVApplyActivity extends BaseAppActivity {

    /**
     * Bound by BlueVApplyActivity_ViewBinding and set back to null on unbind, which the upload
     * callback checks before posting.
     */
    EditText blueImDes;
    Button payBtn;

    GridView mAnotherPhotoGrid;

    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged shows each edit;
     * the cast to ArrayList when launching the preview holds because this field is only assigned
     * an ArrayList.
     */
    private List<PhotoModel> mMyPhotoInfos = new ArrayList<>();
    // Placeholder grid item (photo id R.drawable.add) that opens the photo picker
    private PhotoModel mDefaultPhotoModel;
    private PhotoBlueSelectAdapter mPhotoMyAdapter;

    /**
     * Adds the placeholder before creating the adapter, so the grid first shows a single add tile.
     */
    @Override
    protected void initEventAndData() {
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
        mPhotoMyAdapter = new PhotoBlueSelectAdapter(this, mMyPhotoInfos);
        mAnotherPhotoGrid.setAdapter(mPhotoMyAdapter);
        photoGridItem();
    }

    /**
     * Bound to the pay button through the generated binder; when the description or the photos are
     * missing, it shows a toast for the description first and otherwise for the photos.
     */
    public void clickPayBtn() {
        String text = blueImDes.getText().toString();
        ArrayList<String> imageList = new ArrayList<>();
        if(mMyPhotoInfos != null && mMyPhotoInfos.size() > 0) {
          for(PhotoModel myPhoto:mMyPhotoInfos){
              // The placeholder is recognised by its drawable id and never uploaded.
              if(myPhoto.getPhotoId() != R.drawable.add)
                  imageList.add(myPhoto.getPhotoPath());
            }
        }
        if (!TextUtils.isEmpty(text)&&imageList.size()!=0) {
            showProgressDialog();
            UploadUtil.sendImageList(imageList, imageListHandle);
        } else {
            if (TextUtils.isEmpty(text))showToast("认证描述不能为空");
            else showToast("材料证明不能为空");
        }
    }

    private void photoGridItem() {
        mAnotherPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                // Placeholder tapped: open the picker, limited by createFunctionConfig to the
                // slots still free.
                if (photomodel.getPhotoId() == R.drawable.add) {
                    PhotoSelect.getInstance().startSelect(BlueVApplyActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> selected) {
                            if (selected != null) {
                                // Drops the placeholder, appends the picks and re-adds the
                                // placeholder at the end unless the list reached three; e.g. one
                                // photo plus placeholder (size 2), pick one more: remove gives 1,
                                // add gives 2, placeholder appended gives 3 tiles.
                                mMyPhotoInfos.remove(photomodel);
                                mMyPhotoInfos.addAll(selected);
                                if(mMyPhotoInfos.size() != 3)createFistPhotoModel();
                            }
                            // Runs even when the picker returns null, so the grid is redrawn
                            // either way.
                            mPhotoMyAdapter.notifyDataSetChanged();
                        }
                    }, createFunctionConfig());
                } else {
                    // A real photo was tapped, so the placeholder is removed and the preview gets
                    // only photos; a RESULT_OK return rebuilds the list in onActivityResult and
                    // re-adds the placeholder there.
                    if(mMyPhotoInfos.contains(mDefaultPhotoModel)){
                        mMyPhotoInfos.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(BlueVApplyActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mMyPhotoInfos);
                    startActivityForResult(intent, 200);
                }
            }
        });
    }

    /**
     * Keeps the single placeholder instance in the list at most once, appended at the end; it is
     * created on first use and the same instance is reused after that, and nothing happens once
     * the list holds three items.
     */
    private void createFistPhotoModel(){
        if(mMyPhotoInfos == null || mMyPhotoInfos.size() == 3)return;
        if(mDefaultPhotoModel == null){
            mDefaultPhotoModel = new PhotoModel(R.drawable.add);
            mMyPhotoInfos.add(mDefaultPhotoModel);
        }else if(!mMyPhotoInfos.contains(mDefaultPhotoModel)){
            mMyPhotoInfos.add(mDefaultPhotoModel);
        }
    }

    private   FunctionConfig createFunctionConfig(){

        // The limit is 4 minus the current size, and the size still counts the placeholder; e.g.
        // one photo plus placeholder gives size 2, so 2 more may be picked, and after the
        // placeholder is removed that brings the list to three.
        int selsectsize = 4;
        if(mMyPhotoInfos != null)selsectsize = selsectsize - mMyPhotoInfos.size();
        return new FunctionConfig.Builder()
                .setMaxSelectSize(selsectsize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the list untouched.
        if(resultCode != RESULT_OK)return;
        if (requestCode == 200 && data != null) {
            // The preview returns the photos it kept under the same "list" key used to launch it;
            // they replace the list, and the placeholder comes back when fewer than three remain.
            List<PhotoModel> all = (List<PhotoModel>) data.getSerializableExtra("list");
            mMyPhotoInfos.clear();
            mMyPhotoInfos.addAll(all);
            if(mMyPhotoInfos != null && mMyPhotoInfos.size() != 3)createFistPhotoModel();
            mPhotoMyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the returned URLs in order into one comma-separated string, e.g. a, b, c gives "a,b,c"
     * (an empty string if none came back), then posts the application with the description read at
     * that moment.
     */
    private ISendImageListCallback imageListHandle = new ISendImageListCallback() {
        @Override
        public void onUploadImageListSuccess(List<FileModel> urlPaths) {
            String result = "";
            if (urlPaths != null && urlPaths.size() > 0) {
                result = urlPaths.get(0).getUrl();
                for (int i = 1; i < urlPaths.size(); i++) {
                    result = result + "," + urlPaths.get(i).getUrl();
                }
            }
            // Views are unbound once the screen is destroyed; the application is then not posted.
            if (blueImDes == null) {
                return;
            }
            dismissProgressDialog();
            String des = blueImDes.getText().toString();
            AccountManager.newInstance().postApplyBlueV(AccountManager.newInstance().
                    getLoginUid(), 5,result, des,blueVCallback);
        }

        @Override
        public void onUploadImageListFailed(String errorMsg) {
            // On upload failure nothing is posted; the dialog closes and the uploader's message is
            // shown.
            dismissProgressDialog();
            showToast(errorMsg);
        }
    };

    /**
     * On success, the server's order id and amount are passed with payType "blue" to the payment
     * screen; on failure, only the message is shown.
     */
    private ApplyBlueVCallback blueVCallback = new ApplyBlueVCallback() {
        @Override
        public void postApplyBlueVSuccess(String orderId,String money) {
           Bundle bundle = new Bundle();
            bundle.putString("payType", "blue");
            bundle.putString("orderId", orderId);
           bundle.putString("money", money);
            gotoActivity(PayApplyVActivity.class, bundle);
        }

        @Override
        public void postApplyBlueVFail(String msg) {
            showToast(msg);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only APPLY_V_ACTIVITY closes this screen; other types are ignored.
        if (event.getFinishType() == FinishActivityEvent.APPLY_V_ACTIVITY) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_blue_v;
    }
}
