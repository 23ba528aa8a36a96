/*
 * Shows the operation data saved for the current project in three sections (base, app, online),
 * each a RecyclerView with its own adapter. onCreate reads the project id and the publish mode
 * passed in the intent, wires the adapters to lists the activity owns, and requests the data.
 * onRestart requests it again whenever the activity returns to the foreground, so changes made on
 * other screens appear. The success callback uses the data and the mode to set which sections, the
 * empty notice and the add button are visible. It also records in stype whether any data exists,
 * which the back button reports.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.OperationAppListAdapter;
import com.calnovio.android.adapter.OperationBaseAListdapter;
import com.calnovio.android.adapter.OperationOnlineListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationListCallback;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProjectOperationNullDataActivity extends BaseAppActivity implements
        IProjectOperationListCallback {

    @Bind(R.id.recyclerview_holder)
    RecyclerView recyclerviewHolder;
    @Bind(R.id.recyclerview_adimin)
    RecyclerView recyclerviewAdimin;
    @Bind(R.id.recyclerview_member)
    RecyclerView recyclerviewMember;
    @Bind(R.id.rl_add_operation)
    RelativeLayout rlAddOperation;
    @Bind(R.id.project_operation_none)
    LinearLayout projectOperationNone;
    @Bind(R.id.base_operation_data)
    LinearLayout baseOperationData;
    @Bind(R.id.app_operation_data)
    LinearLayout appOperationData;
    @Bind(R.id.online_operation_data)
    LinearLayout onlineOperationData;
    private OperationBaseAListdapter baseAdapter;
    private OperationAppListAdapter appAdapter;
    private OperationOnlineListAdapter onlineAdapter;
    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();
    private String pid;
    /**
     * Set by every successful load: 1 when at least one group has entries, 0 when all three are
     * null or empty.
     */
    int stype = 0;//0-没有运营数据 1-已有运营数据
    /**
     * Publish mode from the KEY_PROJECT_PUBLISH extra. "1" shows the add button, "2" hides it and
     * the empty notice, and any other value leaves their visibility as the layout declares.
     */
    String mBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_null_operation);
        // The key is the login uid plus PROJECT_ID, with "1" when nothing is stored.
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The KEY_ADD_OPERATION extra tells the caller that data exists; both paths return
                // RESULT_OK.
                if (stype == 1) { //已有运营数据时在结果中标明
                    Intent data = new Intent();
                    data.putExtra("KEY_ADD_OPERATION", "OPERATION");
                    setResult(Activity.RESULT_OK, data);
                    finish();
                } else {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });

        // The launching intent must carry extras, and a null mode here would make the equals
        // checks in the success callback throw.
        mBundle = getIntent().getExtras().getString("KEY_PROJECT_PUBLISH");

        // Each adapter gets the list instance that the callback later clears and refills in place,
        // so notifyDataSetChanged is enough to redraw. The mode is passed on as well.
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

    /**
     * 添加运营数据
     */
    @OnClick(R.id.rl_add_operation)
    public void clickAddOperation() {
        // Opens the tag picker without asking for a result; onRestart reloads the data when the
        // user comes back.
        gotoActivity(ProjectOperationDataActivity.class);
    }

    @Override
    public void onProjectOperationListCallSuccess(OperationTag operationTag) {

        // No data means all three groups are empty. Example: base null, app empty and online empty
        // give stype 0 and, in mode "1", the empty notice plus the add button.
        if ((operationTag.getOperationBase() == null || operationTag.getOperationBase().isEmpty())
                && (operationTag.getOperationApp() == null || operationTag.getOperationApp().isEmpty())
                && (operationTag.getOperationOnline() == null || operationTag.getOperationOnline().isEmpty())) { //如果运营数据为空
            stype = 0;
            if (mBundle.equals("1")) {

                projectOperationNone.setVisibility(View.VISIBLE);
                rlAddOperation.setVisibility(View.VISIBLE);
            } else if (mBundle.equals("2")) {
                projectOperationNone.setVisibility(View.GONE);
                rlAddOperation.setVisibility(View.GONE);
            }


        } else {
            stype = 1;
            if (mBundle.equals("1")) {
                projectOperationNone.setVisibility(View.GONE);
                rlAddOperation.setVisibility(View.VISIBLE);
            } else if (mBundle.equals("2")) {
                projectOperationNone.setVisibility(View.GONE);
                rlAddOperation.setVisibility(View.GONE);
            }
        }
        // A non-empty group replaces its list contents and shows its section. A null or empty
        // group only hides the section and leaves the previous entries in the list.
        if (operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(operationTag.getOperationBase());
            baseOperationData.setVisibility(View.VISIBLE);
        } else {
            baseOperationData.setVisibility(View.GONE);
        }
        if (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(operationTag.getOperationApp());
            appOperationData.setVisibility(View.VISIBLE);
        } else {
            appOperationData.setVisibility(View.GONE);
        }
        if (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(operationTag.getOperationOnline());
            onlineOperationData.setVisibility(View.VISIBLE);
        } else {
            onlineOperationData.setVisibility(View.GONE);
        }
        // All three adapters are notified, even those whose list did not change.
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectOperationListCallFailed(String errMsg) {
        showToast(this, errMsg);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return, using the pid read in onCreate.
        ProjectInfoManager.newInstance().projectOperationList(AccountManager.newInstance().getLoginUid(), pid, this);

    }
}
