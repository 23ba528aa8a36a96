/*
 * A general one-field text editor that is launched for result with a title, an initial text and a
 * length limit. "完成" returns the text under "newText", but only when it differs from the initial
 * text. A limit of 10 is treated as nickname editing: it installs no filter or counter and instead
 * checks the byte length on submit. Any other non-zero limit adds a LengthFilter and a live
 * counter, and 0 means no limit.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.util.KeyBoardUtil;

public class EditTextActivity extends BaseAppActivity {
  public static final String KEY_MAX_LENGTH = "max_length";
  public static final String KEY_TEXT = "text";
  public static final String KEY_TITLE_TEXT = "title_text";
  private EditText mEditText;
  private String mText;
  private int mMaxLength;
  private TextView mTvMaxLength;

  public static void startActivity(Activity activity, String titleText, String text, int maxLength,
      int requestCode) {
    Intent intent = new Intent(activity, EditTextActivity.class);
    intent.putExtra(KEY_TEXT, text);
    intent.putExtra(KEY_MAX_LENGTH, maxLength);
    intent.putExtra(KEY_TITLE_TEXT, titleText);
    activity.startActivityForResult(intent, requestCode);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_text);
    mEditText = (EditText) findViewById(R.id.et_edit_text);
    mTvMaxLength = (TextView) findViewById(R.id.tv_max_length);
    mText = getIntent().getStringExtra(KEY_TEXT);
    String titleText = getIntent().getStringExtra(KEY_TITLE_TEXT);
    if (TextUtils.isEmpty(titleText)) {
      titleText = "资料编辑";
    }
    setupToolbar(titleText, true);
    // When the extra is missing the limit is 0, so setMaxLength installs no filter and no counter.
    mMaxLength = getIntent().getIntExtra(KEY_MAX_LENGTH, 0);
    if (!TextUtils.isEmpty(mText)) {
      mEditText.setText(mText);
    }
    setMaxLength();
    KeyBoardUtil.openKeybord(mEditText, this);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    String newText = mEditText.getText().toString();
    // Empty text shows a toast and keeps the screen open.
    if (!TextUtils.isEmpty(newText)) {
      //如果是修改昵称,检查昵称长度是否合法
      if (isEditUserName() && !checkUserName()) {
        // A nickname that is too long stops here without finishing, so the user can shorten it.
        return false;
      }
      // Unchanged text finishes without calling setResult, so the caller receives Activity's
      // default RESULT_CANCELED.
      if (!newText.equals(mText)) {
        Intent intent = new Intent();
        intent.putExtra("newText", newText);
        setResult(Activity.RESULT_OK, intent);
      }
      finish();
    } else {
      showToast(this, "请输入编辑内容");
    }
    return super.onMenuItemClick(item);
  }

  private boolean isEditUserName() {
    // A limit of exactly 10 is what marks the screen as nickname editing.
    return mMaxLength == 10;
  }

  //设置最大长度或显示位数
  private void setMaxLength() {
    if (mMaxLength != 0 && !isEditUserName()) {//非昵称输入框
      mTvMaxLength.setVisibility(View.VISIBLE);
      // The counter shows the trimmed length, but the LengthFilter counts untrimmed characters.
      // For example, "ab " with a limit of 20 shows "2/20".
      mTvMaxLength.setText(mEditText.getText().toString().trim().length() + "/" + mMaxLength);
      InputFilter[] filters = {
              new InputFilter.LengthFilter(mMaxLength)
      };
      mEditText.setFilters(filters);
      mEditText.addTextChangedListener(new TextWatcherCallBack() {
        @Override public void afterTextChanged(Editable s) {
          mTvMaxLength.setText(
              mEditText.getText().toString().trim().length() + "/" + mMaxLength);
        }
      });
    }
  }

  //检查用户名长度
  private boolean checkUserName() {
    boolean isVaild = true;
    // getBytes() uses the platform default charset, which is UTF-8 on Android. Eleven Chinese
    // characters take 33 bytes and are rejected; fifteen Latin letters take 15 bytes and pass.
    byte[] buff = mEditText.getText().toString().trim().getBytes(); // 将编辑框中的内容转换成字节
    if (buff.length > 30) {// 10个字之内
      isVaild = false; //失败
      showToast(this, "用户名不能超过10个字符");
    }
    return isVaild;
  }

  @Override public void finish() {
    // Every call to finish(), including the one in onMenuItemClick, also closes the soft keyboard.
    super.finish();
    KeyBoardUtil.closeKeybord(mEditText, this);
  }
}
