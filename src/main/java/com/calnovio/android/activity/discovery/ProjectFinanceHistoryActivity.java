/*
 * Shows one project's finance records in a list, fetched from ProjectInfoManager with list type 1
 * for the project id stored under the logged-in uid. The fetch runs in initEventAndData and again
 * in onRestart, so a return from the add screen reloads the list. Each fetch reaches
 * onProjectFinanceListCallSuccess, which refills the shared mFinanceList, tells the adapter, and
 * shows or hides the empty view. The back arrow and the menu item both end the screen with
 * RESULT_OK and pass the record count under "KEY_ADD_FINANCE" only when the list has rows.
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
import com.calnovio.android.adapter.discovery.FinanceListAdapter;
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
 * 融资历程
 */
public class ProjectFinanceHistoryActivity extends BaseAppActivity implements IProjectFinanceListCallback {

    private FinanceListAdapter mAdapter;
    /**
     * The list is cleared and refilled in place and never reassigned, so it stays the same object
     * that was passed to the adapter's constructor.
     */
    private List<FinanceList> mFinanceList = new ArrayList<>();

    public static final int REQUEST_CODE_ADD_FINANCE = 2;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.rl_add_finance)
    RelativeLayout rlAddFinance;

    @BindView(R.id.project_finance_none)
    LinearLayout projectFinanceNone;

    private String pid;
    /**
     * The type argument for projectFinanceList: this screen asks for 1, while
     * ProjectHistoryActivity uses the same call and callback with 2.
     */
    private int financeNum = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_finance_history;
    }

    @Override
    protected void initEventAndData() {
        // The key is the uid followed by "PROJECT_ID", so uid "42" reads "42PROJECT_ID". When
        // nothing is stored, the id falls back to "1".
        pid = SharedPreferencesUtil.getStringByKey(ProjectFinanceHistoryActivity.this,
                AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        setupToolbar();
        mTitleTextView.setText("融资历程");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow uses the same result rules as onMenuItemClick, so both exits report to
        // the caller in the same way.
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

        mAdapter = new FinanceListAdapter(this, mFinanceList);
        // The adapter is wrapped in RecyclerAdapterWithHF, but refreshes go through
        // notifyDataSetChanged on the inner mAdapter that holds the list.
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // This call has to come after mAdapter is assigned, because the success callback calls
        // mAdapter.notifyDataSetChanged.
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
        // With 3 records the caller gets RESULT_OK with KEY_ADD_FINANCE = 3. With no records it
        // gets RESULT_OK and no data Intent.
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

    @OnClick(R.id.rl_add_finance)
    public void clickAddFinance() {
        // No request code is passed here; the list is reloaded by the fetch in onRestart.
        gotoActivity(ProjectAddFinanceActivity.class);
    }

    @Override
    public void onProjectFinanceListCallSuccess(List<FinanceList> list) {
        // The list is cleared before the check, so a null or empty reply also removes rows shown
        // earlier.
        mFinanceList.clear();
        if (null == list || list.size() == 0) {
            projectFinanceNone.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            projectFinanceNone.setVisibility(View.GONE);
            mFinanceList.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onProjectFinanceListCallFailed(String msg) {
        // On failure the list and the empty view keep their last state.
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQUEST_CODE_ADD_FINANCE:
                if (data != null && data.hasExtra("KEY_ADD_FINANCE")) {
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        // This re-fetch runs every time the activity comes back from the stopped state, for
        // example after the add screen finishes.
        ProjectInfoManager.newInstance().projectFinanceList(AccountManager.newInstance().getLoginUid(), pid, financeNum, this);
        super.onRestart();
    }
}
