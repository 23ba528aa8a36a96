/*
 * Read-only page for project operation data. It has a back arrow that closes it and a revise row
 * that opens ProjectOperationReviseActivity.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 展示页面，项目运营数据
 */

public class ProjectOperationShowActivity extends BaseAppActivity {


	@BindView(R.id.rl_opration_auv) RelativeLayout rlOprationAuv;   //修订按钮
	
	@Override
	protected int getLayout() {
		return R.layout.activity_project_operation_show;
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
	
	/**
	 * gotoActivity starts the revise page without passing any extras.
	 */
	@OnClick(R.id.rl_opration_auv)
	public void clickOperationRevise(){ //修订
		gotoActivity(ProjectOperationReviseActivity.class);
	}
}
