/*
 * Lets the user type in a school and returns it to the caller as a School whose id is "0", with
 * the name field's text as its name. Tapping the toolbar's back icon also returns RESULT_OK, but
 * with SELECT_SCHOOL_BACK set to "BACK" instead of a school. Callers therefore have to check which
 * extra is present, not only the result code. An empty name keeps the screen open and shows a
 * toast.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.School;

/**
 * 输入自定义学校
 */
public class InputSchoolActivity extends BaseAppActivity {

    @BindView(R.id.scholl_en_name)
    EditText schollEnName;

    @BindView(R.id.scholl_cn_name)
    EditText schollCnName;

    @Override
    protected int getLayout() {
        return R.layout.activity_input_school;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("添加学校", true);
        // Replaces the toolbar's back action so that leaving still reports RESULT_OK, marked with
        // "BACK".
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("SELECT_SCHOOL_BACK", "BACK");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This single item is handled by onMenuItemClick, which does not check which item was
        // tapped.
        menu.add("添加").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only schollEnName's text becomes the school name.
        String name = schollEnName.getText().toString();
        if(!TextUtils.isEmpty(name)){
            Intent intent = new Intent();
            School school = new School();
            // A typed-in school always gets id "0".
            school.setSchool_id("0");
            school.setName(name);
            intent.putExtra("SELECT_SCHOOL", school);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            showToast("学校不能为空");
        }
        return super.onMenuItemClick(item);
    }
}
