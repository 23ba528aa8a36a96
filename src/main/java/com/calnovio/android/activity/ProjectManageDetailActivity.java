/*
 * Shows one project to its manager and lets them like it, comment on it, share it and open its
 * editor. onCreate reads the project id from the intent, seeds mProjectInfo from a Realm lookup,
 * binds views, requests the project detail and a browse record, and installs a
 * ProjectManageDetailFragment. onProjectDetailCallSuccess fills the header views and copies
 * project values into the string and list fields that clickUpdate packs into a Bundle for
 * ProjectPublishAllActivity; onRestart requests the detail again. Like, comment and profile
 * actions run only after a LoginDialog completes, and a comment can reply to an entry of the
 * fragment's comment list chosen through commentUser.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.fragment.ProjectManageDetailFragment;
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
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

import io.realm.Realm;

import java.util.ArrayList;

/**
 * 功能：创业项目管理者页的详情
 */
public class ProjectManageDetailActivity extends BaseAppActivity implements View.OnClickListener, IProjectDetailCallback, IProjectDiggCallback, IprojectBrowseCallback{
    /**
     * -1 means the next comment goes to the project itself; any other value is the index, in the
     * fragment's comment list, of the comment being replied to. commentUser sets it, while
     * commentEvent and submitComment reset it.
     */
    private int commentIndex = -1;
    /**
     * Intent extra key holding the project id read in onCreate.
     */
    public static final String PROJECT_ID = "projectid";
    @Bind(R.id.comment_edit)
    EditText commentEdit;
    @Bind(R.id.project_detail)
    DrawableCenterTextView projectDetail;
    @Bind(R.id.project_comment)
    DrawableCenterTextView projectComment;
    @Bind(R.id.project_like)
    DrawableCenterTextView projectLike;

    /**
     * Passed as the type argument to projectDigg; the same 7 also appears as a literal in
     * projectBrowse, postComment and share.
     */
    private int aid = 7;
    /**
     * Sent with projectDigg; onProjectDetailCallSuccess sets it to 0 when the project is already
     * liked and to 1 otherwise, so a like click toggles. It stays 1 until the first detail
     * response.
     */
    private int action = 1;
    @Bind(R.id.project_head)
    NetworkImageView projectHead;
    @Bind(R.id.project_name)
    TextView projectName;
    @Bind(R.id.project_des)
    TextView projectDes;
    @Bind(R.id.project_url)
    TextView projectUrl;
    @Bind(R.id.project_manage_status)
    TextView projectManageStatus;
    @Bind(R.id.project_update)
    ImageView projectUpdate;

