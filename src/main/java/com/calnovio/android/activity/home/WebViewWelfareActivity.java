/*
 * Deprecated activity left as an empty shell: jumpWelfareActivity ignores its arguments and starts
 * nothing, getLayout returns 0, and initEventAndData does nothing.
 */
package com.calnovio.android.activity.home;

import android.content.Context;

import com.calnovio.android.base.BaseAppActivity;

@Deprecated
public class WebViewWelfareActivity extends BaseAppActivity {
  public static void jumpWelfareActivity(Context context, String str) {
  }

  @Override
  protected int getLayout() {
    return 0;
  }

  @Override
  protected void initEventAndData() {

  }
}
