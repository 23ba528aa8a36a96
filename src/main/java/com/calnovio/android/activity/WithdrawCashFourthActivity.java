/*
 * Last page of the withdrawal flow. Its button calls finish, and finish is overridden to set
 * RESULT_OK first. So every call to finish, including the default back press, reports success to
 * the page that started it.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 *
 * 提现成功后点击完成按钮，关闭所有申请提现页面
 *
 */
public class WithdrawCashFourthActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash_fourth);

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
        // 返回结果至上一页，并结束提现流程
        setResult(RESULT_OK);
        super.finish();
    }
}
