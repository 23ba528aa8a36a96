/*
 * Shows the signed-in user's certification status as exactly one of four panels: not certified,
 * under review, review failed or certified. Every onResume asks AccountManager for the
 * certification type with the fixed arguments 4 and 1, and the type callback picks the panel from
 * the returned stat. For stat 0 it also requests the review messages, and their callback fills the
 * failure text. The user is read once in onCreate to fill both avatar views. EventBus registration
 * spans onCreate to onDestroy, so a FinishActivityEvent can close the screen.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICertVMessageCallback;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证状态页
 */

public class CertApplyStatActivity extends BaseAppActivity {
    private LinearLayout certstatCheckfail;
    private TextView cerstatCheckfailContent;
    private Button certNowCheck;
    private Button certReCheck;
    private LinearLayout cerstatChecking;
    private NetworkImageView cerstatNocheckHead;
    private NetworkImageView cerstatHead;
    private LinearLayout cerstatLayoutNocheck;
    private LinearLayout cerstatLayoutHascered;
    private UserInfo loginUser;

    /**
     * Maps stat to a panel: -2, -1 and 0 each have their own branch, and every other value falls
     * into the certified branch. Each branch shows one layout and hides the other three, so
     * exactly one panel is visible after any success.
     */
    private ICretTypeCallBack iCretTypeCallBack = new ICretTypeCallBack() {
        @Override
        public void getTypeSuccess(int stat, int type) {
            if (stat == -2) {//未认证
                cerstatLayoutNocheck.setVisibility(View.VISIBLE);
                cerstatChecking.setVisibility(View.GONE);
                certstatCheckfail.setVisibility(View.GONE);
                cerstatLayoutHascered.setVisibility(View.GONE);
            } else if (stat == -1) {//审核中
                cerstatChecking.setVisibility(View.VISIBLE);
                cerstatLayoutNocheck.setVisibility(View.GONE);
                certstatCheckfail.setVisibility(View.GONE);
                cerstatLayoutHascered.setVisibility(View.GONE);
            } else if (stat == 0) {//审核失败
                // This dialog is closed only by the message callback below, on success or failure.
                showProgressDialog();
                // Passes along the type from this callback, e.g. stat 0 with type t calls
                // getCertVMessage(uid, t, ...), whose success fills cerstatCheckfailContent.
                AccountManager.newInstance().getCertVMessage(AccountManager.newInstance().getLoginUid(),type,iCertVMessageCallback);
                certstatCheckfail.setVisibility(View.VISIBLE);
                cerstatLayoutNocheck.setVisibility(View.GONE);
                cerstatChecking.setVisibility(View.GONE);
                cerstatLayoutHascered.setVisibility(View.GONE);
            } else {//已认证
                cerstatLayoutHascered.setVisibility(View.VISIBLE);
                cerstatLayoutNocheck.setVisibility(View.GONE);
                cerstatChecking.setVisibility(View.GONE);
                certstatCheckfail.setVisibility(View.GONE);
            }
        }

        // On failure only a toast appears; the panels keep whatever visibility they had before,
        // which is the layout's own state on the first load.
        @Override
        public void getTypeFail(String msg) {
            showToast(CertApplyStatActivity.this, msg);
        }
    };

    private ICertVMessageCallback iCertVMessageCallback = new ICertVMessageCallback() {
        @Override
        public void getVMessageSuccess(List<String> msglist) {
            dismissProgressDialog();
            // Each message gets a trailing newline, e.g. ["a", "b"] becomes "a\nb\n". A null list
            // sets the text to empty.
            String reslut = "";
            if (msglist != null) {
                for (String string : msglist) {
                    reslut += string + "\n";
                }
            }
            cerstatCheckfailContent.setText(reslut);
        }

        @Override
        public void getVMessageFail(String msg) {
            // On failure the failure text keeps its previous content.
            dismissProgressDialog();
            showToast(CertApplyStatActivity.this, msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_stat);
        ButterKnife.bind(this);
        setupToolbar();
        mTitleTextView.setText("认证状态");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read once here, so avatar changes made elsewhere are not shown until the activity is
        // recreated.
        loginUser = AccountManager.newInstance().getLoginUser();
        // Must run after setContentView, because it looks up views, and after loginUser is set,
        // because it loads the avatars.
        initView();
        // Paired with the unregister in onDestroy; without it onActivityFinishEvent is never
        // called.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        cerstatNocheckHead = (NetworkImageView) findViewById(R.id.cerstat_nocheck_head);

        certNowCheck = (Button) findViewById(R.id.cert_now_check);
        cerstatLayoutNocheck = (LinearLayout) findViewById(R.id.cerstat_layout_nocheck);

        cerstatCheckfailContent = (TextView) findViewById(R.id.cerstat_checkfail_content);
        certReCheck = (Button) findViewById(R.id.cert_re_check);
        certstatCheckfail = (LinearLayout) findViewById(R.id.certstat_checkfail);
        cerstatChecking = (LinearLayout) findViewById(R.id.cerstat_checking);

        cerstatHead = (NetworkImageView) findViewById(R.id.cerstat_head);
        cerstatLayoutHascered = (LinearLayout) findViewById(R.id.cerstat_layout_hascered);

        // With no logged-in user, both head images keep whatever the layout gives them.
        if (loginUser != null) {
            cerstatHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70), R.drawable.default_head_icon);
            cerstatNocheckHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70), R.drawable.default_head_icon);
        }
        // Both the retry button and the certify-now button open PlusActivity.
        certReCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PlusActivity.class);
            }
        });
        certNowCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(PlusActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying on every resume refreshes the panel after returning from PlusActivity. The
        // values 4 and 1 are passed as fixed constants.
        AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, iCretTypeCallBack);
    }

    /**
     * Delivered on the main thread. Only finish type 108 closes this screen; other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 108) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Unregistering here stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
