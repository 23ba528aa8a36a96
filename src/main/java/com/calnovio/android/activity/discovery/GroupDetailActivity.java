/*
 * Shows one group's profile: a collapsing header with avatar, background, name, up to three
 * interest tags, counts and address, above info, album and event tabs. initEventAndData reads the
 * group id from the Intent, closes at once if it is empty, otherwise builds views and tabs and
 * asks GroupInfoManager for the detail; setViewData stores the result in mGroupDetailModel and
 * fills the header, and the same detail is posted as an UpdateViewEvent. The user's status in the
 * group then decides the edit icon, the join button and whether tapping images opens the gallery
 * picker or a viewer. A picked image is uploaded and sent as a group update, and success posts
 * FinishActivityEvent 102, which onActivityFinishEvent answers by reloading the detail.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.message.ChatActivity;
import com.calnovio.android.adapter.ViewPagerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.GroupSystemEvent;
import com.calnovio.android.event.UpdateViewEvent;
import com.calnovio.android.fragment.discovery.GroupAlbumFragment;
import com.calnovio.android.fragment.discovery.GroupEventFragment;
import com.calnovio.android.fragment.discovery.GroupInfoFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupDetailCallback;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.GroupDetail;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 小组页面
 * Describe: 群组页面展示
 */

public class GroupDetailActivity extends BaseAppActivity implements View.OnClickListener,
        GalleryFinal.OnHanlderResultCallback, IGroupUpdateCallback {
    /**
     * Intent extra keys read in initEventAndData; startActivity below writes both.
     */
    public static final String GROUP_ID = "group_id";
    public static final String HIDE_VIEW = "hide_view";

    private boolean mNeedHideView; // 是否隐藏加入群组
    private String mGroupId;

    private NetworkImageView ivHeadView;
    private NetworkImageView ivHeadViewBg;
    private TextView tvGroupName;
    private TextView tvGroupTagFirst;
    private TextView tvGroupTagSecond;
    private TextView tvGroupTagThird;
    private TextView tvGroupMemberCount;
    private TextView tvEventMemberCount;
    private TextView tvGroupAddress;
    private ImageView viewEditGroup;
    private TextView tvJoinGroup;

    /**
     * Kept so setViewData can ask the album tab to rebuild after every load.
     */
    private GroupAlbumFragment groupAlbumFragment;

    /**
     * Null until the first successful load; every reader checks it or treats the user status as
     * -1, meaning not a member.
     */
    private GroupDetail mGroupDetailModel;

    /**
     * Passing needHidden as true keeps the join button hidden on every tab.
     */
    public static void startActivity(Context context, String groupId, boolean needHidden) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(GROUP_ID, groupId);
        intent.putExtra(HIDE_VIEW, needHidden);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        mGroupId = getIntent().getStringExtra(GROUP_ID);
        mNeedHideView = getIntent().getBooleanExtra(HIDE_VIEW, false);
        // A null or empty id closes the page; the return stops views and tabs from being built and
        // no request is sent.
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        setupToolbar();
        setupCollapsingToolbar();
        initView();
        // The tabs, and with them groupAlbumFragment, exist before the detail request is made.
        initFragment();
        getGroupDetailData();
    }

    private void initView() {
        ivHeadView = (NetworkImageView) findViewById(R.id.group_profile_head);
        ivHeadView.setOnClickListener(this);
        ivHeadViewBg = (NetworkImageView) findViewById(R.id.header);
        tvGroupName = (TextView) findViewById(R.id.group_profile_name);
        tvGroupTagFirst = (TextView) findViewById(R.id.interest_first);
        tvGroupTagSecond = (TextView) findViewById(R.id.interest_second);
        tvGroupTagThird = (TextView) findViewById(R.id.interest_third);
        tvGroupMemberCount = (TextView) findViewById(R.id.group_member_number);
        tvEventMemberCount = (TextView) findViewById(R.id.group_event_number);
        tvGroupAddress = (TextView) findViewById(R.id.group_profile_address);
        viewEditGroup = (ImageView) findViewById(R.id.group_update);
        viewEditGroup.setOnClickListener(this);
        tvJoinGroup = (TextView) findViewById(R.id.tv_join_group);
        // onPageSelected also honours this flag, so the button stays hidden when tabs change.
        if (mNeedHideView) {
            tvJoinGroup.setVisibility(View.GONE);
        }
        tvJoinGroup.setOnClickListener(this);
        ivHeadViewBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                // Only status 2 or 3 (admin or creator) may change the background; before any
                // detail loads the status is -1 and nothing happens.
                int userState = mGroupDetailModel != null ? mGroupDetailModel.getGroupuser_status() : -1;
                if (userState == 2 || userState == 3) {
                    // 如果是管理员才有权限修改背景图片
                    FunctionConfig.Builder builder = new FunctionConfig.Builder()
                            .setEnableEdit(true)
                            .setEnableCrop(true)
                            .setForceCrop(true)
                            .setEnableRotate(false)
                            .setEnableCamera(true)
                            .setCropSquare(true);
                    FunctionConfig functionConfig = builder.build();
                    // Request code 2 marks a background pick: onHandlerSuccess turns any code
                    // other than 1 into update type 7. The crop is forced square.
                    GalleryFinal.openGallerySingle(2, functionConfig, GroupDetailActivity.this);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void initFragment() {
        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The join button belongs to the first tab only: position 0 without the hide flag
                // shows it, and switching to position 1 hides it.
                tvJoinGroup.setVisibility((position == 0 && !mNeedHideView) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three tabs and a limit of one, the middle tab keeps both neighbours alive while an
        // edge tab drops the far one.
        viewPager.setOffscreenPageLimit(1);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        groupAlbumFragment = new GroupAlbumFragment();
        // Tab order matters: index 0 is the info tab that onPageSelected ties to the join button.
        viewPagerAdapter.addFragment(new GroupInfoFragment(), "资料");
        viewPagerAdapter.addFragment(groupAlbumFragment, "相册");
        viewPagerAdapter.addFragment(new GroupEventFragment(), "活动");
        viewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.event_back_icon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Routes toolbar menu clicks to onMenuItemClick below.
        toolbar.setOnMenuItemClickListener(this);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbarLayout =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);
    }

    private void getGroupDetailData() {
        // Both callbacks dismiss the dialog; a null detail on success leaves the header untouched.
        showProgressDialog();
        String currentUserId = AccountManager.newInstance().getLoginUid();
        GroupInfoManager.newInstance().callGroupInfoDetail(currentUserId, mGroupId, new IGroupDetailCallback() {
            @Override
            public void onGroupDetailCallSuccess(GroupDetail groupDetail) {
                dismissProgressDialog();
                if (groupDetail != null) {
                    setViewData(groupDetail);
                    // The same detail goes to EventBus subscribers after the header is filled.
                    EventBus.getDefault().post(new UpdateViewEvent<GroupDetail>(groupDetail));
                }
            }


            @Override
            public void onGroupDetailCallFailed(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    private void setViewData(GroupDetail groupDetailModel) {
        mGroupDetailModel = groupDetailModel;
        // Status rules used across this class: 2 or 3 is admin or creator, above 0 may enter the
        // chat, 0 is waiting for approval, below 0 is not a member.
        int userState = mGroupDetailModel.getGroupuser_status(); //用户在群组的状态
        String groupName = mGroupDetailModel.getName();

        String address = mGroupDetailModel.getAddress();
        List<String> interestList = mGroupDetailModel.getInterestList();
        // Admins see the edit icon in its dotted form when any of name, address or interest list
        // is null, and in its plain form otherwise; everyone else gets no icon.
        if (groupName == null || address == null || interestList == null) {
            if (userState == 2 || userState == 3) {
                //管理员或创建都有更新的权限
                viewEditGroup.setVisibility(View.VISIBLE);
                viewEditGroup.setImageResource(R.drawable.user_update_dot);
            } else {
                viewEditGroup.setVisibility(View.GONE);
            }
        } else {
            if (userState == 2 || userState == 3) {
                //管理员或创建都有更新的权限
                viewEditGroup.setVisibility(View.VISIBLE);
                viewEditGroup.setImageResource(R.drawable.user_update);
            } else {
                viewEditGroup.setVisibility(View.GONE);
            }
        }

        // Labels: status 1 reads enter group chat, 0 reads waiting for review and disables the
        // button, -1 reads join group.
        if (userState > 0) {
            tvJoinGroup.setText("进入群聊");
        } else if (userState == 0) {
            tvJoinGroup.setText("等待审核");
            tvJoinGroup.setEnabled(false);
        } else {
            tvJoinGroup.setText("加入群组");
        }

        // Avatar and background are each loaded only when present, at request sizes 90 and 60,
        // with local drawables as placeholders.
        if (mGroupDetailModel.getAvatar() != null) {
            ivHeadView.setImageWithUrl(PictureUtil.getAvatarUrl(this, mGroupDetailModel.getAvatar().getFilepath(), 90, 90), R.drawable.default_head_icon);
        }
        if (mGroupDetailModel.getBackgroud() != null) {
            ivHeadViewBg.setImageWithUrl(PictureUtil.getAvatarUrl(this, mGroupDetailModel.getBackgroud().getFilepath(), 60, 60), R.drawable.group_bg);
        }
        tvGroupName.setText(mGroupDetailModel.getName());
        tvGroupMemberCount.setText(mGroupDetailModel.getUser_count());
        tvEventMemberCount.setText(mGroupDetailModel.getEvent_count());
        tvGroupAddress.setText(mGroupDetailModel.getAddress());

        // All tags are hidden first so a reload with fewer interests leaves no old tag showing;
        // the loop then fills at most three, e.g. a list of five shows only the first three.
        tvGroupTagFirst.setVisibility(View.GONE);
        tvGroupTagSecond.setVisibility(View.GONE);
        tvGroupTagThird.setVisibility(View.GONE);
        if (interestList != null && interestList.size() > 0) {
            for (int i = 0; i < interestList.size(); i++) {
                if (i == 0) {
                    setInterestView(tvGroupTagFirst, interestList.get(i));
                } else if (i == 1) {
                    setInterestView(tvGroupTagSecond, interestList.get(i));
                } else if (i == 2) {
                    setInterestView(tvGroupTagThird, interestList.get(i));
                }
            }
        }
        // The album tab is rebuilt after every load, including reloads triggered by event 102.
        if (groupAlbumFragment != null) {
            groupAlbumFragment.initView();
        }
    }

    private void setInterestView(TextView view, String interest) {
        view.setVisibility(View.VISIBLE);
        view.setText(interest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only a type 7 message carrying this same group id closes the page; messages for other groups
     * or of other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSystemMessageEvent(GroupSystemEvent systemEvent) {
        // 7: 群组已解散
        if (systemEvent.getSystemMessageType() == 7
                && mGroupId.equals(systemEvent.getGroupId())) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent finishActivityEvent) {
        // Type 102 is what onGroupUpdateCallSuccess posts, so a successful avatar or background
        // change reloads the detail.
        if (finishActivityEvent.getFinishType() == 102){
            getGroupDetailData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.group_profile_head:
                // Admins pick a new avatar under request code 1, which onHandlerSuccess maps to
                // update type 6; other users, once a detail with an avatar is loaded, get a
                // full-size viewer of that single image.
                int userState = mGroupDetailModel != null ? mGroupDetailModel.getGroupuser_status() : -1;
                if (userState == 2 || userState == 3) {
                    FunctionConfig.Builder builder = new FunctionConfig.Builder()
                            .setEnableEdit(true)
                            .setEnableCrop(true)
                            .setForceCrop(true)
                            .setEnableRotate(false)
                            .setEnableCamera(true)
                            .setCropSquare(true);
                    FunctionConfig functionConfig = builder.build();
                    GalleryFinal.openGallerySingle(1, functionConfig, this);
                } else {
                    //进入大图
                    if (mGroupDetailModel != null && mGroupDetailModel.getAvatar() != null) {
                        ArrayList<String> list = new ArrayList<String>();
                        // The one-argument getAvatarUrl is used here, without the size used for
                        // the header.
                        list.add(PictureUtil.getAvatarUrl(mGroupDetailModel.getAvatar().getFilepath()));
                        ImageViewerActivity.startActivity(this, list, 0, R.drawable.default_head_icon);
                    }
                }
                break;
            case R.id.group_update:
                if (mGroupDetailModel != null && !TextUtils.isEmpty(mGroupId)) {
                    List<String> interestList = mGroupDetailModel.getInterestList();

                    // Interests are joined with commas for the editor, e.g. [hiking, music]
                    // becomes hiking,music; a null or empty list gives an empty string.
                    String tag = "";
                    if (interestList != null && interestList.size() > 0) {
                        tag = interestList.get(0);
                        for (int i = 1; i < interestList.size(); i++) {
                            tag += "," + interestList.get(i);
                        }
                    }
                    GroupEditorActivity.startActivity(this, mGroupId, mGroupDetailModel.getName(),
                            mGroupDetailModel.getAddress(), tag);
                }
                break;
            case R.id.tv_join_group:
                // The user must first complete the login dialog and then CretDialog; only then is
                // the join attempt logged and acted on.
                LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        CretDialog.builder(GroupDetailActivity.this).setOnCompleteListener(() -> {
                            UMengEventUtil.onEvent(GroupDetailActivity.this, UMengEventUtil.UMengEvent.group_applyJoin);
                            if (mGroupDetailModel != null) {
                                // Members go to the group chat, non-members to the join
                                // application; status 0, pending approval, does nothing.
                                if (mGroupDetailModel.getGroupuser_status() > 0) {
                                    // A group without an avatar passes a null image path to the
                                    // chat.
                                    ChatActivity.startChatActivity(GroupDetailActivity.this, mGroupDetailModel.getGroup_id(),
                                            mGroupDetailModel.getName(), mGroupDetailModel.getAvatar() != null ? mGroupDetailModel.getAvatar().getFilepath() : null, 103);
                                } else if (mGroupDetailModel.getGroupuser_status() < 0) {
                                    ApplyAddGroupActivity.startActivity(GroupDetailActivity.this, mGroupDetailModel.getGroup_id(), mGroupDetailModel.getType1());
                                }
                            }
                        }).build();
                    }
                }).build();
                break;
        }
    }

    public String getGroupId() {
        return mGroupId;
    }

    @Override
    public void onHandlerSuccess(final int requestCode, List<PhotoInfo> resultList) {
        // Only the first picked photo is used; a null or empty result does nothing.
        if (null != resultList && !resultList.isEmpty()) {
            showProgressDialog();
            String headPath = resultList.get(0).getPhotoPath();
            UploadUtil.sendImage(headPath, new IUploadImageCallback() {
                @Override
                public void onUploadImageSuccess(String imageUrl, int aid) {
                    dismissProgressDialog();
                    // The returned attachment id becomes the update value as text, e.g. 42 is sent
                    // as "42"; request code 1 updates type 6 and any other code type 7.
                    if (requestCode == 1) {
                        GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(),
                                mGroupId, aid + "", 6, GroupDetailActivity.this);
                    } else {
                        GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(),
                                mGroupId, aid + "", 7, GroupDetailActivity.this);
                    }
                }

                @Override
                public void onUploadImageFailed(String msg) {
                    dismissProgressDialog();
                    showToast(msg);
                }
            });
        }
    }

    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        dismissProgressDialog();
        // Posting event 102 lets onActivityFinishEvent reload this page with the new image.
        showToast("修改成功");
        //刷新页面
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    @Override
    public void onGroupUpdateCallFailed(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * Same -1 fallback as the click handlers when no detail has loaded.
     */
    public int getUserState() {
        return mGroupDetailModel != null ? mGroupDetailModel.getGroupuser_status() : -1;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one untitled item shown only as an icon, always in the toolbar.
        menu.add("")
                .setIcon(R.drawable.event_more_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Before any detail loads the click is passed straight through; otherwise sharing waits
        // for the login dialog to complete.
        if (mGroupDetailModel == null) {
            return super.onMenuItemClick(item);
        }
        LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                share();
            }
        }).build();

        return super.onMenuItemClick(item);
    }

    private void share() {
        // Without a group avatar nothing is shared, which also guards the avatar read in
        // getGroupUser.
        if (mGroupDetailModel.getAvatar() == null) {
            return;
        }
        ShareInfo shareInfo = mGroupDetailModel.getShare_info();
        // The server-supplied share info gives image, text, title and link; share type 5, the
        // group id and the group user are attached alongside.
        ShareModel shareModel = new ShareModel.Builder()
                .setImageUrl(shareInfo.getImgUrl())
                .setChatImageUrl(shareInfo.getImgUrl())
                .setText(shareInfo.getDesc())
                .setTitle(shareInfo.getTitle())
                .setUrl(shareInfo.getLink())
                .setShareExtraId(mGroupId)
                .setShareType(5)
                .setGroupUser(getGroupUser())
                .build();

        ShareUtil.share(shareModel, this, new ShareListener());
    }

    /**
     * Returns null when no detail is loaded; it reads the avatar without a null check, so callers
     * must have checked it as share does.
     */
    private GroupUser getGroupUser() {
        if (mGroupDetailModel != null) {
            GroupUser groupUser = new GroupUser();
            groupUser.setGroupId(mGroupId);
            groupUser.setGroupAvatar(mGroupDetailModel.getAvatar().getFilepath());
            groupUser.setGroupName(mGroupDetailModel.getName());
            return groupUser;
        }
        return null;
    }
}
