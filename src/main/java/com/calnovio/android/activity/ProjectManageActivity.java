/*
 * Shows one project, identified by the id passed in the launching intent, with a header, a like
 * button and two tab buttons over a ProjectDetailFragment. onCreate binds the views, asks
 * ProjectInfoManager for the project detail with this activity as callback, and places the
 * fragment. The detail callback fills the header, caches the values for the edit screen, sets the
 * next like action and passes the data to the fragment. A like first goes through the login
 * dialog; on success the detail is requested again, which refreshes the count, icon and next
 * action.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.fragment.ProjectDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectDetailCallback;
import com.calnovio.android.logic.callback.IProjectDiggCallback;
import com.calnovio.android.modle.AreaEntity;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;

/**
 * 项目管理页面
 */
public class ProjectManageActivity extends BaseAppActivity implements IProjectDetailCallback, IProjectDiggCallback {

    /**
     * Intent extra key for the project id; onCreate reads the same literal string.
     */
    public final static String PROJECT_ID = "projectid";

    @Bind(R.id.project_detail) DrawableCenterTextView projectDetail;
    @Bind(R.id.project_comment) DrawableCenterTextView projectComment;
    @Bind(R.id.project_like) DrawableCenterTextView projectLike;
    @Bind(R.id.project_manage_head) NetworkImageView projectManageHead;
    @Bind(R.id.project_manage_name) TextView projectManageName;
    @Bind(R.id.project_manage_status) TextView projectManageStatus;
    @Bind(R.id.project_manage_des) TextView projectManageDes;
    @Bind(R.id.project_manage_url) TextView projectManageUrl;
    @Bind(R.id.project_update) ImageView projectUpdate;

