/*
 * Shows the about screen, with a back button that closes it and a phone entry that places a call
 * to a fixed number. The call starts only if CALL_PHONE is already granted; otherwise the tap has
 * no effect.
 */
package com.calnovio.android.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

public class AboutActivity extends BaseAppActivity {
    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("关于我们");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        findViewById(R.id.about_phone).setOnClickListener(view -> {
            // ACTION_CALL places the call directly instead of opening the dialer, which is why the
            // CALL_PHONE check is required.
            Intent intent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + "075500000000"));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                    == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }

        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }
}
