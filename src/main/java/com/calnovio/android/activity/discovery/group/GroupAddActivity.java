/*
 * First page of creating a group: the user picks and uploads a square avatar, types a name and
 * picks public or review mode. Uploading stores the image id and swaps the placeholder text for
 * the image. The next button checks that an avatar and a name exist, then passes the public flag,
 * name, image id and school id to GroupAddDetailActivity as extras. The screen closes itself when
 * it gets a finish event of type 120.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 创建小组 （第一页）
 */
public class GroupAddActivity extends BaseAppActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Extra keys shared with GroupAddDetailActivity; the string values must match on both sides.
     */
    public static final String CONST_CB_OPEN = "const_cb_open";
    public static final String CONST_CB_CONTENT = "const_cb_content";
    public static final String CONST_PIC_HEAD = "const_cb_head";
    public static final String FLAG_SCHOOL_ID = "flag_school_id";
    TextView mTxtSelectPic;
    NetworkImageView mGroupUserHead;
    CheckBox mCbPublic;
    CheckBox mCbReview;
    TextInputEditText mEditContent;
    /**
     * Stays "" when the intent has no extras; if extras exist without this key, getStringExtra
     * returns null.
     */
    private String mSchoolId = "";
    /**
     * The uploaded image id, as text; it is null until an upload succeeds.
     */
    private String mPicUid;

    @Override
    protected void initEventAndData() {
        initToolbar();
        initView();
    }

    private void initView() {
        mCbPublic.setOnCheckedChangeListener(this);
        mCbReview.setOnCheckedChangeListener(this);
        if (getIntent().getExtras() != null) {
            mSchoolId = getIntent().getStringExtra(FLAG_SCHOOL_ID);
        }
    }

    private void initToolbar() {
        setupToolbar();
        mTitleTextView.setText("创建小组");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
    }


    /**
     * Starts this screen with the given school id, which initView reads back under FLAG_SCHOOL_ID.
     */
    public static void startGroupAdd(Context context, String schoolId) {
        Intent starter = new Intent(context, GroupAddActivity.class);
        starter.putExtra(FLAG_SCHOOL_ID, schoolId);
        context.startActivity(starter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_add;
    }

    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.group_user_head:
            case R.id.txt_select_pic:
                //选择头像
                editUserAvatar();
                break;
            case R.id.btn_group_add:
                checkNext();
                break;
        }
    }

    private void checkNext() {
        String content = mEditContent.getText().toString().trim();
        // A visible head image is the sign that an upload succeeded, because only sendAvatar makes
        // it visible.
        if (mGroupUserHead.getVisibility() == View.GONE) {
            showToast("请选择头像");
            return;
        }
        if (content.isEmpty()) {
            showToast("请输入小组名称");
            return;
        }
        // Review mode has no extra of its own; it is sent as "0", the same as when neither box is
        // checked.
        String cb_open = mCbPublic.isChecked() ? "1" : "0";
        Intent intent = new Intent(this, GroupAddDetailActivity.class);
        intent.putExtra(CONST_CB_OPEN, cb_open);
        intent.putExtra(CONST_CB_CONTENT, content);
        intent.putExtra(CONST_PIC_HEAD, mPicUid);
        intent.putExtra(FLAG_SCHOOL_ID, mSchoolId);
        startActivity(intent);
    }

    private void editUserAvatar() {
        // Editing is on with a forced square crop and camera capture allowed, so the chosen
        // picture always comes back square.
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        /*
         * @param session_id 请求码
         * @param functionConfig 功能配置类
         * @param callback 回调监听
         */
        GalleryFinal.openGallerySingle(2, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (null != resultList && resultList.size() > 0) {
                    String path = resultList.get(0).getPhotoPath();
                    sendAvatar(path);
                }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    private void sendAvatar(String path) {
        showProgressDialog();
        UploadUtil.sendImage(path, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(final String fileName, final int imageId) {
                dismissProgressDialog();
                // The image id, not the file name, is what moves on to the next page.
                mPicUid = String.valueOf(imageId);
                mTxtSelectPic.setVisibility(View.GONE);
                mGroupUserHead.setVisibility(View.VISIBLE);
                // The file name from the upload is turned into a 100×100 avatar URL for the
                // preview.
                mGroupUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(GroupAddActivity.this, fileName, 100, 100));
            }

            @Override
            public void onUploadImageFailed(String errorMsg) {
                // On failure the placeholder stays visible, so checkNext still asks for an avatar.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.cb_public:
                if (b) {
                    // Checking one box unchecks the other; the nested callback gets false and does
                    // nothing, so the two listeners never loop. Both boxes can end up unchecked.
                    mCbReview.setChecked(!b);
                }
                break;
            case R.id.cb_review:
                if (b) {
                    mCbPublic.setChecked(!b);

                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Any other finish type leaves this screen open.
        if (event.getFinishType() == 120) {
            finish();
        }
    }
}
