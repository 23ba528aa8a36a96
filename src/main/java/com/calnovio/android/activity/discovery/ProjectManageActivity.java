/*
 * Shows one project's header (logo, name, description, URL, status, comment and like counts),
 * hosts a ProjectDetailFragment that switches between detail and comment content, and lets a
 * logged-in user like or unlike the project. initEventAndData starts an asynchronous detail
 * request with this activity as callback. onProjectDetailCallSuccess then fills the views, caches
 * the project fields that clickUpdate packs into a Bundle for ProjectPublishAllActivity, and hands
 * the data to the fragment. The action field is shared by the detail callback and the praise
 * callbacks, so each like request sends the opposite of the current state.
 */
package com.calnovio.android.activity.discovery;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.fragment.discovery.ProjectDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectDetailCallback;
import com.calnovio.android.logic.callback.IProjectDiggCallback;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.ArrayList;

public class ProjectManageActivity extends BaseAppActivity implements IProjectDetailCallback, IProjectDiggCallback {

	public static final String PROJECT_ID = "projectid";

	@BindView(R.id.project_detail)
	DrawableCenterTextView projectDetail;
	@BindView(R.id.project_comment)
	DrawableCenterTextView projectComment;
	@BindView(R.id.project_like)
	DrawableCenterTextView projectLike;

	@BindView(R.id.project_manage_head)
	NetworkImageView projectManageHead;
	@BindView(R.id.project_manage_name)
	TextView projectManageName;
	@BindView(R.id.project_manage_status)
	TextView projectManageStatus;
	@BindView(R.id.project_manage_des)
	TextView projectManageDes;
	@BindView(R.id.project_manage_url)
	TextView projectManageUrl;

	@BindView(R.id.project_update)
	ImageView projectUpdate;

	private ProjectDetailFragment detailFragment;

	private String projectId;
	String nameProject;
	String watchWord;
	String websiteProject;
	String announProject;
	String stageType;
	String domainName;
	String areaName;
	private String city_id;
	String stage_id;
	private String area_id;
	String mHeadPath;
	String mCityName;
	/**
	 * Passed unchanged as the second argument of every projectDigg request.
	 */
	private int aid = 7;
	// sent with the next digg request: 1 to like, 0 to undo the like
	private int action = 1;
	private ArrayList<String> pathList;

	@Override
	protected int getLayout() {
		return R.layout.activity_project_manage;
	}

