package com.calnovio.android.activity;

import com.calnovio.android.base.BaseAppActivity;

/**
 * 申请支付界面
 */
public class ApplyVPaymentActivity extends BaseAppActivity {

}
