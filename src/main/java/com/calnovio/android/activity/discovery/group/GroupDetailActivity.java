/*
 * Shows one group's detail screen, launched with a group id in the intent. The activity builds a
 * two-page pager holding an introduce fragment and a talk fragment, then requests the group detail
 * from GroupManager. On success the response replaces mGroupTeamDetail. setData then fills the
 * header, and initView picks button labels and visibility from the user_status string and hands
 * the data to both fragments. Click handlers read the same shared detail and status to share, join
 * or apply, open editing, post, or list members. A FinishActivityEvent of certain types reloads
 * everything, and an app bar listener shows the group name in the toolbar once the header is fully
 * collapsed.
 */
package com.calnovio.android.activity.discovery.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupPostImageTextActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.ViewPagerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.discovery.GroupDetailIntroduceFragment;
import com.calnovio.android.fragment.discovery.GroupDetailTalkFragment;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.group.DisableSendMsgBean;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PileLayout;
import com.calnovio.android.view.dialog.GroupTeamDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupDetailActivity extends BaseAppActivity {
    /**
     * Intent extra key for the group id: startGroupDetail writes it and getData reads it back.
     */
    public static final String FLAG_GROUP_ID = "flag_group_id";
    public static final String FLAg_GROUP_TALK_SEARCH = "flag_group_talk_search";
    /**
     * Intent extra key under which groupContent passes the group info to GroupEditActivity.
     */
    public static final String FLAG_GROUP_INFO = "flag_group_info";

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabLayout;
    @BindView(R.id.toolbar_title)
    TextView mTxtTitle;
    @BindView(R.id.appBar)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.img_group_head)
    NetworkImageView mImgGroupHead;
    @BindView(R.id.txt_group_name)
    TextView mTxtGroupName;
    @BindView(R.id.txt_group_team)
    TextView mTxtGroupTeamNum;
    @BindView(R.id.txt_group_content)
    TextView mTxtGroupTeamContent;
    @BindView(R.id.txt_group_edit)
    TextView mTxtGroupEdit;
    @BindView(R.id.img_group_flag)
    ImageView mImgGroupFlag;
    @BindView(R.id.txt_group_detail_send)
    TextView mTxtDetailSend;
    @BindView(R.id.layout_group_friends)
    PileLayout mLayoutGroupFriends;
    @BindView(R.id.txt_group_add_success)
    TextView mTxtGroupAddSuccess;
    @BindView(R.id.search_layout)
    RelativeLayout mSearchLayout;
    @BindView(R.id.iv_post_talk)
    ImageView mImgSendTalk;
    @BindView(R.id.txt_group_tips)
    TextView mTxtGroupTips;
    private ViewPagerAdapter mViewPagerAdapter;
    private GroupDetailIntroduceFragment mGroupIntroduceFragment;
    private GroupDetailTalkFragment mGroupDetailTalkFragment;
    /**
     * Id taken from the launching intent, used for the detail request and the send permission
     * check; other actions use groupteam_info.groupteam_id from the response instead.
     */
    private String mGroupTeamId;
    /**
     * Starts as an empty GroupTeamDetail, so click handlers and the app bar listener have an
     * object to read before the first response arrives; each successful load replaces it.
     */
    private GroupTeamDetail mGroupTeamDetail;
    /**
     * Membership status string copied from the latest response in initView; while it is null, no
     * status branch in groupContent matches, so that action does nothing past the login check.
     */
    private String mUserStatus;

    public GroupDetailActivity() {
    }


    /**
     * Puts the id under FLAG_GROUP_ID, which getData reads when the activity initialises.
     */
    public static void startGroupDetail(Context context, String groupID) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra(GroupDetailActivity.FLAG_GROUP_ID, groupID);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        getData();
        setAppBarChanged();
    }

    /**
     * Creates the fragments and attaches them to the pager before any data exists, so that
     * initView can push data into them later, and starts the detail request last.
     */
    private void getData() {
        mGroupTeamDetail = new GroupTeamDetail();
        mGroupTeamId = getIntent().getStringExtra(FLAG_GROUP_ID);
        mGroupIntroduceFragment = GroupDetailIntroduceFragment.newInstance();
        mGroupDetailTalkFragment = GroupDetailTalkFragment.newInstance();
        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mViewPagerAdapter.addFragment(mGroupIntroduceFragment, "简介");
        mViewPagerAdapter.addFragment(mGroupDetailTalkFragment, "话题");
        mViewPager.setAdapter(mViewPagerAdapter);
        // Opens on index 1 of the two added pages, the talk fragment.
        mViewPager.setCurrentItem(1);
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // The TabLayout's first child is the strip that holds the tab views, so dividers set on it
        // appear between the tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(
                LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_divider));
        // The divider padding is given in pixels, not dp.
        linearLayout.setDividerPadding(20);
        getGroupDataList();
    }

    /**
     * Applies the latest response to the membership controls, the avatar pile and both fragments;
     * the early return on a null bound view covers a response that arrives after unbind has
     * cleared the fields.
     */
    @SuppressLint("SetTextI18n")
    private void initView() {
        if (mTxtGroupTips == null) {
            return;
        }
        // fresh_apply_num is a numeric string, and the tip shows only when it parses above zero:
        // "3" shows it, "0" hides it.
        mTxtGroupTips.setVisibility(Integer.valueOf(mGroupTeamDetail.groupteam_info.fresh_apply_num) > 0 ? View.VISIBLE : View.GONE);
        mUserStatus = mGroupTeamDetail.groupteam_info.user_status;
        //默认未加入小组
        if ("-1".equals(mUserStatus)) {
            // For "-1", both labels read join when open is "1" and apply otherwise, and
            // groupContent follows the same split: it joins directly or asks for an application
            // message.
            if ("1".equals(mGroupTeamDetail.groupteam_info.open)) {
                mTxtDetailSend.setText("+ 加入");
                mTxtGroupTeamContent.setText("+ 加入");
            } else {
                mTxtDetailSend.setText("+ 申请");
                mTxtGroupTeamContent.setText("+ 申请");
            }
            mImgSendTalk.setVisibility(View.GONE);
            mTxtGroupTeamContent.setEnabled(true);
            mTxtGroupTeamContent.setVisibility(View.VISIBLE);
            mTxtGroupEdit.setVisibility(View.GONE);
            mTxtGroupAddSuccess.setVisibility(View.GONE);

        } else if ("0".equals(mUserStatus)) {  //审核中
            // For "0" the content label is disabled, and groupContent and sendPostImg also return
            // early on this status.
            mTxtDetailSend.setVisibility(View.GONE);
            mTxtGroupTeamContent.setText("审核中");
            mTxtGroupTeamContent.setVisibility(View.VISIBLE);
            mTxtGroupEdit.setVisibility(View.GONE);
            mImgSendTalk.setVisibility(View.GONE);
            mTxtGroupTeamContent.setEnabled(false);
        } else if ("3".equals(mUserStatus) || "2".equals(mUserStatus)) {
            //管理员
            mTxtGroupTeamContent.setVisibility(View.GONE);
            mTxtGroupEdit.setVisibility(View.VISIBLE);
            mImgSendTalk.setVisibility(View.VISIBLE);
            mTxtDetailSend.setVisibility(View.GONE);
            mTxtGroupAddSuccess.setVisibility(View.GONE);
        } else if ("1".equals(mUserStatus)) {
            // For "1" the joined marker and the post button show; a status outside "-1" to "3"
            // leaves every view as it was.
            mTxtGroupTeamContent.setVisibility(View.GONE);
            mTxtGroupEdit.setVisibility(View.GONE);
            mTxtGroupAddSuccess.setVisibility(View.VISIBLE);
            mTxtDetailSend.setVisibility(View.GONE);
            mImgSendTalk.setVisibility(View.VISIBLE);
        }
        List<String> mGroupPeopleAvatar = mGroupTeamDetail.groupteam_info.people_avatar;
        // A null or empty avatar list hides the pile rather than leaving an empty row.
        if (mGroupPeopleAvatar != null && !mGroupPeopleAvatar.isEmpty()) {
            mLayoutGroupFriends.setVisibility(View.VISIBLE);
            setLayoutView(mGroupPeopleAvatar);
        } else {
            mLayoutGroupFriends.setVisibility(View.GONE);
        }
        // Both fragments receive data on every load, so a reload refreshes both pages.
        mGroupIntroduceFragment.setData(mGroupTeamDetail.groupteam_info);
        mGroupDetailTalkFragment.setData(mGroupTeamDetail.content_list);
    }

    /**
     * Once the header has scrolled away, the toolbar title shows the group's name.
     */
    private void setAppBarChanged() {
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            // Collapsed means scrolled through the full range, e.g. a range of 300 with an offset
            // of -300; a range of 0 never counts, so a header that cannot scroll keeps the title
            // empty.
            boolean collapsed = appBarLayout.getTotalScrollRange() > 0
                    && Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange();
            mTxtTitle.setText(collapsed && mGroupTeamDetail.groupteam_info != null ? mGroupTeamDetail.groupteam_info.name : "");
        });
    }

    /**
     * Rebuilds the pile from scratch on each load, showing at most the first six avatars at 22dp
     * each while requesting 60dp images; a list of 10 yields 6 views. Removing the old views first
     * stops repeated loads from stacking duplicates.
     */
    private void setLayoutView(List<String> avatarList) {

        if (mLayoutGroupFriends.getChildCount() > 0) {
            mLayoutGroupFriends.removeAllViews();
        }

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AndroidUtils.dip2px(this, 22), AndroidUtils.dip2px(this, 22));
        for (int i = 0; i < avatarList.size() && i < 6; i++) {
            String url = avatarList.get(i);
            NetworkImageView controlView = new NetworkImageView(this);
            controlView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            controlView.setOval(true);
            controlView.setLayoutParams(lp);

            String avatarUrl = PictureUtil.getAvatarUrl(this, url, AndroidUtils.dip2px(this, 60), AndroidUtils.dip2px(this, 60));
            controlView.setImageWithUrl(avatarUrl, R.drawable.default_head_icon);
            mLayoutGroupFriends.addView(controlView);
        }
    }


    /**
     * Single handler for every bound click; the binding class forwards each view's click here, and
     * the switch picks the action by view id.
     */
    @OnClick({R.id.iv_group_more, R.id.iv_post_talk, R.id.toolbar_title, R.id.txt_group_name, R.id.txt_group_team, R.id.txt_group_content, R.id.txt_group_edit, R.id.txt_group_detail_send, R.id.layout_group_friends, R.id.search_layout})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_group_more:
                // Status "3" or "-1" shares with type 17; every other status, including null
                // before the first load, uses 15.
                if ("3".equals(mUserStatus) || "-1".equals(mUserStatus)) {
                    share(17);
                } else {
                    share(15);
                }
                break;
            case R.id.txt_group_content:
            case R.id.txt_group_detail_send:
            case R.id.txt_group_edit:
                groupContent();
                break;
            case R.id.iv_post_talk:
                sendPostImg();
                break;
            case R.id.txt_group_name:
            case R.id.txt_group_team:
            case R.id.layout_group_friends:
                // Before groupteam_info is filled, tapping the member views does nothing.
                if (mGroupTeamDetail.groupteam_info == null) {
                    break;
                }
                GroupTeamMemberActivity.startTeamMember(this, mGroupTeamDetail.groupteam_info.groupteam_id);
                break;
            case R.id.toolbar_title:
                // Tapping the toolbar title closes the screen.
                finish();
                break;
            case R.id.search_layout:
                SearchNewActivity.startActivity(this, "13");
                break;
        }
    }

    /**
     * Shared action of the three membership labels. It ignores taps while the status is "0" and
     * requires the login and identity check to pass. Then it joins an open group at once, shows an
     * application dialog for a closed one, or opens editing for "2" and "3"; status "1" reaches no
     * branch.
     */
    private void groupContent() {
        if (mGroupTeamDetail.groupteam_info == null) {
            return;
        }
        boolean isOpen = "1".equals(mGroupTeamDetail.groupteam_info.open);
        if ("0".equals(mUserStatus)) {
            return;
        }
        if (DialogUtils.checkUserLoginAndIdentify(this)) {
            if ("-1".equals(mUserStatus)) {
                if (isOpen) {
                    // An open group is joined with an empty application text.
                    addGroup(mGroupTeamDetail.groupteam_info.groupteam_id, "");
                } else {
                    // The dialog's callback passes the typed text on as the application message.
                    GroupTeamDialog.showAddGroupDialog(this, mGroupTeamDetail.groupteam_info.avatar, mGroupTeamDetail.groupteam_info.name, content -> addGroup(mGroupTeamDetail.groupteam_info.groupteam_id, content));
                }
            } else if ("3".equals(mUserStatus) || "2".equals(mUserStatus)) {
                Intent intent = new Intent(this, GroupEditActivity.class);
                intent.putExtra(FLAG_GROUP_INFO, mGroupTeamDetail.groupteam_info);
                startActivity(intent);
            }
        }

    }

    /**
     * Runs the same join path as groupContent for "-1". Then, for any status that passes the login
     * check, it asks the server whether posting is allowed; the post screen opens only from that
     * callback.
     */
    private void sendPostImg() {
        boolean isOpen = "1".equals(mGroupTeamDetail.groupteam_info.open);
        if ("0".equals(mUserStatus)) {
            return;
        }
        if (DialogUtils.checkUserLoginAndIdentify(this)) {
            if ("-1".equals(mUserStatus)) {
                if (isOpen) {
                    addGroup(mGroupTeamDetail.groupteam_info.groupteam_id, "");
                } else {
                    GroupTeamDialog.showAddGroupDialog(this, mGroupTeamDetail.groupteam_info.avatar, mGroupTeamDetail.groupteam_info.name, content -> addGroup(mGroupTeamDetail.groupteam_info.groupteam_id, content));
                }
            }
            // The server's is_join answer, not mUserStatus, decides whether posting goes ahead.
            isDisableSendMsg();
        }
    }

    /**
     * Shows progress and sends the join request; on success it opens GroupReviewActivity with the
     * group's id and open flag. Error code 12 gets a fixed message, and any other error shows the
     * server's message.
     */
    private void addGroup(String groupId, String applyText) {
        showProgressDialog();
        GroupManager.newInstance().joinGroupteam(groupId, applyText, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String s) {
                dismissProgressDialog();
                showToast("加入成功！");
                GroupReviewActivity.startGroupReview(mGroupTeamDetail.groupteam_info.groupteam_id, mGroupTeamDetail.groupteam_info.open, GroupDetailActivity.this);
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                if (code == 12) {
                    showToast("您需要认证");
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Checks membership, then the mute flag from DisableSendMsgBean: is_join "0" stops with a
     * toast, a true is_disable_sendmsg stops with another, and otherwise
     * GroupPostImageTextActivity opens with the group id under "mTypeId".
     */
    private void isDisableSendMsg() {
        showProgressDialog();
        GroupManager.newInstance().isDisableSendMsg(mGroupTeamId, new IBaseRequestCallback<DisableSendMsgBean>() {
            @Override
            public void onRequestSuccess(DisableSendMsgBean disableSendMsgBean) {
                dismissProgressDialog();
                if ("0".equals(disableSendMsgBean.is_join)) {
                    showToast("您还未加入小组");
                    return;
                }
                if (disableSendMsgBean.is_disable_sendmsg) {
                    showToast("您已被禁言");
                    return;
                }
                Intent intent = new Intent(GroupDetailActivity.this, GroupPostImageTextActivity.class);
                intent.putExtra("mTypeId", mGroupTeamDetail.groupteam_info.groupteam_id);
                startActivity(intent);
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Loads the detail for mGroupTeamId; it is also called again from the event handler to
     * refresh. A null success body keeps the previous detail untouched, and error code 120 closes
     * the screen after the message is shown.
     */
    private void getGroupDataList() {
        showProgressDialog();
        GroupManager.newInstance().getGroupteamDetail(mGroupTeamId, new IBaseRequestCallback<GroupTeamDetail>() {
            @Override
            public void onRequestSuccess(GroupTeamDetail groupTeamDetail) {
                dismissProgressDialog();
                if (groupTeamDetail == null) {
                    return;
                }
                mGroupTeamDetail = groupTeamDetail;
                // The header is filled first, then the status controls and fragments; both read
                // the freshly assigned mGroupTeamDetail.
                setData(mGroupTeamDetail);
                initView();
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
                if (code == 120) {
                    finish();
                }
            }
        });
    }

    /**
     * Fills the header, returning early once unbind has cleared the views; the official flag shows
     * only when official is "1".
     */
    private void setData(GroupTeamDetail groupTeamDetail) {
        if (mImgGroupFlag == null) {
            return;
        }
        GroupTeamDetail.GroupTeamInfo teamDetail = groupTeamDetail.groupteam_info;
        // Here 45 by 45 is passed as is, unlike the pile, which converts its size with dip2px.
        mImgGroupHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, teamDetail.avatar, 45, 45));
        mTxtGroupName.setText(teamDetail.name);
        // For example, a people_num of 12 shows "12 人 >".
        mTxtGroupTeamNum.setText(teamDetail.people_num + " 人 >");
        mImgGroupFlag.setVisibility("1".equals(teamDetail.official) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_new_detail;
    }

    /**
     * 分享
     */
    public void share(int shareType) {
        // Returns without sharing until groupteam_info exists. The card's image, text, title and
        // link come from share_info, while the chat image, id and uid come from groupteam_info.
        GroupTeamDetail.GroupTeamInfo info = mGroupTeamDetail.groupteam_info;
        if (info == null) {
            return;
        }
        GroupTeamDetail.ShareInfo mshare_info = mGroupTeamDetail.share_info;
        ShareModel shareModel = new ShareModel.Builder()
                .setImageUrl(mshare_info.imgUrl)//设置分享的图片
                .setChatImageUrl(info.avatar)
                .setText(mshare_info.desc)
                .setTitle(mshare_info.title)
                .setUrl(mshare_info.link)//设置网页链接
                .setShareExtraId(info.groupteam_id)
                .setShareType(shareType)
                .setUid(info.uid)
                .build();
        ShareUtil.share(shareModel, this, new ShareListener());
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 124
                || event.getFinishType() == 130
                || event.getFinishType() == 131) {
            getGroupDataList();
        }
    }
}
