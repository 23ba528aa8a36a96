/*
 * Runs a form that publishes a project. Name, slogan, website and description come from EditTexts.
 * City and domain/area come back from picker activities through onActivityResult. The finance
 * stage comes from a wheel in a popup, and the logo comes from GalleryFinal and is uploaded at
 * once. Album photos are kept in a grid backed by mSelectPhotoList. Each name edit starts a server
 * check whose answer is stored in checkType. Publishing validates the fields, uploads the album if
 * there is one, and submits through ProjectInfoManager with this activity as the callback. On
 * success it opens ProjectPublishAllActivity with every value and finishes.
 */
package com.calnovio.android.activity;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoSelectAdapter;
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
 * 项目发布页面
 */
public class ProjectPublishActivity extends BaseAppActivity implements
        View.OnClickListener, IProjectSubmitCallback, GalleryFinal.OnHanlderResultCallback ,
        IUploadImageCallback, IProjectCheckCallback{

    /**
     * Request codes for the pickers. onActivityResult matches only the city and vocation codes,
     * plus the literal 905 used for the photo preview.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    public static final int REQUEST_CODE_SELECT_DOMAIN = 11;
    public static final int REQUEST_CODE_SELECT_VOCATION = 13;
    public static final String PROJECT_ID = "PROJECT_ID";


    @Bind(R.id.project_layout_city)
    LinearLayout projectLayoutCity;
    @Bind(R.id.project_city)
    TextView projectCity;
    @Bind(R.id.project_layout_finannce)
    LinearLayout projectLayoutFinannce;
    @Bind(R.id.project_finannce)
    TextView projectFinannce;
    @Bind(R.id.project_layout_domain)
    LinearLayout projectLayoutDomain;
    @Bind(R.id.project_tv_domain)
    TextView projectTvDomain;
    @Bind(R.id.project_tv_area)
    TextView projectTvArea;
    @Bind(R.id.project_btn_publish)
    Button projectBtnPublish;
    @Bind(R.id.project_name)
    EditText projectName;
    @Bind(R.id.project_watchword)
    EditText projectWatchWord;
    @Bind(R.id.project_website)
    EditText projectWebsite;
    @Bind(R.id.et_project_announ)
    EditText etProjectAnnoun;
    @Bind(R.id.project_grid)
    MyGridView projectGrid;
    @Bind(R.id.adapter_project_head)
    NetworkImageView adapterProjectHead;

    private LayoutInflater inflater;//layout布局填充器
    private ImageView popupBtnClose;
    private ImageView popupBtnConfirm;
    private LinearLayout allLayout;
    private PopupWindow stagepopupWindow;
    private View stagepopupWindowView;
    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout rootview;

    private City mCity; //选择的城市
    private Project project;//选择的领域
    private Project.ProjectArrEntity projectArrEntity;//选择的领域下面的地区
    /**
     * Defaults for the stage. If the user never moves the wheel, stage id "1" and this label are
     * what get submitted and passed on.
     */
    private String stageType ="种子轮"; //轮次类型
    private String stage_id = "1"; //轮次id
    private String area_id;//地区id
    private String city_id;//城市id
    private String mHeadPath;//上传图片

    /**
     * These are copied from the inputs when publish is clicked, and onProjectSubmitSuccess reads
     * them back into the bundle. logo holds the uploaded image id as text and logoPath its URL,
     * both set in onUploadImageSuccess.
     */
    String nameProject,
            watchWord,
            websiteProject,
            logo,
            logoPath,
            announProject;

    /**
     * Result of the name check: "0" means free, "1" means taken. It is null while the check for
     * the current name has not answered.
     */
    private String checkType;
    /**
     * Copy of the finance list from DataCenter. A wheel index points both into this list and into
     * the label list built from it in the same order.
     */
    ArrayList<Finance> financeList;

    /**
     * Backs the photo grid: the picked photos, then at most one placeholder entry at the end. The
     * placeholder is left out once the list holds nine entries.
     */
    private List<PhotoModel> mSelectPhotoList = new ArrayList<PhotoModel>();
    private PhotoSelectAdapter mAdapter;
    /**
     * The single placeholder instance. It is created once and then removed and re-added, so
     * contains and remove find it by reference.
     */
    private PhotoModel mDefaultPhotoModel;
    private ArrayList<String> photoPathList;
    /**
     * Image ids returned by the album upload, in upload order. They are passed on to the next
     * screen next to photoPathList.
     */
    private ArrayList<String> pathListId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_publish);
        // Binding has to happen before initView and the grid setup, because both use the @Bind
        // fields.
        ButterKnife.bind(this);

        setupToolbar();
        mTitleTextView.setText("发布BP");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //初始化界面
        initView();

        //添加"添加图片"占位项
        createFistPhotoModel();

        // The placeholder is added before the adapter is created, so the grid's first draw already
        // shows it.
        mAdapter = new PhotoSelectAdapter(ProjectPublishActivity.this,
                mSelectPhotoList);
        projectGrid.setAdapter(mAdapter);

        projectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                final PhotoModel photomodel = (PhotoModel) parent.getAdapter()
                        .getItem(position);
                // The placeholder id marks the "add photo" item. Tapping it opens the
                // multi-picker, and tapping a real photo opens the preview with delete.
                if (photomodel.getPhotoId() == 2130837586L) {
                    PhotoSelect
                            .getInstance()
                            .startSelect(
                                    ProjectPublishActivity.this,
                                    new PhotoSelect.OnFinishSelectListener() {

                                        @Override
                                        public void onFinishSelect(
                                                List<PhotoModel> selectedPhotoList) {
                                            if (selectedPhotoList != null
                                                    && selectedPhotoList.size() > 0) {
                                                // The placeholder is removed by two means:
                                                // removeSelectModel drops a trailing entry that has
                                                // no path, and remove(photomodel) drops the tapped
                                                // instance. New photos are then appended and the
                                                // placeholder is put back at the end. For example,
                                                // [a, b, +] plus picks c, d becomes [a, b, c, d, +].
                                                removeSelectModel();

                                                mSelectPhotoList.remove(photomodel);
                                                mSelectPhotoList.addAll(selectedPhotoList);

                                                createFistPhotoModel();
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    },
                                    createFunctionConfig());
                } else {
                    // The preview must receive only real photos. The placeholder stays out of the
                    // list until onActivityResult for 905 adds it back, whether a result came back
                    // or not.
                    if (mSelectPhotoList.contains(mDefaultPhotoModel)) {
                        mSelectPhotoList.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(ProjectPublishActivity.this,
                            PreviewWithDeleteActivity.class);
                    intent.putExtra("list",
                            (ArrayList<PhotoModel>) mSelectPhotoList);
                    startActivityForResult(intent, 905);
                }
            }
        });

        projectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit fires a server name check; only answers for the current name set checkType.
                final String checkName = s.toString();
                // Clearing checkType first means a publish tap before the answer arrives falls
                // through both branches of the checkType test and submits nothing.
                checkType = null;
                ProjectInfoManager.newInstance().ProjectCheckName(checkName, new IProjectCheckCallback() {
                    @Override
                    public void onProjectCheckCallSuccess(String errMsg) {
                        // Answers can come back out of order. Comparing the name that was checked
                        // with the current text drops answers for earlier keystrokes. For example,
                        // a late answer for "ab" is ignored once the field reads "abc".
                        if (checkName.equals(projectName.getText().toString())) {
                            ProjectPublishActivity.this.onProjectCheckCallSuccess(errMsg);
                        }
                    }

                    @Override
                    public void onProjectCheckCallFailed(String errMsg) {
                        if (checkName.equals(projectName.getText().toString())) {
                            ProjectPublishActivity.this.onProjectCheckCallFailed(errMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * Builds the finance-stage popup once. The same view is reused by every PopupWindow that
     * showStageListDialog creates.
     */
    @SuppressWarnings("deprecation")
    public void initView() {
        //LayoutInflater用来找layout文件夹下的xml布局文件
        inflater = (LayoutInflater)this.getSystemService(LAYOUT_INFLATER_SERVICE);

        //实例化PopupWindow的布局
        stagepopupWindowView = inflater.inflate(R.layout.layout_popup_finance_dialog, null);
        allLayout = (LinearLayout)stagepopupWindowView.findViewById(R.id.layout_stage_popup);
        popupBtnClose = (ImageView)stagepopupWindowView.findViewById(R.id.popup_btn_close);
        popupBtnClose.setOnClickListener(this);
        popupBtnConfirm = (ImageView)stagepopupWindowView.findViewById(R.id.popup_btn_confirm);
        popupBtnConfirm.setOnClickListener(this);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootview = (RelativeLayout)stagepopupWindowView.findViewById(R.id.rootview);
        LoopView loopView = new LoopView(this);

        //融资阶段
        financeList = new ArrayList<>();
        // The wheel labels are built from this copy, so index i in the wheel is stage i of
        // financeList.
        financeList.addAll(DataCenter.getInstance().getFinanceList());

        ArrayList<String> list = new ArrayList<>();
        for(int i =0;i<financeList.size();i++){
            list.add(financeList.get(i).getStage_name());
        }

        loopView.setNotLoop();//设置不循环
        // Scrolling the wheel updates stageType and stage_id right away. Confirm only copies
        // stageType into the visible label, and close changes neither value.
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                stageType = financeList.get(index).getStage_name();
                stage_id = financeList.get(index).getStage_id();
            }
        });

        loopView.setItems(list);//设置显示的数据
        loopView.setInitPosition(0);//设置初始位置
        loopView.setTextSize(20);//设置字体大小
        rootview.addView(loopView, layoutParams);
    }

    private void createFistPhotoModel() {
        // Adds the placeholder only while the list holds fewer or more than nine entries. With
        // nine real photos there is no "add" item. On an empty list it adds [+].
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9) {
            if (mDefaultPhotoModel == null) {
                mDefaultPhotoModel = new PhotoModel(2130837586L);
                mSelectPhotoList.add(mDefaultPhotoModel);
            } else {
                if (!mSelectPhotoList.contains(mDefaultPhotoModel)) {
                    mSelectPhotoList.add(mDefaultPhotoModel);
                }
            }
        }
    }

    /**
     * Removes the last entry only if it has an empty photo path, which is how the placeholder is
     * told apart here. At nine entries nothing is removed.
     */
    private void removeSelectModel() {
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            if (mSelectPhotoList.size() != 9) {
                PhotoModel photoModel = mSelectPhotoList.get(mSelectPhotoList
                        .size() - 1);
                if (TextUtils.isEmpty(photoModel.getPhotoPath())) {
                    mSelectPhotoList.remove(photoModel);
                }
            }
        }
    }

    /**
     * The picker's limit is 10 minus the current list size, and that size includes the
     * placeholder. For example, [a, b, c, +] has size 4, so maxSize is 6, and the total can reach
     * 9 real photos.
     */
    private FunctionConfig createFunctionConfig() {
        int maxSize = 10;
        if (mSelectPhotoList != null) {
            maxSize = maxSize - mSelectPhotoList.size();
        }

        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        FunctionConfig config = builder
                .setMaxSelectSize(maxSize)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
        return config;
    }

    @Override
    public void onClick(View view) {
        // Dismissing and then nulling the window lets showStageListDialog build a fresh
        // PopupWindow for the same content view next time.
        switch (view.getId()){
            case R.id.popup_btn_close:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
            // Shows the stage that the wheel last set. stage_id was already updated by the wheel
            // listener.
            case R.id.popup_btn_confirm:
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

    @OnClick(R.id.project_layout_city)
    public void jumpToSelectCity() {
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY,
                CityPickerActivity.class);
    }

    //选择融资阶段
    @OnClick(R.id.project_layout_finannce)
    public void clickFinanceStage(){
        //关闭键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden from the focused view's window first, so it does not stay over
        // the popup's wheel.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(ProjectPublishActivity.this.getCurrentFocus().getWindowToken(), 0);
        }
        showStageListDialog();
    }

    @OnClick(R.id.project_layout_domain)
    public void clickProjectDomain() {
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION,
                ProjectDomainActivity.class);
    }

    //发布项目
    @OnClick(R.id.project_btn_publish)
    public void clickProjectPublish() {

        //请求接口，提交项目信息，成功则跳转到下一个页面
        nameProject = projectName.getText().toString();
        watchWord = projectWatchWord.getText().toString();
        websiteProject = projectWebsite.getText().toString();
        announProject = etProjectAnnoun.getText().toString();
        photoPathList = new ArrayList<>();

        // Everything below, including validation, runs only when the list has at least one entry.
        // Normally that holds, because the placeholder is present below nine entries.
        if (mSelectPhotoList != null && mSelectPhotoList.size() > 0) {
            for (PhotoModel photo : mSelectPhotoList) {
                // Only real photos go into photoPathList. The placeholder has no path to upload.
                if (photo.getPhotoId() != 2130837586L) {
                    photoPathList.add(photo.getPhotoPath());
                }
            }

            // Because of the short-circuit ||, only the first empty field shows a toast. For
            // example, with an empty name and no city, only the message about the name appears.
            // logo stays empty until the logo upload succeeds.
            if (isEmpty(nameProject, "项目名称")
                    || isEmpty(stage_id, "融资阶段")
                    || isEmpty(area_id, "项目领域")
                    || isEmpty(city_id, "所在城市")
                    || isEmpty(logo, "项目Logo")
                    || isEmpty(announProject, "项目详情")) {
                return;
            }

            // "0" means the name is free, so submission goes ahead. "1" shows a warning. A null
            // checkType, meaning the check is still pending, does nothing.
            if("0".equals(checkType)){
                // createFistPhotoModel keeps the placeholder in the list below nine entries, so a
                // size above 1 means at least one photo was picked and the album has to be
                // uploaded first.
                if(mSelectPhotoList != null && mSelectPhotoList.size() > 1){
                    showProgressDialog();
                    UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {
                        @Override
                        public void onUploadImageListSuccess(List<FileModel> fileModelList) {
                            dismissProgressDialog();
                            // Image ids are joined in upload order into a comma-separated album
                            // string. For example, ids 5, 8 and 13 give "5,8,13". An empty or null
                            // result leaves it as "".
                            String albumString = "";
                            pathListId = new ArrayList<>();
                            if (fileModelList != null && fileModelList.size() > 0) {
                                albumString = fileModelList.get(0).getImage_id();
                                pathListId.add(fileModelList.get(0).getImage_id()+"");

                                for (int i = 1; i < fileModelList.size(); i++) {
                                    albumString = albumString + "," + fileModelList.get(i).getImage_id();
                                    pathListId.add(fileModelList.get(i).getImage_id()+"");
                                }
                            }
                            // The project is submitted only after the album upload succeeds, and
                            // the result comes back in onProjectSubmitSuccess or
                            // onProjectSubmitCallFailed.
                            ProjectInfoManager.newInstance().submitProject(AccountManager.newInstance().getLoginUid(), " ", nameProject, watchWord, websiteProject,
                                    logo, stage_id, area_id, city_id, announProject, albumString, ProjectPublishActivity.this);
                        }

                        @Override
                        public void onUploadImageListFailed(String errMsg) {
                            dismissProgressDialog();
                            showToast(ProjectPublishActivity.this, errMsg);
                        }
                    });
                }else{
                    // With no album photos, the project is submitted straight away with an empty
                    // album string. pathListId is not set on this path.
                    ProjectInfoManager.newInstance().submitProject(AccountManager.newInstance().getLoginUid(), " ", nameProject, watchWord, websiteProject,
                            logo, stage_id, area_id, city_id, announProject, "", ProjectPublishActivity.this);
                }
            }else if("1".equals(checkType)){
                // The server reported the name as taken. The user has to edit it, which starts a
                // new check.
                showToast(ProjectPublishActivity.this,"该项目名称已占用，请修改");
            }
        }

    }

    /**
     * Shows "<label>不能为空" and returns true when str is null or empty, so callers can chain checks
     * with ||.
     */
    private boolean isEmpty(String str, String errMsg) {
        boolean isEmpty = false;
        if (TextUtils.isEmpty(str)) {
            showToast(this, errMsg + "不能为空");
            isEmpty = true;
        }
        return isEmpty;
    }

    //弹出选择融资阶段窗口
    public void showStageListDialog(){
        // A window that is still showing is closed before a new one is built around the same
        // content view.
        if(stagepopupWindow != null && stagepopupWindow.isShowing()){
            stagepopupWindow.dismiss();
            stagepopupWindow = null;
        }
        stagepopupWindow = new PopupWindow(stagepopupWindowView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);

        //设置PopupWindow弹出窗体可点击
        stagepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // This colored background replaces the BitmapDrawable set just before, and it fills the
        // full-screen popup behind the wheel.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        stagepopupWindow.setBackgroundDrawable(dw);
        stagepopupWindow.showAtLocation(allLayout,Gravity.BOTTOM, 0, 0);
        stagepopupWindow.setFocusable(true);//可获取焦点
        stagepopupWindow.update();//设置PopupWindow更新
    }


    //从相册选择照片
    @OnClick(R.id.adapter_project_head)
    public void addHead(){
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                //编辑功能
                .setEnableEdit(true)
                        //开启裁剪功能
                .setEnableCrop(true)
                        //强制裁剪
                .setForceCrop(true)
                        //关闭旋转
                .setEnableRotate(false)
                        //开启相机
                .setEnableCamera(true)
                        //是否裁剪1:1
                .setCropSquare(true)
                        //构建
                .build();

        // Opens the single-photo picker with request code 1. Cropping is forced to a square, and
        // the result arrives in onHandlerSuccess or onHandlerFailure.
        GalleryFinal.openGallerySingle(1, functionConfig, this);
    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {

        // Only the first result is used. The local file is shown in the logo view right away, and
        // the upload result later sets logo and logoPath.
        if (resultList != null && !resultList.isEmpty()) {
            mHeadPath = resultList.get(0).getPhotoPath();
            adapterProjectHead.setImageWithUrl(new File(mHeadPath));
            UploadUtil.sendImage(mHeadPath, this);
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        showToast(this, errorMsg);
    }


    @Override
    public void onUploadImageSuccess(String picUrl,int imageid) {
        showToast(this, "上传成功");
        // The image id becomes the logo value that publish checks and submits, and the URL goes to
        // the next screen.
        logo = imageid + "";
        logoPath = picUrl;
    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        showToast(this, errMsg);
    }


    /**
     * 使用onActivityResult接收回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK are ignored except for the photo preview, whose placeholder
        // has to be restored either way.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SELECT_CITY) {
                // The city's id is what gets submitted. The name is only shown and later passed
                // on.
                if (data != null && data.hasExtra("SELECT_CITY")) {
                    mCity = (City) data.getSerializableExtra("SELECT_CITY");
                    projectCity.setText(mCity.getRegion_name());
                    city_id = mCity.getRegion_id();
                }
            } else if (requestCode == REQUEST_CODE_SELECT_VOCATION) {//行业
                if (data != null && data.hasExtra("SELECT_VOCATION")) {
                    project = (Project) data
                            .getSerializableExtra("SELECT_VOCATION");
                    projectTvDomain.setVisibility(View.VISIBLE);
                    projectTvDomain.setText(project.getArea_name());

                    // area_id is set only when an area entity comes back. A domain without one
                    // leaves area_id as it was, and the empty-field check can still catch it.
                    if (data.hasExtra("SELECT_VOCATION_ENTITY")) {
                        projectArrEntity = (Project.ProjectArrEntity) data
                                .getSerializableExtra("SELECT_VOCATION_ENTITY");
                        projectTvArea.setVisibility(View.VISIBLE);
                        projectTvArea.setText(projectArrEntity.getArea_name());

                        area_id = projectArrEntity.getArea_id();
                    }

                } else {
                    // An OK result without a domain hides both labels but leaves project,
                    // projectArrEntity and area_id unchanged.
                    projectTvDomain.setVisibility(View.GONE);
                    projectTvArea.setVisibility(View.GONE);
                }
            } else if (requestCode == 905) {
                if (data != null) {
                    List<PhotoModel> photoList = (List<PhotoModel>) data
                            .getSerializableExtra("list");
                    // The preview's list replaces the grid's list entirely, including deletions
                    // made there. The placeholder is appended again afterwards.
                    mSelectPhotoList.clear();
                    mSelectPhotoList.addAll(photoList);
                    createFistPhotoModel();
                    mAdapter.notifyDataSetChanged();
                }

            }


        } else if (requestCode == 905) {
            // The preview was left without a result: put the placeholder back.
            createFistPhotoModel();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectSubmitSuccess(String projectId) {
        // Reports the publish event to analytics before the move to the next screen.
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.GEM_issueSucceed);
        showToast(this, "项目发布成功");

        //下一个页面
        Bundle bundle = new Bundle();
        // The next screen gets the same values that were submitted, plus the returned project id.
        // Status, history and finance are empty strings.
        bundle.putString("KEY_PROJECT_ID", projectId);
        bundle.putString("KEY_PROJECT_NAME", nameProject);
        bundle.putString("KEY_PROJECT_WORK", watchWord);
        bundle.putString("KEY_PROJECT_WEBSITE", websiteProject);
        bundle.putString("KEY_PROJECT_ANNOUN", announProject);
        bundle.putString("KEY_PROJECT_LOGO", logoPath);
        bundle.putString("KEY_PROJECT_LOGO_ID", logo);
        bundle.putString("KEY_PROJECT_STAGETYPE",stageType);
        bundle.putString("KEY_PROJECT_STAGEID",stage_id);
        bundle.putString("KEY_PROJECT_DOMAIN",project.getArea_name());
        bundle.putString("KEY_PROJECT_AREA",projectArrEntity.getArea_name());
        bundle.putString("KEY_PROJECT_AREAID",area_id);
        bundle.putString("KEY_PROJECT_CITY",mCity.getRegion_name());
        bundle.putString("KEY_PROJECT_CITYID",city_id);
        bundle.putString("KEY_PROJECT_STATUS","");
        bundle.putString("KEY_PROJECT_HISTORY","");
        bundle.putString("KEY_PROJECT_FINANCE","");
        bundle.putStringArrayList("KEY_PROJECT_PHOTO",photoPathList);
        bundle.putStringArrayList("KEY_PROJECT_PHOTOID",pathListId);
        // The form is finished after the next screen starts, so going back does not return to it.
        gotoActivity(ProjectPublishAllActivity.class, bundle);

        finish();
    }

    @Override
    public void onProjectSubmitCallFailed(String errMsg) {
        showToast(this, errMsg);
    }

    /**
     * A successful check marks the name as free.
     */
    @Override
    public void onProjectCheckCallSuccess(String errMsg) {
        checkType = "0";

    }

    @Override
    public void onProjectCheckCallFailed(String errMsg) {
        //返回错误，该名称已存在
        if(errMsg.equals("项目名称已存在")){
            showToast(this,"该名称已被占用");
            // Only this exact server message marks the name as taken. Any other failure message
            // sets "0", so publishing can go ahead.
            checkType = "1";
        }else{
            checkType = "0";
        }
    }
}
