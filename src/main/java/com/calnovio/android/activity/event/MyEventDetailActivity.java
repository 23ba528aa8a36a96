/*
 * Shows the activity_my_event_detail layout; initEventAndData performs no setup.
 */
package com.calnovio.android.activity.event;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class MyEventDetailActivity extends BaseAppActivity {
  @Override
  protected int getLayout() {
    return R.layout.activity_my_event_detail;
  }

  @Override
  protected void initEventAndData() {

  }
}
