/*
 * Collects a cover image, a card image, up to three proof photos and two descriptions, uploads
 * them and posts one application, then shows a full-screen confirmation popup. The gallery returns
 * results under request codes 1, 2 and 3. For codes 1 and 2 the picked image is uploaded at once
 * and its URL is stored. For code 3 only the local paths are kept. On submit the text and images
 * are checked, the proof photos are uploaded as a list, and on success their URLs are joined with
 * the card and cover URLs and posted through AccountManager. A successful post opens the popup,
 * whose button closes the activity.
 */
package com.calnovio.android.activity;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.PhotoAnotherYellowAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ApplyBlueVCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.logic.callback.IUploadImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyYellowVActivity extends BaseAppActivity implements AdapterView.OnItemClickListener,
        GalleryFinal.OnHanlderResultCallback, IUploadImageListCallback, ISendImageListCallback, ApplyBlueVCallback, IUploadImageCallback {
    @BindView(R.id.person_yellow_bg)
    NetworkImageView personYellowBg; //封面图片
    @BindView(R.id.person_yellow_card)
    NetworkImageView personYellowCard;//名片
    @BindView(R.id.yellow_im_des)
    EditText yellowImDes;//认证描述
    @BindView(R.id.apply_yellow_mes)
    EditText applyYellowMes;//相关描述
    @BindView(R.id.pay_yellow_btn)
    Button payYellowBtn;
    @BindView(R.id.another_yellow_grid)
    GridView anotherYellowGrid;

    private PhotoAnotherYellowAdapter mPhotoMyAdapter;
    /**
     * The grid adapter is handed this list, which onHandlerSuccess clears and refills before
     * calling notifyDataSetChanged.
     */
    private ArrayList<PhotoInfo> mMyPhotoInfos = new ArrayList<PhotoInfo>();
    private PopupWindow paypopupWindow;
    private View paypopupWindowView;
    private RelativeLayout allLayout;
    private RelativeLayout payOk;
    private PhotoInfo photoInfo;
    /**
     * Local paths of the picked proof photos, in the same order as mMyPhotoInfos; these are what
     * clickPayBtn uploads.
     */
    ArrayList<String> pathList = new ArrayList<String>();
    /**
     * Server URLs of the card and cover, set only by a successful upload callback; they stay null
     * until then.
     */
    private String picUrlCard;
    private String picUrlPersonBg;
    /**
     * Comma-terminated list of uploaded extra photo URLs. It is rebuilt on each upload result.
     */
    String picUrl="";
    private String picUrlCardUpload;
    private String picUrlPersonBgUpload;
    /**
     * Last gallery request code, -1 until any result arrives; onUploadImageSuccess uses it to
     * decide which URL field to fill.
     */
    private int requestCode=-1;
    @Override
    protected int getLayout() {
        return R.layout.activity_yellow_v;
    }

    @Override
    protected void initEventAndData() {

        setupToolbar();
        mTitleTextView.setText("加V申请");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPhotoMyAdapter = new PhotoAnotherYellowAdapter(this, mMyPhotoInfos);
        anotherYellowGrid.setAdapter(mPhotoMyAdapter);
        anotherYellowGrid.setOnItemClickListener(this);


        // The popup content is inflated once here and reused by payOrderPp whenever it builds a
        // new window.
        paypopupWindowView = View.inflate(this, R.layout.popup_pay_ok, null);
        allLayout = (RelativeLayout) paypopupWindowView.findViewById(R.id.pay_order_allLayout);
        payOk = (RelativeLayout) paypopupWindowView.findViewById(R.id.pay_ok);
        payOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
                paypopupWindow.dismiss();
                paypopupWindowView = null;
            }
        });
    }

    @OnClick(R.id.pay_yellow_btn)
    public void clickPayBtn() { //提交申请信息
        String imMes=yellowImDes.getText().toString();
        String imAnoMes=applyYellowMes.getText().toString();
        // The image checks use the uploaded URLs, not the local paths set when a picture is
        // picked.
        if(TextUtils.isEmpty(imMes)||TextUtils.isEmpty(imAnoMes)||TextUtils.isEmpty(picUrlPersonBg)||TextUtils.isEmpty(picUrlCard)||pathList.size()==0){
            // The messages are checked in a different order from the condition above, and only the
            // first match is shown. For example, with no cover and both descriptions empty, the
            // user sees only the cover message.
            if(TextUtils.isEmpty(picUrlPersonBg)) {
                showToast("封面图片不能为空");
            }else if(TextUtils.isEmpty(imMes)){
                showToast("认证描述不能为空");
            }else if(TextUtils.isEmpty(imAnoMes)){
                showToast("相关描述不能为空");
            }else if(TextUtils.isEmpty(picUrlCard)){
                showToast("个人名片不能为空");
            }else if(pathList.size()<=0){
                showToast("相关证明不能为空");
            }
        }else{
            // This counts String.length, so each Chinese character counts as one; 49 characters
            // gives the toast and 50 proceeds.
            if(applyYellowMes.getText().toString().length()<50){
                showToast("相关描述不能少于50个字");
            }else {
                showProgressDialog();
                // The progress dialog stays up until onUploadImageListSuccess or
                // onUploadImageListFailed dismisses it.
                CommonManager.newInstance().sendImageList(pathList, this);
            }

        }
    }

    @OnClick(R.id.person_yellow_bg)
    public void clickIcon() {

        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .build();
        // Request code 1 marks this result as the cover in onHandlerSuccess; crop is forced and
        // the camera is offered.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @OnClick(R.id.person_yellow_card)
    public void clickIconPerson() {

        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .build();
        // Request code 2 marks this result as the card image.
        GalleryFinal.openGallerySingle(2, functionConfig, this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap at position mMyPhotoInfos.size(), one past the last photo, opens the picker.
        // With two photos, positions 0 and 1 do nothing and position 2 opens it.
        if (position == mMyPhotoInfos.size()) {
            doSelectPhotos();
        }
    }

    private void doSelectPhotos() {
        // At most three photos, each cropped square. The current photos are passed as
        // pre-selected, and the result replaces the whole set in onHandlerSuccess.
        FunctionConfig functionConfig= new FunctionConfig.Builder()
                .setMutiSelectMaxSize(3)
                .setEnableEdit(false)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .setSelected(mMyPhotoInfos)
                .build();
        GalleryFinal.openGalleryMuti(3, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Stored for onUploadImageSuccess. The two uploads below use their own callbacks, which
        // write the URL directly.
        this.requestCode=reqeustCode;
        if (reqeustCode == 1) {
            // Single-pick mode, so only the first entry is read.
            photoInfo = resultList.get(0);
            personYellowBg.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            // The upload starts immediately. Its failure is forwarded to the activity's own
            // handler, which hides the dialog and shows the message.
            CommonManager.newInstance().sendImage(photoInfo.getPhotoPath(), new IUploadImageCallback() {
                @Override
                public void onUploadImageSuccess(String picUrl, int imageid) {
                    picUrlPersonBg = picUrl;
                }

                @Override
                public void onUploadImageFailed(String errMsg) {
                    ApplyYellowVActivity.this.onUploadImageFailed(errMsg);
                }
            });
            picUrlPersonBgUpload = photoInfo.getPhotoPath();
        } else if (reqeustCode == 2) {
            photoInfo = resultList.get(0);
            personYellowCard.setImageWithUrl(new File(photoInfo.getPhotoPath()));
            CommonManager.newInstance().sendImage(photoInfo.getPhotoPath(), new IUploadImageCallback() {
                @Override
                public void onUploadImageSuccess(String picUrl, int imageid) {
                    picUrlCard = picUrl;
                }

                @Override
                public void onUploadImageFailed(String errMsg) {
                    ApplyYellowVActivity.this.onUploadImageFailed(errMsg);
                }
            });
            picUrlCardUpload = photoInfo.getPhotoPath();
        } else if (reqeustCode == 3) {
            // The new selection replaces the old one, and pathList is rebuilt in the same order.
            mMyPhotoInfos.clear();
            mMyPhotoInfos.addAll(resultList);
            mPhotoMyAdapter.notifyDataSetChanged();
            pathList.clear();
            for (PhotoInfo photo : resultList) {
                pathList.add(photo.getPhotoPath());
            }
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onUploadImageListSuccess(String[] picUrlList, int[] imageIdList) {
        dismissProgressDialog();
        // Reset before joining, so every URL is followed by a comma: ["a","b"] gives "a,b,".
        picUrl="";
        for(String string:picUrlList){
            picUrl= picUrl +string+",";
        }
        // The views are null after unbind, so a result that arrives after teardown posts nothing.
        if (yellowImDes == null) {
            return;
        }
        String imMes=yellowImDes.getText().toString();
        String imAnoMes=applyYellowMes.getText().toString();
        // The trailing comma of picUrl joins it to the card and cover URLs: "a,b," gives
        // "a,b,card,cover".
        String picUrls= picUrl +picUrlCard+","+picUrlPersonBg;
        int type=4;
        // The application takes the files, the cover among them, and one description field, so the
        // related description goes there on its own line after the certification one.
        AccountManager.newInstance().postApplyBlueV(AccountManager.newInstance().getLoginUid(),type,picUrls,imMes+"\n"+imAnoMes,this);
    }

    /**
     * The uploaded images' urls and ids, in the order sent.
     */
    @Override
    public void onUploadImageListSuccess(List<FileModel> lists) {
        // Converts the models into the parallel arrays that the other overload takes.
        // Integer.parseInt throws NumberFormatException if an image id is not numeric.
        String[] urls = new String[lists.size()];
        int[] ids = new int[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            urls[i] = lists.get(i).getUrl();
            ids[i] = Integer.parseInt(lists.get(i).getImage_id());
        }
        onUploadImageListSuccess(urls, ids);
    }

    @Override
    public void onUploadImageListFailed(String errMsg) {
        dismissProgressDialog();
        showToast(errMsg);
    }

    @Override
    public void postApplyBlueVSuccess(String applyId, String nums) {
        dismissProgressDialog();
        // The confirmation popup is shown only after the application post succeeds.
        payOrderPp();
    }

    @Override
    public void postApplyBlueVFail(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {
        // Routes the URL by the last gallery request code; any code other than 1 or 2 leaves both
        // fields unchanged.
        if(requestCode==1) {
            this.picUrlPersonBg = picUrl;
        }else if(requestCode==2){
            this.picUrlCard=picUrl;
        }
    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        // Also reached from the per-image upload callbacks in onHandlerSuccess, where no progress
        // dialog was shown.
        dismissProgressDialog();
        showToast(errMsg);
    }
    private void payOrderPp() {
        // A popup that is still showing is dismissed before it is replaced, so a repeated success
        // does not stack two windows.
        if (paypopupWindow != null && paypopupWindow.isShowing()) {
            paypopupWindow.dismiss();
            paypopupWindow = null;
        }
        // Full screen and focusable, built around the view inflated in initEventAndData.
        paypopupWindow = new PopupWindow(paypopupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        // This background is replaced at once by the translucent color drawable set below.
        paypopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(
                getResources().getColor(R.color.common_pp_background_transparent));

        paypopupWindow
                .setBackgroundDrawable(dw);

        // The pay button only supplies the window to attach to; the popup is centered with zero
        // offsets.
        paypopupWindow
                .showAtLocation(payYellowBtn, Gravity.CENTER,
                        0, 0);
        paypopupWindow.setFocusable(true);
        // update applies the focusable setting to the window that is already showing.
        paypopupWindow.update();
    }
}
