/*
 * Activity subclass whose layout hook returns 0 and whose setup hook does nothing.
 */
package com.calnovio.android.activity.event;

import com.calnovio.android.base.BaseAppActivity;

public class ApplyVPaymentActivity extends BaseAppActivity {
    @Override
    protected int getLayout() {
        return 0;
    }

    @Override
    protected void initEventAndData() {

    }
}
