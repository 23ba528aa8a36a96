/*
 * Collects a feedback report and submits it through CommonManager. The report has a description, a
 * contact number, a device model and up to three pictures. A text watcher keeps a character count
 * against a 500 limit, and a three-column grid shows the chosen pictures followed by an add tile
 * labelled with the count. The submit button, wired to clickBtn by FeedbackActivity_ViewBinding,
 * uploads any pictures first and then passes the upload result to loadData, which validates the
 * fields and sends the report. mPhotoList holds the pictures, and setImgData rebuilds the grid's
 * item list from it after each add or delete.
 */
package com.calnovio.android.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.vote.FeedBackAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ISuggestCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DefaultSendImageListHandle;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.util.VersionUtil;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FeedbackActivity extends BaseAppActivity implements ISuggestCallback, TextWatcher,
        RecyclerArrayAdapter.OnItemClickListener {

    /**
     * These view fields are package-visible and stay unset until FeedbackActivity_ViewBinding
     * assigns them; initEventAndData and later methods read them.
     */
    EditText mEditContent;
    EditText mEditFeedBackMobile;
    EditText mEditFeedBackMobileType;
    TextView feedbackNum;
    Button feedbackBtn;
    EasyRecyclerView mRecyclerView;
    private FeedBackAdapter mAdapter;
    /**
     * Grid items in display order: a PhotoModel for each picture, then one trailing String such as
     * "2/3" that acts as the add tile while fewer than three pictures are held. onItemClick tells
     * the two kinds apart by their type.
     */
    private List<Object> objects = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initRecyclerView();
    }

    private void initView() {
        setupToolbar();
        mTitleTextView.setText("意见反馈");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        mEditContent.addTextChangedListener(this);

        // Prefills the contact field with the logged-in user's mobile and puts the cursor at its
        // end; with no logged-in user the field is left empty for manual entry.
        UserInfo userLoginInfo = AccountManager.newInstance().getLoginUser();
        if (userLoginInfo != null) {
            String mobile = userLoginInfo.getMobile();
            mEditFeedBackMobile.setText(mobile);
            mEditFeedBackMobile.setSelection(mobile.length());
        }
        mEditFeedBackMobileType.setText(VersionUtil.getMobileType());

        findViewById(R.id.about_phone).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:01234567890"));
            // If CALL_PHONE is not granted, the tap does nothing, and no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(FeedbackActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(intent);

        });
        mEditContent.setFocusable(true);
        mEditContent.setFocusableInTouchMode(true);
        mEditContent.requestFocus();
    }

    private void initRecyclerView() {
        mAdapter = new FeedBackAdapter(this);
        mRecyclerView.setAdapterWithProgress(mAdapter);

        // Three columns match the three-picture limit, so a full set fills exactly one row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // The grid starts with only the add tile, showing that none of the three pictures has been
        // chosen.
        objects.add("0/3");
        mAdapter.addAll(objects);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * The progress dialog shown here is dismissed on every path that ends the request: a
     * validation failure in loadData, an upload error, or either suggest callback.
     */
    public void clickBtn() {
        showProgressDialog();
        ArrayList<String> list = new ArrayList<>();
        for (PhotoModel model : mPhotoList) {
            list.add(model.getPhotoPath());
        }
        // With pictures, the upload runs first and loadData is called from its callback; without
        // pictures, loadData runs at once with an empty image value.
        if (mPhotoList.size() > 0) {
            sendImage(list);
        } else {
            loadData("");
        }
    }

    private void sendImage(ArrayList<String> mediaList) {
        UploadUtil.sendImageList(mediaList, new DefaultSendImageListHandle() {
            @Override
            public void afterProcessData(String autograph) {
                loadData(autograph);
            }

            @Override
            public void onUploadError(String autograph) {
                dismissProgressDialog();
                showToast(autograph);
                finish();
            }
        });
    }

    /**
     * Checks run in order (contact, content present, content length), so only the first failing
     * check is reported. Content is not trimmed, so spaces count toward the five-character
     * minimum. A non-empty device model is put in brackets on its own line ahead of the text:
     * model "X1" and text "hello world" become "【X1】", a CRLF, then "hello world". Logged-in users
     * go through suggestPublic with their uid and others through suggest with an empty uid; both
     * report back to this activity.
     */
    private void loadData(String imgs) {
        String content = mEditContent.getText().toString();
        String mobile = mEditFeedBackMobile.getText().toString().trim();
        String mobileType = mEditFeedBackMobileType.getText().toString().trim();
        if (TextUtils.isEmpty(mobile)) {
            dismissProgressDialog();
            showToast("请输入联系方式");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            dismissProgressDialog();
            showToast("请输入问题描述");
            return;
        }

        if (content.length() < 5) {
            dismissProgressDialog();
            showToast("问题描述不得小于5个字");
            return;
        }

        String version = VersionUtil.getVersionName(this);
        if (!TextUtils.isEmpty(mobileType)) {
            content = "【" + mobileType + "】\r\n" + content;
        }

        if (AccountManager.newInstance().isLogin()) {
            String uid = AccountManager.newInstance().getLoginUid();
            CommonManager.newInstance().suggestPublic(uid, content, mobile, version, imgs, this);
        } else {
            CommonManager.newInstance().suggest("", content, mobile, version, imgs, this);
        }
    }

    @Override
    public void suggestSuccess() {
        dismissProgressDialog();
        showToast("提交成功");
        finish();
    }

    @Override
    public void suggestFail(String message) {
        dismissProgressDialog();
        showToast(message);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts characters and updates the counter only; submission is not blocked. For example,
        // 480 characters show "480/500", and 512 characters show an over-limit message with 12.
        int surplus = mEditContent.getText().toString().length();
        if (surplus > 500) {
            feedbackNum.setText("超过" + (surplus - 500) + "个字");
        } else {
            feedbackNum.setText(surplus + "/500");
        }

    }

    @Override
    public void onItemClick(int position) {
        // A String item is the add tile. Any other item is a picture, and its position equals its
        // index in mPhotoList because pictures come first in objects.
        if (objects.get(position) instanceof String) {
            selectImage();
        } else {
            ArrayList<String> imgList = new ArrayList<>();
            for (PhotoModel model : mPhotoList) {
                imgList.add(model.getPhotoPath());
            }
            ImageViewerActivity.startActivity(this, imgList, position, R.drawable.icon_event_loading);
        }

    }

    private void selectImage() {
        // Returns at once when three pictures are already held.
        if (mPhotoList != null && mPhotoList.size() == 3) {
            return;
        }
        PhotoSelect.getInstance().startSelect(
                FeedbackActivity.this,
                photos -> {
                    // New pictures are appended and the grid is rebuilt; a null or empty result
                    // changes nothing.
                    if (photos != null && photos.size() > 0) {
                        mPhotoList.addAll(photos);
                        setImgData();
                    }
                },
                createFunctionConfig());
    }

    private FunctionConfig createFunctionConfig() {
        // Limits the picker to the remaining slots; for example, one picture already held allows
        // two more.
        int maxSelectNum = 3;
        if (mPhotoList != null) {
            maxSelectNum = 3 - mPhotoList.size();
        }
        return new FunctionConfig.Builder()
                .setMaxSelectSize(maxSelectNum)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * Clears both lists and refills them from mPhotoList, so the grid mirrors mPhotoList after any
     * change. Two pictures give a trailing "2/3" tile, and three pictures give no tile.
     */
    private void setImgData() {
        mAdapter.clear();
        objects.clear();
        objects.addAll(mPhotoList);
        if (mPhotoList.size() < 3) {
            objects.add(mPhotoList.size() + "/3");
        }
        mAdapter.addAll(objects);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Adds a 4dp gap on the left, right and bottom of every cell; the top keeps the offset set by
     * super.
     */
    private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        int mSpace = AndroidUtils.dip2px(FeedbackActivity.this, 4);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = mSpace;
            outRect.right = mSpace;
            outRect.bottom = mSpace;
        }
    }

    /**
     * Pictures chosen so far, in selection order; selectImage and createFunctionConfig cap the
     * list at three.
     */
    private List<PhotoModel> mPhotoList = new ArrayList<>();

    /**
     * On the main thread, a picture-delete event carries the picture's index in mPhotoList as text
     * in typeId; that entry is removed and the grid rebuilt. Other finish types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishTalk(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_DELETE_PIC) {
            int position = Integer.parseInt(event.getTypeId());
            mPhotoList.remove(position);
            setImgData();
        }
    }
}
