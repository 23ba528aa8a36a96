/*
 * Multi-line variant of the text editor, with no length limit: it prefills the passed text and
 * returns nonempty changed text as the "newText" extra when 完成 is tapped. When the title is 联系电话
 * it switches the field to numeric input. Empty input is refused with a toast, and unchanged text
 * closes the page without setting a result.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 编辑文本页面
 */
public class EditTextHightActivity extends BaseAppActivity {

	private EditText mEditText;
	private String mText;
	public static final String KEY_TEXT = "text";
	public static final String KEY_TITLE_TEXT = "title_text";
	public static  void startActivity(Activity activity,String title,String text,int code){
		Intent intent = new Intent(activity,EditTextHightActivity.class);
		intent.putExtra(KEY_TEXT,text);
		intent.putExtra(KEY_TITLE_TEXT,title);
		activity.startActivityForResult(intent,code);
	}

	@Override protected void initEventAndData() {
		mEditText = (EditText) findViewById(R.id.et_edit_text);

		mText = getIntent().getStringExtra(KEY_TEXT);
		String titleText = getIntent().getStringExtra(KEY_TITLE_TEXT);
		setupToolbar(TextUtils.isEmpty(titleText) ? "资料编辑":titleText,true);
		if("联系电话".equals(titleText)){
			// Numeric input brings up a number keyboard and accepts digits only, which suits the
			// contact-phone field.
			mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
		}
		if (!TextUtils.isEmpty(mText)) {
			mEditText.setText(mText);
		}
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onMenuItemClick(MenuItem item) {
		String text = mEditText.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			// Setting the result only when the text differs leaves the caller with RESULT_CANCELED
			// for an unchanged edit.
			if (!text.equals(mText)) {
				Intent intent = new Intent();
				intent.putExtra("newText", text);
				setResult(RESULT_OK, intent);
			}
			finish();
		} else {
			showToast("请输入编辑内容");
		}
		return super.onMenuItemClick(item);
	}


	@Override
	protected int getLayout() {
		return R.layout.activity_hight_edit;
	}
}
