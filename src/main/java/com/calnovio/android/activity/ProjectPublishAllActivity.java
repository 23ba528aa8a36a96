/*
 * Edits and publishes a project. onCreate copies the project's current values from the intent
 * extras into string fields, binds the views, builds two popups (a finance-stage wheel and a
 * show/hide/remove menu) and fills the form from those fields. Pickers started for result, the
 * photo preview and the gallery/upload callbacks write back into the same fields (city_id,
 * area_id, stage_id, logo, photoPathListId) and into mSelectPhotoList, the grid's backing list.
 * Edits to the name start server checks whose replies set checkType, which gates
 * clickProjectPublish. Publishing uploads newly picked local photos, joins the existing and new
 * image ids into one comma string and submits it. A successful submit or status change finishes
 * with RESULT_OK and a KEY_ADD_OPERATION extra.
 */
package com.calnovio.android.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.PhotoPublishAdapter;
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

/**
 *  发布项目
 */
public class ProjectPublishAllActivity extends BaseAppActivity implements View.OnClickListener, IProjectSubmitCallback, GalleryFinal.OnHanlderResultCallback, IUploadImageCallback, IProjectStatusCallback, IProjectOperationListCallback, IProjectCheckCallback {

    /**
     * Request codes matched in onActivityResult; the photo preview uses the literal 905, so none
     * of these may take that value.
     */
    public static final int REQUEST_CODE_SELECT_CITY = 10;
    public static final int REQUEST_CODE_SELECT_DOMAIN = 11;
    public static final int REQUEST_CODE_ADD_FINANCE = 2;
    public static final int REQUEST_CODE_ADD_HISTORY = 3;
    public static final int REQUEST_CODE_ADD_OPERATION = 4;
    public static final int REQUEST_CODE_SELECT_VOCATION = 13;

    /**
     * Appended to the login uid to form the SharedPreferences key under which onCreate stores
     * project_id.
     */
    public static final String PROJECT_ID = "PROJECT_ID";

    /**
     * Filled in by the generated ViewBinder when ButterKnife.bind runs in onCreate; these are null
     * before that call and after unbind.
     */
    @Bind(R.id.iv_business_data)
    ImageView ivBusinessData;
    @Bind(R.id.iv_project_history)
    ImageView ivProjectHistory;
    @Bind(R.id.iv_finance_history)
    ImageView ivFinanceHistory;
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
    /**
     * Shows mSelectPhotoList through mAdapter; list changes appear only after
     * notifyDataSetChanged.
     */
    @Bind(R.id.project_all_grid)
    MyGridView projectGrid;
    @Bind(R.id.adapter_project_head)
    NetworkImageView adapterProjectHead;
    @Bind(R.id.project_layout_status)
    LinearLayout projectLayoutStatus;
    @Bind(R.id.project_status)
    TextView projectStatus;

//      又加了一个布局，主要为了处理滚轮布局，不然被遮住了。
    private RelativeLayout rootview;
    /**
     * Centers the LoopView inside rootview when initView adds it.
     */
    private RelativeLayout.LayoutParams layoutParams;
    private LayoutInflater inflater;
    /**
     * Inflated once in initView; every new stagepopupWindow reuses this same view, so the wheel
     * keeps its last position between openings.
     */
    private View stagepopupWindowView;
    private LinearLayout allLayout;
    /**
     * Recreated by showStageListDialog on each opening and set to null whenever it is dismissed in
     * onClick.
     */
    private PopupWindow stagepopupWindow;
    private ImageView popupBtnClose;
    private ImageView popupBtnConfirm;
    /**
     * Text written to projectFinannce on confirm; the wheel listener replaces it with the picked
     * stage name.
     */
    private String stageType = "种子轮";

    /**
     * Picker results kept from onActivityResult; only their ids and names are copied into the
     * string fields used for submitting.
     */
    private City mCity;
    private Project project;
    private Project.ProjectArrEntity projectArrEntity;
    private Vocation vocation;

