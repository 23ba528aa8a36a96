/*
 * Shows one group's detail screen: a header with avatar, background, name, up to three interest
 * tags, counts and address, above a three-tab pager. Callers go through startActivity with a group
 * id, and onCreate closes the screen at once when that id is empty. Otherwise it builds the views,
 * registers on EventBus and fetches the detail. A successful fetch stores the model, fills the
 * header and posts an UpdateViewEvent to other subscribers. Members with status 2 or 3 can pick a
 * new avatar or background; the image is uploaded and sent as a group update, whose success posts
 * FinishActivityEvent(102), which this activity receives itself to reload the detail.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.sharesdk.framework.ShareSDK;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.ViewPagerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.GroupSystemEvent;
import com.calnovio.android.event.UpdateViewEvent;
import com.calnovio.android.fragment.GroupAlbumFragment;
import com.calnovio.android.fragment.GroupEventFragment;
import com.calnovio.android.fragment.GroupInfoFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupDetailCallback;
import com.calnovio.android.logic.callback.IGroupUpdateCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.GroupDetail;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself as the callback to GalleryFinal for picked photos and to
 * GroupInfoManager for update results, so those results arrive in the handler methods below.
 */
public class GroupDetailActivity extends BaseAppActivity implements View.OnClickListener, GalleryFinal.OnHanlderResultCallback, IGroupUpdateCallback{

    /**
     * Intent extra keys read back in onCreate.
     */
    public final static String GROUP_ID="group_id";
    public final static String HIDE_VIEW="hide_view";
    private NetworkImageView ivHeadView;
    private NetworkImageView ivHeadViewBg;
    private ImageView viewEditGroup;
    private TextView tvJoinGroup;
    private TextView tvGroupName;
    private TextView tvGroupTagFirst;
    private TextView tvGroupTagSecond;
    private TextView tvGroupTagThird;
    private TextView tvGroupMemberCount;
    private TextView tvEventMemberCount;
    private TextView tvGroupAddress;
    /**
     * Stays null until the first successful fetch and is replaced on each reload, so handlers that
     * read it check it for null first.
     */
    private GroupDetail mGroupDetailModel;
    /**
     * Kept so setViewData can ask the album tab to refresh after each load.
     */
    private GroupAlbumFragment groupAlbumFragment;
    private String mGroupId;
    /**
     * When true the join button stays hidden on every tab, both in initView and in onPageSelected.
     */
    private boolean mNeedHideView;

    /**
     * Packs the id and hide flag into the extras; an empty or missing id makes the new screen
     * finish in onCreate.
     */
    public static void startActivity(Context mContext,String id,boolean needHideView){
        Intent intent=new Intent(mContext, GroupDetailActivity.class);
        intent.putExtra(GROUP_ID, id);
        intent.putExtra(HIDE_VIEW, needHideView);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        mGroupId = getIntent().getStringExtra(GROUP_ID);
        mNeedHideView = getIntent().getBooleanExtra(HIDE_VIEW,false);
        // Returns before any view setup, EventBus registration or fetch when there is no group id.
        if(TextUtils.isEmpty(mGroupId)){
            this.finish();
            return;
        }
        setupToolbar();
        setupCollapsingToolbar();
        initView();
        initFragment();
        // Subscribes this screen to the group system event and finish event handlers below;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

        getGroupDetailData();
    }

