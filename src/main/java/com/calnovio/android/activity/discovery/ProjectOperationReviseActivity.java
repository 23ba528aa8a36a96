/*
 * Shows the operation-data revise screen: getLayout supplies its layout resource, and
 * initEventAndData sets up the toolbar with its title and a back icon that finishes the activity.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class ProjectOperationReviseActivity extends BaseAppActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_project_operation_revise;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("运营数据");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
