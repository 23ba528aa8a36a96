/*
 * Edits a certification profile. The user picks a square-cropped cover image from the gallery,
 * writes a description, and the done menu action submits both through AccountManager.certEdit. The
 * intent extras type, id, photo and des set up the screen: type 4 or 5 chooses the heading, hint
 * and example images, and an existing photo URL prefills the cover and description. Submission
 * takes one of two paths. A newly picked local image is first uploaded with UploadUtil and its
 * returned URL is sent; otherwise the existing photo URL is sent directly. Success closes the
 * screen and posts a FinishActivityEvent on EventBus, while failures dismiss the progress dialog
 * and show a toast.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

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

public class EditorExampleActivity extends BaseAppActivity implements GalleryFinal.OnHanlderResultCallback,  IUploadImageCallback, CertEditCallback {
    @Bind(R.id.editor_v_mes)
    EditText editorVMes;
    @Bind(R.id.tv_v_editor)
    TextView tvVEditor;

    @Bind(R.id.brand_logo_bg)
    NetworkImageView brandLogoBg;

    @Bind(R.id.exam_editor_bg)
    ImageView examEditorBg;

    /**
     * 选取的图片文件路径
     */
    private String mHeadPath;
    /**
     * Cover URL and description from the launch intent. A non-empty photo means a cover already
     * exists, which lets btnFinish submit without uploading.
     */
    String photo;
    String des;

    /**
     * Launch helper; each argument becomes an extra that onCreate reads back under the same key.
     */
    public static void startActivity(Context context, String type, String id,String photo, String des) {
        Intent intent = new Intent(context, EditorExampleActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("photo", photo);
        intent.putExtra("des", des);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor_example);
        ButterKnife.bind(this);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        type=getIntent().getStringExtra("type");
        id=getIntent().getStringExtra("id");
        photo=getIntent().getStringExtra("photo");
        des=getIntent().getStringExtra("des");
        // Any other non-empty type keeps the layout's default heading, hint and images.
        if (!TextUtils.isEmpty(type)) {
            if (type.equals("4")){
                tvVEditor.setText("黄V资料编辑");
                editorVMes.setHint("您可在此处填写队伍简介或身份描述等信息（限300字）");
                brandLogoBg.setImageResource(R.drawable.add_yellow_phone);
                examEditorBg.setImageResource(R.drawable.yellow_example_bg);
            }else if (type.equals("5")){
                tvVEditor.setText("蓝V资料编辑");
                editorVMes.setHint("您可在此处填写队伍简介或身份描述等信息（限300字）");
                brandLogoBg.setImageResource(R.drawable.add_v_phone);
                examEditorBg.setImageResource(R.drawable.blue_example_bg);
            }
        }
        if (!TextUtils.isEmpty(photo)) {
            // The stored photo is requested as a 90 by 90 avatar URL, with default_head_icon
            // passed as the fallback image. The description is prefilled only in this branch.
            brandLogoBg.setImageWithUrl(PictureUtil.getAvatarUrl(this,photo,90,90), R.drawable.default_head_icon);
            editorVMes.setText(des);
        }
    }

    @OnClick(R.id.brand_logo_bg)
    public void doSelectPhoto() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(false)
                .setCropSquare(true)
                .build();
        // Single selection with editing and forced square crop, with camera and rotation turned
        // off; the chosen photo comes back to onHandlerSuccess on this activity.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            // Only the first photo is used. Its local path marks a new image as pending upload in
            // btnFinish and is shown at once as a file preview.
            mHeadPath = resultList.get(0).getPhotoPath();
            brandLogoBg.setImageWithUrl(new File(mHeadPath));
        }
    }


    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {

    }

    /**
     * Description captured when the done action runs, so the upload callback can still send it
     * after the asynchronous image upload.
     */
    String editorMes;
    String type;
    /**
     * Record id from the launch intent, sent with every certEdit call.
     */
    String id;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成")
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        btnFinish();
                        // Returning false leaves the click unconsumed, so normal menu processing
                        // still runs.
                        return false;
                    }
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * A newly picked image takes precedence over the existing photo URL, and with neither the user
     * is asked for a cover. Both image paths require a non-empty description. For example, with an
     * existing photo, no new pick and text entered, certMes resends the old URL without showing
     * the progress dialog.
     */
    private void btnFinish() {
        editorMes = editorVMes.getText().toString();
        if (!TextUtils.isEmpty(mHeadPath)) {
            if (!TextUtils.isEmpty(editorMes)){
                showProgressDialog();
                UploadUtil.sendImage(mHeadPath, this);
            }else{
                showToast(this,"请输入相关描述");
            }
        }else if (!TextUtils.isEmpty(photo)){
            if (!TextUtils.isEmpty(editorMes)){
                certMes();
            }else{
                showToast(this,"请输入相关描述");
            }
        }else{
            showToast(this,"请上传封面图片");
        }
    }

    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {
        // Second step of the upload path: the URL returned by the upload replaces the local path
        // in the certEdit request, together with the description captured in btnFinish.
        AccountManager.newInstance().certEdit(id, picUrl, editorMes, this);
    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        dismissProgressDialog();
        showToast(this, "上传图片失败:" + errMsg);
    }

    @Override
    public void onCertEditSuccess(String msg) {
        showToast(this, "上传成功");
        finish();
        // Posted after finish() is called; finish only schedules teardown, so this line still
        // runs.
        EventBus.getDefault().post(new FinishActivityEvent(107));

    }

    @Override
    public void onCertEditFailed(String msg) {
        dismissProgressDialog();
        showToast(this, "上传失败");
    }

    /**
     * Direct path without an upload: resubmits the existing photo URL with the new description.
     */
    private void certMes() {
        AccountManager.newInstance().certEdit(id, photo, editorMes, this);
    }
}
