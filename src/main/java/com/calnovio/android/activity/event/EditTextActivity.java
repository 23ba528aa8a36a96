/*
 * Single-line text editor launched for a result: the caller passes a title, the starting text and
 * a maximum length, and the page returns the edited text as the "newText" extra. Existing text is
 * prefilled with the caret at its end, except for the placeholder 活动标题, which appears only as a
 * hint. A nonzero limit other than 10 adds a length filter and a live counter. A limit of exactly
 * 10 marks a user-name edit, which is instead checked by byte count when 完成 is tapped. Empty input
 * is refused with a toast, and the keyboard opens on entry and closes on finish.
 */
package com.calnovio.android.activity.event;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.util.KeyBoardUtil;

/**
 * 编辑文本页面
 */
public class EditTextActivity extends BaseAppActivity {

	private EditText mEditText;
	private String mText;
	public static final String KEY_TEXT = "text";
	public static final String KEY_MAX_LENGTH = "max_length";
	public static final String KEY_TITLE_TEXT = "title_text";
	private int mMaxLength;
	private TextView mTvMaxLength;

	/**
	 * @param activity 跳转EditTextActivity
	 * @param title 标题名称
	 * @param text 默认输入信息
	 * @param number 输入限制
	 * @param code 回参code
	 */
	public static  void startActivity(Activity activity,String title,String text,int number,int code){
		Intent intent = new Intent(activity,EditTextActivity.class);
		intent.putExtra(KEY_TEXT,text);
		intent.putExtra(KEY_MAX_LENGTH,number);
		intent.putExtra(KEY_TITLE_TEXT,title);
		activity.startActivityForResult(intent,code);
	}

	@Override protected void initEventAndData() {
		mEditText = (EditText) findViewById(R.id.et_edit_text);
		mTvMaxLength = (TextView) findViewById(R.id.tv_max_length);

		mText = getIntent().getStringExtra(KEY_TEXT);
		String titleText = getIntent().getStringExtra(KEY_TITLE_TEXT);
		setupToolbar(TextUtils.isEmpty(titleText) ? "资料编辑":titleText,true);
		// A missing extra defaults to 0, which setMaxLength treats as no limit.
		mMaxLength = getIntent().getIntExtra(KEY_MAX_LENGTH , 0);
		if(!TextUtils.isEmpty(mText)){
			// The placeholder title is shown as a hint rather than as text, so the user does not
			// have to delete it before typing.
			if("活动标题".equals(mText)){
				mEditText.setHint("请输入您的活动标题");
				mEditText.setHintTextColor(getResources().getColor(R.color.dialog_content));
			}else{
				mEditText.setText(mText);
				mEditText.setSelection(mText.length());
			}
		}else{
			if("活动标题".equals(titleText)){
				mEditText.setHint("请输入您的活动标题");
				mEditText.setHintTextColor(getResources().getColor(R.color.dialog_content));
			}
		}
		setMaxLength();
		KeyBoardUtil.openKeybord(mEditText,this);
		// Returning true for an Enter key event consumes it, so the field's default handling does
		// not run for that key.
		mEditText.setOnEditorActionListener((v, actionId, event) -> (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
	}

	@Override public boolean onCreateOptionsMenu(Menu menu) {
		menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override public boolean onMenuItemClick(MenuItem item) {
		String text = mEditText.getText().toString();
		if (!TextUtils.isEmpty(text)) {
			// For a user-name edit an over-long name keeps the page open, and nothing is returned.
			if (isEditUserName() && !checkUserName()) return false;
			// Unchanged text finishes without calling setResult, so the caller gets
			// RESULT_CANCELED and no extra.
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

	private boolean isEditUserName(){
		// A limit of exactly 10 stands for user-name editing, which skips the filter and counter
		// and uses checkUserName instead.
		return mMaxLength == 10;
	}

	/**
	 * 设置输入框最大输入字数
	 */
	private void setMaxLength(){
		if(mMaxLength!=0 && !isEditUserName()){
			mTvMaxLength.setVisibility(View.VISIBLE);
			// The counter counts trimmed text while the filter counts every character, so "ab "
			// with a limit of 20 shows 2/20.
			mTvMaxLength.setText(mEditText.getText().toString().trim().length()+"/"+mMaxLength);
			InputFilter filter[]  ={new InputFilter.LengthFilter(mMaxLength)};
			mEditText.setFilters(filter);
			mEditText.addTextChangedListener(new TextWatcherCallBack(){
				@Override
				public void afterTextChanged(Editable s) {
					mTvMaxLength.setText(mEditText.getText().toString().trim().length()+"/"+mMaxLength);
				}
			});
		}
	}

	/**
	 * 检查用户名长度，字节数不能超过30
	 */
	private boolean checkUserName(){
		// Bytes are counted in the default charset, which is UTF-8 on Android, so ten three-byte
		// characters reach the 30-byte limit exactly.
		int length = mEditText.getText().toString().trim().getBytes().length;
		if(length > 30){
			showToast("用户名不能超过10个字符");
			return false;
		}
		return true;
	}

	@Override
	public void finish() {
		super.finish();
		// The keyboard is closed here so that every exit path, including a successful 完成, hides
		// it.
		KeyBoardUtil.closeKeybord(mEditText,this);
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_edit_text;
	}
}
