/*
 * Shows one alumni school's detail page. The school id from the launch intent drives a detail
 * request, and only after that succeeds is the first page of up to 20 members requested and handed
 * to the same adapter. The loaded SchoolDetail is kept in a field that the toolbar share item
 * reads, so sharing does nothing until a detail response has arrived. The detail is fetched again,
 * with the progress dialog, in two cases: when a request launched with code 999 returns RESULT_OK,
 * or when a FinishActivityEvent of type EVENT_ONFRESH_TALK is delivered on the main thread.
 */
package com.calnovio.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.SchoolDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.SchoolDetail;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校友圈界面
 */
public class SchoolDetailActivity extends BaseAppActivity {

    /**
     * Intent extra key under which startActivity stores the school id that initEventAndData reads
     * back.
     */
    public static final String KEY_SCHOOL_ID = "school_id";
    /**
     * Null until the first successful detail response; the share menu checks it before calling
     * share.
     */
    private SchoolDetail mSchoolDetail;

    private String mSchoolId;


    private SchoolDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Never changed in this class, so the member request always asks for page 1.
     */
    private int pageIndex = 1;



    public static void startActivity(Context context, String school_id) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra(KEY_SCHOOL_ID, school_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_friend_detail;
    }


    @Override
    protected void initEventAndData() {
        mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        setupToolbar("", true);

        mRecyclerView = (RecyclerView) findViewById(R.id.lv_event_content);

        mAdapter = new SchoolDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // Shows the progress dialog; the detail callback dismisses it, and the member request is
        // only started from that callback.
        getDetailData(true);
    }


    private void getDetailData(boolean showDialog) {
        if (showDialog) {
            showProgressDialog(); // 显示请求框
        }

        String loginUid = AccountManager.newInstance().getLoginUid();

        UserInfoManager.newInstance().getSchoolDetail(loginUid, mSchoolId, new IBaseRequestCallback<SchoolDetail>() {
            @Override
            public void onRequestSuccess(SchoolDetail result) {
                dismissProgressDialog();
                if (result != null) {
                    mSchoolDetail = result;
                    setupToolbar(result.getCn_name(), true);
                    mAdapter.setModel(result);
                    // Members are requested only after setModel, so for each load the adapter gets
                    // the detail before the member list.
                    getSchoolFriendList();
                } else {
                    showToast("暂无数据");
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
                // Error code 120 closes the screen after the toast; other errors leave it open
                // with whatever was shown before.
                if (errorCode == 120) {
                    finish();
                }

            }
        });
    }

    private void getSchoolFriendList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getSchoolFriendMemberList(loginUid, mSchoolId, pageIndex, 20, new IBaseRequestCallback<List<UserInfo>>() {
            @Override
            public void onRequestSuccess(List<UserInfo> result) {
                dismissProgressDialog();
                if (result != null) {
                    // A null list leaves the members already set in place.
                    mAdapter.setSchoolFriendMemberList(result);
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Untitled item that shows only its icon; onMenuItemClick handles its clicks.
        MenuItem item = menu.add("");
        item.setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing needs both a loaded detail and DialogUtils.checkUserLogin returning true;
        // otherwise the click only reaches the base class.
        if (mSchoolDetail != null && DialogUtils.checkUserLogin(this)) {

            share();
        }
        return super.onMenuItemClick(item);
    }

    private void share() {
        // Depends on onMenuItemClick having checked that mSchoolDetail is non-null. Title, text,
        // link and chat image come from its share_info, while the main image is the avatar URL
        // built from its cover.
        ShareInfo share_info = mSchoolDetail.getShare_info();
        ShareModel shareModel = new ShareModel.Builder()
                .setImageUrl(PictureUtil.getAvatarUrl(mSchoolDetail.getCover()))
                .setChatImageUrl(share_info.getImgUrl())
                .setText(share_info.getDesc())
                .setTitle(share_info.getTitle())
                .setUrl(share_info.getLink())
                .setShareExtraId(mSchoolId)
                .setShareType(8)
                .setUid(AccountManager.newInstance().getLoginUid())
                .build();
        ShareUtil.share(shareModel, SchoolDetailActivity.this, new ShareListener());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return for request code 999 reloads the detail; anything else is
        // ignored here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 999:

                    getDetailData(true);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK) {
            getDetailData(true);
        }
    }
}
