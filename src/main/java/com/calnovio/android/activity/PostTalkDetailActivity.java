/*
 * Lets the user write the body of a question whose title comes in the "title" extra, attach up to
 * 9 cropped photos, and post it. With photos, their paths are uploaded through
 * CommonManager.sendImageList, and the upload callback joins the returned image ids into a comma
 * list before calling postTalkData. Without photos, postTalkData is called at once with an empty
 * list. postTalkData sends the talk through TalkManager and routes the answer to postTalkSuccess,
 * which returns RESULT_OK and closes, or postTalkFailed, which shows the message. The progress
 * dialog shown before sending is dismissed by the upload failure and both post callbacks.
 */
package com.calnovio.android.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.BindView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.CommonPhotoAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.callback.IPostTalkCallBack;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageListCallback;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

public class PostTalkDetailActivity extends BaseAppActivity implements AdapterView.OnItemClickListener, GalleryFinal.OnHanlderResultCallback, IUploadImageListCallback, ISendImageListCallback, IPostTalkCallBack {
    /**
     * Request code given to the gallery; onHandlerSuccess does not check it.
     */
    public static final int REQUEST_CODE_ADDRESS = 1;
    @BindView(R.id.post_talk_content)
    EditText mPostTalkContent;
    @BindView(R.id.post_talk_photo_grid)
    GridView mPostTaklPhotoGrid;

    private CommonPhotoAdapter mPhotoAdapter;


    /**
     * Photos chosen so far, read by mPhotoAdapter and handed back to the gallery as the current
     * selection.
     */
    private ArrayList<PhotoInfo> mPhotoInfos = new ArrayList<>();


    /**
     * Question title from the launching intent; the screen closes at start if it is missing or
     * blank.
     */
    private String title;

    @Override
    protected int getLayout() {
        return R.layout.activity_post_talk_detail;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("", true);
        mTitleTextView.setText("问题描述");
        mPhotoAdapter = new CommonPhotoAdapter(this, mPhotoInfos);
        mPostTaklPhotoGrid.setAdapter(mPhotoAdapter);
        mPostTaklPhotoGrid.setOnItemClickListener(this);

        if (getIntent() != null && getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        }

        // A missing, empty or whitespace-only title such as "  " shows a prompt and finishes,
        // since every post sends this title.
        if (title == null || title.trim().length() <= 0) {
            Toast.makeText(this, "请先输入您的问题", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.str_post_talk).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Refuses only when text and photos are both empty; text alone or photos alone are enough.
        if (TextUtils.isEmpty(mPostTalkContent.getText().toString()) && mPhotoInfos.isEmpty()) {
            Toast.makeText(this, "照片和文字不能同时为空", Toast.LENGTH_SHORT).show();
        } else {
            showProgressDialog();
            // With photos the post waits for the upload callback, and the dialog stays up until a
            // success or failure callback dismisses it.
            if (!mPhotoInfos.isEmpty()) {
                ArrayList<String> photoPathList = new ArrayList<>();
                for (PhotoInfo photoInfo : mPhotoInfos) {
                    photoPathList.add(photoInfo.getPhotoPath());
                }
                CommonManager.newInstance().sendImageList(photoPathList, this);
            } else {
                String uid = AccountManager.newInstance().getLoginUid();
                postTalkData(uid, "");
                return super.onMenuItemClick(item);
            }
        }

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position one past the last photo opens the picker: with 3 photos, position 3
        // does, while positions 0 to 2 do nothing.
        if (position == mPhotoInfos.size()) {
            doSelectPhotos();
        }
    }

    private void doSelectPhotos() {

        // The current photos are passed as the selection, and the result replaces the whole list,
        // so the limit of 9 is on the total.
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setMutiSelectMaxSize(9)//最多选择的图片张数
                .setEnableEdit(false)//关闭编辑功能
                .setEnableCrop(true).setForceCrop(true)//开启剪切功能
                .setEnableRotate(false)//关闭旋转功能
                .setEnableCamera(true)//开启拍照功能
                .setCropSquare(true)
                .setSelected(mPhotoInfos)
                .build();
        GalleryFinal.openGalleryMuti(REQUEST_CODE_ADDRESS, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        // Replaces the list with the result rather than appending to it.
        mPhotoInfos.clear();
        mPhotoInfos.addAll(resultList);
        mPhotoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadImageListSuccess(String[] picUrlList, int[] imageIdList) {
        String albumString = "";
        // Joins the ids with commas, so [12, 7, 30] becomes "12,7,30"; null or empty ids leave ""
        // as in a text-only post.
        if (imageIdList != null && imageIdList.length > 0) {
            albumString = String.valueOf(imageIdList[0]);
            for (int i = 1; i < imageIdList.length; i++) {
                albumString = albumString + "," + imageIdList[i];
            }
        }
        String uid = AccountManager.newInstance().getLoginUid();
        postTalkData(uid, albumString);
    }

    /**
     * Sends the talk with no category; the result arrives in postTalkSuccess or postTalkFailed.
     */
    private void postTalkData(String uid, String albumString) {
        TalkManager.newInstance().postTalkData(uid, title, mPostTalkContent.getText().toString(),
                albumString, "", new IBaseRequestCallback<NewTalkModel>() {
                    @Override
                    public void onRequestSuccess(NewTalkModel talk) {
                        postTalkSuccess();
                    }

                    @Override
                    public void onRequestError(int errorCode, String msg) {
                        postTalkFailed(msg);
                    }
                });
    }

    /**
     * The uploaded images' urls and ids, in the order sent.
     */
    @Override
    public void onUploadImageListSuccess(List<FileModel> lists) {
        String[] urls = new String[lists.size()];
        int[] ids = new int[lists.size()];
        for (int i = 0; i < lists.size(); i++) {
            urls[i] = lists.get(i).getUrl();
            // Each id is parsed as an int; a non-numeric id throws NumberFormatException before
            // anything is posted.
            ids[i] = Integer.parseInt(lists.get(i).getImage_id());
        }
        onUploadImageListSuccess(urls, ids);
    }

    @Override
    public void onUploadImageListFailed(String errMsg) {
        dismissProgressDialog();
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void postTalkSuccess() {
        dismissProgressDialog();
        // RESULT_OK tells the launching screen that a talk was posted.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void postTalkFailed(String msg) {
        dismissProgressDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
