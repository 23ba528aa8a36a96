/*
 * Shows the logged-in user's certification status. Setup wires the toolbar, stores the logged-in
 * user and binds the status panels and the two buttons. Each resume sends getCretType, and
 * iCretTypeCallBack switches the panels. A status of 0 triggers a second request, getCertVMessage,
 * whose callback writes the rejection reasons into the failure panel and closes the progress
 * dialog. Both buttons open PlusActivity.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows exactly one of four certification panels, chosen from the status that getCretType
 * reports. The query runs again on every resume.
 */
public class CertApplyStatActivity extends BaseAppActivity {

    /**
     * Both avatar views get the same 70x70 avatar URL in initView, and only when a logged-in user
     * exists.
     */
    private NetworkImageView cerstatHead, cerstatNocheckHead;
    /**
     * These are the four status panels. getTypeSuccess makes one of them VISIBLE and sets the
     * other three to GONE.
     */
    private LinearLayout cerstatLayoutNocheck, cerstatLayoutHascered, cerstatChecking, certstatCheckfail;
    private Button certNowCheck, certReCheck;
    private TextView cerstatCheckfailContent;
    /**
     * Read once in initEventAndData and never refreshed, so a later change of the logged-in user
     * is not picked up while this screen lives.
     */
    private UserInfo loginUser;

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("认证状态");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Must come before initView, which reads loginUser to decide whether to load the avatars.
        loginUser=AccountManager.newInstance().getLoginUser();
        initView();
    }

    private void initView() {
        cerstatNocheckHead=(NetworkImageView)findViewById(R.id.cerstat_nocheck_head);
        certNowCheck=(Button) findViewById(R.id.cert_now_check);
        cerstatLayoutNocheck=(LinearLayout)findViewById(R.id.cerstat_layout_nocheck);
        cerstatCheckfailContent=(TextView)findViewById(R.id.cerstat_checkfail_content);
        certReCheck=(Button)findViewById(R.id.cert_re_check);
        certstatCheckfail=(LinearLayout)findViewById(R.id.certstat_checkfail);
        cerstatChecking=(LinearLayout)findViewById(R.id.cerstat_checking);
        cerstatHead=(NetworkImageView)findViewById(R.id.cerstat_head);
        cerstatLayoutHascered=(LinearLayout)findViewById(R.id.cerstat_layout_hascered);
        // With no logged-in user, neither avatar is requested and both views keep what the layout
        // gives them.
        if (loginUser!=null){
            cerstatHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70),R.drawable.default_head_icon );
            cerstatNocheckHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70),R.drawable.default_head_icon );
        }
        // Both buttons lead to PlusActivity. When the user returns, onResume queries the status
        // again and the panels are refreshed.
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
        // The literal arguments 4 and 1 are passed as they stand. The result arrives in
        // iCretTypeCallBack.
        AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(),4,1,iCretTypeCallBack);
    }

    /**
     * Maps the status to a panel: -2 shows the no-check panel, -1 the checking panel, 0 the
     * failure panel, and any other value the certified panel.
     */
    private ICretTypeCallBack iCretTypeCallBack=new ICretTypeCallBack() {
        @Override
        public void getTypeSuccess(int stat, int type) {
            if (stat==-2){
                cerstatLayoutNocheck.setVisibility(View.VISIBLE);
                cerstatChecking.setVisibility(View.GONE);
                certstatCheckfail.setVisibility(View.GONE);
                cerstatLayoutHascered.setVisibility(View.GONE);
            }else if (stat==-1){
                cerstatChecking.setVisibility(View.VISIBLE);
                cerstatLayoutNocheck.setVisibility(View.GONE);
                certstatCheckfail.setVisibility(View.GONE);
                cerstatLayoutHascered.setVisibility(View.GONE);
            }else if (stat==0){
                // This dialog is closed by either branch of iCertVMessageCallback. type is passed
                // through unchanged to pick which reasons to load.
                showProgressDialog();
                AccountManager.newInstance().getCertVMessage(AccountManager.newInstance().getLoginUid(),type,iCertVMessageCallback);
                certstatCheckfail.setVisibility(View.VISIBLE);
                cerstatLayoutNocheck.setVisibility(View.GONE);
                cerstatChecking.setVisibility(View.GONE);
                cerstatLayoutHascered.setVisibility(View.GONE);
            }else {
                // Every status other than -2, -1 and 0 ends up here, for example 1, but also 5 or
                // -3.
                cerstatLayoutHascered.setVisibility(View.VISIBLE);
                cerstatLayoutNocheck.setVisibility(View.GONE);
                cerstatChecking.setVisibility(View.GONE);
                certstatCheckfail.setVisibility(View.GONE);
            }
        }

        @Override
        public void getTypeFail(String meg) {
            // Only a toast is shown on failure. The panels keep their previous visibility, which
            // is the layout's initial state on the first resume.
            showToast(meg);
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_stat;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Closes only for APPLY_V_ACTIVITY; every other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType()==FinishActivityEvent.APPLY_V_ACTIVITY){
            finish();
        }
    }

    /**
     * Fills the failure panel's text with the reasons returned for a status of 0.
     */
    private ICertVMessageCallback iCertVMessageCallback=new ICertVMessageCallback() {
        @Override
        public void getVMessageSuccess(List<String> data) {
            dismissProgressDialog();
            // Each reason is followed by a newline, so ["A", "B"] becomes "A\nB\n". Null or empty
            // data gives "", which clears any earlier text.
            String message="";
            if (data!=null){
                for (String s:data){
                    message += s + "\n";
                }
            }
            cerstatCheckfailContent.setText(message);
        }

        @Override
        public void getVMessageFail(String meg) {
            // On failure the dialog still closes, and the reason text keeps whatever it showed
            // before.
            dismissProgressDialog();
            showToast(meg);
        }
    };
}
