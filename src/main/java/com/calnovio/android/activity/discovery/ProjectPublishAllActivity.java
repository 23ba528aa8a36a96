/*
 * Edits and resubmits an existing project. initEventAndData reads the project's fields from intent
 * extras, builds two popups (a stage wheel and a visibility menu), fills the form and the photo
 * grid, and starts a business-data lookup. Screens for city, domain, photo preview and history
 * data are started for results, and onActivityResult writes the returned choices into the id
 * fields stage_id, area_id and city_id. A logo is picked through GalleryFinal and uploaded, which
 * sets logo to the returned image id. Each name edit fires a server check whose reply sets
 * checkType, and clickProjectPublish needs that value to be "0" before it uploads new photos and
 * submits.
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
import android.view.ViewGroup;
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

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PhotoPublishAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectCheckCallback;
import com.calnovio.android.logic.callback.IProjectOperationListCallback;
import com.calnovio.android.logic.callback.IProjectStatusCallback;
import com.calnovio.android.logic.callback.IProjectSubmitCallback;
import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.City;
import com.calnovio.android.modle.FileModel;
import com.calnovio.android.modle.Finance;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.modle.Project;
import com.calnovio.android.modle.Vocation;
import com.calnovio.android.util.DataCenter;
import com.calnovio.android.util.PictureUtil;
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

public class ProjectPublishAllActivity extends BaseAppActivity implements View.OnClickListener, IProjectSubmitCallback, GalleryFinal.OnHanlderResultCallback, IUploadImageCallback, IProjectStatusCallback, IProjectOperationListCallback, IProjectCheckCallback {


    /**
     * The request codes select the branch in onActivityResult; the photo preview uses the literal
     * code 905 instead of a constant.
     */
    public static final String PROJECT_ID = "PROJECT_ID";
    public static final int REQUEST_CODE_ADD_FINANCE = 2;
    public static final int REQUEST_CODE_ADD_HISTORY = 3;
    public static final int REQUEST_CODE_ADD_OPERATION = 4;
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    public static final int REQUEST_CODE_SELECT_DOMAIN = 11;
    public static final int REQUEST_CODE_SELECT_VOCATION = 13;

    private View stagepopupWindowView;
    private PopupWindow stagepopupWindow;
    private View managepopupWindowView;
    private PopupWindow managepopupWindow;
    private City mCity;
    private Vocation vocation;
    private LayoutInflater inflater;
    private LinearLayout allLayout;
    private RelativeLayout allStatusLayout;
    private ImageView popupBtnClose;
    private ImageView popupBtnConfirm;
    private RelativeLayout rootview;
    /**
     * The stage, area, city and logo ids are what submitProject sends. They start from the extras
     * and are replaced by the stage wheel, the pickers and the logo upload.
     */
    String stage_id;
    String area_id;
    String city_id;
    String logo;
    ArrayList<Finance> financeList;
    private Bundle mBundle;
    String project_id;
    /**
     * This list holds two things at different times. First it carries the photo paths from the
     * extras, which setProjectData turns into grid items. clickProjectPublish then clears it and
     * refills it with only the new local paths to upload.
     */
    ArrayList<String> photoPathList = new ArrayList<>();
    /**
     * Image ids of photos already on the server. The preview screen receives and returns them
     * together with the photo list, and on publish they are placed before the ids of newly
     * uploaded photos.
     */
    List<String> photoPathListId = new ArrayList<>();

    private Project project;
    private Project.ProjectArrEntity projectArrEntity;


    /* Intent That Get */
    String nameProject;
    String watchWord;
    String websiteProject;
    String announProject;
    String mHeadPath;
    String stageTypeGet;
    String domainName;
    String AreaName;
    String cityName;
    String historyNum;
    String finnanceNum;
    String status;

    /**
     * The "add photo" grid cell. Its id is item_grid_image and it has no path, and
     * createFistPhotoModel keeps it as the last item while the grid holds fewer than nine entries.
     */
    private PhotoModel mDefaultPhotoModel;
    private List<PhotoModel> mSelectPhotoList = new ArrayList<>();
    private PhotoPublishAdapter mAdapter;


    @BindView(R.id.ivFinanceHistory)
    ImageView ivFinanceHistory;
    @BindView(R.id.ivProjectHistory)
    ImageView ivProjectHistory;
    @BindView(R.id.ivBusinessData)
    ImageView ivBusinessData;
    @BindView(R.id.etProjectAnnoun)
    EditText etProjectAnnoun;
    @BindView(R.id.projectLayoutStatus)
    LinearLayout projectLayoutStatus;
    @BindView(R.id.projectBtnPublish)
    Button projectBtnPublish;
    @BindView(R.id.project_name)
    EditText projectName;
    @BindView(R.id.project_watchWord)
    EditText projectWatchWord;
    @BindView(R.id.project_website)
    EditText projectWebsite;
    @BindView(R.id.project_layout_domain)
    LinearLayout projectLayoutDomain;
    @BindView(R.id.project_layout_finannce)
    LinearLayout projectLayoutFinannce;
    @BindView(R.id.project_tv_domain)
    TextView projectTvDomain;
    @BindView(R.id.project_tv_area)
    TextView projectTvArea;
    @BindView(R.id.project_layout_city)
    LinearLayout projectLayoutCity;
    @BindView(R.id.project_city)
    TextView projectCity;
    @BindView(R.id.project_status)
    TextView projectStatus;
    @BindView(R.id.adapterProjectHead)
    NetworkImageView adapterProjectHead;
    @BindView(R.id.project_finannce)
    TextView projectFinannce;
    @BindView(R.id.project_grid)
    MyGridView projectGrid;

    private TextView projectSetShow;
    private TextView projectSetHide;
    private TextView projectSetRemove;
    private TextView cancelProject;
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * The stage wheel writes stageType and selectedStageId as it scrolls. Until the wheel is
     * scrolled, stageType keeps this default and selectedStageId stays null.
     */
    private String stageType = "种子轮";
    /**
     * Starts at "0", so an untouched name can be published. Every edit resets it to null until the
     * current name's check replies.
     */
    private String checkType = "0";
    private String selectedStageId;


    @Override
    protected int getLayout() {
        return R.layout.activity_project_publish_all;
    }

    @Override
    protected void initEventAndData() {

        //提取传递参数
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            project_id = mBundle.getString("KEY_PROJECT_ID");
            nameProject = mBundle.getString("KEY_PROJECT_NAME");
            watchWord = mBundle.getString("KEY_PROJECT_WORK");
            websiteProject = mBundle.getString("KEY_PROJECT_WEBSITE");
            announProject = mBundle.getString("KEY_PROJECT_ANNOUN");
            mHeadPath = mBundle.getString("KEY_PROJECT_LOGO");
            logo = mBundle.getString("KEY_PROJECT_LOGO_ID");
            stageTypeGet = mBundle.getString("KEY_PROJECT_STAGETYPE");
            stage_id = mBundle.getString("KEY_PROJECT_STAGEID");
            domainName = mBundle.getString("KEY_PROJECT_DOMAIN");
            AreaName = mBundle.getString("KEY_PROJECT_AREA");
            area_id = mBundle.getString("KEY_PROJECT_AREAID");
            cityName = mBundle.getString("KEY_PROJECT_CITY");
            city_id = mBundle.getString("KEY_PROJECT_CITYID");
            status = mBundle.getString("KEY_PROJECT_STATUS");
            historyNum = mBundle.getString("KEY_PROJECT_HISTORY");
            finnanceNum = mBundle.getString("KEY_PROJECT_FINANCE");
            photoPathList = mBundle.getStringArrayList("KEY_PROJECT_PHOTO");
            photoPathListId = mBundle.getStringArrayList("KEY_PROJECT_PHOTOID");
        }
        setupToolbar();
        mTitleTextView.setText("发布BP");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // The order matters. setProjectData appends the extra photos to mSelectPhotoList before
        // createFistPhotoModel adds the placeholder, so the placeholder ends up last, where
        // removeSelectModel looks for it.
        initView();
        initStatusView();
        setProjectData();

        createFistPhotoModel();
        mAdapter = new PhotoPublishAdapter(this, mSelectPhotoList);
        projectGrid.setAdapter(mAdapter);
        projectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                PhotoModel selectPhotoModel = (PhotoModel) adapterView.getAdapter().getItem(position);

                // A tap on the placeholder opens the multi-picker. A tap on any real photo opens
                // the preview, which can delete photos.
                if (selectPhotoModel.getPhotoId() == R.id.item_grid_image) {
                    PhotoSelect.getInstance().startSelect(ProjectPublishAllActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> photoModelList) {
                            if (photoModelList != null && photoModelList.size() > 0) {
                                // Drops the trailing placeholder, appends the picked photos, then
                                // re-adds the placeholder at the end. This keeps it as the last
                                // cell.
                                removeSelectModel();
                                mSelectPhotoList.addAll(photoModelList);
                                createFistPhotoModel();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }, createFunctionConfig());
                } else {
                    // The placeholder is taken out before the list goes to the preview, so the
                    // preview sees only real photos. onActivityResult adds it back when code 905
                    // returns RESULT_OK.
                    if (mSelectPhotoList.contains(mDefaultPhotoModel)) {
                        mSelectPhotoList.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(ProjectPublishAllActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mSelectPhotoList);
                    intent.putExtra("listId", (ArrayList<String>) photoPathListId);
                    startActivityForResult(intent, 905);
                }


            }
        });

        // Stores the current project id in shared preferences under a key made from the login uid
        // plus "PROJECT_ID", then asks for the project's operation data. The reply sets the
        // business-data icon.
        SharedPreferencesUtil.putStringByKey(this, AccountManager.newInstance().getLoginUid() + PROJECT_ID, project_id);
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), project_id, this);

        projectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                final String projectCheckName = editable.toString();
                // Each edit fires a server name check. Only the reply for the name still in the
                // field lands in checkType, which stays null until it arrives.
                checkType = null;
                ProjectInfoManager.newInstance().ProjectCheckName(projectCheckName, new IProjectCheckCallback() {
                    @Override
                    public void onProjectCheckCallSuccess(String msg) {
                        // The captured text is compared with the field's current text, which drops
                        // stale replies. After typing "ab" then "abc", a late reply for "ab" no
                        // longer matches and is ignored.
                        if (projectCheckName.equals(projectName.getText().toString())) {
                            ProjectPublishAllActivity.this.onProjectCheckCallSuccess(msg);
                        }
                    }

                    @Override
                    public void onProjectCheckCallFailed(String msg) {
                        if (projectCheckName.equals(projectName.getText().toString())) {
                            ProjectPublishAllActivity.this.onProjectCheckCallFailed(msg);
                        }
                    }
                });
            }
        });

    }


    /**
     * Inflates the visibility menu once. packStatusPp wraps this same view in a new PopupWindow
     * each time it opens, and its four items are routed to onClick.
     */
    public void initStatusView() {

        managepopupWindowView = View.inflate(this, R.layout.popup_project_status, null);

        allStatusLayout = (RelativeLayout) managepopupWindowView.findViewById(R.id.group_manage_allLayout);
        projectSetShow = (TextView) managepopupWindowView.findViewById(R.id.project_set_show);
        projectSetShow.setOnClickListener(this);
        projectSetHide = (TextView) managepopupWindowView.findViewById(R.id.project_set_hide);
        projectSetHide.setOnClickListener(this);
        projectSetRemove = (TextView) managepopupWindowView.findViewById(R.id.project_set_remove);
        projectSetRemove.setOnClickListener(this);
        cancelProject = (TextView) managepopupWindowView.findViewById(R.id.cancel_project);
        cancelProject.setOnClickListener(this);
    }

    /**
     * Builds the stage popup once: a LoopView wheel centred in rootview. Its item list is the
     * stage names from DataCenter.
     */
    public void initView() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stagepopupWindowView = inflater.inflate(R.layout.layout_popup_finance_dialog, null);

        allLayout = (LinearLayout) stagepopupWindowView.findViewById(R.id.layout_stage_popup);
        popupBtnClose = (ImageView) stagepopupWindowView.findViewById(R.id.popup_btn_close);
        popupBtnClose.setOnClickListener(this);
        popupBtnConfirm = (ImageView) stagepopupWindowView.findViewById(R.id.popup_btn_confirm);
        popupBtnConfirm.setOnClickListener(this);

        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        rootview = (RelativeLayout) stagepopupWindowView.findViewById(R.id.rootview);
        final LoopView loopView = new LoopView(this);
        financeList = new ArrayList<>();
        // The name list is built in the same order as financeList, so a wheel index maps straight
        // back to the matching Finance entry in onItemSelected.
        financeList.addAll(DataCenter.getInstance().getFinanceList());

        ArrayList<String> financeNameList = new ArrayList<>();
        for (int i = 0; i < financeList.size(); i++) {
            financeNameList.add(financeList.get(i).getStage_name());
        }

        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Scrolling the wheel records the stage name and id. Both are applied to the form
                // only when confirm is pressed.
                stageType = financeList.get(index).getStage_name();
                selectedStageId = financeList.get(index).getStage_id();
            }
        });
        loopView.setItems(financeNameList);
        // The wheel starts at index 0, but no selection callback is made here. A confirm without
        // scrolling therefore shows stageType's default label and keeps the current stage_id.
        loopView.setInitPosition(0);
        loopView.setTextSize(20);

        rootview.addView(loopView, layoutParams);
    }


    /**
     * Copies the extras into the form. The stage, domain and area labels are shown only when their
     * text is non-empty.
     */
    public void setProjectData() {

        projectName.setText(nameProject);
        projectWatchWord.setText(watchWord);
        projectWebsite.setText(websiteProject);
        projectCity.setText(cityName);
        etProjectAnnoun.setText(announProject);
        adapterProjectHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, mHeadPath, 90, 90), R.drawable.default_head_icon);

        if (!TextUtils.isEmpty(stageTypeGet)) {
            projectFinannce.setVisibility(View.VISIBLE);
            projectFinannce.setText(stageTypeGet);
        }
        // Status "0" shows the hidden label and "1" the shown label. Any other value leaves the
        // label as laid out.
        if (status.equals("0")) {
            projectStatus.setText("当前为隐藏版");
        } else if (status.equals("1")) {
            projectStatus.setText("当前为显示版");
        }
        if (!TextUtils.isEmpty(domainName)) {
            projectTvDomain.setVisibility(View.VISIBLE);
            projectTvDomain.setText(domainName);
        } else {
            projectTvDomain.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(AreaName)) {
            projectTvArea.setVisibility(View.VISIBLE);
            projectTvArea.setText(AreaName);
        } else {
            projectTvArea.setVisibility(View.GONE);
        }

        // A count of "0" or an empty string shows the "false" history icon, and any other value
        // shows the "true" one. The finance icon below works the same way.
        if (historyNum.equals("0") || historyNum.equals("")) {
            ivProjectHistory.setImageResource(R.drawable.project_history_false);
        } else {
            ivProjectHistory.setImageResource(R.drawable.project_history_true);
        }
        if (finnanceNum.equals("0") || finnanceNum.equals("")) {
            ivFinanceHistory.setImageResource(R.drawable.finance_history_false);
        } else {
            ivFinanceHistory.setImageResource(R.drawable.finance_history_true);
        }
        // Only paths are set, so these models carry the default photo id. That lets the grid click
        // and the publish filter tell them apart from the placeholder.
        for (String imgPath : photoPathList) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setPhotoPath(imgPath);
            mSelectPhotoList.add(photoModel);
        }
    }


    /**
     * Appends the placeholder unless the list already has nine entries, and never adds a second
     * copy. The same model instance is reused so that contains and remove can find it.
     */
    private void createFistPhotoModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(R.id.item_grid_image);
                mSelectPhotoList.add(mDefaultPhotoModel);
            } else {
                //添加空图
                if (!mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.add(mDefaultPhotoModel);
                }
            }
        }
    }

    /**
     * Removes the last item only when its path is empty, which is how the placeholder is
     * recognized. Real photos at the end are left in place.
     */
    private void removeSelectModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            PhotoModel selectPhotoModel = mSelectPhotoList.get(mSelectPhotoList.size() - 1);
            if (TextUtils.isEmpty(selectPhotoModel.getPhotoPath())) {
                mSelectPhotoList.remove(selectPhotoModel);
            }
        }
    }

    /**
     * The list still holds the placeholder when this is called. With three photos plus the
     * placeholder, size is 4 and the limit is 10 - 4 = 6, so at most 3 + 6 = 9 photos result.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSelectSize;

        if (mSelectPhotoList != null) {
            maxSelectSize = 10 - mSelectPhotoList.size();
        } else {
            maxSelectSize = 10;
        }

        return new FunctionConfig.Builder()
                .setMaxSelectSize(maxSelectSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    /**
     * Show and hide update the label at once and then request status "1" or "0"; remove requests
     * "-1". Every branch dismisses and nulls its popup, so the next open builds a fresh window.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.project_set_show:
                projectStatus.setText("当前为显示版");
                managepopupWindow.dismiss();
                managepopupWindow = null;
                getProjectStatus("1");
                break;
            case R.id.project_set_hide:
                projectStatus.setText("当前为隐藏版");
                managepopupWindow.dismiss();
                managepopupWindow = null;
                getProjectStatus("0");
                break;
            case R.id.project_set_remove:
                managepopupWindow.dismiss();
                managepopupWindow = null;
                getProjectStatus("-1");
                break;
            case R.id.cancel_project:
                managepopupWindow.dismiss();
                managepopupWindow = null;
                break;
            case R.id.layout_stage_popup:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
            case R.id.popup_btn_close:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
            // Applies the wheel choice. stage_id changes only if the wheel was scrolled; otherwise
            // the existing id is kept while the label shows stageType.
            case R.id.popup_btn_confirm:
                projectFinannce.setVisibility(View.VISIBLE);
                projectFinannce.setText(stageType);
                if (selectedStageId != null) {
                    stage_id = selectedStageId;
                }
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
        }
    }


    /**
     * Opens the operation-data screen with KEY_PROJECT_PUBLISH set to "1". The ADD_OPERATION
     * result switches the business-data icon on.
     */
    public void clickBusinessData() {

        Bundle bundle = new Bundle();
        bundle.putString("KEY_PROJECT_PUBLISH", "1");
        gotoActivityForResult(REQUEST_CODE_ADD_OPERATION, ProjectOperationNullDataActivity.class, bundle);
    }

    /**
     * The history and finance-history screens mark their icon "true" in onActivityResult when they
     * return the KEY_ADD_FINANCE extra.
     */
    public void clickProjectHistory() {
        gotoActivityForResult(REQUEST_CODE_ADD_HISTORY, ProjectHistoryActivity.class);
    }

    public void clickFinanceHistory() {
        gotoActivityForResult(REQUEST_CODE_ADD_FINANCE, ProjectFinanceHistoryActivity.class);
    }

    public void jumpToSelectCity() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
    }

    public void clickFinanceStage() {
        showStageListDialog();
    }

    public void clickProjectDomain() {
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, ProjectDomainActivity.class);
    }

    public void clickProjectStatus() {
        packStatusPp();
    }


    /**
     * The parameter shadows the status field. The field keeps the value from the extras, and
     * onProjectStatusUpdateCallFailed uses it to restore the label.
     */
    public void getProjectStatus(String status) {
        ProjectInfoManager.newInstance().getProjectStatus(AccountManager.newInstance().getLoginUid(), project_id, status, this);
    }

    /**
     * Dismisses any open menu and then shows a new focusable full-screen popup centred over the
     * status label.
     */
    private void packStatusPp() {

        if (managepopupWindow != null && managepopupWindow.isShowing()) {
            managepopupWindow.dismiss();
            managepopupWindow = null;
        }
        managepopupWindow = new PopupWindow(managepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The second setBackgroundDrawable replaces this one, so the dimmed color is what the
        // window shows.
        managepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        managepopupWindow.setBackgroundDrawable(dw);
        //设置弹窗位置
        managepopupWindow.showAtLocation(projectStatus, Gravity.CENTER, 0, 0);
        managepopupWindow.setFocusable(true);
        managepopupWindow.update();
    }

    /**
     * Reads the form back into the fields, gathers new photos, checks the required fields in order
     * and then submits. Each failed check shows its own toast and stops.
     */
    public void clickProjectPublish() {

        nameProject = projectName.getText().toString();
        watchWord = projectWatchWord.getText().toString();
        websiteProject = projectWebsite.getText().toString();
        announProject = etProjectAnnoun.getText().toString();

        photoPathList.clear();
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            for (PhotoModel projectPhot : mSelectPhotoList) {
                // Skips the placeholder and any path containing "/static/upload/". Those photos
                // are already on the server and are sent by their ids in photoPathListId instead.
                if (projectPhot.getPhotoId() != R.id.item_grid_image && !projectPhot.getPhotoPath().contains("/static/upload/")) {
                    photoPathList.add(projectPhot.getPhotoPath());
                }
            }


            // The first empty field wins: with no name and no city, only the name toast appears.
            if (isEmpty(nameProject, "项目名称")) return;
            if (isEmpty(stage_id, "融资阶段")) return;
            if (isEmpty(area_id, "项目领域")) return;
            if (isEmpty(city_id, "所在城市")) return;
            if (isEmpty(logo, "项目Logo")) return;
            if (isEmpty(announProject, "项目详情")) return;

            // checkType is written asynchronously by the name-check callbacks: "1" means the
            // server reported the name as taken, and "0" means free or any other failure. "1", or
            // null while the current name's check is out, blocks publishing.
            if ("0".equals(checkType)) {
                // A size of one or less means only the placeholder is left, so the project is
                // submitted with an empty image id string and nothing is uploaded.
                if (mSelectPhotoList != null && mSelectPhotoList.size() <= 1) {
                    ProjectInfoManager.newInstance().submitProject(AccountManager.newInstance().getLoginUid(), project_id, nameProject, watchWord, websiteProject, logo, stage_id, area_id, city_id, announProject, "", this);

                } else {
                    showProgressDialog();
                    UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {
                        @Override
                        public void onUploadImageListFailed(String msg) {
                            dismissProgressDialog();
                            showToast(msg);
                        }

                        @Override
                        public void onUploadImageListSuccess(List<FileModel> imgList) {
                            dismissProgressDialog();
                            // Joins the uploaded ids with commas. For ids 12 and 13 the result is
                            // "12,13".
                            StringBuilder sb = new StringBuilder();
                            if (imgList != null && imgList.size() > 0) {
                                sb.append(imgList.get(0).getImage_id());
                                for (int i = 1; i < imgList.size(); i++) {
                                    sb.append(",").append(imgList.get(i).getImage_id());
                                }
                            }
                            String imgIdStr = sb.toString();

                            StringBuilder stringBuilder = new StringBuilder();
                            // Each existing id gets a trailing comma, and the uploaded ids follow.
                            // With existing ["5","7"] and uploaded "12,13", the result is
                            // "5,7,12,13".
                            for (String id : photoPathListId) {
                                stringBuilder.append(id).append(",");
                            }
                            imgIdStr = stringBuilder.toString() + imgIdStr;
                            ProjectInfoManager.newInstance().submitProject(AccountManager.newInstance().getLoginUid(), project_id, nameProject, watchWord, websiteProject, logo, stage_id, area_id, city_id, announProject, imgIdStr, ProjectPublishAllActivity.this);
                        }
                    });
                }
            } else if ("1".equals(checkType)) {
                showToast("该项目名称已占用，请修改");
            }
        }
    }

    /**
     * Returns true after showing the field label followed by the "must not be empty" text. A null
     * content counts as empty.
     */
    private boolean isEmpty(String content, String tip) {
        if (TextUtils.isEmpty(content)) {
            showToast(tip + "不能为空");
            return true;
        }
        return false;
    }

    /**
     * Same pattern as packStatusPp, but the popup is anchored to the bottom of the screen.
     */
    public void showStageListDialog() {

        if (stagepopupWindow != null && stagepopupWindow.isShowing()) {
            stagepopupWindow.dismiss();
            stagepopupWindow = null;
        }
        stagepopupWindow = new PopupWindow(stagepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        stagepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        stagepopupWindow.setBackgroundDrawable(dw);
        //设置弹窗位置
        stagepopupWindow.showAtLocation(allLayout, Gravity.BOTTOM, 0, 0);
        stagepopupWindow.setFocusable(true);
        stagepopupWindow.update();
    }

    /**
     * Opens a single-photo picker with request code 1 that forces a square crop. The result
     * arrives in onHandlerSuccess.
     */
    public void addHead() {

        cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(1, functionConfig, this);

    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList == null || resultList.isEmpty()) {
            return;
        }

        // Shows the local file at once and starts the upload. logo changes only when the upload
        // succeeds, so until then a publish would send the previous logo id.
        PhotoInfo photoInfo = resultList.get(0);
        mHeadPath = photoInfo.getPhotoPath();
        adapterProjectHead.setImageWithUrl(new File(mHeadPath));
        UploadUtil.sendImage(mHeadPath, this);
    }

    @Override
    public void onHandlerFailure(int reqeustCode, String errorMsg) {

    }

    @Override
    public void onUploadImageSuccess(String path, int imgid) {

        showToast("上传成功");
        // The logo field holds the server image id as a string. For imgid 42 it becomes "42".
        logo = imgid + "";
    }

    @Override
    public void onUploadImageFailed(String msg) {
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled or failed result is ignored, so the grid and form stay as they were before
        // the screen was opened.
        if (resultCode != RESULT_OK) return;

        if (requestCode == REQUEST_CODE_SELECT_CITY) {
            if (data != null && data.hasExtra("SELECT_CITY")) {
                mCity = (City) data.getSerializableExtra("SELECT_CITY");
                projectCity.setText(mCity.getRegion_name());
                city_id = mCity.getRegion_id();
            }
        } else if (requestCode == REQUEST_CODE_SELECT_VOCATION) {
            // The domain label comes from the Project extra. area_id changes only when the entity
            // extra is present as well.
            if (data != null && data.hasExtra("SELECT_VOCATION")) {
                project = (Project) data.getSerializableExtra("SELECT_VOCATION");

                projectTvDomain.setVisibility(View.VISIBLE);
                projectTvDomain.setText(project.getArea_name());
                if (data.hasExtra("SELECT_VOCATION_ENTITY")) {
                    projectArrEntity = (Project.ProjectArrEntity) data.getSerializableExtra("SELECT_VOCATION_ENTITY");

                    projectTvArea.setVisibility(View.VISIBLE);
                    projectTvArea.setText(projectArrEntity.getArea_name());
                    area_id = projectArrEntity.getArea_id();
                }
            } else {
                projectTvDomain.setVisibility(View.GONE);
                projectTvArea.setVisibility(View.GONE);
            }

        } else if (requestCode == 905) {
            if (data != null) {
                List<PhotoModel> photoList = (List<PhotoModel>) data.getSerializableExtra("list");
                List<String> photoListId = (List<String>) data.getSerializableExtra("listId");
                // The preview's lists replace the grid data and the id list. The placeholder is
                // then re-added after them.
                mSelectPhotoList.clear();
                mSelectPhotoList.addAll(photoList);
                photoPathListId.clear();
                photoPathListId.addAll(photoListId);
                createFistPhotoModel();
                mAdapter.notifyDataSetChanged();

            }
        } else if (requestCode == REQUEST_CODE_ADD_FINANCE) {
            if (data != null && data.hasExtra("KEY_ADD_FINANCE")) {
                ivFinanceHistory.setImageResource(R.drawable.finance_history_true);
            }
        } else if (requestCode == REQUEST_CODE_ADD_HISTORY) {
            if (data != null && data.hasExtra("KEY_ADD_FINANCE")) {
                ivProjectHistory.setImageResource(R.drawable.project_history_true);
            }
        } else if (requestCode == REQUEST_CODE_ADD_OPERATION) {
            if (data != null && data.hasExtra("KEY_ADD_OPERATION")) {
                ivBusinessData.setImageResource(R.drawable.business_data_true);
            }
        }
    }


    /**
     * Finishes with RESULT_OK and the KEY_ADD_OPERATION extra. A successful status change below
     * returns the same result.
     */
    @Override
    public void onProjectSubmitSuccess(String msg) {
        Intent intent = new Intent();
        intent.putExtra("KEY_ADD_OPERATION", "OPERATION");
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onProjectSubmitCallFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onProjectStatusUpdateCallSuccess(String msg) {
        Intent intent = new Intent();
        intent.putExtra("KEY_ADD_OPERATION", "OPERATION");
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Reverts the label, which onClick had already changed, to the status from the extras.
     */
    @Override
    public void onProjectStatusUpdateCallFailed(String msg) {
        showToast(msg);
        if ("0".equals(status)) {
            projectStatus.setText("当前为隐藏版");
        } else if ("1".equals(status)) {
            projectStatus.setText("当前为显示版");
        }
    }

    @Override
    public void onProjectOperationListCallSuccess(OperationTag dataBlock) {
        // The icon is "true" when any of the three operation lists is non-null and non-empty.
        if ((dataBlock.getOperationBase() != null && !dataBlock.getOperationBase().isEmpty()) || (dataBlock.getOperationApp() != null && !dataBlock.getOperationApp().isEmpty()) || (dataBlock.getOperationOnline() != null && !dataBlock.getOperationOnline().isEmpty())) {
            ivBusinessData.setImageResource(R.drawable.business_data_true);
        } else {
            ivBusinessData.setImageResource(R.drawable.business_data_false);
        }

    }

    @Override
    public void onProjectOperationListCallFailed(String msgError) {
        ivBusinessData.setImageResource(R.drawable.business_data_false);
    }

    @Override
    public void onProjectCheckCallSuccess(String msg) {
        checkType = "0";
    }

    /**
     * Only this exact server message marks the name as taken. Every other failure message sets
     * "0", so publishing is not blocked by it.
     */
    @Override
    public void onProjectCheckCallFailed(String msg) {
        if (msg.equals("项目名称已存在")) {
            showToast("该名称已被占用");
            checkType = "1";
        } else {
            checkType = "0";
        }
    }
}
