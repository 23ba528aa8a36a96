/*
 * Collects profile details (name, email, school, professional) and photos, then submits them
 * before moving on to filling an order. On start it loads the stored Perfect model through
 * EventManager and shows it in four UserEditLayout rows; tapping a row opens EditTextActivity with
 * a request code, and onActivityResult writes the returned text into mPerfectModel and refreshes
 * the rows. Submitting requires name, email and school, uploads any photos through UploadUtil,
 * joins the returned ids with commas and posts them with the model. On success it opens
 * FillOrderActivity with request code 2000, and when that returns OK it finishes with the same
 * result, forwarding any "type" extra.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EditTextActivity;
import com.calnovio.android.activity.event.FillOrderActivity;
import com.calnovio.android.adapter.discovery.PhotoCvSelectAdapter;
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
 * 完善资料
 */
public class PerfectDataSubmitActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Each row has its own request code, so onActivityResult can tell which field the returned
     * text belongs to.
     */
    public static final int REQUEST_CODE_NAME = 35;
    public static final int REQUEST_CODE_EMAIL = 36;
    public static final int REQUEST_CODE_SCHOOL = 37;
    public static final int REQUEST_CODE_PROFESSIONAL = 38;
    public static final int REQUEST_CODE_SELECT_IMAGE = 39;
    private UserEditLayout mLayoutEditName;
    private UserEditLayout mLayoutEditEmail;
    private UserEditLayout mLayoutEditSchool;
    private UserEditLayout mLayoutEditProfessional;
    private GridView mCvPhotoGrid;
    /**
     * Shared by the grid adapter, the picker callback, the preview result and the upload; every
     * change is followed by setDataList so the grid matches.
     */
    private List<PhotoModel> mPhotoDataList = new ArrayList<>();
    private PhotoCvSelectAdapter mPhotoMyAdapter;
    /**
     * Starts empty; getPerfectData replaces it with a non-null model.
     */
    private Perfect mPerfectModel = new Perfect();

    @Override
    protected int getLayout() {
        return R.layout.activity_perfect_data_submit;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("完善资料", true);
        initView();
        initData();
        getPerfectData();
    }

    private void initView() {
        mLayoutEditName = (UserEditLayout) findViewById(R.id.layout_name);
        mLayoutEditName.setOnClickListener(this);
        mLayoutEditEmail = (UserEditLayout) findViewById(R.id.layout_email);
        mLayoutEditEmail.setOnClickListener(this);
        mLayoutEditSchool = (UserEditLayout) findViewById(R.id.layout_school);
        mLayoutEditSchool.setOnClickListener(this);
        mLayoutEditProfessional = (UserEditLayout) findViewById(R.id.layout_professional);
        mLayoutEditProfessional.setOnClickListener(this);
        TextUtil.setPerfectTextView(mLayoutEditProfessional.getTextView());

        mCvPhotoGrid = (GridView) findViewById(R.id.cv_photo_grid);
        findViewById(R.id.perfect_btn_submit).setOnClickListener(this);
    }

    private void setView() {
        // Copies the model into the rows; it runs after a load and after each edit.
        mLayoutEditName.setTvUserInfo(mPerfectModel.getChinese_name());
        mLayoutEditEmail.setTvUserInfo(mPerfectModel.getEmail());
        mLayoutEditSchool.setTvUserInfo(mPerfectModel.getSchool_name());
        mLayoutEditProfessional.setTvUserInfo(mPerfectModel.getProfessional());
    }

    private void initData() {
        // The adapter's callback removes the photo at the given position, using that position as
        // an index into mPhotoDataList.
        mPhotoMyAdapter = new PhotoCvSelectAdapter(this, new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mPhotoDataList.remove(position);
                mPhotoMyAdapter.setDataList(mPhotoDataList);
            }
        });
        mCvPhotoGrid.setAdapter(mPhotoMyAdapter);
        mPhotoMyAdapter.setDataList(mPhotoDataList);
        photoGridItem();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.perfect_btn_submit:
                if (checkCanSubmit()) {
                    // With no photos, the upload is skipped and the data is posted with an empty
                    // image string.
                    if (!mPhotoDataList.isEmpty()) {
                        sendImageList();
                    } else {
                        postData("");
                    }
                }
                break;
            case R.id.layout_name:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditName.getUserText(),0,REQUEST_CODE_NAME);
                break;
            case R.id.layout_email:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditEmail.getUserText(),0,REQUEST_CODE_EMAIL);
                break;
            case R.id.layout_school:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditSchool.getUserText(),0,REQUEST_CODE_SCHOOL);
                break;
            case R.id.layout_professional:
                EditTextActivity.startActivity(this, "完善资料", mLayoutEditProfessional.getUserText(),0,REQUEST_CODE_PROFESSIONAL);
                break;
            default:
                break;
        }
    }

    private void sendImageList() {
        showProgressDialog("正在上传图片中", false);
        // Only real photo paths are uploaded; the placeholder is filtered out by its id.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < mPhotoDataList.size(); i++) {
            // skip the "add photo" placeholder item
            if (mPhotoDataList.get(i).getPhotoId() != 2131231165L) {
                strings.add((mPhotoDataList.get(i).getPhotoPath()));
            }
        }
        UploadUtil.sendImageList(strings, new ISendImageListCallback() {
            @Override

            public void onUploadImageListSuccess(List<FileModel> imageIds) {
                dismissProgressDialog();
                String string = "";
                // Joins the ids with commas, so ids "a", "b", "c" become "a,b,c"; a null or empty
                // list yields "" and the post still happens.
                if (imageIds != null && imageIds.size() > 0) {
                    string = imageIds.get(0).getImage_id();
                    for (int i = 1; i < imageIds.size(); i++) {
                        string = string + "," + imageIds.get(i).getImage_id();
                    }
                }
                postData(string);
            }

            @Override
            public void onUploadImageListFailed(String errorMsg) {
                // On upload failure nothing is posted, and the user stays on this screen to try
                // again.
                dismissProgressDialog();
                showToast("图片上传失败,请稍后再试");
            }
        });
    }

    private void postData(String images) {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().postPerfectData(uid, images,mPerfectModel, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String string) {
                dismissProgressDialog();
                // Passes on the "event_info" extra this activity was started with; the result
                // comes back to onActivityResult under 2000.
                Event event = (Event) getIntent().getSerializableExtra("event_info");
                Intent intent = new Intent(PerfectDataSubmitActivity.this, FillOrderActivity.class);
                intent.putExtra("event_info", event);
                startActivityForResult(intent, 2000);
            }

            @Override
            public void onRequestError(int errorCode, String errorInfo) {
                dismissProgressDialog();
                showToast(errorInfo);
            }
        });
    }


    private FunctionConfig createFunctionConfig() {
        return new FunctionConfig.Builder()
                .setMaxSelectSize(getMaxImageSize())
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * Remaining picker slots out of three: with one item already in the list the picker allows two
     * more, and at zero or below it is not opened.
     */
    private int getMaxImageSize() {
        return 3 - mPhotoDataList.size();
    }

    private void photoGridItem() {
        mCvPhotoGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PhotoModel photomodel = (PhotoModel) (parent.getAdapter().getItem(position));
                // the "add photo" placeholder opens the picker, real photos open the preview
                if (photomodel.getPhotoId() == 2131231165L) {
                    if (getMaxImageSize() > 0) {
                        PhotoSelect.getInstance().startSelect(PerfectDataSubmitActivity.this, new PhotoSelect.OnFinishSelectListener() {
                            @Override
                            public void onFinishSelect(List<PhotoModel> photoModelList) {
                                // The tapped placeholder is removed and the picked photos are
                                // appended; a null result leaves the list as it was, but the grid
                                // is still refreshed.
                                if (photoModelList != null) {
                                    mPhotoDataList.remove(photomodel);
                                    mPhotoDataList.addAll(photoModelList);
                                }
                                mPhotoMyAdapter.setDataList(mPhotoDataList);
                            }
                        }, createFunctionConfig());
                    }
                } else {
                    Intent intent = new Intent(PerfectDataSubmitActivity.this, PreviewWithDeleteActivity.class);
                    // The cast holds because mPhotoDataList is only ever the ArrayList created at
                    // its declaration.
                    intent.putExtra("list", (ArrayList<PhotoModel>) mPhotoDataList);
                    startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs both RESULT_OK and a non-null intent; a cancelled child changes
        // nothing.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                if (requestCode == REQUEST_CODE_SELECT_IMAGE) {
                    // The preview returns the whole remaining list, which replaces the current
                    // one, so photos deleted there disappear here.
                    List<PhotoModel> dataList = (List<PhotoModel>) data.getSerializableExtra("list");
                    mPhotoDataList.clear();
                    mPhotoDataList.addAll(dataList);
                    mPhotoMyAdapter.setDataList(mPhotoDataList);
                } else if (requestCode == 2000){
                    // -1 means the child sent no "type", and then no extra is forwarded.
                    int type = data.getIntExtra("type",-1);
                    Intent intent = new Intent();
                    if (type!=-1){
                        intent.putExtra("type",type);
                    }
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    // All other request codes are field edits; empty text is ignored, so a field
                    // cannot be cleared this way.
                    String newText = data.getStringExtra("newText");
                    if (!TextUtils.isEmpty(newText)) {
                        switch (requestCode) {
                            case REQUEST_CODE_NAME:
                                mPerfectModel.setChinese_name(newText);
                                break;
                            case REQUEST_CODE_EMAIL:
                                mPerfectModel.setEmail(newText);
                                break;
                            case REQUEST_CODE_SCHOOL:
                                mPerfectModel.setSchool_name(newText);
                                break;
                            case REQUEST_CODE_PROFESSIONAL:
                                mPerfectModel.setProfessional(newText);
                                break;
                            default:
                                break;
                        }
                        setView();
                    }
                }

            }
        }
    }

    /**
     * Checks run in order (name, email, school) and only the first gap is reported; the
     * professional field is optional, and the row text is trimmed so blank input fails.
     */
    private boolean checkCanSubmit() {
        if (TextUtils.isEmpty(mLayoutEditName.getUserText().trim())) {
            showToast("请填写姓名");
            return false;
        } else if (TextUtils.isEmpty(mLayoutEditEmail.getUserText().trim())) {
            showToast("请填写邮箱");
            return false;
        } else if (TextUtils.isEmpty(mLayoutEditSchool.getUserText().trim())) {
            showToast("请填写学校");
            return false;
        }
        return true;
    }

    private void getPerfectData() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().getPerfectData(uid, new IBaseRequestCallback<Perfect>() {
            @Override
            public void onRequestSuccess(Perfect perfect) {
                dismissProgressDialog();
                // A null response keeps the current model, so setView is not called with missing
                // data.
                if (perfect!=null){
                    mPerfectModel = perfect;
                    setView();
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorInfo) {
                dismissProgressDialog();
                showToast(errorInfo);
            }
        });
    }
}
