/*
 * Shows a project's financing entries in a list and lets the user add more. onCreate reads the
 * project id saved for the logged-in user, binds the views and asks ProjectInfoManager for the
 * list, with this activity as the callback. The success callback refills mFinanceList, which the
 * adapter reads, and onRestart repeats the request so entries added on the other screen appear on
 * return. Both the back arrow and the menu item finish with RESULT_OK, adding the entry count
 * under KEY_ADD_FINANCE only when the list is non-empty.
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
import com.calnovio.android.adapter.FinanceListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectFinanceListCallback;
import com.calnovio.android.modle.FinanceList;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目融资历程
 */
public class ProjectFinanceHistoryActivity extends BaseAppActivity implements IProjectFinanceListCallback {

    //融资历程
    private List<FinanceList> mFinanceList = new ArrayList<>();
    private FinanceListAdapter mAdapter;
    //项目ID
    private String pid;
    /**
     * Passed unchanged as the third argument of every list request here; the project-history
     * screen makes the same request with 2.
     */
    private int financeNum = 1;
    public static final int REQUEST_CODE_ADD_FINANCE = 2;

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.rl_add_finance)
    RelativeLayout rlAddFinance;
    @Bind(R.id.project_finance_none)
    LinearLayout projectFinanceNone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_history);
        // The key is the login uid plus "PROJECT_ID", so each account keeps its own current
        // project; with nothing stored, the id falls back to "1".
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("融资历程");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With three loaded entries the caller gets RESULT_OK and extra 3; with none,
                // RESULT_OK comes back with no data at all.
                if (mFinanceList.size() > 0) {
                    Intent data = new Intent();
                    data.putExtra("KEY_ADD_FINANCE", mFinanceList.size());
                    setResult(RESULT_OK, data);
                    ProjectFinanceHistoryActivity.this.finish();
                } else {
                    setResult(RESULT_OK);
                    ProjectFinanceHistoryActivity.this.finish();
                }

            }
        });
        // The adapter holds the same list object, so after notifyDataSetChanged it shows what the
        // callbacks put there; the header/footer wrapper only surrounds it.
        mAdapter = new FinanceListAdapter(this, mFinanceList);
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
     * 添加项目融资历程
     */
    @OnClick(R.id.rl_add_finance)
    public void clickAddFinance() {
        gotoActivity(ProjectAddFinanceActivity.class);
    }

    @Override
    public void onProjectFinanceListCallSuccess(List<FinanceList> data) {
        // Clearing first makes each response replace the last, so a reload after onRestart does
        // not duplicate rows; a null or empty response shows the empty panel and still notifies so
        // old rows vanish.
        mFinanceList.clear();
        if (data == null || data.size() == 0) {
            projectFinanceNone.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
            return;
        }
        projectFinanceNone.setVisibility(View.GONE);
        mFinanceList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectFinanceListCallFailed(String errMsg) {
        showToast(this, errMsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADD_FINANCE) {
                if (data != null && data.hasExtra("KEY_ADD_FINANCE")) {

                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // Runs on every return from the stopped state, including coming back from the add screen.
        ProjectInfoManager.newInstance().projectFinanceList(AccountManager.newInstance().getLoginUid(), pid, financeNum, this);
        super.onRestart();
    }
}
