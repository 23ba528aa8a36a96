/*
 * Shows one topic's detail. It reads the topic id and the show-head flag from the launching
 * Intent, then requests the detail from GroupManager behind a progress dialog. Only a successful,
 * non-null response fills mGroupTeamDetail and attaches GroupTalkContentDetailFragment, using a
 * transaction begun during setup. The overflow menu icon shares the topic with a share type chosen
 * from the viewer's group status and authorship. Any touch-down closes the keyboard held by the
 * fragment, and an EventBus FinishActivityEvent of type 131 closes the screen.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.discovery.GroupTalkContentDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.group.GroupContentDetail;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.ShareUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:话题详情activity
 */

public class GroupTalkDetailActivity extends BaseAppActivity {

    /**
     * 话题ID
     */
    public static final String FLAG_GROUP_ID = "flag_group_id";
    /**
     * 是否显示头部
     */
    public static final String FLAG_SHOW_HEAD = "flag_show_head";
    /**
     * Begun in initEventAndData but committed only once, in initFragment, after the detail request
     * succeeds.
     */
    private FragmentTransaction transaction;
    /**
     * 话题详情 bean
     */
    private GroupContentDetail mGroupTeamDetail;
    /**
     * 话题详情 fragment
     */
    private GroupTalkContentDetailFragment mBaseFragment;
    /**
     * 话题id
     */
    private String mTalkId;
    /**
     * Defaults to false when the Intent lacks FLAG_SHOW_HEAD; it is forwarded unchanged to the
     * fragment's arguments under the same key.
     */
    private boolean mIsShowHead;

    /**
     * Puts the id under FLAG_GROUP_ID and the flag under FLAG_SHOW_HEAD, the keys initEventAndData
     * reads back.
     */
    public static void startGroupTalkDetail(Context context, String id, boolean isShowHead) {
        Intent intent = new Intent(context, GroupTalkDetailActivity.class);
        intent.putExtra(FLAG_GROUP_ID, id);
        intent.putExtra(FLAG_SHOW_HEAD, isShowHead);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_talk_detail;
    }

    @Override
    protected void initEventAndData() {
        // Gives the menu and share code a non-null object to read before the request answers; a
        // successful response replaces it.
        mGroupTeamDetail = new GroupContentDetail();
        setupToolbar("话题详情", true);
        transaction = getSupportFragmentManager().beginTransaction();
        mBaseFragment = new GroupTalkContentDetailFragment();

        mTalkId = getIntent().getStringExtra(FLAG_GROUP_ID);

        mIsShowHead = getIntent().getBooleanExtra(FLAG_SHOW_HEAD, false);

        // 先获取数据
        getGroupDataList(mTalkId);
    }

    /**
     * 获取数据
     *
     * @param id 话题id
     */
    private void getGroupDataList(String id) {
        showProgressDialog();
        // The progress dialog is dismissed on both success and error, so it never stays up after
        // the request ends.
        GroupManager.newInstance().getContentDetail(id, new IBaseRequestCallback<GroupContentDetail>() {
            @Override
            public void onRequestSuccess(GroupContentDetail data) {
                dismissProgressDialog();
                // A null result leaves the screen with only the toolbar, because no fragment is
                // added.
                if (data == null) {
                    return;
                }
                mGroupTeamDetail = data;
                // 初始化 fragment
                initFragment();
            }

            @Override
            public void onRequestError(int msgCode, String msg) {
                dismissProgressDialog();
                showToast(msg);
                // Only error code 120 closes the screen; any other code just shows the toast and
                // keeps the empty screen open.
                if (msgCode == 120) {
                    finish();
                }
            }
        });
    }

    /**
     * 初始化 fragment
     */
    private void initFragment() {
        Bundle bundle = new Bundle();
        // The fragment gets the id as a separate string and the whole parcelable detail, so it can
        // render without a second request.
        bundle.putString("content_id", mGroupTeamDetail.content_id);
        bundle.putParcelable("content_info", mGroupTeamDetail);
        bundle.putBoolean(FLAG_SHOW_HEAD, mIsShowHead);
        // fragment设置传递值
        mBaseFragment.setArguments(bundle);
        // 添加fragment
        transaction.add(R.id.content_view, mBaseFragment);
        // 提交
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item has an empty title and always shows as an icon, so the icon is the only thing
        // the user sees.
        MenuItem menuItem = menu.add("");
        menuItem.setIcon(R.drawable.event_more_icon);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // title 点击分享事件
        String loginUid = AccountManager.newInstance().getLoginUid();
        // 自己的话题
        boolean mine = mGroupTeamDetail.uid != null && mGroupTeamDetail.uid.equals(loginUid);
        // 用户状态为 3 或 2，或是自己的话题时使用另一种分享类型
        if (!TextUtils.isEmpty(mTalkId) && mGroupTeamDetail != null && mGroupTeamDetail.groupteam_info != null) {
            // Status "3" or "2", or a topic whose uid equals the login uid, gives type 18. For
            // example, status "1" on someone else's topic falls through to type 16.
            if ("3".equals(mGroupTeamDetail.groupteam_info.user_status)) {
                share(18);
            } else if ("2".equals(mGroupTeamDetail.groupteam_info.user_status)) {
                share(18);
            } else if (mine) {//自己的话题
                share(18);
            } else {
                share(16);
            }
        }
        return super.onMenuItemClick(item);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN triggers the close, and the event is still passed on, so taps keep
        // working while the keyboard hides.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyBoardUtil.closeKeybord(GroupTalkContentDetailFragment.mEtCommentContent, GroupTalkDetailActivity.this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 分享话题
     *
     * @param type 分享类型
     */
    public void share(int type) {
        GroupTeamDetail.UserInfo userInfo = mGroupTeamDetail.user_info;
        // Returns before any share call, so a detail without user_info shares nothing.
        if (userInfo == null) {
            return;
        }
        GroupTeamDetail.ShareInfo shareInfo = mGroupTeamDetail.share_info;
        // Title, text, link and image come from share_info; the chat image is the author's avatar.
        // The content id fills both the extra id and the uid.
        ShareUtil.share(new ShareModel.Builder()
                .setImageUrl(shareInfo.imgUrl)
                .setChatImageUrl(userInfo.avatar)
                .setText(shareInfo.desc)
                .setTitle(shareInfo.title)
                .setShareContent(shareInfo.desc)
                .setUrl(shareInfo.link)
                .setShareExtraId(mGroupTeamDetail.content_id)
                .setShareType(type)
                .setUid(mGroupTeamDetail.content_id)
                .build(), this, new ShareListener());
    }

    /**
     * Delivered on the main thread, so finish() runs there; other finish types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 131) {
            finish();
        }
    }
}
