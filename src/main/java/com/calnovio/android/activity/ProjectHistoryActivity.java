/*
 * Lists a project's history entries and opens the screen for adding one. It loads the project id
 * stored for the current login uid and sends the same ProjectInfoManager list request as the
 * finance screen, but with financeNum 2. The callback fills mFinanceList so the adapter can redraw
 * it, and onRestart reloads the list whenever the activity comes back to the front. Leaving by the
 * back arrow or the menu item returns RESULT_OK, with the entry count under KEY_ADD_FINANCE when
 * at least one entry is loaded.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.HistoryListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectFinanceListCallback;
import com.calnovio.android.modle.FinanceList;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目界面:项目历程
 */
public class ProjectHistoryActivity extends BaseAppActivity implements IProjectFinanceListCallback {

    private List<FinanceList> mFinanceList = new ArrayList<>();
    /**
     * Sent as-is as the third argument of both list requests in this class.
     */
    private int financeNum = 2;
    //项目ID
    private String pid;
    private HistoryListAdapter mAdapter;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @Bind(R.id.rl_add_project)
    RelativeLayout rlAddProject;
    @Bind(R.id.project_history_none)
    LinearLayout projectHistoryNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_history);
        // Defaults to "1" when no project id has been saved for this login uid.
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("项目历程");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Matches the menu path: an empty list finishes with no data, so a caller finds
                // KEY_ADD_FINANCE only after entries have loaded.
                if (mFinanceList.size() > 0) {
                    Intent data = new Intent();
                    data.putExtra("KEY_ADD_FINANCE", mFinanceList.size());
                    setResult(RESULT_OK, data);
                    ProjectHistoryActivity.this.finish();
                } else {
                    setResult(RESULT_OK);
                    ProjectHistoryActivity.this.finish();
                }

            }
        });
        // mFinanceList is handed to the adapter by reference, so the callbacks change it in place
        // and never reassign it.
        mAdapter = new HistoryListAdapter(ProjectHistoryActivity.this, mFinanceList);
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProjectInfoManager.newInstance().projectFinanceList(AccountManager.newInstance().getLoginUid(), pid, financeNum, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.add("确定");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (mFinanceList.size() > 0) {
            Intent data = new Intent();
            data.putExtra("KEY_ADD_FINANCE", mFinanceList.size());
            setResult(RESULT_OK, data);
            this.finish();
        } else {
            setResult(RESULT_OK);
            this.finish();
        }

        return super.onMenuItemClick(item);
    }

    /**
     * 添加项目历程
     */
    @OnClick(R.id.rl_add_project)
    public void clickAddFinance() {
        gotoActivity(ProjectAddHistoryActivity.class);
    }

    @Override
    public void onProjectFinanceListCallSuccess(List<FinanceList> data) {
        // Each response replaces the list instead of appending to it; null and empty responses are
        // treated alike, showing the empty panel and redrawing the now empty list.
        mFinanceList.clear();
        if (data == null || data.size() == 0) {
            projectHistoryNone.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            return;
        }
        projectHistoryNone.setVisibility(View.GONE);
        mFinanceList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectFinanceListCallFailed(String errMsg) {
        // A failed load leaves the previous rows on screen and only shows the message.
        showToast(this, errMsg);
    }

    @Override
    protected void onRestart() {
        // Reloads with the same uid, pid and financeNum as onCreate, so returning from the add
        // screen refreshes the list.
        ProjectInfoManager.newInstance().projectFinanceList(AccountManager.newInstance().getLoginUid(), pid, financeNum, this);
        super.onRestart();
    }
}
