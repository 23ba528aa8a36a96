/*
 * Shows eight report reasons for a target and hands the chosen one on to ReportReasonActivity.
 * startActivity packs uid, ouid and the numeric type into the intent. onCreate reads them back
 * into fields and registers the activity as click listener on each reason view. onClick turns the
 * tapped view into a reason code from "1" to "8" and forwards it together with the stored fields.
 * The chooser finishes itself after forwarding, so it does not stay on the back stack.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class ReportActivity extends BaseAppActivity implements View.OnClickListener {
    public static final String UID ="uid";
    public static final String OUID = "ouid";
    /**
     * Intent keys; they must match the reads in onCreate, and they differ from the keys
     * ReportReasonActivity uses for the same values.
     */
    public static final String TYPE = "TYPE";
    private String uid;
    private String ouid;
    private String reportType;

    /**
     * The type goes in as a string, e.g. 2 becomes "2", because onCreate reads it with
     * getStringExtra, which returns null for an int extra.
     */
    public static void startActivity(Context context,String uid,String ouid,int reportType){
        Intent intent = new Intent(context,ReportActivity.class);
        intent.putExtra(UID,uid);
        intent.putExtra(OUID,ouid);
        intent.putExtra(TYPE,String.valueOf(reportType));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiry_report);
        setupToolbar("举报",true);
        // Missing extras come back as null and are passed on unchanged.
        uid = getIntent().getStringExtra(UID);
        ouid = getIntent().getStringExtra(OUID);
        reportType = getIntent().getStringExtra(TYPE);
        findViewById(R.id.report_identity_fraud).setOnClickListener(this);
        findViewById(R.id.report_illegal_ads).setOnClickListener(this);
        findViewById(R.id.report_sexy).setOnClickListener(this);
        findViewById(R.id.report_fake).setOnClickListener(this);
        findViewById(R.id.report_horrible).setOnClickListener(this);
        findViewById(R.id.report_abuse_others).setOnClickListener(this);
        findViewById(R.id.report_thief).setOnClickListener(this);
        findViewById(R.id.report_other).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Each case forwards the same fields and differs only in the reason code, which is
        // numbered in the order the listeners are registered above.
        switch (v.getId()) {
            case R.id.report_identity_fraud:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "1");
                finish();
                break;
            case R.id.report_illegal_ads:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "2");
                finish();
                break;
            case R.id.report_sexy:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "3");
                finish();
                break;
            case R.id.report_fake:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "4");
                finish();
                break;
            case R.id.report_horrible:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "5");
                finish();
                break;
            case R.id.report_abuse_others:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "6");
                finish();
                break;
            case R.id.report_thief:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "7");
                finish();
                break;
            case R.id.report_other:
                ReportReasonActivity.startActivity(ReportActivity.this, uid, ouid, reportType, "8");
                finish();
                break;
        }
    }
}
