/*
 * Scans QR codes and barcodes with the camera and sends each result down one of two paths. Started
 * with an "event_info" Event, it acts as a ticket check-in screen: each scan goes to checkTicket,
 * and an accepted ticket opens that event's sign-in list. Without an event, the scanned text is
 * passed to ScanResultActivity. Recognition stops on each hit and restarts when a ticket is
 * rejected or the check fails, and camera and recognition follow onStart and onStop. A RESULT_OK
 * from a screen started with REQUEST_CODE makes this screen finish with RESULT_OK as well.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.ICheckTicketCallback;
import com.calnovio.android.modle.Event;

public class ScanActivity extends BaseAppActivity implements QRCodeView.Delegate {
    public static final int REQUEST_CODE = 1000;
    private QRCodeView mQRCodeView;
    private Event mEvent;
    private boolean isScanEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEvent = (Event) getIntent().getSerializableExtra("event_info");
        // The mode is fixed at creation and selects both the layout and whether the sign-in menu
        // item is shown.
        isScanEvent = mEvent != null;
        if (isScanEvent) {
            setContentView(R.layout.activity_scan_with_event);
        } else {
            setContentView(R.layout.activity_scan);
        }
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("二维码/条码");
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        // Stops recognition so one code is not reported again while the result is handled.
        mQRCodeView.stopSpot();
        if (isScanEvent) {
            // The ticket check runs through a callback, which opens the sign-in list once the
            // ticket is accepted.
            checkTicket(result);
        } else {
            Intent intent = new Intent(ScanActivity.this, ScanResultActivity.class);
            intent.putExtra("result", result);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    private void checkTicket(String ticket) {
        EventManager.newInstance().checkTicket(
                mEvent.getUid(),
                mEvent.getEvent_id(),
                ticket,
                new ICheckTicketCallback() {

                    @Override
                    public void onCheckTicketSuccess(String data) {

                        // Only the exact string "1" counts as accepted; any other data quietly
                        // resumes scanning without a message.
                        if ("1".equals(data)) {
                            showToast(ScanActivity.this, "签到成功");
                            Intent intent = new Intent(ScanActivity.this, SignInEventListActivity.class);
                            intent.putExtra("event_id", mEvent.getEvent_id());
                            startActivityForResult(intent, REQUEST_CODE);
                            finish();
                        } else {
                            mQRCodeView.startSpot();
                        }
                    }

                    @Override
                    public void onCheckTicketSuccessFailed(String errMsg) {
                        // On failure the error is shown and scanning resumes so the next ticket
                        // can be read.
                        showToast(ScanActivity.this, errMsg);
                        mQRCodeView.startSpot();
                    }
                });
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mQRCodeView.startSpot();
        mQRCodeView.startCamera();    // 打开后置摄像头开始预览，但是并未开始识别
    }


    @Override
    protected void onStop() {
        // Recognition is stopped before the camera preview is closed, and onStart reopens both.
        mQRCodeView.stopSpot();
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();  // 销毁二维码扫描控件
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The vibration lasts 200 ms and marks a successful read.
        vibrator.vibrate(200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both RESULT_OK and REQUEST_CODE are required, so a result that was cancelled leaves the
        // scanner open.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(RESULT_OK);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sign-in item is added only in event mode, where mEvent is available to
        // onMenuItemClick.
        if (mEvent != null) {
            MenuItem item = menu.add("签到表");
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        // Any clicked item opens the sign-in list for mEvent and closes the scanner.
        Intent intent = new Intent(ScanActivity.this, SignInEventListActivity.class);
        intent.putExtra("event_id", mEvent.getEvent_id());
        startActivityForResult(intent, REQUEST_CODE);
        finish();
        return super.onMenuItemClick(item);
    }
}
