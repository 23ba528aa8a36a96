/*
 * Lets the user type a major name and returns it to the caller as the "KEY_MAJOR_NAME" extra with
 * RESULT_OK. The toolbar's add item submits, and an empty field shows a toast and keeps the screen
 * open. The keyboard is closed whenever the screen finishes.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.util.KeyBoardUtil;

public class InputMajorActivity extends BaseAppActivity {

    @BindView(R.id.scholl_en_name)
    EditText schollEnName;

    @Override protected void initEventAndData() {
        setupToolbar();
        setupToolbar("添加专业", true);
    }

    @Override protected int getLayout() {
        return R.layout.activity_input_major;
    }



    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("添加").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onMenuItemClick(MenuItem item) {
        String  majorName = schollEnName.getText().toString();
        // Only an empty string is refused; the text is not trimmed, so a name made of spaces is
        // returned as it is.
        if (!TextUtils.isEmpty(majorName)){
            Intent intent = new Intent();
            intent.putExtra("KEY_MAJOR_NAME",majorName);
            setResult(RESULT_OK, intent);
            finish();
        }else {
            showToast("专业不能为空");
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Every path that calls finish, including a successful submit, hides the keyboard first.
     */
    @Override public void finish() {
        KeyBoardUtil.closeKeybord(schollEnName, this);
        super.finish();
    }

}
