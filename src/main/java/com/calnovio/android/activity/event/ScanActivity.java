/*
 * QR-code scanner that runs in one of two modes, chosen by whether an Event arrives in the
 * "event_info" extra. In event mode each scan opens check-in for that event, and the menu offers
 * the sign-in list. Otherwise each scan opens ScanResultActivity. The camera is started in
 * onStart, stopped in onStop and released in onDestroy. A RESULT_OK from a child launched with
 * REQUEST_CODE makes this screen finish with RESULT_OK as well.
 */
package com.calnovio.android.activity.event;

import android.content.Intent;
import android.os.Vibrator;
import android.view.Menu;
import android.view.MenuItem;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.modle.Event;

/**
 * 扫描Activity
 */
public class ScanActivity extends BaseAppActivity implements QRCodeView.Delegate {

    private QRCodeView mQRCodeView;
    /**
     * Shared by both child launches, so onActivityResult cannot tell the result screen from the
     * sign-in list.
     */
    public static final int REQUEST_CODE = 1000;
    private boolean isScanEvent;
    private Event mEvent;


    @Override
    protected int getLayout() {
        // The mode is decided here because the layout itself differs between the two modes.
        mEvent = (Event) getIntent().getSerializableExtra("event_info");
        isScanEvent = mEvent != null;
        return isScanEvent ? R.layout.activity_scan_with_event : R.layout.activity_scan;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("二维码");
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        mQRCodeView.startSpot();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();
        if (isScanEvent) {
            // This screen stays open in event mode, so several attendees can be scanned one after
            // another.
            CheckInEventActivity.startCheckInEventAc(this, mEvent.getEvent_id(), result);
        } else {
            Intent intent = new Intent(this, ScanResultActivity.class);
            intent.putExtra("result", result);
            startActivityForResult(intent, REQUEST_CODE);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts the scan and the camera each time the activity becomes visible again after onStop
        // released the camera.
        mQRCodeView.startSpot();
        mQRCodeView.startCamera();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration confirms that a code was read.
        vibrator.vibrate(200);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The sign-in list item exists only in event mode, which is why onMenuItemClick can read
        // mEvent without a null check.
        if (mEvent != null) {
            MenuItem menuItem = menu.add("签到表");
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent = new Intent(this, SignInEventListActivity.class);
        intent.putExtra("event_id", mEvent.getEvent_id());
        startActivityForResult(intent, REQUEST_CODE);
        return super.onMenuItemClick(item);
    }
}
