/*
 * Shows the my-event detail layout and nothing else; no data is loaded or bound here.
 */
package com.calnovio.android.activity;

import android.os.Bundle;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class MyEventDetailActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_event_detail);

    }
}
