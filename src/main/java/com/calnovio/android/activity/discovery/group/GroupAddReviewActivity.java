/*
 * Confirmation screen shown after a group application. It sets the toolbar title and a fixed
 * message about the review period, and both the toolbar's back arrow and the bound button close
 * it.
 */
package com.calnovio.android.activity.discovery.group;

import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * 小组申请后，提醒用户 审核时间
 */
public class GroupAddReviewActivity extends BaseAppActivity {

    TextView mTxtAddReview;

    @Override
    protected void initEventAndData() {
        initToolbar();
    }

    private void initToolbar() {
        setupToolbar("申请小组", true);
        mTxtAddReview.setText("小组审核需要3-5个工作日\n如需申请成为官方小组，请与客服联系");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> GroupAddReviewActivity.this.finish());
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_add_review;
    }

    /**
     * Any bound click, whichever view it comes from, only closes the screen.
     */
    public void doClick(View view) {
        finish();
    }
}
