/*
 * Lets the user complete a profile before an event order. It loads saved values from the server
 * into four editable rows, sends each row to a separate text screen for editing, and keeps up to
 * three chosen photos in a grid. On submit, the name, email and school rows must be non-empty. Any
 * chosen photos are uploaded first and their image ids joined with commas, then the profile and
 * that id string are posted. A successful post opens the order screen with the incoming event
 * extra, and that screen's OK result is passed back to this screen's caller.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoCvSelectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.Perfect;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.UserEditLayout;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.view.photoselect.PreviewWithDeleteActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each row opens its edit screen with its own request code so onActivityResult can route the
 * returned text to the matching Perfect field; codes 35 to 39, plus 2000 for the order screen,
 * must stay distinct.
 */
public class PerfectDataSubmitActivity extends BaseAppActivity implements View.OnClickListener {
    /** 姓名请求码 */
    public static final int REQUEST_CODE_NAME = 35;
    /** 邮箱请求码 */
    public static final int REQUEST_CODE_EMAIL = 36;
    /** 学校请求码 */
    public static final int REQUEST_CODE_SCHOOL = 37;
    /** 专业请求码 */
    public static final int REQUEST_CODE_PROFESSIONAL = 38;
    /** 图片预览请求码 */
    public static final int REQUEST_CODE_SELECT_IMAGE = 39;

    private UserEditLayout mLayoutEditName;      // 完善姓名布局
    private UserEditLayout mLayoutEditEmail;     // 完善邮箱布局
    private UserEditLayout mLayoutEditSchool;    // 完善学校布局
    private UserEditLayout mLayoutEditProfessional;  // 完善专业布局

    /**
     * Shared by the grid adapter, the upload, and the preview screen; its size sets how many more
     * photos may be picked (3 minus size).
     */
    private List<PhotoModel> mPhotoDataList = new ArrayList<>(); // 从photoGallery选择的图片
    private GridView mCvPhotoGrid;
    private PhotoCvSelectAdapter mPhotoMyAdapter; // 适配器

