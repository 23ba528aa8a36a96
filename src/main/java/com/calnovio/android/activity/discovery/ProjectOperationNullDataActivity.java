/*
 * Shows the operation data saved for the current project in three lists (base, app, online). Each
 * list sits in its own section, which is shown only when that group has entries. The mode passed
 * under KEY_PROJECT_PUBLISH controls the empty-state panel and the add row: "1" shows the add row
 * and, when there is no data, the empty panel; "2" hides both. The data request runs on start and
 * again on every restart, and onProjectOperationListCallSuccess sets visibility and refreshes the
 * adapters. Going back returns RESULT_OK, with an extra added when any data exists.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.OperationAppListAdapter;
import com.calnovio.android.adapter.discovery.OperationBaseAListdapter;
import com.calnovio.android.adapter.discovery.OperationOnlineListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationListCallback;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProjectOperationNullDataActivity extends BaseAppActivity implements IProjectOperationListCallback {

    String mBundle;


    RecyclerView recyclerviewHolder;
    RecyclerView recyclerviewAdimin;
    RecyclerView recyclerviewMember;
    RelativeLayout rlAddOperation;
    LinearLayout projectOperationNone;
    LinearLayout baseOperationData;
    LinearLayout appOperationData;
    LinearLayout onlineOperationData;


    private String pid;

    /**
     * 1 when the last answer had entries in at least one group, 0 otherwise; back navigation reads
     * it to choose the result it sends.
     */
    int stype = 0;

    private OperationBaseAListdapter baseAdapter;
    private OperationAppListAdapter appAdapter;
    private OperationOnlineListAdapter onlineAdapter;

    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_project_null_operation;
    }

    @Override
    protected void initEventAndData() {

        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");

        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When data exists, the result carries KEY_ADD_OPERATION with the value
                // "OPERATION"; otherwise only RESULT_OK is set.
                if (stype == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("KEY_ADD_OPERATION", "OPERATION");
                    setResult(RESULT_OK, intent);
                    finish();

                } else {
                    setResult(RESULT_OK);
                    finish();
                }


            }
        });

        // The extras must hold KEY_PROJECT_PUBLISH; the mode string is compared with "1" and "2"
        // below and is also passed to each adapter.
        mBundle = getIntent().getExtras().getString("KEY_PROJECT_PUBLISH");

        // Each adapter gets its list once; later answers refill these same lists in place.
        baseAdapter = new OperationBaseAListdapter(this, baseInfoList, mBundle);
        appAdapter = new OperationAppListAdapter(this, appInfoList, mBundle);
        onlineAdapter = new OperationOnlineListAdapter(this, onlineInfoList, mBundle);
        recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
        recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
        recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(this));
        recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
        recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(this));

        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), pid, this);

    }


    public void clickAddOperation() {
        gotoActivity(ProjectOperationDataActivity.class);
    }

    @Override
    public void onProjectOperationListCallSuccess(OperationTag moduleData) {

        // Decides the empty state over all three groups together, e.g. base empty and app with two
        // entries still counts as having data.
        if ((moduleData.getOperationBase() != null && !moduleData.getOperationBase().isEmpty()) || (moduleData.getOperationApp() != null && !moduleData.getOperationApp().isEmpty()) || (moduleData.getOperationOnline() != null && !moduleData.getOperationOnline().isEmpty())) {

            stype = 1;
            // Any mode other than "1" or "2" leaves the empty panel and add row as the layout set
            // them.
            if (mBundle.equals("1")) {
                projectOperationNone.setVisibility(View.GONE);
                rlAddOperation.setVisibility(View.VISIBLE);
            } else if (mBundle.equals("2")) {
                projectOperationNone.setVisibility(View.GONE);
                rlAddOperation.setVisibility(View.GONE);
            }


        } else {
            stype = 0;
            if (mBundle.equals("1")) {
                projectOperationNone.setVisibility(View.VISIBLE);
                rlAddOperation.setVisibility(View.VISIBLE);
            } else if (mBundle.equals("2")) {
                projectOperationNone.setVisibility(View.GONE);
                rlAddOperation.setVisibility(View.GONE);
            }

        }


        // An empty or null group hides its section but does not clear its list, so the old rows
        // stay in the adapter, out of sight.
        if (moduleData.getOperationBase() != null && !moduleData.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(moduleData.getOperationBase());
            baseOperationData.setVisibility(View.VISIBLE);
        } else {
            baseOperationData.setVisibility(View.GONE);
        }

        if (moduleData.getOperationApp() != null && !moduleData.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(moduleData.getOperationApp());
            appOperationData.setVisibility(View.VISIBLE);
        } else {
            appOperationData.setVisibility(View.GONE);
        }

        if (moduleData.getOperationOnline() != null && !moduleData.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(moduleData.getOperationOnline());
            onlineOperationData.setVisibility(View.VISIBLE);
        } else {
            onlineOperationData.setVisibility(View.GONE);
        }

        // All three adapters are refreshed on each answer, whether or not their list changed.
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();

    }

    @Override
    public void onProjectOperationListCallFailed(String message) {
        showToast(message);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the operation data whenever the activity comes back to the front after being
        // stopped, using the project id read at start.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), pid, this);

    }
}
