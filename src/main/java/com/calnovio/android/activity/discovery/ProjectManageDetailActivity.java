/*
 * Shows one project's management detail. A cached Realm copy is loaded on start, then a server
 * detail request fills the header views, the like button and a set of editing fields, and hands
 * the project to an embedded detail fragment. clickUpdate later packs those response values into a
 * Bundle for the edit screen, and a result carrying KEY_ADD_OPERATION closes this screen. Likes,
 * comments and the profile and operation screens all pass through a login dialog first. A reply
 * target is kept in commentIndex between commentUser and submitComment, and the detail is
 * requested again on every restart.
 */
package com.calnovio.android.activity.discovery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.fragment.discovery.ProjectManageDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.logic.callback.IProjectDetailCallback;
import com.calnovio.android.logic.callback.IProjectDiggCallback;
import com.calnovio.android.logic.callback.IprojectBrowseCallback;
import com.calnovio.android.modle.Album;
import com.calnovio.android.modle.AreaEntity;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.LoginDialog;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * 项目管理详情
 */
public class ProjectManageDetailActivity extends BaseAppActivity implements
		View.OnClickListener, IProjectDetailCallback, IProjectDiggCallback, IprojectBrowseCallback {

	/**
	 * Request code for the edit screen started by clickUpdate; onActivityResult acts only on this
	 * code.
	 */
	public final static int REQUEST_CODE_SELECT_UPDATE = 0x1;
	public static final String PROJECT_ID = "projectid";
	EditText commentEdit;
	/**项目项目id*/
	private String projectId;
	/**
	 * Index in the fragment's comment list of the comment being replied to, or -1 for a top-level
	 * comment on the project; commentUser sets it, and commentEvent and each submit reset it.
	 */
	private int commentIndex = -1;
	NetworkImageView projectHead;
	TextView projectName;
	TextView projectDes;
	TextView projectUrl;
	TextView projectManageStatus;
	ImageView projectUpdate;
	/**
	 * Latest project data: first a detached Realm copy, then replaced by each successful detail
	 * response; it stays null until one of these exists, and the share, comment and like-result
	 * paths check for that.
	 */
	private ProjectInfo mProjectInfo;
	private ProjectManageDetailFragment detailFragment;
	/**
	 * These string fields through projectStatus are copied from the last detail response and kept
	 * so clickUpdate can pass them to the edit screen; they are null until a response sets them.
	 */
	String nameProject;
	String watchWord;
	String websiteProject;
	String announProject;
	String mHeadPath;
	String logo;
	String stageType;
	String stage_id;
	String domainName;
	String areaName;
	private String area_id;
	private String city_id;
	String mCityName;
	String historyNum;
	String finnanceNum;
	String projectStatus;
	DrawableCenterTextView projectDetail;
	DrawableCenterTextView projectComment;
	DrawableCenterTextView projectLike;
	/**
	 * Type id sent with the digg, browse, comment and share calls.
	 */
	private int aid = 7;
	/**默认点赞*/
	private int action = 1;
	/**
	 * Album file paths and their image ids, filled in parallel so index i of both lists refers to
	 * the same picture; rebuilt on each detail response and null before the first.
	 */
	private ArrayList<String> pathList;
	private ArrayList<String> pathListId;

	@Override
	protected void initEventAndData() {
		// The id comes from the launching intent under PROJECT_ID and keys the cache lookup and
		// every server call below.
		projectId = getIntent().getStringExtra(PROJECT_ID);
		// Cached data is shown at once if a stored project matches; copyFromRealm detaches the
		// object so it stays usable after realm.close() runs.
		if (mProjectInfo == null) {
			Realm realm = Realm.getDefaultInstance();
			ProjectInfo localInfo = realm.where(ProjectInfo.class).equalTo("project_id", projectId).findFirst();
			if (localInfo != null) {
				mProjectInfo = realm.copyFromRealm(localInfo);
			}
			realm.close();
		}
		setupToolbar();
		setupCollapsingToolbar();

		// Scales the update icon between 60% and 90% of its size around its centre, one second
		// each way, repeating forever in reverse so it pulses.
		ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 0.9f, 0.6f, 0.9f,  Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scaleAnimation.setDuration(1000);
		scaleAnimation.setRepeatCount(Animation.INFINITE);
		scaleAnimation.setRepeatMode(Animation.REVERSE);
		projectUpdate.setAnimation(scaleAnimation);

		// The detail result arrives in onProjectDetailCallSuccess; the browse call records a view
		// under type aid, and its callbacks do nothing.
		ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);
		ProjectInfoManager.newInstance().projectBrowse(AccountManager.newInstance().getLoginUid(),String.valueOf(aid),projectId,this);
		findViewById(R.id.submit_comment).setOnClickListener(this);
		// commitAllowingStateLoss lets the fragment transaction go through even after state has
		// been saved, at the cost of that change not being restored.
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

		detailFragment = new ProjectManageDetailFragment();
		fragmentTransaction.replace(R.id.id_content, detailFragment);
		fragmentTransaction.commitAllowingStateLoss();
	}

	/**
	 * Packs the values saved from the last detail response into a Bundle for the edit screen; any
	 * field is null if no detail has arrived yet. The result comes back to onActivityResult under
	 * REQUEST_CODE_SELECT_UPDATE.
	 */
	public void clickUpdate(){
		Bundle bundle = new Bundle();
		bundle.putString("KEY_PROJECT_ID", projectId);
		bundle.putString("KEY_PROJECT_NAME", nameProject);
		bundle.putString("KEY_PROJECT_WORK", watchWord);
		bundle.putString("KEY_PROJECT_WEBSITE", websiteProject);
		bundle.putString("KEY_PROJECT_ANNOUN", announProject);
		bundle.putString("KEY_PROJECT_LOGO", mHeadPath);
		bundle.putString("KEY_PROJECT_LOGO_ID", logo);
		bundle.putString("KEY_PROJECT_STAGETYPE", stageType);
		bundle.putString("KEY_PROJECT_STAGEID", stage_id);
		bundle.putString("KEY_PROJECT_DOMAIN", domainName);
		bundle.putString("KEY_PROJECT_AREA", areaName);
		bundle.putString("KEY_PROJECT_AREAID", area_id);
		bundle.putString("KEY_PROJECT_CITY", mCityName);
		bundle.putString("KEY_PROJECT_CITYID", city_id);
		bundle.putString("KEY_PROJECT_STATUS", projectStatus);
		bundle.putString("KEY_PROJECT_HISTORY", historyNum);
		bundle.putString("KEY_PROJECT_FINANCE", finnanceNum);
		bundle.putStringArrayList("KEY_PROJECT_PHOTO", pathList);
		bundle.putStringArrayList("KEY_PROJECT_PHOTOID", pathListId);
		gotoActivityForResult(REQUEST_CODE_SELECT_UPDATE, ProjectPublishAllActivity.class, bundle);
	}

	@Override
	protected void onRestart() {
		// Re-fetches the detail when returning from another screen, so edits made there are shown
		// here.
		super.onRestart();
		ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);
	}
	/**
	 * Opens the project owner's profile once the login dialog completes, reading the uid from
	 * mProjectInfo at that moment.
	 */
	public void postClick(){
		LoginDialog.builder(ProjectManageDetailActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
			@Override
			public void onComplete() {
				Intent intent = new Intent(ProjectManageDetailActivity.this, UserProfileActivity.class);
				intent.putExtra("user_id", mProjectInfo.getUid());
				startActivity(intent);
			}
		}).build();
	}
	/**
	 * Opens the operation screen with KEY_PROJECT_PUBLISH set to "2" once login completes.
	 */
	public void postOperationClick(){
		LoginDialog.builder(ProjectManageDetailActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
			@Override
			public void onComplete() {
				Bundle bundle = new Bundle();
				bundle.putString("KEY_PROJECT_PUBLISH", "2");
				gotoActivity(ProjectOperationNullDataActivity.class, bundle);
			}
		}).build();
	}

	public ProjectInfo getProjectInfo(){
		return mProjectInfo;
	}
	public String getProjectId(){
		return projectId;
	}

	/**
	 * Does nothing if the fragment has not been created yet.
	 */
	public void updateSignState() {
		if (detailFragment!=null){
			detailFragment.updateSignStatue();
		}
	}

	/**
	 * Switches the fragment to its comment view and swaps the two tab icons so only the comment
	 * tab shows its selected drawable; clickDetail is the mirror image.
	 */
	public void clickComment(){
		detailFragment.clickComment();
		projectComment.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.event_comment_icon_selected, 0, 0, 0);
		projectDetail.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.event_detail_icon, 0, 0, 0);
	}
	public void clickDetail(){
		detailFragment.clickDetail();
		projectComment.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.event_comment_icon, 0, 0, 0);
		projectDetail.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.event_detail_icon_selected, 0, 0, 0);
	}

	/**
	 * Sends a like or unlike depending on action, which the last detail response set: 0 when the
	 * project is already liked, 1 otherwise. Either praise callback closes the progress dialog.
	 */
	public void digg(){
		LoginDialog.builder(ProjectManageDetailActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
			@Override
			public void onComplete() {
				showProgressDialog();
				ProjectInfoManager.newInstance().projectDigg(AccountManager.newInstance().getLoginUid(),aid,projectId,action,ProjectManageDetailActivity.this);
			}
		}).build();
	}

	/**
	 * 设置折叠toolbar
	 */
	private void setupCollapsingToolbar() {
		// Turns off the collapsing layout's own title; setupToolbar hides the toolbar title as
		// well, so no title text is shown.
		CollapsingToolbarLayout collapseToolbar =
				(CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
		collapseToolbar.setTitleEnabled(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A single always-visible item with an empty title; onMenuItemClick treats any item click
		// as share.
		menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		//分享
		if (mProjectInfo == null) {
			return false;
		}

		share();

		return super.onMenuItemClick(item);
	}

	@Override
	public void setupToolbar() {
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.event_back_icon);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// Menu clicks reach onMenuItemClick through this listener rather than
		// onOptionsItemSelected.
		toolbar.setOnMenuItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Submission waits for login; submitComment runs inside the dialog's completion
			// callback.
			case R.id.submit_comment: {
				LoginDialog.builder(ProjectManageDetailActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
					@Override
					public void onComplete() {
						submitComment();
					}
				}).build();
			}
			break;
		}
	}

	/**提交评论*/
	private void submitComment() {
		// Checks run in order: non-blank text, a logged-in user, loaded project data. Each failure
		// returns before the keyboard closes or anything is sent.
		if (commentEdit.getText().toString().trim().length() <= 0) {
			showToast("您还没有输入评论内容!");
			return;
		}

		UserInfo userInfo = AccountManager.newInstance().getLoginUser();
		if(userInfo == null) {
			showToast("注册后再来评论吧!");
			return;
		}

		if(mProjectInfo == null) {
			return;
		}

		KeyBoardUtil.closeKeybord(commentEdit, this);

		String parentId = null;
		String accepterName = null;
		// With no reply target the comment goes to the project owner. With commentIndex 2, the
		// comment at index 2 of the fragment's list supplies the parent id, name and receiver
		// instead.
		String acceptId = mProjectInfo.getUid();
		if(commentIndex > -1 && detailFragment.getmCommentArrayList() != null) {
			Comment comment = detailFragment.getmCommentArrayList().get(commentIndex);
			parentId = comment.getComment_id();
			accepterName = comment.getUname();
			acceptId = comment.getUid();
		}

		showProgressDialog();

		// The untrimmed content is captured before the field is cleared below, so the failure
		// callback can restore it.
		final String content = commentEdit.getText().toString();
		CommentManager.newInstance().postComment(userInfo.getUid(), aid, mProjectInfo.getProject_id(),
				content, parentId, accepterName, acceptId, new IPostCommentCallBack() {
					@Override
					public void commentSuccess(String msg) {
						dismissProgressDialog();
						showToast("评论成功!");
						detailFragment.recall();

					}

					@Override
					public void commentFailed(String errorMsg) {
						dismissProgressDialog();
						showToast(errorMsg);
						// Restores the text only if the user has not typed something new since the
						// field was cleared.
						if (TextUtils.isEmpty(commentEdit.getText().toString())) {
							commentEdit.setText(content);
						}
					}
				});

		// Cleared right after sending rather than on success, and commentIndex returns to
		// top-level for the next comment.
		commentEdit.setText("");
		commentIndex = -1;
	}

	public void commentUser(int position, Comment comment) {
		// Position is shifted down by one to index the fragment's comment list: position 3 selects
		// list index 2.
		commentIndex = position - 1;

		commentEdit.requestFocus();
		commentEdit.setHint("回复 " + comment.getUname());

		KeyBoardUtil.openKeybord(commentEdit, this);
	}

	/**
	 * Returns to commenting on the project itself and hides the keyboard.
	 */
	public void commentEvent() {
		commentIndex = -1;
		commentEdit.setHint("我也说一句");
		KeyBoardUtil.closeKeybord(commentEdit, this);
	}

	@Override
	public void onProjectDetailCallSuccess(ProjectInfo projectInfo) {
		// Refreshes the header, like state and status label, and saves the fields clickUpdate
		// sends on. Logo, name, description and url overwrite their saved fields only when
		// present, so an earlier value can remain.
		mProjectInfo = projectInfo;
		if (projectInfo.getLogo()!=null){
			if (!TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
				projectHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, projectInfo.getLogo().getFilepath(), 90, 90),
				R.drawable.default_head_icon);
				mHeadPath = projectInfo.getLogo().getFilepath();
			}
			logo = projectInfo.getLogo().getImage_id();
		}

		if (!TextUtils.isEmpty(projectInfo.getName())) {
			projectName.setText(projectInfo.getName());
			nameProject = projectInfo.getName();
		}else{
			projectName.setText("");
		}
		if (!TextUtils.isEmpty(projectInfo.getDes())){
			projectDes.setText(projectInfo.getDes());
			watchWord = projectInfo.getDes();
		}else{
			projectDes.setText("");
		}
		if (!TextUtils.isEmpty(projectInfo.getUrl())){
			projectUrl.setText(projectInfo.getUrl());
			websiteProject = projectInfo.getUrl();
		}
		projectComment.setText(projectInfo.getComment_count());
		// action is set to the opposite of the current like state, so the next digg toggles it.
		if(projectInfo.isDigg_status()) {
			projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected,
					0, 0, 0);
			action=0;
		}else{
			projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon,
					0, 0, 0);
			action=1;
		}
		projectLike.setText(projectInfo.getDigg_count());
		// Status "0" and "1" pick the two labels; any other value clears the label.
		if(projectInfo.getStatus().equals("0")) {
			projectManageStatus.setText("隐藏版");
		}else if(projectInfo.getStatus().equals("1")){
			projectManageStatus.setText("显示版");
		}else{
			projectManageStatus.setText("");
		}
		projectStatus = projectInfo.getStatus();
		announProject = projectInfo.getContent();
		stageType = projectInfo.getStage_name();
		stage_id = projectInfo.getStage_id();
		area_id = projectInfo.getArea_id();
		city_id = projectInfo.getCity_id();
		mCityName = projectInfo.getCity_name();
		// Index 0 fills domainName and index 1 fills areaName, each when present.
		domainName = projectInfo.getArea().size() > 0 ? projectInfo.getArea().get(0).getArea_name() : null;
		areaName = projectInfo.getArea().size() > 1 ? projectInfo.getArea().get(1).getArea_name() : null;
		historyNum = "" + projectInfo.getHistory().size();
		finnanceNum = "" + projectInfo.getFinance().size();
		// Fresh lists on each response, so repeated refreshes do not pile up duplicate photos.
		pathList = new ArrayList<>();
		pathListId = new ArrayList<>();
		if (projectInfo.getAlbum()!=null){
			for (Album album:projectInfo.getAlbum()){
				pathList.add(album.getFilepath());
				pathListId.add(album.getImage_id());
			}
		}
		// The fragment receives the same object now held in mProjectInfo.
		detailFragment.notifyData(mProjectInfo);
	}

	@Override
	public void onProjectDetailCallFailed(String msg,int code) {
		showToast(msg);
	}

	/**
	 * Success flips the local like state and count without re-fetching: a count of "5" becomes "4"
	 * on unlike or "6" on like. The count must be a numeric string or parseInt throws.
	 */
	@Override
	public void onProjectPraiseCallSuccess(String msg) {
		if (mProjectInfo == null) {
			dismissProgressDialog();
			return;
		}
		if(mProjectInfo.isDigg_status()) {
			mProjectInfo.setDigg_status(false);
			mProjectInfo.setDigg_count(String.valueOf(Integer.parseInt(mProjectInfo.getDigg_count()) - 1));
			projectLike.setText(String.valueOf(mProjectInfo.getDigg_count()));
			projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon,
					0, 0, 0);
		}else{
			mProjectInfo.setDigg_status(true);
			mProjectInfo.setDigg_count(String.valueOf(Integer.parseInt(mProjectInfo.getDigg_count()) + 1));
			projectLike.setText(String.valueOf(mProjectInfo.getDigg_count()));
			projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected,
					0, 0, 0);
		}
		dismissProgressDialog();
	}

	@Override
	public void onProjectPraiseCallFailed(String msg) {
		dismissProgressDialog();
	}
	/**
	 * Browse results need no UI change, so both browse callbacks are empty.
	 */
	@Override
	public void onProjectBrowseCallSuccess(String msg) {

	}

	@Override
	public void onProjectBrowseCallFailed(String msg) {

	}

	@Override
	protected int getLayout() {
		return R.layout.activity_project_manage_detail;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result matters. An edit returning KEY_ADD_OPERATION closes this screen; any
		// other OK result leaves it open, and onRestart reloads the detail.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		switch (requestCode){
			case REQUEST_CODE_SELECT_UPDATE:
				if (data!=null&&data.hasExtra("KEY_ADD_OPERATION")){
					finish();
				}
				break;
		}
	}

	/**分享*/
	private void share() {
		// Builds the share model from the server's share info, tagged with projectId, type aid and
		// the owner's uid; mProjectInfo must already be loaded.
		ShareInfo shareInfo = mProjectInfo.getShare_info();
		ShareModel shareModel = new ShareModel.Builder()
				.setImageUrl(shareInfo.getImgUrl())	//分享的显示图片
				.setChatImageUrl(shareInfo.getImgUrl())
				.setText(shareInfo.getDesc())			//分享的内容
				.setTitle(shareInfo.getTitle())		//分享的标题
				.setUrl(shareInfo.getLink())			//点击跳转的url
				.setShareExtraId(projectId)	//分享内容的ID
				.setShareType(aid)
				.setUid(mProjectInfo.getUid())
				.build();
		ShareUtil.share(shareModel, this, new ShareListener());

	}



}
