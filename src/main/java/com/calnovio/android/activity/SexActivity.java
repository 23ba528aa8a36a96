/*
 * Lets the user pick one of two sex options and hands the choice back to the calling screen.
 * onCreate reads the incoming "sex" extra, checks the matching box and sends clicks from both
 * rows, both check boxes and both labelled boxes to onClick, which keeps one of the two main boxes
 * checked and records the code in sex. The single toolbar menu item returns sex as the
 * "SELECT_SEX" extra with RESULT_OK and closes the screen.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class SexActivity extends BaseAppActivity implements View.OnClickListener {
    @Bind(R.id.mine_layout_man)
    RelativeLayout mMineLayoutMan;
    @Bind(R.id.mine_check_man)
    CheckBox mMineCheckMan;
    @Bind(R.id.mine_layout_woman)
    RelativeLayout mMineLayoutWoman;
    @Bind(R.id.mine_check_woman)
    CheckBox mMineCheckWoman;
    @Bind(R.id.tv_check_man)
    CheckBox mTvCheckMan;
    @Bind(R.id.tv_check_woman)
    CheckBox mTvCheckWoman;
    /**
     * Current choice as a code, "1" for man and "2" for woman; it is what the menu item sends
     * back.
     */
    private String sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex);
        // Binding must come after setContentView so the views exist, and before any of the m
        // fields is used below.
        ButterKnife.bind(this);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);//更改icon
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        sex = getIntent().getStringExtra("sex");

        //监听
        mMineLayoutMan.setOnClickListener(this);
        mMineLayoutWoman.setOnClickListener(this);
        mMineCheckMan.setOnClickListener(this);
        mMineCheckWoman.setOnClickListener(this);
        mTvCheckMan.setOnClickListener(this);
        mTvCheckWoman.setOnClickListener(this);

        // An empty or missing extra defaults to "1" with the man box checked. A value other than
        // "1" or "2", for example "3", checks neither box and leaves sex as "3", which is returned
        // as-is if the user confirms without tapping.
        if (!TextUtils.isEmpty(sex)) {
            if (sex.equals("1")) {// 男
                mMineCheckMan.setChecked(true);
                sex = "1";
            } else if (sex.equals("2")) {// 女
                mMineCheckWoman.setChecked(true);
                sex = "2";
            }
        } else {
            mMineCheckMan.setChecked(true);
            sex = "1";
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //create menu
        MenuItem menuItem = menu.add("完成");

        //设置 menu显示的模式
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        // Only one item is added and it has no id, so any menu click reaches onMenuItemClick.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_SEX", sex);
        setResult(RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);
    }

    @Override
    public void onClick(View v) {
        // Each option has three clickable views that fall through to one branch. A click toggles a
        // check box before this runs, so both main boxes are set explicitly; tapping an already
        // checked box therefore leaves it checked.
        switch (v.getId()) {
            case R.id.mine_layout_man://布局框
            case R.id.mine_check_man://校验框
            case R.id.tv_check_man://校验框
                mMineCheckMan.setChecked(true);
                mMineCheckWoman.setChecked(false);
                sex = "1";// 男
                break;
            case R.id.mine_layout_woman:
            case R.id.mine_check_woman:
            case R.id.tv_check_woman:
                mMineCheckMan.setChecked(false);
                mMineCheckWoman.setChecked(true);
                sex = "2";// 女
                break;
            default:
                break;
        }
    }
}
