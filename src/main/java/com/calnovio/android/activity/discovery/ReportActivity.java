/*
 * First step of reporting a user. It loads the list of report reasons from EventManager into a
 * list view. Tapping a reason opens ReportReasonActivity with the reporter id, the reported id,
 * the report type and the reason's id and title, then closes this screen. Callers start it through
 * startActivity, which packs those values as string extras.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.event.ReportTypeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.modle.ReportTypeBean;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class ReportActivity extends BaseAppActivity implements RecyclerArrayAdapter.OnItemClickListener {

    EasyRecyclerView recyclerView;

    public static final String UID = "uid";
    public static final String OUID = "ouid";
    public static final String TYPE = "TYPE";
    private String uid;
    private String ouid;
    private String reportType;
    private ReportTypeAdapter mAdapter;

    /**
     * The int type is stored as a string, and that string is passed unchanged to the next screen.
     */
    public static void startActivity(Context context, String uid, String ouid, int type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(OUID, ouid);
        intent.putExtra(TYPE, String.valueOf(type));
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        initTitle();
        initRecyclerView();
        initData();
    }

    /**
     * Besides the toolbar, this reads the Intent extras, which onItemClick later forwards.
     */
    private void initTitle() {
        setupToolbar("举报", true);
        uid = getIntent().getStringExtra(UID);
        ouid = getIntent().getStringExtra(OUID);
        reportType = getIntent().getStringExtra(TYPE);
    }

    private void initRecyclerView() {
        mAdapter = new ReportTypeAdapter(this);
        // setAdapterWithProgress shows the list's progress view until data is added.
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemClickListener(this);
    }

    private void initData() {
        EventManager.newInstance().getReportTypeList(new IBaseRequestCallback<List<ReportTypeBean>>() {
            @Override
            public void onRequestSuccess(List<ReportTypeBean> reportTypeBeen) {
                // Clearing before adding means a repeated load replaces the rows rather than
                // appending duplicates.
                mAdapter.clear();
                mAdapter.addAll(reportTypeBeen);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int errorCode, String errorMessage) {
                // On error the list keeps whatever it already showed, and only the message is
                // toasted.
                showToast(errorMessage);
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the adapter's data list, so it follows the order in which the reasons
        // were returned.
        ReportTypeBean reportTypeBean = mAdapter.getAllData().get(position);
        ReportReasonActivity.startActivity(this, uid, ouid, reportType, reportTypeBean.reason_id, reportTypeBean
                .reason_title);
        finish();
    }

    @Override
    protected int getLayout() {
        return R.layout.activiry_report;
    }
}
