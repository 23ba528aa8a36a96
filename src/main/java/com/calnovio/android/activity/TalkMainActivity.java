/*
 * Main list screen for the talk section. On creation it shows a blocking progress dialog and
 * requests the list for a fixed type. The result replaces the adapter's backing list in place, and
 * the view is then nudged past its first row. Pull-to-refresh repeats the same request without the
 * dialog. The toolbar item opens a CretDialog, and completing that dialog leads to the post-type
 * screen.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.adapter.TalkMainAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.view.CretDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 海谈主页
 */
public class TalkMainActivity extends BaseAppActivity {

    /**
     * Sent unchanged as the list type on every request.
     */
    private String type = "1";

    private RecyclerView mRecyclerView;

    private TalkMainAdapter mAdapter;

    /**
     * Shared with TalkMainAdapter, which reads this same list, so it is cleared and refilled
     * rather than replaced.
     */
    private List<TalkMainModel> mDataList;

    private SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_main);
        setupToolbar("海谈", true);
        initView();
        // Only the first load shows the progress dialog; a refresh relies on the swipe spinner
        // instead.
        getData(true);
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataList = new ArrayList<>();
        mAdapter = new TalkMainAdapter(mDataList, this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
    }

    private void getData(boolean needShowProgress) {
        if (needShowProgress) {
            showProgressDialog();
        }
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTalkMainList(userId, type, new IBaseRequestCallback<List<TalkMainModel>>() {
            @Override
            public void onRequestSuccess(List<TalkMainModel> talkMainModels) {
                // Both callbacks stop the spinner and dismiss the dialog, whichever of the two
                // started the request.
                mRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                // A null or empty result keeps the current rows instead of clearing them.
                if (talkMainModels != null && talkMainModels.size() > 0) {
                    mDataList.clear();
                    mDataList.addAll(talkMainModels);
                    mAdapter.notifyDataSetChanged();
                    // 首次加载时列表尚未布局，可能还没有子视图
                    View firstChild = mRecyclerView.getChildAt(0);
                    if (firstChild != null) {
                        // Scrolls the first row almost out of view, leaving 16dp of it showing.
                        // For a first row ending at 300px on a 2x screen, the scroll is 300 - 32 =
                        // 268px.
                        mRecyclerView.smoothScrollBy(0, firstChild.getBottom() - AndroidUtils.dip2px(TalkMainActivity.this, 16.0F));
                    }
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                mRefreshLayout.setRefreshing(false);
                dismissProgressDialog();
                showToast(TalkMainActivity.this, errMsg);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("我的").setIcon(R.drawable.event_ask_icon).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showPopMenu();
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void showPopMenu() {
        // The post-type screen opens only after the dialog reports completion.
        CretDialog.builder(this).setOnCompleteListener(new CretDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                gotoActivity(PostTalkTypeActivity.class);
            }
        }).build();
    }

}
