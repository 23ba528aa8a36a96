/*
 * Shows a project's history records using the same fetch and callback path as the finance screen,
 * with list type 2 and HistoryListAdapter. The project id is read from preferences under the
 * logged-in uid. The list loads in initEventAndData and again in onRestart, and
 * onProjectFinanceListCallSuccess refills the shared list and switches the empty view. Both exits
 * return RESULT_OK and attach the row count only when there are rows.
 */
package com.calnovio.android.activity.discovery;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.search.HistoryListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectFinanceListCallback;
import com.calnovio.android.modle.FinanceList;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 项目历程
 */
public class ProjectHistoryActivity extends BaseAppActivity implements IProjectFinanceListCallback {

    private HistoryListAdapter mAdapter;
    /**
     * The list is refilled in place and never reassigned, so it stays the object given to
     * HistoryListAdapter.
     */
    private List<FinanceList> mFinanceList = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_add_project)
    RelativeLayout rlAddProject;

    @BindView(R.id.project_history_none)
    LinearLayout projectHistoryNone;

    private String pid;
    /**
     * The value 2 selects this screen's records from the same projectFinanceList call the finance
     * screen uses with 1.
     */
    private int financeNum = 2;

    @Override
    protected int getLayout() {
        return R.layout.activity_project_history;
    }

    @Override
    protected void initEventAndData() {
        // The key is the uid followed by "PROJECT_ID", the same key the finance screen reads. If
        // nothing is stored, the id defaults to "1".
        pid = SharedPreferencesUtil.getStringByKey(ProjectHistoryActivity.this,
                AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        setupToolbar();
        mTitleTextView.setText("项目历程");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow mirrors onMenuItemClick. Note that even this screen reports its count
        // under "KEY_ADD_FINANCE".
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFinanceList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_ADD_FINANCE", mFinanceList.size());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        mAdapter = new HistoryListAdapter(this, mFinanceList);
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The first load needs mAdapter to exist already, because the callback notifies it.
        ProjectInfoManager.newInstance().projectFinanceList(AccountManager.newInstance().getLoginUid(), pid, financeNum, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("确定")
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // For example, 5 rows return RESULT_OK with KEY_ADD_FINANCE = 5. An empty list returns
        // RESULT_OK with no data.
        if (mFinanceList.size() > 0) {
            Intent intent = new Intent();
            intent.putExtra("KEY_ADD_FINANCE", mFinanceList.size());
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }

        return super.onMenuItemClick(item);
    }

    @OnClick(R.id.rl_add_project)
    public void clickAddFinance() {
        // The add screen opens without a request code, and this list refreshes through onRestart
        // when it closes.
        gotoActivity(ProjectAddHistoryActivity.class);
    }

    @Override
    public void onProjectFinanceListCallSuccess(List<FinanceList> list) {
        // Clearing first means a null or empty reply leaves the list empty and shows
        // projectHistoryNone.
        mFinanceList.clear();
        if (null == list || list.size() == 0) {
            projectHistoryNone.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            projectHistoryNone.setVisibility(View.GONE);
            mFinanceList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectFinanceListCallFailed(String msg) {
        // A failed load only shows the message; rows already shown stay in place.
        showToast(msg);
    }

    @Override
    protected void onRestart() {
        // The list is fetched again whenever the activity restarts, for example when the add
        // screen closes.
        ProjectInfoManager.newInstance().projectFinanceList(AccountManager.newInstance().getLoginUid(), pid, financeNum, this);
        super.onRestart();
    }
}
