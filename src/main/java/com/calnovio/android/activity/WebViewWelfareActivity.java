/*
 * Deprecated activity with no layout. Its static helper takes a context and a URL and does
 * nothing.
 */
package com.calnovio.android.activity;

import android.content.Context;

import com.calnovio.android.base.BaseAppActivity;

@Deprecated
public class WebViewWelfareActivity extends BaseAppActivity {

    public static void jumpWelfareActivity(Context context, String url) {
    }

}
