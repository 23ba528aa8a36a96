/*
 * Collects the fields of a new project and submits them to the server, then opens
 * ProjectPublishAllActivity with the same values. Typing in the name field starts a server check
 * whose answer sets checkType, and publishing goes ahead only once that answer has marked the name
 * as free. The logo is uploaded as soon as it is cropped, and its server image id becomes logo.
 * The grid photos are uploaded only when publishing, and their ids are joined into one string for
 * submitProject. The finance stage comes from a wheel in a popup, and city and domain come back
 * from other activities through onActivityResult.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PhotoSelectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectCheckCallback;
import com.calnovio.android.logic.callback.IProjectSubmitCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.Finance;
import com.calnovio.android.modle.Project;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.LoopView;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.OnItemSelectedListener;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.calnovio.android.view.photoselect.PreviewWithDeleteActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own listener for project submit, gallery, logo upload and name check, so
 * those managers report straight back to these overrides.
 */
public class ProjectPublishActivity extends BaseAppActivity
        implements View.OnClickListener, IProjectSubmitCallback, GalleryFinal.OnHanlderResultCallback, IUploadImageCallback, IProjectCheckCallback {
    /**
     * Request codes passed to gotoActivityForResult and matched in onActivityResult. The photo
     * preview uses the literal 905 instead.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    public static final int REQUEST_CODE_SELECT_DOMAIN = 11;
    public static final int REQUEST_CODE_SELECT_VOCATION = 13;
    String announProject;
    @BindView(R.id.project_name)
    EditText projectName;
    @BindView(R.id.project_watch_word)
    EditText projectWatchWord;
    @BindView(R.id.project_website)
    EditText projectWebsite;
    @BindView(R.id.adapter_project_head)
    NetworkImageView adapterProjectHead;
    @BindView(R.id.et_project_announ)
    EditText etProjectAnnoun;
    @BindView(R.id.project_grid)
    MyGridView projectGrid;
    @BindView(R.id.project_layout_city)
    LinearLayout projectLayoutCity;
    @BindView(R.id.project_layout_domain)
    LinearLayout projectLayoutDomain;
    @BindView(R.id.project_layout_finannce)
    LinearLayout projectLayoutFinannce;
    @BindView(R.id.project_btn_publish)
    Button projectBtnPublish;
    @BindView(R.id.project_city)
    TextView projectCity;
    @BindView(R.id.project_tv_domain)
    TextView projectTvDomain;
    @BindView(R.id.project_finannce)
    TextView projectFinannce;
    @BindView(R.id.project_tv_area)
    TextView projectTvArea;
    /**
     * Stage label shown after confirming the popup. It starts with a default so a stage exists
     * even if the wheel is never touched.
     */
    private String stageType = "种子轮";
    private PopupWindow stagepopupWindow;
    private View stagepopupWindowView;
    private ImageView popupBtnClose;
    private ImageView popupBtnConfirm;
    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout rootview;
    private LinearLayout allLayout;
    private LayoutInflater inflater;
    ArrayList<Finance> financeList;
    /**
     * Snapshots of the form taken by clickProjectPublish for the submit call and the success
     * bundle. logo holds the uploaded logo's image id as text and logoPath holds the path the
     * upload reported.
     */
    String nameProject, watchWord, websiteProject, logo, logoPath;

    private String mHeadPath;

    /**
     * Picked photos in grid order, plus the add tile (mDefaultPhotoModel) while there are fewer
     * than nine entries in total.
     */
    private List<PhotoModel> mSelectPhotoList = new ArrayList<>();
    /**
     * The add tile, created once and reused. It is told apart from real photos by its resource id
     * and its empty path.
     */
    private PhotoModel mDefaultPhotoModel;

    private PhotoSelectAdapter mAdapter;
    private City mCity;
    public static final String PROJECT_ID = "PROJECT_ID";
    private String city_id;
    private Project project;
    private String area_id;
    private Project.ProjectArrEntity projectArrEntity;
    /**
     * Null while a name check is pending, "0" when the name may be used and "1" when it is taken.
     */
    private String checkType;
    /**
     * Default stage id paired with the default stageType, so the stage validation passes even
     * without a pick.
     */
    private String stage_id = "1";
    /**
     * Local paths of the real photos, rebuilt on each publish tap and passed on in the success
     * bundle.
     */
    private ArrayList<String> photoPathList;
    /**
     * Server image ids in upload order. Only filled after a successful photo upload.
     */
    private ArrayList<String> pathListId;


    @Override
    protected int getLayout() {
        return R.layout.activity_project_publish;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("发布BP");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initView fills the stage popup before any click can open it.
        initView();
        // The tile is put in the list before the adapter is created, so an empty form shows a
        // single add cell.
        createFistPhotoModel();
        mAdapter = new PhotoSelectAdapter(this, mSelectPhotoList);
        projectGrid.setAdapter(mAdapter);
        projectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);
                // Tapping the tile opens the picker, and tapping a real photo opens the preview.
                if (photomodel.getPhotoId() == R.mipmap.ic_album_add) {
                    PhotoSelect.getInstance().startSelect(ProjectPublishActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> photoModels) {
                            // An empty or cancelled pick leaves the grid as it was. Otherwise the
                            // tile is taken out, the new photos are appended, and the tile is put
                            // back at the end unless nine entries are reached.
                            if (photoModels != null && photoModels.size() > 0) {
                                removeSelectModel();
                                mSelectPhotoList.remove(photomodel);
                                mSelectPhotoList.addAll(photoModels);
                                createFistPhotoModel();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }, createFunctionConfig());

                } else {


                    // The tile is dropped so the preview receives only real photos.
                    // onActivityResult puts it back for request 905 whether or not the result is
                    // OK.
                    if (mSelectPhotoList.contains(mDefaultPhotoModel)) {
                        mSelectPhotoList.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(ProjectPublishActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mSelectPhotoList);
                    startActivityForResult(intent, 905);
                }
            }
        });
        // Check whether the project name is already taken while typing
        projectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only answers for the name still in the field set checkType.
                final String checkName = s.toString();
                // Clearing the flag first means a tap on publish made before the new answer
                // arrives does nothing.
                checkType = null;
                ProjectInfoManager.newInstance().ProjectCheckName(checkName, new IProjectCheckCallback() {
                    @Override
                    public void onProjectCheckCallSuccess(String msg) {
                        if (checkName.equals(projectName.getText().toString())) {
                            ProjectPublishActivity.this.onProjectCheckCallSuccess(msg);
                        }
                    }

                    @Override
                    public void onProjectCheckCallFailed(String errorMsg) {
                        if (checkName.equals(projectName.getText().toString())) {
                            ProjectPublishActivity.this.onProjectCheckCallFailed(errorMsg);
                        }
                    }
                });
            }
        });


    }

    /**
     * Builds the stage popup view once and reuses it each time showStageListDialog wraps it in a
     * new PopupWindow.
     */
    public void initView() {
        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stagepopupWindowView = inflater.inflate(R.layout.layout_popup_finance_dialog, null);

        allLayout = (LinearLayout) stagepopupWindowView.findViewById(R.id.layout_stage_popup);

        popupBtnClose = (ImageView) stagepopupWindowView.findViewById(R.id.popup_btn_close);
        popupBtnClose.setOnClickListener(this);
        popupBtnConfirm = (ImageView) stagepopupWindowView.findViewById(R.id.popup_btn_confirm);
        popupBtnConfirm.setOnClickListener(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootview = (RelativeLayout) stagepopupWindowView.findViewById(R.id.rootview);


        LoopView view = new LoopView(this);
        financeList = new ArrayList<Finance>();
        // The wheel lists the stage names in the order of DataCenter's finance list, so wheel
        // index i maps to financeList.get(i).
        financeList.addAll(DataCenter.getInstance().getFinanceList());

        ArrayList<String> financeNameList = new ArrayList<>();
        for (int i = 0; i < financeList.size(); i++) {
            financeNameList.add(financeList.get(i).getStage_name());
        }
        view.setNotLoop();
        view.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Both values follow the wheel as it settles, before confirm. Closing the popup
                // keeps them, and only the label is left unchanged.
                stageType = financeList.get(index).getStage_name();
                stage_id = financeList.get(index).getStage_id();
            }
        });
        view.setItems(financeNameList);
        view.setInitPosition(0);
        view.setTextSize(20);
        rootview.addView(view, layoutParams);
    }

    private void createFistPhotoModel() {
        // Adds the tile only when the list does not hold exactly nine entries and the tile is not
        // already in it. For example, eight photos plus the tile make nine entries, and nine
        // photos without the tile also stay at nine, so the tile stays out.
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(R.mipmap.ic_album_add);
                mSelectPhotoList.add(mDefaultPhotoModel);
            } else {
                if (!mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.add(mDefaultPhotoModel);
                }
            }
        }
    }

    private void removeSelectModel() {
        // Removes the last entry only if it has no path, which is where createFistPhotoModel keeps
        // the tile.
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0 && mSelectPhotoList.size() != 9) {
            PhotoModel model = mSelectPhotoList.get(mSelectPhotoList.size() - 1);
            if (TextUtils.isEmpty(model.getPhotoPath())) {
                mSelectPhotoList.remove(model);
            }
        }
    }

    private FunctionConfig createFunctionConfig() {
        // The tile is counted in the list size, so the limit works out to nine photos. For
        // example, three photos plus the tile give 10 - 4 = 6 more picks, for nine photos in all.
        int size = mSelectPhotoList != null ? 10 - mSelectPhotoList.size() : 10;
        FunctionConfig.Builder funBuilder = new FunctionConfig.Builder()
                .setMaxSelectSize(size)
                .setMultipleSelect(true)
                .setShowCamera(true);
        return funBuilder.build();
    }

    @Override
    public void onClick(View v) {
        // Each case dismisses the popup and nulls the reference, so showStageListDialog always
        // builds a fresh one.
        switch (v.getId()) {
            case R.id.popup_btn_close:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;

            case R.id.popup_btn_confirm:
                // Only confirm copies the wheel's current stage name into the form label.
                projectFinannce.setVisibility(View.VISIBLE);
                projectFinannce.setText(stageType);
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;

            case R.id.layout_stage_popup:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;


        }
    }

    public void jumpToSelectCity() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
    }

    public void clickFinanceStage() {
        // Hides the keyboard first so it does not cover the popup shown from the bottom.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        showStageListDialog();
    }

    public void clickProjectDomain() {
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, ProjectDomainActivity.class);
    }


    /**
     * Reads the fields, gathers the photo paths, validates in a fixed order and stops at the first
     * empty field with its toast. Then it either uploads the photos and submits, or submits with
     * no images.
     */
    public void clickProjectPublish() {
        nameProject = projectName.getText().toString();
        watchWord = projectWatchWord.getText().toString();
        websiteProject = projectWebsite.getText().toString();
        announProject = etProjectAnnoun.getText().toString();
        photoPathList = new ArrayList<>();
        // The tile or any photo keeps this list non-empty, so the checks below normally run.
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            for (PhotoModel m : mSelectPhotoList) {
                // The tile is skipped, leaving only real photo paths for upload.
                if (m.getPhotoId() != R.mipmap.ic_album_add) {
                    photoPathList.add(m.getPhotoPath());
                }
            }

            // stage_id starts as "1" and area_id and city_id are set only by onActivityResult.
            // logo is set only once the logo upload succeeds, so publishing waits for that upload.
            if (isEmpty(nameProject, "项目名称")) {
                return;
            } else if (isEmpty(stage_id, "融资阶段")) {
                return;
            } else if (isEmpty(area_id, "项目领域")) {
                return;
            } else if (isEmpty(city_id, "所在城市")) {
                return;
            } else if (isEmpty(logo, "项目Logo")) {
                return;
            } else if (isEmpty(announProject, "项目详情")) {
                return;
            }

            // Submission goes ahead only after a name check has answered "0". If checkType is
            // still null because the check for the current name has not returned, the tap does
            // nothing.
            if ("0".equals(checkType)) {
                // With the tile present, more than one entry means at least one real photo was
                // picked.
                if (mSelectPhotoList != null && mSelectPhotoList.size() > 1) {
                    showProgressDialog();
                    UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {
                        @Override
                        public void onUploadImageListSuccess(List<FileModel> pathList) {
                            StatService.onEvent(ProjectPublishActivity.this, "GEM_issueSucceed", "创业发布成功");
                            dismissProgressDialog();
                            pathListId = new ArrayList<>();
                            // Joins every uploaded image id with commas. For ids 5, 7 and 9 this
                            // gives "5,7,9". pathListId collects every id, in the order of the
                            // photo paths, which here is ["5", "7", "9"].
                            String projectPath = "";
                            if (pathList != null && pathList.size() > 0) {
                                projectPath = pathList.get(0).getImage_id();
                                pathListId.add(pathList.get(0).getImage_id() + "");
                                for (int i = 1; i < pathList.size(); i++) {
                                    projectPath = projectPath + "," + pathList.get(i).getImage_id();
                                    pathListId.add(pathList.get(i).getImage_id() + "");
                                }

                            }
                            ProjectInfoManager.newInstance().submitProject(
                                    AccountManager.newInstance().getLoginUid(), " ", nameProject, watchWord, websiteProject,
                                    logo, stage_id, area_id, city_id, announProject, projectPath, ProjectPublishActivity.this);

                        }

                        @Override
                        public void onUploadImageListFailed(String errorMsg) {
                            dismissProgressDialog();
                            showToast(errorMsg);
                        }
                    });
                } else {
                    // Without photos, the image field is sent as an empty string and pathListId is
                    // not rebuilt.
                    ProjectInfoManager.newInstance().submitProject(
                            AccountManager.newInstance().getLoginUid(), " ", nameProject, watchWord, websiteProject,
                            logo, stage_id, area_id, city_id, announProject, "", ProjectPublishActivity.this);
                }

            } else if ("1".equals(checkType)) {
                showToast("该项目名称已占用，请修改");
            }
        }


    }

    /**
     * Treats null and "" as missing and shows a toast naming the field. Whitespace-only text
     * passes.
     */
    private boolean isEmpty(String field, String fieldName) {
        if (TextUtils.isEmpty(field)) {
            showToast(fieldName + "不能为空");
            return true;
        }
        return false;
    }

    public void showStageListDialog() {
        // Any popup still showing is closed before a new window is made around the same view.
        if (stagepopupWindow != null && stagepopupWindow.isShowing()) {
            stagepopupWindow.dismiss();
            stagepopupWindow = null;
        }

        // Full-screen and focusable, so the popup takes touches and key events until it is
        // dismissed.
        stagepopupWindow = new PopupWindow(stagepopupWindowView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT,
                true);
        stagepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The second background replaces the first, so the popup is filled with the app's popup
        // background color.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        stagepopupWindow.setBackgroundDrawable(dw);
        stagepopupWindow.showAtLocation(allLayout, Gravity.BOTTOM, 0, 0);

        stagepopupWindow.setFocusable(true);
        stagepopupWindow.update();
    }


    public void addHead() {
        // The logo picker forces a square crop with editing and camera on and rotation off. The
        // result arrives in onHandlerSuccess.
        cn.finalteam.galleryfinal.FunctionConfig config = new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnableEdit(true).setEnableCrop(true).setForceCrop(true).setEnableRotate(false).setEnableCamera(true).setCropSquare(true).build();
        GalleryFinal.openGallerySingle(1, config, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            // Shows the local file at once and starts the upload. logo changes only when
            // onUploadImageSuccess runs.
            mHeadPath = resultList.get(0).getPhotoPath();
            this.adapterProjectHead.setImageWithUrl(new File(mHeadPath));
            UploadUtil.sendImage(mHeadPath, this);
        }
    }

    @Override
    public void onHandlerFailure(int reqeustCode, String errorMsg) {
        showToast(errorMsg);

    }


    @Override
    public void onUploadImageSuccess(String path, int image_id) {
        showToast("上传成功");
        // The numeric id becomes the string that clickProjectPublish checks and submitProject
        // sends.
        logo = image_id + "";
        logoPath = path;
    }

    @Override
    public void onUploadImageFailed(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves every field unchanged, except that for request 905
        // the "add" tile taken off before the preview opened is put back.
        if (resultCode != RESULT_OK) {
            if (requestCode == 905) {
                createFistPhotoModel();
                mAdapter.notifyDataSetChanged();
            }
            return;
        }
        // Each branch updates both the label and the id used by validation, so the two stay in
        // step.
        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            if (null != data && data.hasExtra("SELECT_CITY")) {
                mCity = (City) data.getSerializableExtra("SELECT_CITY");
                projectCity.setText(mCity.getRegion_name());
                city_id = mCity.getRegion_id();

            }
        } else if (requestCode == REQUEST_CODE_SELECT_VOCATION) {
            if (null != data && data.hasExtra("SELECT_VOCATION")) {
                project = (Project) data.getSerializableExtra("SELECT_VOCATION");
                projectTvDomain.setVisibility(View.VISIBLE);
                projectTvDomain.setText(project.getArea_name());
                // area_id and projectArrEntity are set only when the sub-area extra is present. A
                // domain without a sub-area leaves area_id as before.
                if (data.hasExtra("SELECT_VOCATION_ENTITY")) {
                    projectArrEntity = (Project.ProjectArrEntity) data.getSerializableExtra("SELECT_VOCATION_ENTITY");
                    projectTvArea.setVisibility(View.VISIBLE);
                    projectTvArea.setText(projectArrEntity.getArea_name());
                    area_id = projectArrEntity.getArea_id();
                }
            } else {
                // Hides the labels but leaves project, projectArrEntity and area_id with their
                // earlier values.
                projectTvDomain.setVisibility(View.GONE);
                projectTvArea.setVisibility(View.GONE);
            }
        } else if (requestCode == 905) {
            if (data != null) {
                // The preview hands back the list it kept. That list replaces the grid contents,
                // and the tile is re-added.
                List<PhotoModel> photoList = (List<PhotoModel>) data.getSerializableExtra("list");
                mSelectPhotoList.clear();
                mSelectPhotoList.addAll(photoList);
                createFistPhotoModel();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onProjectSubmitSuccess(String projectId) {
        // Reached only after validation passed, which needs area_id and city_id. Those are set
        // only together with projectArrEntity, project and mCity, so the getters below have
        // objects to read.
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.GEM_issueSucceed);
        showToast("项目发布成功");
        Bundle mBundle = new Bundle();
        mBundle.putString("KEY_PROJECT_ID", projectId);
        mBundle.putString("KEY_PROJECT_NAME", nameProject);
        mBundle.putString("KEY_PROJECT_WORK", watchWord);
        mBundle.putString("KEY_PROJECT_WEBSITE", websiteProject);
        mBundle.putString("KEY_PROJECT_ANNOUN", announProject);
        mBundle.putString("KEY_PROJECT_LOGO", logoPath);
        mBundle.putString("KEY_PROJECT_LOGO_ID", logo);
        mBundle.putString("KEY_PROJECT_STAGETYPE", stageType);
        mBundle.putString("KEY_PROJECT_STAGEID", stage_id);
        mBundle.putString("KEY_PROJECT_DOMAIN", project.getArea_name());
        mBundle.putString("KEY_PROJECT_AREA", projectArrEntity.getArea_name());
        mBundle.putString("KEY_PROJECT_AREAID", area_id);
        mBundle.putString("KEY_PROJECT_CITY", mCity.getRegion_name());
        mBundle.putString("KEY_PROJECT_CITYID", city_id);
        // These three keys are sent empty because this screen does not collect status, history or
        // finance details.
        mBundle.putString("KEY_PROJECT_STATUS", "");
        mBundle.putString("KEY_PROJECT_HISTORY", "");
        mBundle.putString("KEY_PROJECT_FINANCE", "");
        // pathListId is null when no photos were uploaded in this activity.
        mBundle.putStringArrayList("KEY_PROJECT_PHOTO", photoPathList);
        mBundle.putStringArrayList("KEY_PROJECT_PHOTOID", pathListId);
        gotoActivity(ProjectPublishAllActivity.class, mBundle);
        finish();
    }

    @Override
    public void onProjectSubmitCallFailed(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onProjectCheckCallSuccess(String msg) {
        // Reached only through the wrapper in afterTextChanged, after it checks that the field
        // still holds the checked name.
        checkType = "0";
    }

    @Override
    public void onProjectCheckCallFailed(String errorMsg) {
        // Only this exact server message marks the name as taken. Any other failure message counts
        // as the name being free.
        if (errorMsg.equals("项目名称已存在")) {
            showToast("该名称已被占用");
            checkType = "1";
        } else {
            checkType = "0";
        }

    }
}