    /**
     * Starts empty and is replaced whole by the fetched profile; returned edits write into
     * whichever instance is current, and postData sends that instance as is.
     */
    private Perfect mPerfectModel = new Perfect();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_data_submit);
        setupToolbar("完善资料", true);

        // initView must run before initData, which attaches the adapter to the grid it finds;
        // getPerfectData comes last because its callback fills the rows through setView.
        initView();
        initData();
        getPerfectData();
    }

    // 初始化View
    private void initView() {

        // 完善姓名
        mLayoutEditName = (UserEditLayout) findViewById(R.id.layout_name);
        mLayoutEditName.setOnClickListener(this);
        // 完善邮箱
        mLayoutEditEmail = (UserEditLayout) findViewById(R.id.layout_email);
        mLayoutEditEmail.setOnClickListener(this);
        // 完善学校
        mLayoutEditSchool = (UserEditLayout) findViewById(R.id.layout_school);
        mLayoutEditSchool.setOnClickListener(this);

        mLayoutEditProfessional = (UserEditLayout) findViewById(R.id.layout_professional);
        mLayoutEditProfessional.setOnClickListener(this);
        // Only the professional row's text view is passed to TextUtil.setPerfectTextView; the
        // other three rows are left as laid out.
        TextUtil.setPerfectTextView(mLayoutEditProfessional.getTextView());

        // 图片选择器
        mCvPhotoGrid = (GridView) findViewById(R.id.cv_photo_grid);
        // 提交
        findViewById(R.id.perfect_btn_submit).setOnClickListener(this);
    }

    /** 设置view的内容数据 */
    private void setView() {
        // Runs after the fetch and after each returned edit, copying the current model fields into
        // the rows.
        mLayoutEditName.setTvUserInfo(mPerfectModel.getChinese_name());
        mLayoutEditEmail.setTvUserInfo(mPerfectModel.getEmail());
        mLayoutEditSchool.setTvUserInfo(mPerfectModel.getSchool_name());
        mLayoutEditProfessional.setTvUserInfo(mPerfectModel.getProfessional());
    }

    // 初始化Data
    private void initData() {
        // Deleting removes the entry at the clicked position and re-sends the same list so the
        // grid redraws; position indexes mPhotoDataList directly.
        mPhotoMyAdapter = new PhotoCvSelectAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 删除选中的图片
                mPhotoDataList.remove(position);
                mPhotoMyAdapter.setDataList(mPhotoDataList);
            }
        });
        mCvPhotoGrid.setAdapter(mPhotoMyAdapter);
        mPhotoMyAdapter.setDataList(mPhotoDataList);

        // 图片选择点击事件
        photoGridItem();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.layout_name:
                // Each text row opens EditTextActivity with the row's current text, so an edit
                // starts from what is shown.
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditName.getUserText(), 0, REQUEST_CODE_NAME);
                break;
            case R.id.layout_email:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditEmail.getUserText(), 0, REQUEST_CODE_EMAIL);
                break;
            case R.id.layout_school:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditSchool.getUserText(), 0, REQUEST_CODE_SCHOOL);
                break;
            case R.id.layout_professional:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditProfessional.getUserText(), 0, REQUEST_CODE_PROFESSIONAL);
                break;
            case R.id.perfect_btn_submit:
                // 提交
                if (checkCanSubmit()) {
                    // With no photos the post goes out with an empty id string; otherwise the
                    // upload comes first and postData runs from its success callback.
                    if (!mPhotoDataList.isEmpty()) {
                        sendImageList();
                    } else {
                        postData("");
                    }
                }
                break;
        }
    }

    /** 上传多张图片 */
    private void sendImageList() {
        // The dialog is not cancelable, so the user waits for the upload callback, which dismisses
        // it on both success and failure.
        showProgressDialog("正在上传图片中", false);
        List<String> tempList = new ArrayList<>();
        for (int i = 0; i < mPhotoDataList.size(); i++) {
            // 跳过"添加图片"占位项
            if (mPhotoDataList.get(i).getPhotoId() != 2130837886L) {
                tempList.add(mPhotoDataList.get(i).getPhotoPath());
            }
        }
        UploadUtil.sendImageList(tempList, new ISendImageListCallback() {
            @Override
            public void onUploadImageListSuccess(List<FileModel> fileModelList) {
                dismissProgressDialog();
                // Ids are joined in result order with commas and no trailing comma, so ids a, b, c
                // give "a,b,c"; a null or empty result posts an empty string.
                String picUrl = "";
                if (fileModelList != null && fileModelList.size() > 0) {
                    picUrl = fileModelList.get(0).getImage_id();
                    for (int i = 1; i < fileModelList.size(); i++) {
                        picUrl += "," + fileModelList.get(i).getImage_id();
                    }

                }
                postData(picUrl);
            }

            @Override
            public void onUploadImageListFailed(String errMsg) {
                dismissProgressDialog();
                // On failure nothing is posted and the photo list is kept, so submit can simply be
                // tapped again.
                showToast(PerfectDataSubmitActivity.this, "图片上传失败,请稍后再试");
            }

        });
    }

    /** 提交到服务器的数据 */
    private void postData(String picUrl) {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().postPerfectData(uid, picUrl, mPerfectModel, new IBaseRequestCallback<String>() {

            @Override
            public void onRequestSuccess(String msg) {
                dismissProgressDialog();

                // The event comes from this screen's own start intent and is forwarded unchanged;
                // request code 2000 is matched in onActivityResult to close this screen.
                Event event = (Event) getIntent().getSerializableExtra("event_info");

                Intent intent = new Intent(PerfectDataSubmitActivity.this, FillOrderActivity.class);
                intent.putExtra("event_info", event);
                startActivityForResult(intent, 2000);
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                // The server's message is shown and the screen stays open for a retry.
                showToast(PerfectDataSubmitActivity.this, errMsg);
            }
        });
    }

    /** 创建函数配置 */
    private FunctionConfig createFunctionConfig() {
        FunctionConfig.Builder functionConfig = new FunctionConfig.Builder();
        // The limit is recomputed on every call, so each picker launch allows only the remaining
        // slots; one photo already in the list leaves 2.
        return functionConfig.setMaxSelectSize(getMaxImageSize()).setMultipleSelect(true).setShowCamera(true).build();
    }


    /** 获取能够选择的最大的图片数量 */
    private int getMaxImageSize() {
        // 自定义CV所需要的图片的最大个数
        return 3 - mPhotoDataList.size();
    }

    /** 跳转到图片预览界面 */
    private void photoGridItem() {
        mCvPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);

                // "添加图片"占位项
                if (photomodel.getPhotoId() == 2130837886L) {
                    if (getMaxImageSize()>0) {
                        PhotoSelect.getInstance().startSelect(PerfectDataSubmitActivity.this, new PhotoSelect.OnFinishSelectListener() {

                            @Override
                            public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                                if (selectedPhotoList != null) {
                                    // The tapped placeholder is removed before the picks are
                                    // added; a null result leaves the list as it was but still
                                    // refreshes the grid.
                                    mPhotoDataList.remove(photomodel);
                                    mPhotoDataList.addAll(selectedPhotoList);
                                }
                                mPhotoMyAdapter.setDataList(mPhotoDataList);
                            }

                        }, createFunctionConfig());
                    }
                } else {
                    // 浏览大图
                    Intent intent = new Intent(PerfectDataSubmitActivity.this,PreviewWithDeleteActivity.class);
                    // The cast to ArrayList lets the list travel as a Serializable extra; the
                    // preview returns the edited list under the same key.
                    intent.putExtra("list", (ArrayList) mPhotoDataList);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored for every request code.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
                // 图片预览成功
                List<PhotoModel> photoList = (List<PhotoModel>) data.getSerializableExtra("list");
                // The returned list replaces the contents in place, keeping the same list object
                // that the adapter and the other methods hold.
                mPhotoDataList.clear();
                mPhotoDataList.addAll(photoList);
                mPhotoMyAdapter.setDataList(mPhotoDataList);
            } else if (requestCode == 2000) {
                // A value of -1 means the extra was absent, in which case the result carries no
                // type; the OK result plus finish passes the order outcome back to whoever started
                // this screen.
                int type = data.getIntExtra("type", -1);

                Intent intent = new Intent();
                if (type != -1) {
                    intent.putExtra("type", type);
                }
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any other request code is treated as a row edit; empty or missing text leaves
                // the model and the rows unchanged.
                String content = data.getStringExtra("newText");

                if (!TextUtils.isEmpty(content)) {
                    switch (requestCode) {
                        case REQUEST_CODE_NAME:
                            mPerfectModel.setChinese_name(content);
                            break;
                        case REQUEST_CODE_EMAIL:
                            mPerfectModel.setEmail(content);
                            break;
                        case REQUEST_CODE_SCHOOL:
                            mPerfectModel.setSchool_name(content);
                            break;
                        case REQUEST_CODE_PROFESSIONAL:
                            mPerfectModel.setProfessional(content);
                            break;
                    }

                    setView();
                }
            }
        }
    }

    /** 检测是否符合提交的条件 */
    private boolean checkCanSubmit() {
        // Checks run in order and only the first missing field is reported; the professional row
        // is not required, and the rows' shown text is checked rather than mPerfectModel.
        if (TextUtils.isEmpty(mLayoutEditName.getUserText().trim())) {
            showToast(this, "请填写姓名");
        } else if (TextUtils.isEmpty(mLayoutEditEmail.getUserText().trim())) {
            showToast(this, "请填写邮箱");
        } else if (TextUtils.isEmpty(mLayoutEditSchool.getUserText().trim())) {
            showToast(this, "请填写学校");
        } else {
            return true;
        }
        return false;
    }

    /** 从服务器获取完善资料 */
    private void getPerfectData() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().getPerfectData(uid, new IBaseRequestCallback<Perfect>() {
            @Override
            public void onRequestSuccess(Perfect perfect) {
                dismissProgressDialog();

                // A null body keeps the empty model, and an error only closes the dialog, so the
                // rows stay blank for manual entry.
                if (perfect != null) {
                    mPerfectModel = perfect;
                    setView();
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
            }
        });
    }
}
