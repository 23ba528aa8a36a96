package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * Screen titled like the other operation-data screens. The back arrow only finishes it, without
 * setting a result.
 */
public class ProjectOperationReviseActivity extends BaseAppActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_operation_revise);
        ButterKnife.bind(this);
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