	@Override
	protected void initEventAndData() {
		// Null if the starting intent carried no PROJECT_ID extra; the same value goes to both the
		// request and the fragment.
		projectId = getIntent().getStringExtra(PROJECT_ID);
		setupToolbar();
		setupCollapsingToolbar();

		// The success callback calls detailFragment.notifyData, and detailFragment is only
		// assigned a few lines below, so the response must arrive after this method has finished.
		ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);

		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		detailFragment = new ProjectDetailFragment();
		ft.replace(R.id.id_content, detailFragment);
		// commitAllowingStateLoss does not throw if the activity state was already saved; the
		// transaction is scheduled, and the project id is set on the same fragment instance right
		// after.
		ft.commitAllowingStateLoss();
		detailFragment.setProjectId(projectId);

	}

	@OnClick(R.id.project_detail)
	public void clickDetail() {
		// Keeps the two tab icons in step: the detail icon becomes selected and the comment icon
		// plain, the reverse of clickComment.
		detailFragment.clickDetail();
		projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon, 0, 0, 0);
		projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon_selected, 0, 0, 0);
	}

	@OnClick(R.id.project_comment)
	public void clickComment() {
		detailFragment.clickComment();
		projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon_selected, 0, 0, 0);
		projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon, 0, 0, 0);
	}

	@OnClick(R.id.project_like)
	public void digg() {
		// The request is sent only from the dialog's completion listener; the progress dialog
		// shown there is dismissed by either praise callback.
		LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
			@Override
			public void onComplete() {
				showProgressDialog();
				ProjectInfoManager.newInstance().projectDigg(AccountManager.newInstance().getLoginUid(), aid, projectId, action, ProjectManageActivity.this);
			}

		}).build();
	}

	@OnClick(R.id.project_update)
	public void clickUpdate() {
		// Every value comes from onProjectDetailCallSuccess, so all stay null if the detail
		// request has not succeeded, and each text field keeps its earlier value when the response
		// carries an empty one.
		Bundle bundle = new Bundle();
		bundle.putString("KEY_PROJECT_NAME", nameProject);
		bundle.putString("KEY_PROJECT_WORK", watchWord);
		bundle.putString("KEY_PROJECT_WEBSITE", websiteProject);
		bundle.putString("KEY_PROJECT_ANNOUN", announProject);
		bundle.putString("KEY_PROJECT_LOGO", mHeadPath);
		bundle.putString("KEY_PROJECT_STAGETYPE", stageType);
		bundle.putString("KEY_PROJECT_STAGEID", stage_id);
		bundle.putString("KEY_PROJECT_DOMAIN", domainName);
		bundle.putString("KEY_PROJECT_AREA", areaName);
		bundle.putString("KEY_PROJECT_AREAID", area_id);
		bundle.putString("KEY_PROJECT_CITY", mCityName);
		bundle.putString("KEY_PROJECT_CITYID", city_id);
		bundle.putStringArrayList("KEY_PROJECT_PHOTO", pathList);
		gotoActivity(ProjectPublishAllActivity.class, bundle);
	}

	private void setupCollapsingToolbar() {
		CollapsingToolbarLayout topCollapse = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
		topCollapse.setTitleEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds an untitled, icon-only item that always stays on the toolbar rather than in the
		// overflow menu.
		menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.event_back_icon);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setOnMenuItemClickListener(this);
	}

	@Override
	public void onProjectDetailCallSuccess(ProjectInfo projectInfo) {
		// The logo is loaded as a 110 by 110 avatar URL only when a logo with a non-empty path
		// exists; otherwise the view and mHeadPath keep their earlier values.
		if (projectInfo.getLogo() != null && !TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
			projectManageHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, projectInfo.getLogo().getFilepath(), 110, 110), R.drawable.default_head_icon);
			mHeadPath = projectInfo.getLogo().getFilepath();
		}
		if (!TextUtils.isEmpty(projectInfo.getName())) {
			projectManageName.setText(projectInfo.getName());
			nameProject = projectInfo.getName();
		}
		if (!TextUtils.isEmpty(projectInfo.getDes())) {
			projectManageDes.setText(projectInfo.getDes());
			watchWord = projectInfo.getDes();
		}
		if (!TextUtils.isEmpty(projectInfo.getUrl())) {
			projectManageUrl.setText(projectInfo.getUrl());
			websiteProject = projectInfo.getUrl();
		}
		// "0" and "1" each map to a fixed label, and any other status clears the text.
		if (projectInfo.getStatus().equals("0")) {
			projectManageStatus.setText("隐藏版");
		} else if (projectInfo.getStatus().equals("1")) {
			projectManageStatus.setText("显示版");
		} else {
			projectManageStatus.setText("");
		}
		projectComment.setText(projectInfo.getComment_count());
		// Example: digg_status true shows the selected heart and sets action to 0, so the next tap
		// asks to undo the like.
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

		// Index 0 gives the domain name and index 1 the area name, each when present.
		domainName = projectInfo.getArea().size() > 0 ? projectInfo.getArea().get(0).getArea_name() : null;

		areaName = projectInfo.getArea().size() > 1 ? projectInfo.getArea().get(1).getArea_name() : null;
		// Called last, after every cached field is set, so the fragment receives the same data the
		// header shows.
		detailFragment.notifyData(projectInfo);
	}

	@Override
	public void onProjectDetailCallFailed(String errorMessage, int errorType) {
		showToast(errorMessage);
	}

	@Override
	public void onProjectPraiseCallSuccess(String message) {
		// Example: with action 1, a successful like switches to the selected heart and sets action
		// to 0, so the next tap undoes it; the like count text is not changed here.
		dismissProgressDialog();
		if (action == 1) {
			projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected, 0, 0, 0);
			action = 0;
		} else {
			projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon, 0, 0, 0);
			action = 1;
		}
		showToast(message);
	}

	@Override
	public void onProjectPraiseCallFailed(String errorMessage) {
		// action is left unchanged, so tapping again resends the same request.
		dismissProgressDialog();
		showToast(errorMessage);
	}
}
