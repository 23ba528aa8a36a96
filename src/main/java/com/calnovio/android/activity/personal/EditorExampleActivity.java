/*
 * Edits the cover photo and description of a yellow or blue V certification, chosen by the type
 * extra "4" or "5". startActivity packs type, id, the existing photo and the description into the
 * intent, and initEventAndData reads them back to set labels and show any current photo. Tapping
 * the logo opens a single-photo gallery with a forced square crop, and the picked local path is
 * kept in mHeadPath. The Done menu item either uploads that new image through UploadUtil and then
 * calls certEdit with the returned URL, or calls certEdit directly with the existing photo. A
 * successful edit closes the screen and posts a FinishActivityEvent.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.CertEditCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditorExampleActivity extends BaseAppActivity implements cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback,
        IUploadImageCallback, CertEditCallback {

    /**
     * Local path of a newly picked image. While it is empty, submission falls back to the existing
     * photo URL.
     */
    private String mHeadPath;
    String type;
    String id;
    String photo;
    String des;
    /**
     * These views are package-private so EditorExampleActivity_ViewBinding can assign them, and
     * they must be bound before initEventAndData uses them.
     */
    EditText editorVMes;
    TextView tvVEditor;
    NetworkImageView brandLogoBg;
    ImageView examEditorBg;
    /**
     * Saved when Done is pressed and read again in onUploadImageSuccess, so the upload callback
     * sends the text as it was at submit time.
     */
    String editorMes;

    public static void startActivity(Context context, String type, String id, String photo, String des) {
        Intent intent = new Intent(context, EditorExampleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("photo", photo);
        intent.putExtra("des", des);
        context.startActivity(intent);

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_editor_example;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        photo = getIntent().getStringExtra("photo");
        des = getIntent().getStringExtra("des");
        // Any other type value leaves the layout's default title, hint and images.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("4")) {
                tvVEditor.setText("黄V资料编辑");
                editorVMes.setHint("您可在此处填写队伍简介或身份描述等信息（限300字）");
                brandLogoBg.setImageResource(R.drawable.add_yellow_phone);
                examEditorBg.setImageResource(R.drawable.yellow_example_bg);
            } else if (type.equals("5")) {
                tvVEditor.setText("蓝V资料编辑");
                editorVMes.setHint("您可在此处填写队伍简介或身份描述等信息（限300字）");
                brandLogoBg.setImageResource(R.drawable.add_v_phone);
                examEditorBg.setImageResource(R.drawable.blue_example_bg);
            }

        }
        if (!TextUtils.isEmpty(photo)) {
            // The existing photo is requested at 90 by 90, with the default head icon shown until
            // it loads. The description is filled in only when a photo exists.
            brandLogoBg.setImageWithUrl(PictureUtil.getAvatarUrl(this, photo,
                    90, 90), R.drawable.default_head_icon);
            editorVMes.setText(des);
        }
    }


    @OnClick(R.id.brand_logo_bg)
    public void doSelectPhoto() {
        //配置功能
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build();
        // Uses request code 1. onHandlerSuccess ignores the code, so any single-pick result
        // updates the preview.
        cn.finalteam.galleryfinal.GalleryFinal.openGallerySingle(1, functionConfig,
                this);

    }

    @Override
    public void onHandlerSuccess(int requestCode, List<cn.finalteam.galleryfinal.model.PhotoInfo> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            // Only the first result is used, and a null or empty list keeps the previous choice.
            mHeadPath = resultList.get(0).getPhotoPath();
            brandLogoBg.setImageWithUrl(new File(mHeadPath));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        btnFinish();
                        return false;
                    }
                }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    //完成
    private void btnFinish() {
        editorMes = editorVMes.getText().toString();
        // A new image takes priority over the existing photo. Either way, an empty description
        // blocks submission with a toast.
        if (!TextUtils.isEmpty(mHeadPath)) {
            if (!TextUtils.isEmpty(editorMes)) {
                showProgressDialog();
                // The progress dialog stays up through the upload and the certEdit call that
                // follows it.
                UploadUtil.sendImage(mHeadPath, this);
            } else {
                showToast("请输入相关描述");
            }
        }else {
            if (!TextUtils.isEmpty(photo)){
                if (!TextUtils.isEmpty(editorMes)) {
                    certMes();
                } else {
                    showToast("请输入相关描述");
                }
            } else {
                showToast("请上传封面图片");
            }
        }


    }

    //  上传图片成功
    @Override
    public void onUploadImageSuccess(String url, int imageId) {
        // imageId is not used; only the uploaded URL is sent, with the id and the saved
        // description.
        AccountManager.newInstance().certEdit(id, url, editorMes, this);
    }

    @Override
    public void onUploadImageFailed(String error) {
        dismissProgressDialog();
        showToast("上传图片失败:" + error);
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
    }


    @Override
    public void onCertEditSuccess(String msg) {
        showToast("上传成功");
        finish();
        // Posts PHOTO_EDITOR_ACTIVITY so subscribed screens can close as well.
        EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.PHOTO_EDITOR_ACTIVITY));
    }

    @Override
    public void onCertEditFailed(String errormsg) {
        dismissProgressDialog();
        showToast("上传失败");

    }

    //  照片描述
    private void certMes() {
        // Sends the existing photo URL, so this path needs no upload and shows no progress dialog.
        AccountManager.newInstance().certEdit(id, photo, editorMes, this);
    }

}
