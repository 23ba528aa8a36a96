/*
 * Lets the user pick one of three work states by tapping rows. Each tap checks its own box,
 * unchecks the other two, and stores the matching text in workState. The menu action returns that
 * text as the "SELECT_WORK" extra with RESULT_OK. If no row was tapped, the extra carries null.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class SelectWorkActivity extends BaseAppActivity implements View.OnClickListener{

    RelativeLayout mMineAtSchool;
    CheckBox mMineCheckSchool;
    RelativeLayout mMineLeaveOffice;
    CheckBox mMineCheckOffice;
    RelativeLayout mMineAtOffice;
    CheckBox mMineCheckAtOffice;

    private String workState;
    @Override
    protected void initEventAndData() {

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        // The back arrow finishes without setting a result.
        mToolbar.setNavigationOnClickListener(view -> finish());
        mMineAtSchool.setOnClickListener(this);
        mMineLeaveOffice.setOnClickListener(this);
        mMineAtOffice.setOnClickListener(this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This is the only item added; onMenuItemClick does not inspect which item was tapped.
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_WORK", workState);
        setResult(RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);
    }

    @Override
    public void onClick(View view) {

        // The boxes are set by hand so exactly one stays checked after a tap; ids not listed here
        // are ignored.
        switch (view.getId()){
            case R.id.mine_at_school:
                mMineCheckSchool.setChecked(true);
                mMineCheckOffice.setChecked(false);
                mMineCheckAtOffice.setChecked(false);
                workState = "在校";
                break;
            case R.id.mine_leave_office:
                mMineCheckSchool.setChecked(false);
                mMineCheckOffice.setChecked(true);
                mMineCheckAtOffice.setChecked(false);
                workState = "离职";
                break;
            case R.id.mine_at_office:
                mMineCheckSchool.setChecked(false);
                mMineCheckOffice.setChecked(false);
                mMineCheckAtOffice.setChecked(true);
                workState = "在职";
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_select_work;
    }
}
