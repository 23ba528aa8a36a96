/*
 * Sends a scanned QR string, along with the stored access token, to EventManager and shows the
 * outcome. On success the progress dialog closes and the screen stays. On failure a toast appears
 * and the screen finishes without a result. Any other way out returns RESULT_OK, which makes
 * ScanActivity finish too.
 */
package com.calnovio.android.activity.event;

import android.view.KeyEvent;
import android.view.View;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.CancelOrderCallback;

/**
 * 二维码扫描结果Activity
 */
public class ScanResultActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_result;
    }

    @Override
    protected void initEventAndData() {
        findViewById(R.id.btn_edit_event).setOnClickListener(this);
        // When no token is stored, the "" default is passed through unchanged.
        String token = SharedPreferencesUtil.getStringByKey(this, "access_token", "");
        qRCodeRequest(getIntent().getStringExtra("result"), token);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("扫描结果");
        mToolbar.setNavigationOnClickListener(view -> finishWithResult());
    }

    private void qRCodeRequest(final String qrCode, String token) {
        showProgressDialog();
        EventManager.newInstance().qRCodeRequest(qrCode
                , token, new CancelOrderCallback() {
                    @Override
                    public void onCancelOrderSuccess(String message) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onCancelOrderFailed(String errorStr) {
                        dismissProgressDialog();
                        showToast("二维码错误");
                        // No setResult is called before this finish, so the caller receives
                        // Android's default RESULT_CANCELED and the scanner stays open.
                        finish();
                    }
                });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_edit_event:
                finishWithResult();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, ends the screen with RESULT_OK; the super call still
        // runs afterwards.
        finishWithResult();
        return super.onKeyDown(keyCode, event);
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

}