    private String projectId;
    private ProjectDetailFragment detailFragment;
    /**
     * aid is sent unchanged with every projectDigg call; action starts at 1 and each detail load
     * resets it to match the current like status.
     */
    private int aid = 7, action = 1;// 1:点赞 0:取消点赞
    private String city_id, area_id;//城市ID,领域ID
    String stage_id;
    String mCityName;
    String domainName, areaName;//领域名称
    String nameProject, announProject;//项目名称,项目内容
    String watchWord, websiteProject;//项目口号,项目官网
    String mHeadPath, stageType;//项目头像，阶段类型
    private ArrayList<String> pathList; //图片地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage);
        projectId = getIntent().getStringExtra("projectid");
        ShareSDK.initSDK(this);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout, and it must precede the detail request whose callback writes to the bound
        // fields.
        ButterKnife.bind(this);
        setupToolbar();
        setupCollapsingToolbar();
        // onProjectDetailCallSuccess fills the header from this response and hands it on to the
        // fragment.
        ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        detailFragment = new ProjectDetailFragment();
        // clickDetail and clickComment later forward to this same fragment instance.
        transaction.replace(R.id.id_content, detailFragment);
        transaction.commit();
        // commit only schedules the transaction, so the id is set on the fragment instance before
        // it is attached.
        detailFragment.setProjectId(projectId);
    }

    /**
     * 评论
     */
    @OnClick(R.id.project_comment)public void clickComment() {
        // Marks comment as selected and detail as unselected; clickDetail does the reverse, so
        // only one of the two tab icons shows as selected.
        detailFragment.clickComment();
        projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon_selected, 0, 0, 0);
        projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon, 0, 0, 0);
    }

    /**
     * 详情
     */
    @OnClick(R.id.project_detail)public void clickDetail() {
        detailFragment.clickDetail();
        projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon, 0, 0, 0);
        projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon_selected, 0, 0, 0);
    }

    /**
     * 点赞
     */
    @OnClick(R.id.project_like)public void digg() {
        // The like request runs only after the login dialog reports completion; its progress
        // dialog is dismissed by both praise callbacks.
        LoginDialog.builder(this)
                .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        showProgressDialog();
                        // action comes from the last detail load; for example, it is 0 when the
                        // project was already liked, so this request cancels the like.
                        ProjectInfoManager.newInstance().projectDigg(AccountManager.newInstance().getLoginUid(), aid, projectId, action, ProjectManageActivity.this);
                    }
                }).build();
    }

    /**
     * 编辑项目
     */
    @OnClick(R.id.project_update)public void clickUpdate() {
        // Packs the values cached by the last detail load; a field whose source was empty keeps
        // its earlier value, or null if no value was ever loaded.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PROJECT_NAME",nameProject);
        bundle.putString("KEY_PROJECT_WORK",watchWord);
        bundle.putString("KEY_PROJECT_WEBSITE",websiteProject);
        bundle.putString("KEY_PROJECT_ANNOUN",announProject);
        bundle.putString("KEY_PROJECT_LOGO",mHeadPath);
        bundle.putString("KEY_PROJECT_STAGETYPE",stageType);
        bundle.putString("KEY_PROJECT_STAGEID",stage_id);
        bundle.putString("KEY_PROJECT_DOMAIN",domainName);
        bundle.putString("KEY_PROJECT_AREA",areaName);
        bundle.putString("KEY_PROJECT_AREAID",area_id);
        bundle.putString("KEY_PROJECT_CITY",mCityName);
        bundle.putString("KEY_PROJECT_CITYID",city_id);
        bundle.putStringArrayList("KEY_PROJECT_PHOTO", pathList);
        gotoActivity(ProjectPublishAllActivity.class, bundle);
    }



    private void setupCollapsingToolbar()
    {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // With the title disabled here and in setupToolbar, neither the collapsing layout nor the
        // toolbar shows title text.
        toolbarLayout.setTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one untitled item that the toolbar always shows as the more icon.
        menu.add("")
                .setIcon(R.drawable.event_more_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    @Override public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.event_back_icon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Menu item clicks from the toolbar are passed to this activity.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override public void onProjectDetailCallSuccess(ProjectInfo projectInfo) {
        // The logo is loaded at 110 by 110 through PictureUtil with the default head icon as
        // placeholder; mHeadPath keeps the raw file path, not the built URL, for the edit screen.
        if (projectInfo.getLogo()!=null&& !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
            projectManageHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, projectInfo.getLogo().getFilepath(), 110, 110), R.drawable.default_head_icon);
            mHeadPath = projectInfo.getLogo().getFilepath();
        }

        if (!TextUtils.isEmpty(projectInfo.getName())) {
            projectManageName.setText(projectInfo.getName());
            nameProject = projectInfo.getName();
        }
        if (!TextUtils.isEmpty(projectInfo.getDes())) {
            projectManageDes.setText(projectInfo.getDes());
            // The description is stored as watchWord and sent as KEY_PROJECT_WORK, while the
            // content further down becomes announProject.
            watchWord = projectInfo.getDes();
        }
        if (!TextUtils.isEmpty(projectInfo.getUrl())) {
            projectManageUrl.setText(projectInfo.getUrl());
            websiteProject = projectInfo.getUrl();
        }
        // Status "0" shows the hidden label, "1" the shown label, and any other value clears the
        // text.
        if (projectInfo.getStatus().equals("0"))
            projectManageStatus.setText("隐藏版");
        else if (projectInfo.getStatus().equals("1"))
            projectManageStatus.setText("显示版");
        else
            projectManageStatus.setText("");

        projectComment.setText(projectInfo.getComment_count());
        // Sets up the next tap as a toggle: already liked shows the selected heart and sets action
        // 0, otherwise the plain heart and action 1.
        if (projectInfo.isDigg_status()) {
            projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected, 0, 0, 0);
            action = 0;
        } else {
            projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon, 0, 0, 0);
            action = 1;
        }
        projectLike.setText(projectInfo.getDigg_count());
        announProject = projectInfo.getContent();
        stageType = projectInfo.getStage_name();
        stage_id = projectInfo.getStage_id();
        area_id = projectInfo.getArea_id();
        city_id = projectInfo.getCity_id();
        mCityName = projectInfo.getCity_name();
        // Entry 0 gives the domain name and entry 1 gives the area name, each when present,
        // passed on as KEY_PROJECT_DOMAIN and KEY_PROJECT_AREA.
        domainName = projectInfo.getArea().size() > 0 ? ((AreaEntity) projectInfo.getArea().get(0)).getArea_name() : null;
        areaName = projectInfo.getArea().size() > 1 ? ((AreaEntity) projectInfo.getArea().get(1)).getArea_name() : null;
        // The fragment receives the full ProjectInfo only after the header and cached fields are
        // set.
        detailFragment.notifyData(projectInfo);
    }

    @Override public void onProjectDetailCallFailed(String errMsg) {
        showToast(this, errMsg);
    }

    /**
     * The server message is shown as-is on success too. action, icon and count are refreshed by
     * reloading the project detail.
     */
    @Override public void onProjectPraiseCallSuccess(String errMsg) {
        dismissProgressDialog();
        showToast(this, errMsg);
        ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);
    }

    @Override public void onProjectPraiseCallFailed(String errMsg) {
        // Only the message is shown; action and the like icon stay as they were, so a retry sends
        // the same action.
        dismissProgressDialog();
        showToast(this, errMsg);
    }
}
