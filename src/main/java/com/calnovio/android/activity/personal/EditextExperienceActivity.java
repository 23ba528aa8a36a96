/*
 * Shows why a certification for one college entry failed review and lets the user resubmit it. The
 * entry id is read from the launching intent. That id is used to fetch the failure reasons from
 * UserInfoManager. It is also passed on to AbroadExperienceActivity when the re-check button is
 * tapped. A FinishActivityEvent of type ABROAD_EXP_ACTIVITY, delivered on the main thread, closes
 * this screen.
 */
package com.calnovio.android.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.UserInfoManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditextExperienceActivity extends BaseAppActivity implements View.OnClickListener {

    public static final String KEY_COLLEGE_ID = "KEY_COLLEGE_ID";

    private String id;
    private TextView mTvCheckFailedReason;

    @Override
    protected void initEventAndData() {
        setupToolbar("审核状态", true);

        // initView must run before initData because it fills id, which initData sends in the
        // request.
        initView();
        initData();
    }

    private void initView() {
        id = getIntent().getStringExtra(KEY_COLLEGE_ID);

        mTvCheckFailedReason = (TextView) findViewById(R.id.cerstat_checkfail_content);

        findViewById(R.id.cert_re_check).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cert_re_check:
                gotoActivity(AbroadExperienceActivity.class, buildData());
                break;
        }
    }

    private Bundle buildData() {
        Bundle bundle = new Bundle();
        // The next screen receives KEY_TYPE set to "1" along with the college id this screen was
        // opened with.
        bundle.putString("KEY_TYPE", "1");
        bundle.putString(KEY_COLLEGE_ID, id);
        return bundle;
    }

    private void initData() {
        showProgressDialog();

        UserInfoManager.newInstance().callCertDetail(id, new IBaseRequestCallback<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> data) {
                dismissProgressDialog();
                // Each reason is followed by a newline, so ["a", "b"] becomes "a\nb\n". A null or
                // empty list sets the text view to an empty string.
                String failReason = "";
                if (data != null && data.size() != 0)
                    for (String reason : data) {
                        failReason = failReason + reason + "\n";
                    }

                mTvCheckFailedReason.setText(failReason);
            }

            @Override
            public void onRequestError(int code, String msg) {
                // On error the dialog is closed and the server message is toasted, and the reason
                // text is left as the layout set it.
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certstat_experience;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Only ABROAD_EXP_ACTIVITY closes this screen; other event values are ignored.
        if (event.getFinishType() == FinishActivityEvent.ABROAD_EXP_ACTIVITY) {
            finish();
        }
    }
}
