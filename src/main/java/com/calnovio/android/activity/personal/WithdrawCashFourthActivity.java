/*
 * Last withdrawal screen: its button closes it, and finish is overridden so every path through
 * finish() reports RESULT_OK to the previous step.
 */
package com.calnovio.android.activity.personal;

import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class WithdrawCashFourthActivity extends BaseAppActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_withdraw_cash_fourth;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("申请提现");
        findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
