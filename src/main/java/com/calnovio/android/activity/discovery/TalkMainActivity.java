/*
 * Shows a refreshable list of talk entries, loaded from TalkManager for the logged-in user with a
 * fixed type. The first load shows a progress dialog, pull-to-refresh reloads without it, and each
 * non-empty response replaces the whole list the adapter draws from. A version check followed by
 * an identity check guards the path to PostTalkTypeActivity.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.TalkMainAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;

import java.util.ArrayList;
import java.util.List;

public class TalkMainActivity extends BaseAppActivity {

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TalkMainAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so the list is cleared and refilled in place and
     * never reassigned.
     */
    private List<TalkMainModel> mDataList;
    /**
     * Fixed type string sent with every list request.
     */
    private String type = "1";

    @Override
    protected int getLayout() {
        return  R.layout.activity_talk_main;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("海谈",true);
        initView();
        getData(true);
    }

    private void initView(){
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        mAdapter = new TalkMainAdapter(mDataList,this);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        // Tints the swipe-refresh spinner with the selected-tab color.
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe already shows its own spinner, so no progress dialog is requested here.
                getData(false);
            }
        });
    }

    /**
     * Both callbacks stop the swipe indicator and dismiss the dialog, whether or not it was shown.
     * A null or empty result keeps the current list, so a refresh never blanks the screen.
     */
    private void getData(boolean isShowDialog){
        if(isShowDialog){
            showProgressDialog();
        }
        String loginUid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTalkMainList(loginUid, type, new IBaseRequestCallback<List<TalkMainModel>>() {
            @Override
            public void onRequestSuccess(List<TalkMainModel> talkMainModels) {
                mRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                if(talkMainModels != null && talkMainModels.size() > 0){
                    mDataList.clear();
                    mDataList.addAll(talkMainModels);
                    mAdapter.notifyDataSetChanged();
                    // Scrolls by the first child's bottom minus 16dp, leaving only its last 16dp
                    // in view. Example: a bottom at 600px with 16dp as 48px scrolls 552px. Before
                    // the list's first layout there is no child yet, and no scroll.
                    if (mRecyclerView.getChildAt(0) != null) {
                        mRecyclerView.smoothScrollBy(0,mRecyclerView.getChildAt(0).getBottom()- AndroidUtils.dip2px(TalkMainActivity.this,16));
                    }
                }
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
                mRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                showToast(errorMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    private void showPopMenu(){
        checkVersion();
    }

    private void checkVersion() {
        showProgressDialog();
        // Posting goes ahead unless a newer version is found: no new version, a failed check and a
        // cancelled update all lead to postTalk.
        UpdateDialogManager
                .getDefault()
                .checkVersion(this, UpdateVersionType.TYPE_POST_TALK, new UpdateDialogManager.OnCheckVersionCallback() {

                    @Override
                    public void onHasNewVersion(VersionEntity versionEntity) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNoNewVersion() {
                        dismissProgressDialog();
                        postTalk();
                    }

                    @Override
                    public void onHasCheckVersionError() {
                        dismissProgressDialog();
                        postTalk();
                    }

                    @Override
                    public void onCancelUpdateVersion() {
                        dismissProgressDialog();
                        postTalk();
                    }
                });
    }

    private void postTalk() {

        // No extras are passed; the identity check alone decides whether the next screen opens.
        if (DialogUtils.checkUserIdentify(this)) {
            gotoActivity(PostTalkTypeActivity.class);
        }
    }
}