    //编辑时穿递值
    String nameProject;
    /**
     * These values are filled by onProjectDetailCallSuccess and read only by clickUpdate. Fields
     * assigned only under a non-empty check (nameProject, watchWord, websiteProject, mHeadPath)
     * keep their previous value when a later response has that value empty.
     */
    String announProject;
    String websiteProject;
    String watchWord;
    String logo;
    String projectStatus;
    String finnanceNum;
    String historyNum;
    String domainName;
    String areaName;
    String mCityName;
    String mHeadPath;
    String stage_id;
    String stageType;
    private String area_id;
    private String city_id;
    /**
     * Parallel lists: the same index holds one album photo's file path and its image id. Both are
     * rebuilt on every detail success and are null before the first one.
     */
    private ArrayList<String> pathList;
    private ArrayList<String> pathListId;
    /**
     * Starts as the Realm copy, or null when no stored project matches, and is replaced by each
     * network detail result.
     */
    private ProjectInfo mProjectInfo;
    private ProjectManageDetailFragment detailFragment;
    private String projectId;
    /**
     * Opened in onCreate and closed in onDestroy.
     */
    private Realm mRealm;
    @OnClick(R.id.project_update)
    public void  clickUpdate(){
        // Before the first detail response most of these fields are still null and go into the
        // bundle as null. KEY_PROJECT_WORK carries watchWord, which holds the project's des, while
        // KEY_PROJECT_ANNOUN carries its content. The editor's result returns through
        // onActivityResult under REQUEST_CODE_SELECT_UPDATE.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_PROJECT_ID",projectId);
        bundle.putString("KEY_PROJECT_NAME",nameProject);
        bundle.putString("KEY_PROJECT_WORK",watchWord);
        bundle.putString("KEY_PROJECT_WEBSITE",websiteProject);
        bundle.putString("KEY_PROJECT_ANNOUN",announProject);//项目描述
        bundle.putString("KEY_PROJECT_LOGO",mHeadPath);//封面图片路径
        bundle.putString("KEY_PROJECT_LOGO_ID", logo);
        bundle.putString("KEY_PROJECT_STAGETYPE",stageType);
        bundle.putString("KEY_PROJECT_STAGEID",stage_id);
        bundle.putString("KEY_PROJECT_DOMAIN",domainName);
        bundle.putString("KEY_PROJECT_AREA",areaName);
        bundle.putString("KEY_PROJECT_AREAID",area_id);
        bundle.putString("KEY_PROJECT_CITY",mCityName);
        bundle.putString("KEY_PROJECT_CITYID",city_id);
        bundle.putString("KEY_PROJECT_STATUS",projectStatus);
        bundle.putString("KEY_PROJECT_HISTORY",historyNum);
        bundle.putString("KEY_PROJECT_FINANCE",finnanceNum);
        bundle.putStringArrayList("KEY_PROJECT_PHOTO",pathList);
        bundle.putStringArrayList("KEY_PROJECT_PHOTOID",pathListId);//相册
        gotoActivityForResult(REQUEST_CODE_SELECT_UPDATE, ProjectPublishAllActivity.class, bundle);
        }
            /**
             * Request code for the editor, matched in onActivityResult.
             */
            public static final int REQUEST_CODE_SELECT_UPDATE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_manage_detail);
        //获取外面传过来的具体数据
        projectId = getIntent().getStringExtra(PROJECT_ID);
        // A new activity has no project yet, so the Realm lookup runs and supplies a stored copy
        // for menu sharing and comments until the network detail arrives.
        if (mProjectInfo == null) {
            mRealm = Realm.getDefaultInstance();
            mProjectInfo = mRealm.where(ProjectInfo.class).equalTo("project_id", projectId).findFirst();
        }
        ShareSDK.initSDK(this);//ShareSDK的初始化

        // Fields are null until this bind, so the animation setup on projectUpdate must follow it.
        ButterKnife.bind(this);
        setupToolbar();
        setupCollapsingToolbar();
        // Scales both axes from 0.6 to 0.9 about the view's centre; with a 1000 ms duration,
        // infinite repeat and reverse mode, the icon pulses 0.6→0.9→0.6, one second per leg.
        ScaleAnimation  scaleAnimation=new ScaleAnimation(0.6f,0.9f,0.6f,0.9f,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        projectUpdate.setAnimation(scaleAnimation);
        // The detail request reports back through onProjectDetailCallSuccess or
        // onProjectDetailCallFailed on this activity. The browse request records a view with type
        // "7", and its callbacks do nothing.
        ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);
        ProjectInfoManager.newInstance().projectBrowse(AccountManager.newInstance().getLoginUid(),"7",projectId,this);
        // submit_comment has no ButterKnife binding, so its clicks reach onClick through this
        // listener.
        findViewById(R.id.submit_comment).setOnClickListener(this);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The fragment is created here, so detailFragment is set before the callbacks and click
        // handlers use it.
        detailFragment = new ProjectManageDetailFragment();
        transaction.replace(R.id.id_content, detailFragment);
        transaction.commit();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Requesting the detail again on return from another activity, such as the editor, shows
        // any values changed there.
        ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), projectId, this);
    }

    public void postClick(){
        // mProjectInfo.getUid() is read only when the login completes, so it uses the project
        // current at that moment.
        LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                Intent intent = new Intent(ProjectManageDetailActivity.this,UserProfileActivity.class);
                intent.putExtra("userid",mProjectInfo.getUid());
                startActivity(intent);
            }
        }).build();
    }
    public void postOperationClick(){
        // After login, opens ProjectOperationNullDataActivity with KEY_PROJECT_PUBLISH set to "2".
        LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_PROJECT_PUBLISH","2");
                gotoActivity(ProjectOperationNullDataActivity.class,bundle);
            }
        }).build();
    }

    public ProjectInfo getProjectInfo() {
        return mProjectInfo;
    }

    public String getProjectId() {
        return projectId;
    }

    public void updateSignState() {
        // Forwards to the fragment only when it exists.
        if(detailFragment!=null){
            detailFragment.updateSignStatue();
        }
    }

    /**
     * 跳转到评论
     */
    @OnClick(R.id.project_comment)
    public void clickComment(){
        // Switches the fragment to its comments and swaps the two tab icons so that comment shows
        // as selected; clickDetail does the reverse.
        detailFragment.clickComment();
        projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon_selected,0,0,0);
        projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon,0,0,0);
    }
    /**
     * 跳转到详情
     */
    @OnClick(R.id.project_detail)
    public void clickDetail(){
        detailFragment.clickDetail();
        projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon, 0, 0, 0);
        projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon_selected, 0, 0, 0);
    }
    @OnClick(R.id.project_like)
    public void digg(){
        // The request sends the current action: 1 when not liked, 0 when liked. The progress
        // dialog shown here is dismissed by either praise callback.
        LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                showProgressDialog();
                ProjectInfoManager.newInstance().projectDigg(AccountManager.newInstance().getLoginUid(), aid, projectId, action, ProjectManageDetailActivity.this);
            }
        }).build();
    }
    private void setupCollapsingToolbar()
    {
        CollapsingToolbarLayout mCollapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // Disabling the collapsing title means it shows no project title; setupToolbar also hides
        // the action bar title.
        mCollapsingToolbar.setTitleEnabled(false);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has an empty title and only an icon. 2 is the value of
        // MenuItem.SHOW_AS_ACTION_ALWAYS, so the icon always sits in the toolbar.
        MenuItem actionItem = menu.add("");
        actionItem.setIcon(R.drawable.event_more_icon).setShowAsAction(2);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // share reads mProjectInfo, so when neither Realm nor the network has supplied a project,
        // the click is left unhandled.
        if (mProjectInfo == null)
            return false;

        // Only one menu item is added, so any menu click shares.
        share();
        return super.onMenuItemClick(item);
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.event_back_icon);
        // setSupportActionBar must come before getSupportActionBar, which has no action bar to
        // return before it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Menu clicks reach onMenuItemClick through this listener.
        toolbar.setOnMenuItemClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // submit_comment is the only id handled, and posting waits for the login dialog to
        // complete.
        switch (v.getId()) {
            case R.id.submit_comment:
                LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        submitComment();
                    }
                }).build();
                break;
        }
    }

    private void submitComment() {
        // Emptiness is checked on the trimmed text, but the post at 391 sends commentEdit's text
        // as typed. For example, "  hi " passes and is sent with its spaces.
        String commentContent = commentEdit.getText().toString().trim();
        if (commentContent.length() <= 0) {
            showToast(this, "您还没有输入评论内容!");
            return;
        }
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo == null) {
            showToast(this, "注册后再来评论吧!");
            return;
        }
        // Without a project there is nothing to comment on, so the method returns with no message.
        if (mProjectInfo == null)
            return;
        KeyBoardUtil.closeKeybord(commentEdit, this);
        String commentId = null;
        String commentName = null;
        // A top-level comment is addressed to the project owner; a reply replaces this with the
        // author of the chosen comment.
        String commentUserId = mProjectInfo.getUid();
        // commentIndex comes from commentUser as position - 1; the check here covers -1 and a null
        // list, and the index is used as given.
        if (commentIndex > -1 && detailFragment.getmCommentArrayList() != null) {
            Comment comment = detailFragment.getmCommentArrayList().get(commentIndex);

            commentId = comment.getComment_id();
            commentName = comment.getUname();
            commentUserId = comment.getUid();
        }
        // Both callbacks dismiss this dialog. commentSuccess also asks the fragment to reload
        // through recall.
        showProgressDialog();
        CommentManager.newInstance().postComment(userInfo.getUid(),
                7,
                mProjectInfo.getProject_id(),
                commentEdit.getText().toString(),
                commentId,
                commentName,
                commentUserId,
                new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String result) {
                        dismissProgressDialog();
                        showToast(ProjectManageDetailActivity.this, "评论成功!");
                        detailFragment.recall();
                    }

                    @Override
                    public void commentFailed(String errMsg) {
                        dismissProgressDialog();
                        showToast(ProjectManageDetailActivity.this, errMsg);
                    }
                });
        // The input is cleared and the reply target reset as soon as the request is sent, whatever
        // its result.
        commentEdit.setText("");
        commentIndex = -1;
    }

    public void commentUser(int position, Comment comment) {
        // The incoming position is one above the list index: position 3 selects index 2 of the
        // fragment's comment list.
        commentIndex = position - 1;
        commentEdit.requestFocus();
        commentEdit.setHint("回复 " + comment.getUname());
        KeyBoardUtil.openKeybord(commentEdit, this);
    }

    public void commentEvent() {
        // Returns to commenting on the project itself and restores the default hint.
        commentIndex = -1;
        commentEdit.setHint("我也说一句");
        KeyBoardUtil.closeKeybord(commentEdit, this);
    }

    @Override
    public void onProjectDetailCallSuccess(ProjectInfo projectInfo) {
        // Header views are filled and edit fields copied. An empty name or des blanks its view but
        // keeps the earlier field value; an empty url leaves both unchanged. logo takes the image
        // id whenever a logo exists, while mHeadPath needs a non-empty file path.
        mProjectInfo = projectInfo;
        if(projectInfo.getLogo()!=null) {
            if(!TextUtils.isEmpty(projectInfo.getLogo().getFilepath())) {
                projectHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, projectInfo.getLogo().getFilepath(), 90, 90), R.drawable.default_head_icon);
                mHeadPath=projectInfo.getLogo().getFilepath();
            }
            logo=projectInfo.getLogo().getImage_id();
        }
        if(!TextUtils.isEmpty(projectInfo.getName())) {
            projectName.setText(projectInfo.getName());
            nameProject=projectInfo.getName();
        }else {
            projectName.setText("");
        }
        if(!TextUtils.isEmpty(projectInfo.getDes())) {
            projectDes.setText(projectInfo.getDes());
            watchWord=projectInfo.getDes();
        }else {
            projectDes.setText("");
        }
        if(!TextUtils.isEmpty(projectInfo.getUrl())) {
            projectUrl.setText(projectInfo.getUrl());
            websiteProject=projectInfo.getUrl();
        }
        projectComment.setText(projectInfo.getComment_count());
        // action follows the server's like state so that the next digg request toggles it.
        if (projectInfo.isDigg_status()) {
            projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected, 0, 0, 0);
            action = 0;
        } else {
            projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon, 0, 0, 0);
            action = 1;
        }
        projectLike.setText(projectInfo.getDigg_count());
        // Status "0" and "1" each get a label; any other value shows blank, while projectStatus
        // still keeps the raw value.
        if(projectInfo.getStatus().equals("0")){
            projectManageStatus.setText("隐藏版");
        }else if(projectInfo.getStatus().equals("1")){
            projectManageStatus.setText("显示版");
        }else {
            projectManageStatus.setText("");
        }
        projectStatus = projectInfo.getStatus();
        announProject=projectInfo.getContent();
        stageType=projectInfo.getStage_name();
        stage_id = projectInfo.getStage_id();
        area_id=projectInfo.getArea_id();
        city_id=projectInfo.getCity_id();
        mCityName=projectInfo.getCity_name();
        // Area entry 0 supplies the domain name and entry 1 the area name, each when present.
        domainName=projectInfo.getArea().size() > 0 ? projectInfo.getArea().get(0).getArea_name() : null;
        areaName=projectInfo.getArea().size() > 1 ? projectInfo.getArea().get(1).getArea_name() : null;
        // Counts travel as decimal strings: three history entries give "3".
        historyNum=projectInfo.getHistory().size()+"";
        finnanceNum=projectInfo.getFinance().size()+"";
        // Fresh lists each time keep a repeated detail response from duplicating album entries.
        pathList=new ArrayList<>();
        pathListId= new ArrayList<>();
        if(projectInfo.getAlbum()!=null){
            for(Album photo:projectInfo.getAlbum()){
                pathList.add(photo.getFilepath());
                pathListId.add(photo.getImage_id());
            }
        }
        // The fragment receives the same ProjectInfo object held here.
        detailFragment.notifyData(mProjectInfo);
    }
    @Override
    public void onProjectDetailCallFailed(String errMsg) {
        showToast(this,errMsg);
    }

    @Override
    public void onProjectPraiseCallSuccess(String errMsg) {
        // The local state is flipped without a refetch. Liked with count "12" becomes unliked with
        // "11", and unliked with "12" becomes liked with "13"; the count must parse as an int.
        if (mProjectInfo.isDigg_status()) {
            mProjectInfo.setDigg_status(false);
            mProjectInfo.setDigg_count(String.valueOf(Integer.parseInt(mProjectInfo.getDigg_count()) - 1));
            projectLike.setText(String.valueOf(mProjectInfo.getDigg_count()));
            projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon, 0, 0, 0);
        } else {
            mProjectInfo.setDigg_status(true);
            mProjectInfo.setDigg_count(String.valueOf(Integer.parseInt(mProjectInfo.getDigg_count()) + 1));
            projectLike.setText(String.valueOf(mProjectInfo.getDigg_count()));
            projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected, 0, 0, 0);
        }
        dismissProgressDialog();
    }

    @Override
    public void onProjectPraiseCallFailed(String errMsg) {
        // The failure message is not shown; only the dialog is closed.
        dismissProgressDialog();
    }

    @Override
    public void onProjectBrowseCallSuccess(String message) {

    }

    @Override
    public void onProjectBrowseCallFailed(String message) {

    }
    @Override
    protected void onDestroy() {
        // Pairs with ShareSDK.initSDK in onCreate; the Realm is closed only when onCreate opened
        // it.
        ShareSDK.stopSDK(this);//ShareSDK的销毁
        if (mRealm != null) {
            mRealm.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful editor result is handled: the activity closes when the result carries
        // KEY_ADD_OPERATION, and otherwise stays and reloads through onRestart.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_CODE_SELECT_UPDATE:

                if (data != null &&data.hasExtra("KEY_ADD_OPERATION")){
                    finish();
                }
                break;
        }
    }

    private void share(){
        // logoPath is null without a logo. The large image then has no URL; otherwise it comes
        // from PictureUtil.getAvatarUrl, while the chat thumbnail takes the raw file path. Text,
        // title and URL are built by ShareUtil from type 7 with the des, the name and projectId.
        String logoPath = mProjectInfo.getLogo() != null ? mProjectInfo.getLogo().getFilepath() : null;
        ShareModel shareModel = new ShareModel.Builder()
                // 微信图标展示的大图片url
                .setImageUrl(logoPath != null ? PictureUtil.getAvatarUrl(logoPath) : null)
                // 聊天界面显示的缩略图
                .setChatImageUrl(logoPath)
                .setText(ShareUtil.buildShareContent(7, mProjectInfo.getDes()))
                .setTitle(ShareUtil.buildShareTitle(7, mProjectInfo.getName()))
                .setUrl(ShareUtil.buildShareURL(7, projectId))
                .setShareExtraId(projectId)
                .setShareType(7)
                .setUid(mProjectInfo.getUid())
                .build();
        ShareUtil.share(shareModel,this,new ShareListener());
    }
}
