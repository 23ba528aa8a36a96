/*
 * Shows the first guide screen. On create it stops JPush delivery if push is running. A tap on the
 * layout view goes to LoginAndRegisterActivity and finishes this screen, so Back does not return
 * to it.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class GuideOneActivity extends BaseAppActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_one);
		if (!JPushInterface.isPushStopped(this)) {
			JPushInterface.stopPush(this);
		}
		findViewById(R.id.layout_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				gotoActivity(LoginAndRegisterActivity.class);
				finish();
			}
		});
	}

}
