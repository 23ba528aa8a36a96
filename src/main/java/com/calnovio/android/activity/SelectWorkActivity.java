/*
 * Lets the user choose one of three work states and returns the choice to the caller. Tapping a
 * row checks its check box, unchecks the other two and records a fixed label in workState.
 * Clicking a toolbar menu item puts that label in the result intent under SELECT_WORK and closes
 * the screen; the navigation icon closes it without a result.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class SelectWorkActivity extends BaseAppActivity implements View.OnClickListener {
    @Bind(R.id.mine_at_school)
    RelativeLayout mMineAtSchool;
    @Bind(R.id.mine_check_school)
    CheckBox mMineCheckSchool;
    @Bind(R.id.mine_leave_office)
    RelativeLayout mMineLeaveOffice;
    @Bind(R.id.mine_check_office)
    CheckBox mMineCheckOffice;
    @Bind(R.id.mine_at_office)
    RelativeLayout mMineAtOffice;
    @Bind(R.id.mine_check_atoffice)
    CheckBox mMineCheckAtOffice;
    /**
     * This is null until a row is tapped, so confirming without making a choice returns a null
     * SELECT_WORK extra.
     */
    private String workState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_work);
        ButterKnife.bind(this);
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This leaves without calling setResult, so the caller gets Android's default
                // canceled result.
                finish();
            }
        });
        // Only the rows get listeners. The check boxes change state only through onClick, which
        // leaves exactly one of them checked after any row tap.
        mMineAtSchool.setOnClickListener(this);
        mMineLeaveOffice.setOnClickListener(this);
        mMineAtOffice.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The result is set before finish so that it reaches the activity that started this one
        // for a result. workState is whatever the last row tap stored.
        Intent data = new Intent();
        data.putExtra("SELECT_WORK", workState);
        setResult(RESULT_OK, data);
        finish();
        return super.onMenuItemClick(item);
    }

    @Override
    public void onClick(View v) {
        // Each case sets the three check boxes so that only the tapped row's box is checked, then
        // stores that row's label. Ids other than the three rows change nothing.
        switch (v.getId()) {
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

}
