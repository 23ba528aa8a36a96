/*
 * Shows one project's detail screen. It reads a project id from the launching intent, requests the
 * project's info, fills the header views, and hosts a ProjectDetailFragment that switches between
 * detail and comment content. The user can like the project, comment on it or reply to a comment,
 * and share it from the toolbar menu. mProjectInfo is set only by the detail callback and gates
 * profile opening, sharing, commenting and the local like update. commentIndex is set through
 * commentUser and commentEvent and picks the reply target. action tracks the like state so the
 * next like request toggles it.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.fragment.discovery.ProjectDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.logic.callback.IProjectDetailCallback;
import com.calnovio.android.logic.callback.IProjectDiggCallback;
import com.calnovio.android.logic.callback.IprojectBrowseCallback;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.dialog.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

public class ProjectDetailActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Intent extra key written by startActivity and read in initEventAndData.
     */
    public static final String PROJECT_ID = "project_id";

    @BindView(R.id.comment_edit) EditText commentEdit;
    @BindView(R.id.project_detail) DrawableCenterTextView projectDetail;
    @BindView(R.id.project_comment) DrawableCenterTextView projectComment;
    @BindView(R.id.project_like) DrawableCenterTextView projectLike;
    @BindView(R.id.project_head) NetworkImageView projectHead;
    @BindView(R.id.project_name) TextView projectName;
    @BindView(R.id.project_des) TextView projectDes;
    @BindView(R.id.project_url) TextView projectUrl;

    private String mProjectId;
    /**
     * -1 means a comment on the project itself; any other value is an index into the fragment's
     * comment list.
     */
    private int commentIndex = -1;
    private ProjectInfo mProjectInfo;
    private ProjectDetailFragment detailFragment;
    /**
     * Passed as the type argument to the browse, digg and comment requests and to every share
     * builder call.
     */
    private int aid = 7;
    /**
     * Sent to projectDigg: 1 while the project is not liked, 0 once it is. It is refreshed by the
     * detail load and after each successful digg.
     */
    private int action = 1;

    /**
     * Starts this screen for a project; the id travels as the PROJECT_ID extra.
     */
    public static void startActivity(Context context, String projectId) {
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        intent.putExtra(PROJECT_ID, projectId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void initEventAndData() {
        mProjectId = getIntent().getStringExtra(PROJECT_ID);
        // A missing or empty id ends the screen before any request, so no callback below runs
        // without a project.
        if (TextUtils.isEmpty(mProjectId)) {
            finish();
        } else {
            // Paired with ShareSDK.stopSDK in onDestroy.
            ShareSDK.initSDK(this);
            setupToolbar();
            setupCollapsingToolbar();
            getProjectDetail();
            getProjectBrowse();
            findViewById(R.id.submit_comment).setOnClickListener(this);
            // Put the detail fragment into the content container
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            detailFragment = new ProjectDetailFragment();
            transaction.replace(R.id.id_content, detailFragment);
            // commit schedules the transaction rather than running it at once, so setProjectId
            // below is called on the fragment instance before it is attached.
            transaction.commit();
            detailFragment.setProjectId(mProjectId);
        }
    }

    /**
     * Shows a progress dialog and asks for the project as seen by the logged-in user. A null
     * result or a failure closes the screen, so later actions see either a loaded project or a
     * null mProjectInfo.
     */
    private void getProjectDetail() {
        showProgressDialog();
        ProjectInfoManager.newInstance().projectDetail(AccountManager.newInstance().getLoginUid(), mProjectId, new IProjectDetailCallback() {
            @Override
            public void onProjectDetailCallSuccess(ProjectInfo projectInfo) {
                dismissProgressDialog();
                if (projectInfo != null) {
                    mProjectInfo = projectInfo;
                    if (projectInfo.getLogo() != null) {
                        // The logo is requested at 90 by 90 with the default head icon as
                        // placeholder; without a logo the view keeps whatever it already shows.
                        projectHead.setImageWithUrl(PictureUtil.getAvatarUrl(ProjectDetailActivity.this, projectInfo.getLogo().getFilepath(), 90, 90),
                                R.drawable.default_head_icon);
                    }
                    projectName.setText(projectInfo.getName());
                    projectDes.setText(projectInfo.getDes());
                    projectUrl.setText(projectInfo.getUrl());
                    projectComment.setText(projectInfo.getComment_count());
                    // The icon and the next action both follow the server's like status. A liked
                    // project shows the selected heart and sets action to 0, so the next tap sends
                    // the unlike value.
                    if (projectInfo.isDigg_status()) {
                        projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected, 0, 0, 0);
                        action = 0;
                    } else {
                        projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon, 0, 0, 0);
                        action = 1;
                    }
                    projectLike.setText(projectInfo.getDigg_count());
                    // Hands the loaded project to the fragment so its detail content can be
                    // filled.
                    detailFragment.notifyData(mProjectInfo);
                } else {
                    finish();
                }
            }

            @Override
            public void onProjectDetailCallFailed(String errMsg, int code) {
                dismissProgressDialog();
                finish();
            }
        });
    }

    /**
     * Reports a view of this project; both outcomes are ignored and nothing on screen depends on
     * them.
     */
    private void getProjectBrowse() {
        ProjectInfoManager.newInstance().projectBrowse(AccountManager.newInstance().getLoginUid(), String.valueOf(aid), mProjectId, new IprojectBrowseCallback() {
            @Override
            public void onProjectBrowseCallSuccess(String errMsg) {

            }

            @Override
            public void onProjectBrowseCallFailed(String errMsg) {

            }
        });
    }

    /**
     * Does nothing until the project has loaded. Otherwise it opens the project owner's profile
     * through the login dialog's completion listener, passing the owner uid as the user_id extra.
     */
    public void postClick() {
        if (mProjectInfo != null) {
            LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                @Override
                public void onComplete() {
                    Intent intent = new Intent(ProjectDetailActivity.this, UserProfileActivity.class);
                    intent.putExtra("user_id", mProjectInfo.getUid());
                    startActivity(intent);
                }
            }).build();

        }
    }

    public String getProjectId() {
        return mProjectId;
    }

    /**
     * Forwards the tab switch to the fragment and swaps icons, so the comment tab shows selected
     * and the detail tab unselected; clickDetail does the reverse.
     */
    @OnClick(R.id.project_comment)
    public void clickComment() {
        detailFragment.clickComment();
        projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon_selected, 0, 0, 0);
        projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon, 0, 0, 0);
    }

    @OnClick(R.id.project_detail)
    public void clickDetail() {
        detailFragment.clickDetail();
        projectComment.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_comment_icon, 0, 0, 0);
        projectDetail.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_detail_icon_selected, 0, 0, 0);
    }

    @OnClick(R.id.project_like)
    public void praiseProject() {
        LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                showProgressDialog();
                ProjectInfoManager.newInstance().projectDigg(AccountManager.newInstance().getLoginUid(), aid, mProjectId,
                        action, new IProjectDiggCallback() {
                            @Override
                            public void onProjectPraiseCallSuccess(String errMsg) {
                                if (mProjectInfo != null) {
                                    if (mProjectInfo.isDigg_status()) {
                                        mProjectInfo.setDigg_status(false);
                                        mProjectInfo.setDigg_count(String.valueOf(Integer.parseInt(mProjectInfo.getDigg_count()) - 1));
                                        projectLike.setText(String.valueOf(mProjectInfo.getDigg_count()));
                                        projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_icon, 0, 0, 0);
                                        action = 1;
                                    } else {
                                        mProjectInfo.setDigg_status(true);
                                        mProjectInfo.setDigg_count(String.valueOf(Integer.parseInt(mProjectInfo.getDigg_count()) + 1));
                                        projectLike.setText(String.valueOf(mProjectInfo.getDigg_count()));
                                        projectLike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.event_love_selected, 0, 0, 0);
                                        action = 0;
                                    }
                                }
                                // The progress dialog is dismissed on both paths, whether or not
                                // the local state was updated.
                                dismissProgressDialog();
                            }

                            @Override
                            public void onProjectPraiseCallFailed(String errMsg) {
                                dismissProgressDialog();
                            }
                        });
            }
        }).build();

    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // The collapsing layout's own title is turned off; setupToolbar also hides the action bar
        // title.
        collapsingToolbarLayout.setTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One untitled item is added, shown as an icon that always stays on the toolbar.
        menu.add("")
                .setIcon(R.drawable.event_more_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any toolbar menu item shares the project. Before the project has loaded it returns false,
     * since share reads mProjectInfo fields without a null check.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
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
        // This registration is what routes toolbar menu taps to onMenuItemClick.
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the submit button is handled; the comment is posted through the login dialog's
        // completion listener.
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

    /**
     * The analytics event is logged before any check, so a rejected attempt still counts. Blank
     * text after trimming and a missing logged-in user each show a toast. A project that has not
     * loaded does nothing at all.
     */
    private void submitComment() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.GEM_Comment);
        if (commentEdit.getText().toString().trim().length() <= 0) {
            showToast("您还没有输入评论内容!");
        } else {
            UserInfo selfInfo = AccountManager.newInstance().getLoginUser();
            if (selfInfo == null) {
                showToast("注册后再来评论吧!");
            } else if (mProjectInfo != null) {
                KeyBoardUtil.closeKeybord(commentEdit, this);
                String tCommentId = null;
                String tCommentName = null;
                // By default the comment is addressed to the project owner. A reply replaces the
                // comment id, name and uid with those of the selected comment.
                String tUserId = mProjectInfo.getUid();
                if (commentIndex > -1 && detailFragment.getCommentArrayList() != null) {
                    Comment comment = detailFragment.getCommentArrayList().get(commentIndex);
                    tCommentId = comment.getComment_id();
                    tCommentName = comment.getUname();
                    tUserId = comment.getUid();
                }
                showProgressDialog();
                // Captured before the field is cleared below, so the failure callback can restore
                // it. The untrimmed text is what gets sent.
                final String content = commentEdit.getText().toString();
                CommentManager.newInstance().postComment(selfInfo.getUid(), aid, mProjectId, content,
                        tCommentId, tCommentName, tUserId, new IPostCommentCallBack() {
                            @Override
                            public void commentSuccess(String commentId) {
                                dismissProgressDialog();
                                showToast("评论成功!");
                                // On success the fragment reloads its comment list so the new
                                // comment appears.
                                detailFragment.getProjectCommentList();
                            }

                            @Override
                            public void commentFailed(String msg) {
                                dismissProgressDialog();
                                showToast(msg);
                                if (TextUtils.isEmpty(commentEdit.getText().toString())) {
                                    commentEdit.setText(content);
                                }
                            }
                        });
                // The input and reply target are cleared as soon as the request is sent, whatever
                // the result. A failure puts the typed text back if the field is still empty.
                commentEdit.setText("");
                commentIndex = -1;
            }
        }
    }

    /**
     * The list position runs one ahead of the comment index: position 3 selects the comment at
     * index 2. Position 0 gives -1, which falls back to commenting on the project.
     */
    public void commentUser(int position, Comment comment) {
        commentIndex = position - 1;
        commentEdit.requestFocus();
        commentEdit.setHint("回复 " + comment.getUname());
        KeyBoardUtil.openKeybord(commentEdit, this);
    }

    /**
     * Resets to commenting on the project itself, restoring the default hint and hiding the
     * keyboard.
     */
    public void commentEvent() {
        commentIndex = -1;
        commentEdit.setHint("我也说一句");
        KeyBoardUtil.closeKeybord(commentEdit, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the SDK started in initEventAndData before the base teardown.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    /**
     * Called only after onMenuItemClick has checked that mProjectInfo is set. Without a logo both
     * image URLs are null. The share image goes through PictureUtil, while the chat image uses the
     * raw file path.
     */
    private void share() {
        ShareModel model = new ShareModel.Builder()
                .setImageUrl(mProjectInfo.getLogo() != null ? PictureUtil.getAvatarUrl(mProjectInfo.getLogo().getFilepath()) : null)
                .setChatImageUrl(mProjectInfo.getLogo() != null ? mProjectInfo.getLogo().getFilepath() : null)
                .setText(ShareUtil.buildShareContent(aid, mProjectInfo.getDes()))
                .setTitle(ShareUtil.buildShareTitle(aid, mProjectInfo.getName()))
                .setUrl(ShareUtil.buildShareURL(aid, mProjectId))
                .setShareExtraId(mProjectId)
                .setShareType(aid)
                .setUid(mProjectInfo.getUid())
                .build();
        // Hands the built model to ShareUtil with a fresh ShareListener for the share result.
        ShareUtil.share(model, this, new ShareListener());
    }
}