    private Bundle mBundle;
    /**
     * Loaded from the extras in onCreate; nameProject, watchWord, websiteProject and announProject
     * are read back from the EditTexts when publishing.
     */
    String project_id ,nameProject,watchWord,websiteProject,announProject,stageTypeGet,stage_id,domainName; //公司名称,口号,网址,项目介绍,融资阶段id,领域id
    /**
     * Counts passed as strings; "0" or "" means none and selects the false icon in setProjectData.
     */
    String finnanceNum , historyNum;//融资经历和项目经历的数量
    /**
     * Image id sent as the project logo; starts from the extras and is replaced only after a new
     * head image uploads successfully.
     */
    String logo;
    //所属领域的名称和ID
    String AreaName,area_id;
    //所在城市的名字和ID
    String cityName,city_id;
    //项目的展示状态
    String status;
    //公司头像
    String mHeadPath;
    /**
     * Recreated by packStatusPp on each opening and nulled on every dismiss in onClick.
     */
    private PopupWindow managepopupWindow;
    private View managepopupWindowView;

    private RelativeLayout allStatusLayout;
    private TextView projectSetShow,projectSetHide,projectSetRemove,cancelProject;
    private PhotoPublishAdapter mAdapter;
    //默认只有一个加号的图片
    private PhotoModel mDefaultPhotoModel;
    /**
     * Real photos first and, unless the list holds 9 items, mDefaultPhotoModel last as the add
     * tile; shared with mAdapter.
     */
    private List<PhotoModel> mSelectPhotoList = new ArrayList<>();
    /**
     * Filled with the existing photo paths from the extras, then cleared and reused in
     * clickProjectPublish for the local paths still to upload.
     */
    ArrayList<String> photoPathList = new ArrayList<String>();
    /**
     * Copy of DataCenter's list so wheel index i always maps to financeList.get(i).
     */
    ArrayList<Finance> financeList;
    /**
     * Server ids of photos already in the album; passed to the preview screen and prefixed to the
     * uploaded ids on submit.
     */
    List<String> photoPathListId = new ArrayList<String>();
    /**
     * "1" blocks publishing because the last name check reported the name as taken; any other
     * check result resets it to "0". It is null, which also blocks, while the current name's check
     * is out.
     */
    private String checkType = "0";
    /**
     * Id of the last stage reported by the wheel; null until the first selection.
     */
    private String selectedStageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_publish_all);

        // Without extras every field stays null and the form starts from those nulls.
        mBundle = getIntent().getExtras();
        if(mBundle != null){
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


        // Must follow setContentView and come before initView and setProjectData, which use the
        // bound views.
        ButterKnife.bind(this);

        setupToolbar();
        mTitleTextView.setText("发布BP");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // Back navigation finishes without setting a result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setProjectData adds the existing photos to mSelectPhotoList before createFistPhotoModel
        // appends the add tile, which keeps the tile last.
        initView();
        initStatusView();
        setProjectData();

        //默认添加一个加号Model
        createFistPhotoModel();

        mAdapter = new PhotoPublishAdapter(ProjectPublishAllActivity.this, mSelectPhotoList);
        projectGrid.setAdapter(mAdapter);

        // 如果photoId等于加号图片的资源id，说明是加号图片
        // 点击后打开图片选择器，否则进入图片预览界面。
        projectGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PhotoModel photomodel = (PhotoModel) parent.getAdapter().getItem(position);

                // The constant is the same id createFistPhotoModel gives mDefaultPhotoModel, so
                // only that tile matches.
                if (photomodel.getPhotoId() == 2130837586L) {
                    PhotoSelect.getInstance().startSelect(ProjectPublishAllActivity.this, new PhotoSelect.OnFinishSelectListener() {
                        @Override
                        public void onFinishSelect(List<PhotoModel> selectedPhotoList) {
                            // Drop the trailing add tile, append the picks, then re-add the tile
                            // unless the list is full. Example: 3 photos plus tile (4 items), pick
                            // 2: removal leaves 3, adding gives 5, createFistPhotoModel makes 6.
                            if(selectedPhotoList != null && selectedPhotoList.size() > 0){
                                removeSelectModel();
                                mSelectPhotoList.addAll(selectedPhotoList);
                                createFistPhotoModel();
                                mAdapter.notifyDataSetChanged();
                            }

                        }
                    },createFunctionConfig());
                }else{
                    // The preview gets only real photos; the tile is added back by
                    // createFistPhotoModel when the 905 result arrives.
                    if(mSelectPhotoList.contains(mDefaultPhotoModel)){
                        mSelectPhotoList.remove(mDefaultPhotoModel);
                    }
                    Intent intent = new Intent(ProjectPublishAllActivity.this, PreviewWithDeleteActivity.class);
                    intent.putExtra("list", (ArrayList<PhotoModel>) mSelectPhotoList);
                    intent.putExtra("listId", (ArrayList<String>) photoPathListId);
                    // The edited photo list and id list come back in onActivityResult under the
                    // same "list" and "listId" keys.
                    startActivityForResult(intent, 905);
                }
            }
        });

        // Saves this project's id under a key specific to the logged-in user.
        SharedPreferencesUtil.putStringByKey(this, AccountManager.newInstance().getLoginUid() + PROJECT_ID, project_id);
        // The reply lands in onProjectOperationListCall* and sets the business-data icon.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), project_id, this);
        // Added after setProjectData has filled projectName, so the initial name starts no check
        // and checkType keeps its "0".
        projectName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                final String checkName = s.toString();
                // Every edit triggers a server name check; only the reply for the name still in the
                // field sets checkType, which stays null (no publish) until it arrives.
                checkType = null;
                ProjectInfoManager.newInstance().ProjectCheckName(checkName, new IProjectCheckCallback() {
                    @Override
                    public void onProjectCheckCallSuccess(String errMsg) {
                        // Forwarding to the activity's own callbacks keeps all checkType logic in
                        // onProjectCheckCallSuccess and onProjectCheckCallFailed.
                        if(checkName.equals(projectName.getText().toString())){
                            ProjectPublishAllActivity.this.onProjectCheckCallSuccess(errMsg);
                        }
                    }

                    @Override
                    public void onProjectCheckCallFailed(String errMsg) {
                        if(checkName.equals(projectName.getText().toString())){
                            ProjectPublishAllActivity.this.onProjectCheckCallFailed(errMsg);
                        }
                    }
                });
            }
        });

    }
    /**
     * Inflates the status menu once; its four options are routed to this activity's onClick.
     */
    public void initStatusView(){
        managepopupWindowView = View.inflate(this, R.layout.popup_project_status, null);

        allStatusLayout = (RelativeLayout) managepopupWindowView.findViewById(R.id.group_manage_allLayout);

        projectSetShow = (TextView)managepopupWindowView.findViewById(R.id.project_set_show);
        projectSetShow.setOnClickListener(this);
        projectSetHide = (TextView)managepopupWindowView.findViewById(R.id.project_set_hide);
        projectSetHide.setOnClickListener(this);
        projectSetRemove = (TextView)managepopupWindowView.findViewById(R.id.project_set_remove);
        projectSetRemove.setOnClickListener(this);
        cancelProject = (TextView)managepopupWindowView.findViewById(R.id.cancel_project);
        cancelProject.setOnClickListener(this);
    }
    /**
     * Builds the finance-stage popup content: wheel items are the stage names from financeList in
     * the same order, so a wheel index also indexes financeList.
     */
    public void initView(){
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stagepopupWindowView = inflater.inflate(R.layout.layout_popup_finance_dialog, null);
        allLayout = (LinearLayout) stagepopupWindowView.findViewById(R.id.layout_stage_popup);

        popupBtnClose = (ImageView) stagepopupWindowView.findViewById(R.id.popup_btn_close);
        // Close and confirm buttons are handled in onClick.
        popupBtnClose.setOnClickListener(this);
        popupBtnConfirm = (ImageView) stagepopupWindowView.findViewById(R.id.popup_btn_confirm);
        popupBtnConfirm.setOnClickListener(this);

//      又加了一个布局，主要为了处理滚轮布局，不然被遮住了。
        layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootview = (RelativeLayout) stagepopupWindowView.findViewById(R.id.rootview);
        LoopView loopView = new LoopView(this);

        financeList = new ArrayList<Finance>();
        financeList.addAll(DataCenter.getInstance().getFinanceList());
        ArrayList<String> list = new ArrayList<>();
        for(int i = 0;  i< financeList.size(); i++){
            list.add(financeList.get(i).getStage_name());
        }
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // stageType and the picked id change only when the wheel reports a selection;
                // until then confirm shows the default "种子轮" and stage_id keeps its value from
                // the extras. stage_id takes the picked id only on confirm.
                stageType = financeList.get(index).getStage_name();
                selectedStageId = financeList.get(index).getStage_id();
            }
        });

        // Items must be set from list, whose order matches financeList, for the listener's index
        // lookup to hold.
        loopView.setItems(list);
        loopView.setInitPosition(0);
        loopView.setTextSize(20);
        // The wheel goes into rootview, centered by layoutParams, rather than into allLayout.
        rootview.addView(loopView, layoutParams);
    }
    public void setProjectData(){
        projectName.setText(nameProject);
        projectWatchWord.setText(watchWord);
        projectWebsite.setText(websiteProject);
        projectCity.setText(cityName);

        etProjectAnnoun.setText(announProject);
        // PictureUtil builds a 90 by 90 avatar URL from mHeadPath, with default_head_icon passed
        // as the fallback resource.
        adapterProjectHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, mHeadPath, 90, 90), R.drawable.default_head_icon);
        // Without a stage name the label keeps the visibility set in the layout.
        if(!TextUtils.isEmpty(stageTypeGet)){
            projectFinannce.setVisibility(View.VISIBLE);
            projectFinannce.setText(stageTypeGet);
        }

        // "0" means hidden and "1" shown; any other value leaves the layout's text.
        if(status.equals("0")){
            projectStatus.setText("当前为隐藏版");
        }else if(status.equals("1")){
            projectStatus.setText("当前为显示版");
        }

        if(!TextUtils.isEmpty(domainName)){
            projectTvDomain.setVisibility(View.VISIBLE);
            projectTvDomain.setText(domainName);
        }else{
            projectTvDomain.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(AreaName)){
            projectTvArea.setVisibility(View.VISIBLE);
            projectTvArea.setText(AreaName);
        }else {
            projectTvArea.setVisibility(View.GONE);
        }

        // Both "0" and "" count as no history entries.
        if(historyNum.equals("0") || historyNum.equals("")){
            ivProjectHistory.setImageResource(R.drawable.project_history_false);
        }else{
            ivProjectHistory.setImageResource(R.drawable.project_history_true);
        }

        if(finnanceNum.equals("0") || finnanceNum.equals("")){
            ivFinanceHistory.setImageResource(R.drawable.finance_history_false);
        }else{
            ivFinanceHistory.setImageResource(R.drawable.finance_history_true);
        }
        // Existing photos become models with a path only; their server ids are held separately in
        // photoPathListId.
        PhotoModel photoInfo;
        for(String photo:photoPathList){
            photoInfo = new PhotoModel();
            photoInfo.setPhotoPath(photo);
            mSelectPhotoList.add(photoInfo);
        }

    }
    /**
     * Appends the add tile unless the list holds exactly 9 items. The single mDefaultPhotoModel
     * instance is reused so contains() finds it and no second tile is added.
     */
    private void createFistPhotoModel(){
        if (mSelectPhotoList != null && mSelectPhotoList.size() != 9){
            if(mDefaultPhotoModel == null){
                mDefaultPhotoModel = new PhotoModel(2130837586L);
                mSelectPhotoList.add(mDefaultPhotoModel);
            }else {
                if(!mSelectPhotoList.contains(mDefaultPhotoModel))
                    mSelectPhotoList.add(mDefaultPhotoModel);
            }
        }
    }
    /**
     * Drops the last item only if it has an empty path, which the code treats as the plus tile. With
     * 9 photos the last item has a path, so nothing is removed.
     */
    private void removeSelectModel(){
        if(mSelectPhotoList != null && mSelectPhotoList.size() > 0){
            PhotoModel photoModel = mSelectPhotoList.get(mSelectPhotoList.size() - 1);
            // The add tile is built without a path, so an empty path marks it.
            if(TextUtils.isEmpty(photoModel.getPhotoPath()))
                mSelectPhotoList.remove(photoModel);
        }
    }

    /**
     * Limits how many more photos the selector returns: 10 minus the current list size, which
     * counts the add tile. Example: 3 photos plus tile gives 10 - 4 = 6.
     */
    private FunctionConfig createFunctionConfig(){
        int maxSize = 10;
        if(mSelectPhotoList != null)
            maxSize -= mSelectPhotoList.size();
        FunctionConfig.Builder builder = new FunctionConfig.Builder();
        return builder.setMaxSelectSize(maxSize).setMultipleSelect(true).setShowCamera(true).build();
    }

    /**
     * Every dismiss also nulls its popup field so the next opening creates a fresh window.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.popup_btn_close:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
            case R.id.popup_btn_confirm:

                // 把选中的融资阶段显示在TextView
                projectFinannce.setVisibility(View.VISIBLE);
                projectFinannce.setText(stageType);
                // stage_id changes only if the wheel reported a pick; otherwise the extras' value
                // stays while the label shows stageType.
                if(selectedStageId != null){
                    stage_id = selectedStageId;
                }
                // 销毁popupwindow
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
            case R.id.layout_stage_popup:
                stagepopupWindow.dismiss();
                stagepopupWindow = null;
                break;
            // The label is updated before the server replies; onProjectStatusUpdateCallFailed
            // restores it from the status field.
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
                // "-1" is the status value sent to remove the project.
                getProjectStatus("-1");
                break;
            case R.id.cancel_project:
                managepopupWindow.dismiss();
                managepopupWindow = null;
                break;
        }
    }
    @OnClick(R.id.iv_business_data)
    public void clickBusinessData(){

        Bundle bundle = new Bundle();
        // Tells the next screen it was opened from publishing; a result carrying KEY_ADD_OPERATION
        // turns the icon on.
        bundle.putString("KEY_PROJECT_PUBLISH", "1");
        gotoActivityForResult(REQUEST_CODE_ADD_OPERATION, ProjectOperationNullDataActivity.class, bundle);
    }

    @OnClick(R.id.iv_project_history)
    public void clickProjectHistory(){

        // A result carrying the expected extra turns the history icon on in onActivityResult.
        gotoActivityForResult(REQUEST_CODE_ADD_HISTORY, ProjectHistoryActivity.class);
    }
    @OnClick(R.id.iv_finance_history)
    public void clickFinanceHistory(){

        gotoActivityForResult(REQUEST_CODE_ADD_FINANCE, ProjectFinanceHistoryActivity.class);
    }

    @OnClick(R.id.project_layout_city)
    public void jumpToSelectCity() {

        // The picked City comes back under SELECT_CITY and sets projectCity and city_id.
        gotoActivityForResult(REQUEST_CODE_SELECT_CITY, CityPickerActivity.class);
    }
    @OnClick(R.id.project_layout_finannce)
    public void clickFinanceStage(){

        showStageListDialog();
    }

    @OnClick(R.id.project_layout_domain)
    public void clickProjectDomain(){

        // Results come back under SELECT_VOCATION and SELECT_VOCATION_ENTITY; only the entity
        // supplies area_id.
        gotoActivityForResult(REQUEST_CODE_SELECT_VOCATION, ProjectDomainActivity.class);
    }
    @OnClick(R.id.project_layout_status)
    public void clickProjectStatus(){
        packStatusPp();

    }
    /**
     * The parameter shadows the status field, so the field keeps the value from the extras for the
     * failure path.
     */
    public void getProjectStatus(String status){

        ProjectInfoManager.newInstance().getProjectStatus(AccountManager.newInstance().getLoginUid(), project_id, status, this);
    }
    /**
     * Closes a menu that is already showing, then opens a new full-screen, focusable popup
     * centered over projectStatus.
     */
    private void packStatusPp() {
        if (managepopupWindow != null && managepopupWindow.isShowing()) {
            managepopupWindow.dismiss();
            managepopupWindow = null;
        }

        managepopupWindow = new PopupWindow(managepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        managepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        // This second setBackgroundDrawable replaces the BitmapDrawable set just before.
        managepopupWindow.setBackgroundDrawable(dw);
        managepopupWindow.showAtLocation(projectStatus, Gravity.CENTER, 0, 0);
        // 获取popWindow焦点
        managepopupWindow.setFocusable(true);
        // 更新popWindow的状态
        managepopupWindow.update();
    }
    @OnClick(R.id.project_btn_publish)
    public void clickProjectPublish(){
        nameProject = projectName.getText().toString();
        watchWord = projectWatchWord.getText().toString();
        websiteProject = projectWebsite.getText().toString();
        announProject = etProjectAnnoun.getText().toString();
        // Reused to hold only paths still to upload: the add tile and paths containing
        // "/static/upload/" are skipped, since the latter already have ids in photoPathListId.
        photoPathList .clear();
        if(mSelectPhotoList != null && mSelectPhotoList.size() > 0){
            for(PhotoModel photo:mSelectPhotoList){
                if((photo.getPhotoId() != 2130837586L) && !photo.getPhotoPath().contains("/static/upload/")){
                    photoPathList.add(photo.getPhotoPath());
                }
            }

            // The && chain stops at the first empty value, so only that field's toast appears.
            // Example: empty name gives just "项目名称不能为空".
            if(!isEmpty(nameProject, "项目名称") && !isEmpty(stage_id, "融资阶段")
                    && !isEmpty(area_id, "项目领域")
                    && !isEmpty(city_id, "所在城市") && !isEmpty(logo, "项目Logo")
                    && !isEmpty(announProject, "项目详情")){
                // "0" submits, "1" warns, and null, meaning a name check is still out, does
                // nothing.
                if("0".equals(checkType)){
                    // At most one item is taken as just the add tile: submit at once with an empty
                    // album string and no upload.
                    if(mSelectPhotoList != null && mSelectPhotoList.size() <= 1){

                        ProjectInfoManager.newInstance().submitProject(AccountManager.newInstance().getLoginUid(), project_id, nameProject, watchWord,
                                websiteProject, logo, stage_id, area_id, city_id, announProject, "",this);
                    }else {
                        showProgressDialog();

                        // Uploads the local photos first; the submit runs only from the success
                        // callback, after the new image ids exist.
                        UploadUtil.sendImageList(photoPathList, new ISendImageListCallback() {

                                @Override
                                public void onUploadImageListSuccess(List<FileModel> fileModelList) {
                                    dismissProgressDialog();
                                    String id = "";
                                    String albumString = "";
                                    // New ids are joined with commas. Example: uploaded ids 7 and
                                    // 8 with existing ids "3" and "5" give id "3,5,7,8"; with no
                                    // uploads the result is "3,5,".
                                    if(fileModelList != null && fileModelList.size() > 0){
                                        albumString = fileModelList.get(0).getImage_id();
                                        for(int i = 1; i< fileModelList.size(); i++){
                                            albumString += "," +fileModelList.get(i).getImage_id();// 不需要截取最后一个逗号
                                        }
                                    }
                                    for(String s:photoPathListId)  {
                                        id += s + ",";// 不需要截取最后一个逗号
                                    }
                                    id += albumString;
                                    ProjectInfoManager.newInstance().submitProject(AccountManager.newInstance().getLoginUid(), project_id, nameProject, watchWord,
                                            websiteProject, logo, stage_id, area_id, city_id, announProject, id,ProjectPublishAllActivity.this);

                                }

                                @Override
                                public void onUploadImageListFailed(String errMsg) {
                                    // The progress dialog is closed and the screen stays open, so
                                    // the user can retry.
                                    dismissProgressDialog();
                                    showToast(ProjectPublishAllActivity.this, errMsg);

                                }
                            });

                    }
                }else if("1".equals(checkType)){
                    showToast(this, "该项目名称已占用，请修改");
                }


            }

        }
    }
    /**
     * Returns true and shows "<name>不能为空" when str is null or empty; the caller negates the
     * result.
     */
    private boolean isEmpty(String str, String errMsg){
        boolean isEmpty = false;
        if(TextUtils.isEmpty(str)){
            showToast(this, errMsg + "不能为空");
            isEmpty = true;
        }
        return isEmpty;
    }
    //融资阶段dialog弹出
    public void showStageListDialog(){
        // Any open stage popup is closed first so only one window wraps the shared
        // stagepopupWindowView.
        if (stagepopupWindow != null && stagepopupWindow.isShowing()) {
            stagepopupWindow.dismiss();
            stagepopupWindow = null;
        }

        stagepopupWindow = new PopupWindow(stagepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        stagepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        stagepopupWindow.setBackgroundDrawable(dw);
        // Full-screen and focusable, anchored to the bottom of the window.
        stagepopupWindow.showAtLocation(allLayout, Gravity.BOTTOM, 0, 0);
        // 获取popWindow焦点
        stagepopupWindow.setFocusable(true);
        // 更新popWindow的状态
        stagepopupWindow.update();
    }
    //添加头像
    @OnClick(R.id.adapter_project_head)
    public void addHead(){
        // Single-image pick with editing, a forced square crop and the camera enabled; the result
        // comes back through onHandlerSuccess.
        cn.finalteam.galleryfinal.FunctionConfig functionConfig = new cn.finalteam.galleryfinal.FunctionConfig.Builder()
                .setEnableEdit(true)//				开启编辑功能
                .setEnableCrop(true)//				开启裁剪功能
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)//				开启相机功能
                .setCropSquare(true)//设置裁剪为正方形
                .build();
        GalleryFinal.openGallerySingle(1,functionConfig,this);

    }

    @Override
    public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        if (resultList != null && !resultList.isEmpty()) {
            // Only the first result is used. The head shows the local file at once, but logo
            // changes only when the upload succeeds, so publishing before then sends the previous
            // logo id.
            mHeadPath = resultList.get(0).getPhotoPath();
            adapterProjectHead.setImageWithUrl(new File(mHeadPath));
            UploadUtil.sendImage(mHeadPath, this);

        }

    }

    /**
     * A failed pick leaves the head image and logo unchanged.
     */
    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {

    }
    @Override
    public void onUploadImageSuccess(String picUrl, int imageid) {
        showToast(this,"上传成功");
        // The numeric id is turned into the string passed as logo on submit.
        logo = ""+imageid;

    }

    @Override
    public void onUploadImageFailed(String errMsg) {
        showToast(this, errMsg);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens change nothing.
        if (resultCode == RESULT_OK) {
            if(requestCode == REQUEST_CODE_SELECT_CITY){
                if (data != null && data.hasExtra("SELECT_CITY")) {
                    mCity = (City) data.getSerializableExtra("SELECT_CITY");
                    projectCity.setText(mCity.getRegion_name());
                    city_id = mCity.getRegion_id();

                }
            }else if(requestCode == REQUEST_CODE_SELECT_VOCATION) {
                if (data != null && data.hasExtra("SELECT_VOCATION")) {
                    project = (Project) data.getSerializableExtra("SELECT_VOCATION");
                    projectTvDomain.setVisibility(View.VISIBLE);
                    projectTvDomain.setText(project.getArea_name());
                    if(data.hasExtra("SELECT_VOCATION_ENTITY")){
                        projectArrEntity = (Project.ProjectArrEntity) data.getSerializableExtra("SELECT_VOCATION_ENTITY");
                        projectTvArea.setVisibility(View.VISIBLE);
                        projectTvArea.setText(projectArrEntity.getArea_name());
                        area_id = projectArrEntity.getArea_id();
                    }
                }else {
                    projectTvDomain.setVisibility(View.GONE);
                    projectTvArea.setVisibility(View.GONE);
                }
            }else if(requestCode == 905 && data != null){
                List<PhotoModel> pList = (List<PhotoModel>)data.getSerializableExtra("list");
                List<String> pListId = (List<String>)data.getSerializableExtra("listId");
                mSelectPhotoList.clear();
                mSelectPhotoList.addAll(pList);
                photoPathListId.clear();
                photoPathListId.addAll(pListId);
                createFistPhotoModel();
                mAdapter.notifyDataSetChanged();
            }else if(requestCode == REQUEST_CODE_ADD_FINANCE){
                if(data != null && data.hasExtra("KEY_ADD_FINANCE")){
                    ivFinanceHistory.setImageResource(R.drawable.finance_history_true);
                }
            }else if(requestCode == REQUEST_CODE_ADD_HISTORY){
                if(data != null && data.hasExtra("KEY_ADD_FINANCE")){
                    ivProjectHistory.setImageResource(R.drawable.project_history_true);
                }
            }else if(requestCode == REQUEST_CODE_ADD_OPERATION){
                if(data != null && data.hasExtra("KEY_ADD_OPERATION")){
                    ivBusinessData.setImageResource(R.drawable.business_data_true);
                }
            }

        }
    }

    /**
     * Same result as a status change, so the caller handles both the same way.
     */
    @Override
    public void onProjectSubmitSuccess(String errMsg) {
        Intent data = new Intent();
        data.putExtra("KEY_ADD_OPERATION", "OPERATION");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onProjectSubmitCallFailed(String errMsg) {
        showToast(this, errMsg);
    }
    @Override
    public void onProjectStatusUpdateCallSuccess(String errMsg) {
        Intent data = new Intent();
        data.putExtra("KEY_ADD_OPERATION", "OPERATION");
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onProjectStatusUpdateCallFailed(String errMsg) {
        showToast(this, errMsg);
        // Restores the label from the status field, which getProjectStatus does not change.
        // Example: status "1", tap hide, request fails: the label goes back to "当前为显示版".
        if("0".equals(status)){
            projectStatus.setText("当前为隐藏版");
        }else if("1".equals(status)){
            projectStatus.setText("当前为显示版");
        }
    }
    @Override
    public void onProjectOperationListCallSuccess(OperationTag operationTag) {
        // Any non-empty list among base, app and online counts as having business data; null and
        // empty lists both count as none.
        if((operationTag.getOperationBase() != null  && !operationTag.getOperationBase().isEmpty()) || (operationTag.getOperationApp() != null  && !operationTag.getOperationApp().isEmpty())
                || (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline() .isEmpty())){
            ivBusinessData.setImageResource(R.drawable.business_data_true);
        }else {
            ivBusinessData.setImageResource(R.drawable.business_data_false);
        }
    }

    @Override
    public void onProjectOperationListCallFailed(String errMsg) {
        ivBusinessData.setImageResource(R.drawable.business_data_false);
    }
    @Override
    public void onProjectCheckCallSuccess(String errMsg) {
        // A passed check unblocks publishing.
        checkType = "0";
    }

    @Override
    public void onProjectCheckCallFailed(String errMsg) {
        // Only the exact "项目名称已存在" message blocks publishing; any other failure message sets "0"
        // and lets publish go ahead.
        if(errMsg.equals("项目名称已存在")){
            showToast(this,"该名称已被占用");
            checkType = "1";
        }else {
            checkType = "0";
        }
    }
}
