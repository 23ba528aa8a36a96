/*
 * Shows the operation-data tags chosen on the previous screen, split into base, app and online
 * sections, and submits their stored values when the save button is tapped. onCreate reads the
 * chosen tag ids from the intent and asks ProjectInfoManager for the project's full tag catalogue.
 * It also attaches one adapter to each of baseList, appList and onlineList.
 * onProjectOperationTagCallSuccess refills those three lists in place with the catalogue entries
 * whose ids were chosen, then refreshes the adapters. clickSaveOperation reads each shown tag's
 * value from SharedPreferences and posts them together, and the update callbacks show the server
 * message, closing the screen on success.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.OperationAppAdapter;
import com.calnovio.android.adapter.OperationBaseAdapter;
import com.calnovio.android.adapter.OperationOnlineAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IProjectOperationTagCallback;
import com.calnovio.android.logic.callback.IProjectOperationUpdateCallback;
import com.calnovio.android.modle.OperationInfo;
import com.calnovio.android.modle.OperationTag;
import com.calnovio.android.view.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ProjectOperationSaveActivity extends BaseAppActivity implements IProjectOperationUpdateCallback, IProjectOperationTagCallback {

    @Bind(R.id.recyclerview_holder)
    RecyclerView recyclerviewHolder;
    @Bind(R.id.recyclerview_adimin)
    RecyclerView recyclerviewAdimin;
    @Bind(R.id.recyclerview_member)
    RecyclerView recyclerviewMember;
    @Bind(R.id.btn_operation_save)
    Button btnOperationSave;
    @Bind(R.id.base_operation_data)
    LinearLayout baseOperationData;
    @Bind(R.id.app_operation_data)
    LinearLayout appOperationData;
    @Bind(R.id.online_operation_data)
    LinearLayout onlineOperationData;


    /**
     * Project id, read from preferences under the login uid followed by "PROJECT_ID", with "1" as
     * the default.
     */
    private String pid;
    /**
     * Request string built by clickSaveOperation: it starts as "&" and gains one
     * "data[tagId]=value&" pair per shown tag.
     */
    private String data = "&";

    private OperationBaseAdapter baseAdapter;
    private OperationAppAdapter appAdapter;
    private OperationOnlineAdapter onlineAdapter;

    private Bundle mBundle;
    /**
     * Tag ids chosen on the previous screen; they act as the filter applied to the catalogue in
     * the tag callback.
     */
    ArrayList<String> list = new ArrayList<String>();

    /**
     * Full per-category catalogue as last received from the server.
     */
    private List<OperationInfo> baseInfoList = new ArrayList<>();
    private List<OperationInfo> appInfoList = new ArrayList<>();
    private List<OperationInfo> onlineInfoList = new ArrayList<>();

    /**
     * Each of these lists holds only the last catalogue entry that matched in its category, and is
     * used afterwards to decide whether that section is shown.
     */
    private List<OperationInfo> baseInfoData = new ArrayList<>();
    private List<OperationInfo> appInfoData = new ArrayList<>();
    private List<OperationInfo> onlineInfoData = new ArrayList<>();


    /**
     * These are the lists the adapters were built over; they are changed only with clear and
     * addAll, so each adapter keeps seeing the same instance. Assigning a new list here would
     * leave the adapter showing the old one.
     */
    private List<OperationInfo> baseList = new ArrayList<>();
    private List<OperationInfo> appList = new ArrayList<>();
    private List<OperationInfo> onlineList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_operation_save);
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            list = mBundle.getStringArrayList("KEY_OPERATION_LIST");
        }
        pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + "PROJECT_ID", "1");
        // The recycler views used below are null until this bind has run.
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // The catalogue arrives later through onProjectOperationTagCallSuccess or
        // onProjectOperationTagCallFailed on this activity.
        ProjectInfoManager.newInstance().projectOperationTag(AccountManager.newInstance().getLoginUid(), pid, this);
        baseAdapter = new OperationBaseAdapter(this, baseList);
        appAdapter = new OperationAppAdapter(this, appList);
        onlineAdapter = new OperationOnlineAdapter(this, onlineList);

        // Each adapter is wrapped in the library's header/footer adapter before it is set on its
        // list.
        recyclerviewHolder.setAdapter(new RecyclerAdapterWithHF(baseAdapter));
        recyclerviewHolder.setLayoutManager(new FullyLinearLayoutManager(this));

        recyclerviewAdimin.setAdapter(new RecyclerAdapterWithHF(appAdapter));
        recyclerviewAdimin.setLayoutManager(new FullyLinearLayoutManager(this));


        recyclerviewMember.setAdapter(new RecyclerAdapterWithHF(onlineAdapter));
        recyclerviewMember.setLayoutManager(new FullyLinearLayoutManager(this));


    }

    @OnClick(R.id.btn_operation_save)
    public void clickSaveOperation() {
        // Collects the stored value of each selected tag as "data[tagId]=value&" pairs
        data = "&";
        for (int i = 0; i < baseList.size(); i++) {
            // The value for each tag is stored under the login uid followed by the tag id, and "1"
            // is used when nothing is stored. For example, shown tags 3 and 7 with "120" stored
            // only for 3 give "&data[3]=120&data[7]=1&". The local pid here shadows the field only
            // inside the loop.
            String pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + baseList.get(i).getTag_id(), "1");
            data = data + "data[" + baseList.get(i).getTag_id() + "]=" + pid + "&";
        }

        for (int i = 0; i < appList.size(); i++) {
            String pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + appList.get(i).getTag_id(), "1");
            data = data + "data[" + appList.get(i).getTag_id() + "]=" + pid + "&";
        }
        for (int i = 0; i < onlineList.size(); i++) {
            String pid = SharedPreferencesUtil.getStringByKey(this, AccountManager.newInstance().getLoginUid() + onlineList.get(i).getTag_id(), "1");
            data = data + "data[" + onlineList.get(i).getTag_id() + "]=" + pid + "&";
        }

        // Outside the loops, pid is the project-id field again. All values travel inside data, so
        // the separate value argument is "".
        ProjectInfoManager.newInstance().projectOperateUpdate(AccountManager.newInstance().getLoginUid(), pid, data, "", this);
    }

    @Override
    public void onProjectOperationUpdateCallSuccess(String errMsg) {
        showToast(this, errMsg);
        finish();
    }

    @Override
    public void onProjectOperationUpdateCallFailed(String errMsg) {
        showToast(this, errMsg);

    }

    @Override
    public void onProjectOperationTagCallSuccess(OperationTag operationTag) {
        // A category is replaced only when the response carries a non-empty list for it; a null or
        // empty category keeps whatever was received before.
        if (operationTag.getOperationBase() != null && !operationTag.getOperationBase().isEmpty()) {
            baseInfoList.clear();
            baseInfoList.addAll(operationTag.getOperationBase());
        }

        if (operationTag.getOperationApp() != null && !operationTag.getOperationApp().isEmpty()) {
            appInfoList.clear();
            appInfoList.addAll(operationTag.getOperationApp());
        }

        if (operationTag.getOperationOnline() != null && !operationTag.getOperationOnline().isEmpty()) {
            onlineInfoList.clear();
            onlineInfoList.addAll(operationTag.getOperationOnline());
        }

        baseList.clear();

        // Keeps the catalogue entries whose id equals one of the chosen ids, in catalogue order.
        // For example, catalogue [1, 2, 5] with chosen ["5", "1"] gives [1, 5]. A chosen id listed
        // twice adds its entry twice.
        for (OperationInfo operation : baseInfoList) {
            for (String s : list) {
                if (operation.getTag_id().equals(s)) {
                    baseInfoData.clear();
                    baseInfoData.add(operation);
                    baseList.addAll(baseInfoData);
                }
            }

        }

        appList.clear();

        for (OperationInfo operation : appInfoList) {
            for (String s : list) {
                if (operation.getTag_id().equals(s)) {
                    appInfoData.clear();
                    appInfoData.add(operation);
                    appList.addAll(appInfoData);
                }
            }

        }

        onlineList.clear();

        for (OperationInfo operation : onlineInfoList) {
            for (String s : list) {
                if (operation.getTag_id().equals(s)) {
                    onlineInfoData.clear();
                    onlineInfoData.add(operation);
                    onlineList.addAll(onlineInfoData);
                }
            }

        }

        // A section is shown once at least one of its tags has matched, and is hidden otherwise.
        if (baseInfoData != null && baseInfoData.size() != 0) {
            baseOperationData.setVisibility(View.VISIBLE);
        } else {
            baseOperationData.setVisibility(View.GONE);
        }

        if (appInfoData != null && appInfoData.size() != 0) {
            appOperationData.setVisibility(View.VISIBLE);
        } else {
            appOperationData.setVisibility(View.GONE);
        }

        if (onlineInfoData != null && onlineInfoData.size() != 0) {
            onlineOperationData.setVisibility(View.VISIBLE);
        } else {
            onlineOperationData.setVisibility(View.GONE);
        }

        // The lists were refilled in place above, so notifying the adapters is enough to redraw
        // all three sections.
        baseAdapter.notifyDataSetChanged();
        appAdapter.notifyDataSetChanged();
        onlineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onProjectOperationTagCallFailed(String errMsg) {
        showToast(this, errMsg);
    }
}
