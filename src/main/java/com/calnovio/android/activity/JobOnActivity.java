/*
 * Lets the user choose between two employment states, 在职 and 待业, and returns the choice to the
 * calling screen. Each state has a row, a check box and a label. initEventAndData preselects a
 * state from the "job" intent extra. onClick keeps the two main boxes mutually exclusive and
 * updates job. The menu item 完成 ends the screen and returns job under "SELECT_JOB" with RESULT_OK.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class JobOnActivity extends BaseAppActivity implements View.OnClickListener {

    @BindView(R.id.mine_layout_job) RelativeLayout mMineLayoutJob;
    @BindView(R.id.mine_check_job) CheckBox mMineCheckJob;
    @BindView(R.id.mine_layout_wait) RelativeLayout mMineLayoutWait;
    @BindView(R.id.mine_check_wait) CheckBox mMineCheckWait;
    @BindView(R.id.tv_check_job) CheckBox mTvCheckJob;
    @BindView(R.id.tv_check_wait) CheckBox mTvCheckWait;

    /**
     * The value returned on finish. It is 在职 or 待业 once the user taps, or any other non-empty text
     * that came in through the extra.
     */
    private String job;

    @Override
    protected int getLayout() {
        return R.layout.activity_on_job;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("在职情况", true);

        job = getIntent().getStringExtra("job");
        // All six views share one listener, so tapping the row, the box or the label for a state
        // has the same effect.
        mMineLayoutJob.setOnClickListener(this);
        mMineLayoutWait.setOnClickListener(this);
        mMineCheckJob.setOnClickListener(this);
        mMineCheckWait.setOnClickListener(this);
        mTvCheckJob.setOnClickListener(this);
        mTvCheckWait.setOnClickListener(this);

        // Worked cases: a null or empty extra ticks the 在职 box and sets job to 在职, and an extra of
        // 待业 ticks the wait box. Any other text ticks neither box, and job keeps that text until
        // the user taps.
        if (!TextUtils.isEmpty(job)) {
            if (job.equals("在职")) {
                mMineCheckJob.setChecked(true);
                job = "在职";
            } else if (job.equals("待业")) {
                mMineCheckWait.setChecked(true);
                job = "待业";
            }
        } else {
            mMineCheckJob.setChecked(true);
            job = "在职";
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any menu item returns the current job, so the caller gets the preselected value even if
     * nothing was tapped.
     */
    @Override public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent();
        intent.putExtra("SELECT_JOB", job);
        setResult(Activity.RESULT_OK, intent);
        finish();
        return super.onMenuItemClick(item);
    }

    /**
     * Both boxes are set explicitly on every tap. A direct tap on an already checked box first
     * toggles it off, and these calls check it again, so one box always stays on.
     */
    @SuppressWarnings("ConstantConditions") @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_layout_job:
            case R.id.mine_check_job:
            case R.id.tv_check_job:
                mMineCheckJob.setChecked(true);
                mMineCheckWait.setChecked(false);
                job = "在职";
                break;
            case R.id.mine_layout_wait:
            case R.id.mine_check_wait:
            case R.id.tv_check_wait:
                mMineCheckJob.setChecked(false);
                mMineCheckWait.setChecked(true);
                job = "待业";
                break;
        }
    }
}
