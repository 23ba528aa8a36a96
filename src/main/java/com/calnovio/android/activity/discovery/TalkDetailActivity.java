/*
 * Shows one talk. It reads the talk id and a show-category flag from the launching intent, then
 * loads the talk for the logged-in user behind a progress dialog. Once loaded, it picks one of two
 * detail fragments by the model's old-version flag and places it in content_view. The model, kept
 * in mTalkDetail, is shared by the fragment setup, the category banner and sharing, so the toolbar
 * share item does nothing until a load has succeeded. A finish event of one type makes the screen
 * post a follow-up event carrying its talk id, then close.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.fragment.discovery.OldTalkDetailFragment;
import com.calnovio.android.fragment.discovery.TalkDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.ShareUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalkDetailActivity extends BaseAppActivity {
    /**
     * Intent extra keys read in initEventAndData; the three-argument startActivity sets both of
     * them.
     */
    public static final String KEY_TALK_ID = "KEY_TALK_ID";
    public static final String KEY_NEED_SHOW_CATEGORY = "KEY_NEED_SHOW_CATEGORY";
    private String mTalkId;
    private NewTalkModel mTalkDetail;
    private BaseFragment mBaseFragment;
    private FragmentManager mFragmentManager;
    /**
     * When true, the loaded talk's tag is shown as a tappable banner above the content.
     */
    private boolean mNeedShowTalkCategory;

    @Override
    protected int getLayout() {
        return R.layout.activity_talk_detail;
    }

    @Override
    protected void initEventAndData() {
        // Sets a fixed title with the back arrow enabled. The extras must be read before
        // getTalkDetail, because its callback uses both fields.
        setupToolbar("问题详情", true);
        mTalkId = getIntent().getStringExtra(KEY_TALK_ID);
        mNeedShowTalkCategory = getIntent().getBooleanExtra(KEY_NEED_SHOW_CATEGORY, false);
        mFragmentManager = getSupportFragmentManager();
        getTalkDetail();
    }

    public static void startActivity(Context context, String talkId) {
        // Launches without the category banner, the same as passing false.
        startActivity(context, talkId, false);
    }

    public static void startActivity(Context context, String talkId, boolean showCategoryName) {
        Intent intent = new Intent(context, TalkDetailActivity.class);
        intent.putExtra(KEY_TALK_ID, talkId);
        intent.putExtra(KEY_NEED_SHOW_CATEGORY, showCategoryName);
        context.startActivity(intent);
    }

    /**
     * Fetches the talk for the logged-in uid and mTalkId, and both callbacks dismiss the progress
     * dialog. A null model on success leaves the screen empty, with no fragment and no banner.
     */
    private void getTalkDetail() {
        showProgressDialog();
        String uid = AccountManager
                .newInstance()
                .getLoginUid();
        TalkManager
                .newInstance()
                .getTalkDetail(uid, mTalkId, new IBaseRequestCallback<NewTalkModel>() {
                    @Override
                    public void onRequestSuccess(NewTalkModel newTalkModel) {
                        dismissProgressDialog();
                        if (newTalkModel != null) {
                            mTalkDetail = newTalkModel;
                            // The banner is filled before the fragment is attached; both read the
                            // mTalkDetail just stored.
                            if (mNeedShowTalkCategory) {
                                showTopicFrom();
                            }
                            initFragment();
                        }
                    }

                    @Override
                    public void onRequestError(int code, String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                        // Only error code 120 closes the screen; any other code keeps it open with
                        // the toast shown.
                        if (code == 120) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 初始化fragment
     */
    private void initFragment() {
        // Guards against a call before any load has succeeded.
        if (mTalkDetail == null) {
            return;
        }

        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        // Both fragment types get the same model before they replace what content_view holds.
        if(mTalkDetail.isOldTalkVersion()){
            mBaseFragment = new OldTalkDetailFragment();
            OldTalkDetailFragment oldTalkDetailFragment = (OldTalkDetailFragment)mBaseFragment;
            oldTalkDetailFragment.setDetailData(mTalkDetail);
        }else{
            mBaseFragment = new TalkDetailFragment();
            TalkDetailFragment talkDetailFragment = (TalkDetailFragment)mBaseFragment;
            talkDetailFragment.setDetailData(mTalkDetail);
        }
        fragmentTransaction.replace(R.id.content_view, mBaseFragment);
        // The response can arrive after the activity has saved its state; commitAllowingStateLoss
        // avoids the IllegalStateException a plain commit would throw then, at the cost of losing
        // the change if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One untitled item, always shown as an icon; its clicks arrive at onMenuItemClick.
        menu.add("")
                .setIcon(R.drawable.event_more_icon)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing needs both the id passed in and a loaded model; before the load finishes, a tap
        // only reaches the base handler.
        if (!TextUtils.isEmpty(mTalkId) && mTalkDetail != null) {
            share();
        }
        return super.onMenuItemClick(item);
    }

    public void share() {
        // A talk without user info is not shared. Both the text and the share content come from
        // the description, the extra id is this talk's id, and the poster's avatar becomes the
        // chat image.
        UserInfo userInfo = mTalkDetail.getUser_info();
        ShareInfo shareInfo = mTalkDetail.getShare_info();
        if (userInfo == null) {
            return;
        }

        ShareModel model = new ShareModel.Builder()
                .setImageUrl(shareInfo.getImgUrl())
                .setText(shareInfo.getDesc())
                .setTitle(shareInfo.getTitle())
                .setShareContent(shareInfo.getDesc())
                .setUrl(shareInfo.getLink())
                .setShareExtraId(mTalkId)
                .setChatImageUrl(userInfo.getAvatar())
                .setShareType(4)
                .setUid(mTalkDetail.getUid())
                .build();
        ShareUtil.share(model, this, new ShareListener());
    }

    private void showTopicFrom() {
        // Makes the banner visible and names the tag. Tapping it opens TalkListActivity for that
        // tag, passing the id and name under that screen's own extra keys.
        findViewById(R.id.layout_topic_from).setVisibility(View.VISIBLE);
        TextView topicNameView = (TextView) findViewById(R.id.tv_topic_name);
        topicNameView.setText(mTalkDetail.getTag_name());
        findViewById(R.id.layout_topic_from).setOnClickListener((view) -> {
            Intent intent = new Intent(TalkDetailActivity.this, TalkListActivity.class);
            intent.putExtra(TalkListActivity.KEY_CATEGORY_ID, mTalkDetail.getTag_id());
            intent.putExtra(TalkListActivity.KEY_CATEGORY_NAME, mTalkDetail.getTag_name());
            startActivity(intent);
        });
    }

    /**
     * Delivered on the main thread, so finish() and the repost both run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only finish type 138 triggers this. A type 144 event whose type id is this talk's id is
        // posted before the screen closes.
        if (event.getFinishType() == 138) {
            FinishActivityEvent deleteEvent = new FinishActivityEvent(144);
            deleteEvent.setTypeId(mTalkId);
            EventBus.getDefault().post(deleteEvent);
            finish();
        }
    }

}
