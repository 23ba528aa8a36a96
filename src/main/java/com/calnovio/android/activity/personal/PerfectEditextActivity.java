/*
 * Single-field edit screen: it reads "title" and "perfect" from the starting intent, shows the
 * title (with a default when it is empty) and prefills the text box. The "完成" menu item returns
 * the text under "SELECT_PERFECT" with RESULT_OK and finishes; empty text shows a toast and keeps
 * the screen open.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class PerfectEditextActivity extends BaseAppActivity {


	/**
	 * Assigned by PerfectEditextActivity_ViewBinding, so it is package-private.
	 */
	EditText perfectContent;
	private String title;
	private String perfect;
	
	@Override
	protected int getLayout() {
		return R.layout.activity_perfect_editext;
	}

	@Override
	protected void initEventAndData() {
		setupToolbar();
		setupToolbar("", true);
		title=getIntent().getStringExtra("title");
		perfect=getIntent().getStringExtra("perfect");
		if(!TextUtils.isEmpty(title)){
			mTitleTextView.setText(title);
		}else{
			mTitleTextView.setText("完善资料");
		}
		if(!TextUtils.isEmpty(perfect)){
			perfectContent.setText(perfect);
		}else{
			perfectContent.setText("");
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// The check does not trim, so text of only spaces is accepted and returned.
		if(!TextUtils.isEmpty(perfectContent.getText().toString())){
			Intent intent=new Intent();
			intent.putExtra("SELECT_PERFECT", perfectContent.getText().toString());
			setResult(RESULT_OK, intent);
			finish();
		}else{
			showToast("内容不能为空");
		}
		return super.onMenuItemClick(item);
	}
}