    private void initView(){
        ivHeadView = (NetworkImageView)findViewById(R.id.group_profile_head);
        ivHeadView.setOnClickListener(this);
        ivHeadViewBg = (NetworkImageView)findViewById(R.id.header);
        tvGroupName = (TextView)findViewById(R.id.group_profile_name);
        tvGroupTagFirst = (TextView)findViewById(R.id.interest_first);
        tvGroupTagSecond = (TextView)findViewById(R.id.interest_second);
        tvGroupTagThird = (TextView)findViewById(R.id.interest_third);
        tvGroupMemberCount = (TextView)findViewById(R.id.group_member_number);
        tvEventMemberCount = (TextView)findViewById(R.id.group_event_number);
        tvGroupAddress = (TextView)findViewById(R.id.group_profile_address);
        viewEditGroup = (ImageView)findViewById(R.id.group_update);
        viewEditGroup.setOnClickListener(this);
        tvJoinGroup = (TextView)findViewById(R.id.tv_join_group);
        if(mNeedHideView){
            tvJoinGroup.setVisibility(View.GONE);
        }
        tvJoinGroup.setOnClickListener(this);

        // Returns false on every path, so the long press is never reported as consumed.
        ivHeadViewBg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // the group detail may not have loaded yet
                if(mGroupDetailModel == null){
                    return false;
                }
                int group_user_status = mGroupDetailModel.getGroupuser_status();

                // Only status 2 or 3 may change the background; request code 2 makes
                // onHandlerSuccess send update type 7 instead of 6.
                if(group_user_status == 2 || group_user_status == 3){
                    FunctionConfig functionConfig = new FunctionConfig.Builder()
                            .setEnableEdit(true)
                            .setEnableCrop(true)
                            .setForceCrop(true)
                            .setEnableRotate(false)
                            .setEnableCamera(true)
                            .setCropSquare(true)
                            .build();
                    GalleryFinal.openGallerySingle(2, functionConfig, GroupDetailActivity.this);
                }

                return false;
            }
        });
    }

    private void initFragment(){

        final ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);

        //设置viewPage的滑动监听
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //如果是资料界面显示加入按钮else隐藏
                tvJoinGroup.setVisibility(0 == position && !mNeedHideView ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        groupAlbumFragment = new GroupAlbumFragment();
        // The order of addFragment sets the tab indices, so the info fragment must stay first for
        // the position-0 check in onPageSelected.
        viewPagerAdapter.addFragment(new GroupInfoFragment(),"资料");
        viewPagerAdapter.addFragment(groupAlbumFragment, "相册");
        viewPagerAdapter.addFragment(new GroupEventFragment(),"活动");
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
        // Toolbar menu clicks go to onMenuItemClick below.
        toolbar.setOnMenuItemClickListener(this);
    }

    private void setupCollapsingToolbar(){
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitleEnabled(false);
    }

    /**
     * Shows a progress dialog and fetches the detail for the logged-in user; both callbacks
     * dismiss it, and the failure case only shows the message. Called from onCreate and again on
     * each FinishActivityEvent of type 102.
     */
    private void getGroupDetailData(){
        showProgressDialog();
        String userId = AccountManager.newInstance().getLoginUid();
        GroupInfoManager.newInstance().callGroupInfoDetail(userId, mGroupId, new IGroupDetailCallback() {
            @Override
            public void onGroupDetailCallSuccess(GroupDetail groupdetail) {
                GroupDetailActivity.this.dismissProgressDialog();

                // A null detail on success leaves the model and views as they were.
                if(groupdetail != null){
                    setViewData(groupdetail);
                    // Passes the fresh detail to other subscribers on the bus.
                    EventBus.getDefault().post(new UpdateViewEvent<>(groupdetail));
                }
            }

            @Override
            public void onGroupDetailCallFailed(String msg) {
                GroupDetailActivity.this.dismissProgressDialog();
                GroupDetailActivity.this.showToast(GroupDetailActivity.this, msg);
            }
        });
    }

    private void setViewData(GroupDetail groupdetail){
        mGroupDetailModel = groupdetail;
        int group_user_status = groupdetail.getGroupuser_status();

        // The edit icon is shown only for status 2 or 3; it uses the dot variant when any of name,
        // address or interest list is null, and the plain icon otherwise.
        if(groupdetail.getName() == null||groupdetail.getAddress() == null||groupdetail.getInterestList() == null){
            if(group_user_status == 2 || group_user_status == 3){
                viewEditGroup.setVisibility(View.VISIBLE);
                viewEditGroup.setImageResource(R.drawable.user_update_dot);
            }else{
                viewEditGroup.setVisibility(View.GONE);
            }
        }else{
            if(group_user_status == 2 || group_user_status == 3){
                viewEditGroup.setVisibility(View.VISIBLE);
                viewEditGroup.setImageResource(R.drawable.user_update);
            }else{
                viewEditGroup.setVisibility(View.GONE);
            }
        }

        // Join button text by status: above 0 enters the chat, exactly 0 means waiting and
        // disables the button, below 0 asks to join. For example status -1 shows the join text and
        // leaves the button enabled.
        if(group_user_status > 0){
            tvJoinGroup.setText("进入群聊");
        }else if(group_user_status == 0){
            tvJoinGroup.setText("等待审核");
            tvJoinGroup.setEnabled(false);
        }else{
            tvJoinGroup.setText("加入群组");
        }

        // Avatar is requested at 90 by 90 and background at 60 by 60, each with its own fallback
        // drawable; a null image leaves the previous one in place.
        if(groupdetail.getAvatar() != null){
            ivHeadView.setImageWithUrl(PictureUtil.getAvatarUrl(GroupDetailActivity.this, groupdetail.getAvatar().getFilepath(), 90, 90), R.drawable.default_head_icon);
        }
        if(groupdetail.getBackgroud() != null){
            ivHeadViewBg.setImageWithUrl(PictureUtil.getAvatarUrl(GroupDetailActivity.this, groupdetail.getBackgroud().getFilepath(), 60, 60), R.drawable.group_bg);
        }
        tvGroupName.setText(groupdetail.getName());

        tvGroupMemberCount.setText(groupdetail.getUser_count());
        tvEventMemberCount.setText(groupdetail.getEvent_count());

        tvGroupAddress.setText(groupdetail.getAddress());

        List<String> interestList = groupdetail.getInterestList();

        // All three tags are hidden first so a reload with fewer interests leaves no stale tags;
        // only the first three are shown, so a list of five skips items 3 and 4.
        tvGroupTagFirst.setVisibility(View.GONE);
        tvGroupTagSecond.setVisibility(View.GONE);
        tvGroupTagThird.setVisibility(View.GONE);

        if(interestList != null && interestList.size() > 0){
            for(int i = 0; i < interestList.size(); i++){
                if(i == 0){
                    setInterestView(tvGroupTagFirst, interestList.get(i));
                }else if(i == 1){
                    setInterestView(tvGroupTagSecond, interestList.get(i));
                }else if(i == 2){
                    setInterestView(tvGroupTagThird, interestList.get(i));
                }
            }
        }

        // Lets the album tab rebuild from the newly loaded data.
        if(groupAlbumFragment != null) {
            groupAlbumFragment.initView();
        }
    }

    private void setInterestView(TextView view, String value){
        view.setVisibility(View.VISIBLE);
        view.setText(value);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ShareSDK for this context and drops the EventBus subscription.
        ShareSDK.stopSDK(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; a system message of type 7 for this same group closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSystemMessageEvent(GroupSystemEvent event){

        if(event.getSystemMessageType() == 7 && mGroupId.equals(event.getGroupId())) {
            this.finish();
        }
    }

    /**
     * Type 102 is posted by onGroupUpdateCallSuccess in this class, so a successful avatar or
     * background change reloads the detail here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event){
        if(event.getFinishType() == 102) {
            getGroupDetailData();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.group_update:

                // Joins the interests with commas for the editor; for example ["a","b","c"] gives
                // "a,b,c", and a null or empty list gives "".
                if(mGroupDetailModel != null && !TextUtils.isEmpty(mGroupId)){
                    List<String> interestList = mGroupDetailModel.getInterestList();
                    String interestListString = "";

                    if(interestList != null && interestList.size() > 0){
                        interestListString = interestList.get(0);

                        for(int i = 1; i < interestList.size(); i++){
                            interestListString += "," + interestList.get(i);
                        }
                    }
                    GroupEditorActivity.startActivity(GroupDetailActivity.this, mGroupId, mGroupDetailModel.getName(), mGroupDetailModel.getAddress(), interestListString);
                }
                break;

            case R.id.group_profile_head:

                // the group detail may not have loaded yet
                if(mGroupDetailModel == null){
                    break;
                }

                int group_user_status = mGroupDetailModel.getGroupuser_status();

                // Status 2 or 3 opens the picker with request code 1 (update type 6); any other
                // status opens a full-screen viewer of the avatar, if the group has one.
                if(group_user_status == 2 || group_user_status == 3) {
                    FunctionConfig functionConfig1 = new FunctionConfig.Builder()
                            .setEnableEdit(true)
                            .setEnableCrop(true)
                            .setForceCrop(true)
                            .setEnableRotate(false)
                            .setEnableCamera(true)
                            .setCropSquare(true)
                            .build();
                    GalleryFinal.openGallerySingle(1, functionConfig1, GroupDetailActivity.this);
                }else{
                    if(mGroupDetailModel != null && mGroupDetailModel.getAvatar() != null){
                        ArrayList<String> imageUrlList = new ArrayList<>();
                        imageUrlList.add(PictureUtil.getAvatarUrl(mGroupDetailModel.getAvatar().getFilepath()));
                        ImageViewerActivity.startActivity(GroupDetailActivity.this, imageUrlList, 0, R.drawable.default_head_icon);
                    }
                }
                break;

            case R.id.tv_join_group:

                // Joining needs the login dialog, then the CretDialog, to complete. Then an
                // analytics event is logged and status above 0 opens the chat with request code
                // 103, while status below 0 opens the apply screen; status 0 does nothing.
                LoginDialog.builder(GroupDetailActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        CretDialog.builder(GroupDetailActivity.this).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                UMengEventUtil.onEvent(GroupDetailActivity.this, UMengEventUtil.UMengEvent.group_applyJoin);
                                if(mGroupDetailModel != null){
                                    if(mGroupDetailModel.getGroupuser_status() > 0){
                                        ChatActivity.startChatActivity(GroupDetailActivity.this, mGroupDetailModel.getGroup_id(), mGroupDetailModel.getName(), mGroupDetailModel.getAvatar() != null ? mGroupDetailModel.getAvatar().getFilepath() : null, 103);
                                    }else if(mGroupDetailModel.getGroupuser_status() < 0){
                                        ApplyAddGroupActivity.startActivity(GroupDetailActivity.this, mGroupDetailModel.getGroup_id(), mGroupDetailModel.getType1());
                                    }
                                }
                            }
                        }).build();

                    }
                }).build();
                break;
        }
    }

    /**
     * Exposes the id read from the intent extras.
     */
    public String getGroupId(){
        return mGroupId;
    }

    @Override
    public void onHandlerSuccess(final int requestCode, List<PhotoInfo> list) {

        // An empty pick returns before the progress dialog is shown, so nothing needs dismissing.
        if(list == null ||list.isEmpty())
            return;

        showProgressDialog();

        // Only the first picked photo is used.
        String mHeadPath = list.get(0).getPhotoPath();

        // The progress dialog stays up through upload and update; it is dismissed by upload
        // failure or by either group update callback.
        UploadUtil.sendImage(mHeadPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String picUrl, int imageId) {

                // The uploaded image id is sent as text; request code 1 (avatar tap) sends update
                // type 6, any other code (background long press) sends type 7.
                if(requestCode == 1) {
                    GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mGroupId, "" + imageId, 6, GroupDetailActivity.this);
                }else{
                    GroupInfoManager.newInstance().callGroupUpdate(AccountManager.newInstance().getLoginUid(), mGroupId, "" + imageId, 7, GroupDetailActivity.this);
                }
            }

            @Override
            public void onUploadImageFailed(String msg) {
                GroupDetailActivity.this.dismissProgressDialog();
                GroupDetailActivity.this.showToast(GroupDetailActivity.this, msg);
            }
        });
    }

    /**
     * No progress dialog is open at this point, so only the message is shown.
     */
    @Override
    public void onHandlerFailure(int requestCode, String errorMsg) {
        //失败的回调
        showToast(GroupDetailActivity.this, errorMsg);
    }


    @Override
    public void onGroupUpdateCallSuccess(String msg) {
        GroupDetailActivity.this.dismissProgressDialog();
        GroupDetailActivity.this.showToast(GroupDetailActivity.this, "修改成功");
        // This screen receives the event in onActivityFinishEvent and reloads; any other
        // subscriber registered for this event also receives it.
        EventBus.getDefault().post(new FinishActivityEvent(102));
    }

    @Override
    public void onGroupUpdateCallFailed(String msg) {
        GroupDetailActivity.this.dismissProgressDialog();
        GroupDetailActivity.this.showToast(GroupDetailActivity.this, msg);
    }

    /**
     * Gives -1 before the detail has loaded, which matches the below-zero, not-joined case of
     * setViewData.
     */
    public int getUserState(){
        return mGroupDetailModel != null ? mGroupDetailModel.getGroupuser_status() : -1;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one untitled icon item that always sits on the action bar.
        menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing waits for a loaded detail and for the login dialog to complete; the base result
        // is returned either way.
        if(mGroupDetailModel != null){
            LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                @Override
                public void onComplete() {
                    share();
                }
            }).build();
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Shares only when the group has an avatar, and reads the model without a null check, so it
     * relies on onMenuItemClick having checked it. The same share type 5 builds the text, title
     * and URL and tags the share.
     */
    private void share(){
        if(mGroupDetailModel.getAvatar() != null){
            ShareModel sm = new ShareModel.Builder()
                    .setImageUrl(PictureUtil.getAvatarUrl(mGroupDetailModel.getAvatar().getFilepath()))
                    .setChatImageUrl(mGroupDetailModel.getAvatar().getFilepath())
                    .setText(ShareUtil.buildShareContent(5, mGroupDetailModel.getDes()))
                    .setTitle(ShareUtil.buildShareTitle(5, mGroupDetailModel.getName()))
                    .setUrl(ShareUtil.buildShareURL(5, mGroupId))
                    .setShareExtraId(mGroupId)
                    .setShareType(5)
                    .setGroupUser(getGroupUser())
                    .build();
            ShareUtil.share(sm, this, new ShareListener());
        }
    }

    /**
     * Reads the avatar path without a null check; share calls this only after confirming the
     * avatar exists.
     */
    private GroupUser getGroupUser() {

        GroupUser groupUser = null;

        if(mGroupDetailModel != null){
            groupUser = new GroupUser();
            groupUser.setGroupId(mGroupId);
            groupUser.setGroupAvatar(mGroupDetailModel.getAvatar().getFilepath());
            groupUser.setGroupName(mGroupDetailModel.getName());
        }

        return groupUser;
    }
}
