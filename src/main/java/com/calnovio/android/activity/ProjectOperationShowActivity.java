/*
 * Read-only operation-data screen. It sets the title, makes the back arrow close the screen, and
 * opens ProjectOperationReviseActivity when the bound row is tapped.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class ProjectOperationShowActivity extends BaseAppActivity {
    @Bind(R.id.rl_opration_auv)
    RelativeLayout rlOprationAuv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_operation_show);
        // Binding must happen before rlOprationAuv or its click handler can be used.
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }


    @OnClick(R.id.rl_opration_auv)
    public void clickOperationRevise() {
        // No extras are passed, so the next screen receives nothing about the current project from
        // here.
        gotoActivity(ProjectOperationReviseActivity.class);
    }
}
