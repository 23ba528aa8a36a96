/*
 * Shows the result screen for a scanned code. onCreate sends the "result" text and the stored
 * "access_token" to EventManager.qRCodeRequest, and only a failure is reported, as a toast.
 * Leaving through the toolbar back icon, the btn_edit_event button or any key press sets
 * RESULT_OK, which also makes ScanActivity finish.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.CancelOrderCallback;

/**
 * 二维码识别结果
 */
public class ScanResultActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        findViewById(R.id.btn_edit_event).setOnClickListener(this);

        // An empty string is sent when no token is stored.
        String access_token = SharedPreferencesUtil.getStringByKey(this, "access_token", "");
        String qrCode = getIntent().getStringExtra("result");

        // 跳转二维码请求数据
        qRCodeRequest(qrCode, access_token);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("扫描结果");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
    }

    private void qRCodeRequest(String qrCode, String accessToken){
        EventManager.newInstance().qRCodeRequest(qrCode, accessToken, new CancelOrderCallback() {
            @Override
            public void onCancelOrderSuccess(String data) {
            }

            @Override
            public void onCancelOrderFailed(String errMsg) {
                Toast.makeText(ScanResultActivity.this, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit_event:
                finishWithResult();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key, not just back, closes the screen with RESULT_OK, and the event is still passed
        // to the superclass.
        finishWithResult();
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }
}
