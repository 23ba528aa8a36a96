/*
 * Shows the same four-panel certification status screen, driven by a status request instead of a
 * type request. Each onResume opens a progress dialog and calls getCretStat. On success the stat
 * selects the panel through setViewByState, and stat 0 also chains a message request whose text
 * becomes the failure reason. The dialog is closed by whichever callback ends the chain. Both
 * action buttons route through this activity's onClick to IdentifiedStepOneActivity.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ICertMessageCallback;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.List;

public class CertStatActivity extends BaseAppActivity implements View.OnClickListener{

    private View viewUnAuthenticate;
    private View viewAuthenticateFailed;
    private View viewAuthenticating;
    private View viewAuthenticateSuccess;
    private TextView mTvCheckFailedReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certstat);
        setupToolbar("认证状态",true);

        initView();
    }

    private void initView() {
        viewUnAuthenticate = findViewById(R.id.cerstat_layout_nocheck);
        viewAuthenticateFailed = findViewById(R.id.certstat_checkfail);
        // The under-review panel is the tv_checking view itself.
        viewAuthenticating = findViewById(R.id.tv_checking);
        viewAuthenticateSuccess = findViewById(R.id.cerstat_layout_hascered);


        mTvCheckFailedReason= (TextView) findViewById(R.id.cerstat_checkfail_content);

        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        // Both avatar views get the same 70x70 avatar URL; with no logged-in user they keep the
        // layout default.
        if (loginUser != null) {
            ((NetworkImageView) findViewById(R.id.cerstat_head)).setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70), R.drawable.default_head_icon);
            ((NetworkImageView) findViewById(R.id.cerstat_nocheck_head)).setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70), R.drawable.default_head_icon);
        }
        // Both buttons share this activity as their listener, and onClick tells them apart by id.
        findViewById(R.id.cert_now_check).setOnClickListener(this);
        findViewById(R.id.cert_re_check).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two ids fall through to the same navigation; any other id does nothing.
        switch (v.getId()){
            case R.id.cert_now_check:
            case R.id.cert_re_check:
                gotoActivity(IdentifiedStepOneActivity.class);
                break;
        }
    }

    /**
     * Ownership of the dialog: for stat 0 it stays open until the message callback closes it, and
     * for any other stat it is closed here.
     */
    private ICretStatCallBack iCretStatCallBack = new ICretStatCallBack() {
        @Override
        public void getStatSuccess(int stat) {
            //获取详细信息
            if (stat==0){
                AccountManager.newInstance().getCertMessage(AccountManager.newInstance().getLoginUid(),iCertMessageCallback);
            }else{
                dismissProgressDialog();
            }

            // Runs for every stat, so the failure panel appears at once while its reasons are
            // still loading.
            setViewByState(stat);
        }

        @Override
        public void getStatFail(String msg) {
            // On failure the panels keep their previous visibility.
            dismissProgressDialog();
            showToast(CertStatActivity.this,msg);
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        // Opened on every resume and closed by the stat callback or the message callback.
        showProgressDialog();
        AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(),iCretStatCallBack);
    }

    private ICertMessageCallback iCertMessageCallback = new ICertMessageCallback() {
        @Override
        public void getMessageSuccess(List<String> msgList) {
            dismissProgressDialog();
            String result="";
            // A null or empty list gives empty text; ["x"] gives "x\n".
            if(msgList!=null&&msgList.size()!=0){
                for(String string:msgList){
                    result+=string+"\n";
                }
            }
            mTvCheckFailedReason.setText(result);
        }

        @Override
        public void getMessageFail(String msg) {
            dismissProgressDialog();
            showToast(CertStatActivity.this,msg);
        }
    };

    /**
     * Each panel is visible only for its exact value. For example, state 2 matches none of -2, -1,
     * 0 and 1, so all four panels are hidden.
     */
    private void setViewByState(int state) {
        viewUnAuthenticate.setVisibility(state==-2?View.VISIBLE:View.GONE);
        viewAuthenticating.setVisibility(state==-1?View.VISIBLE:View.GONE);
        viewAuthenticateFailed.setVisibility(state==0?View.VISIBLE:View.GONE);
        viewAuthenticateSuccess.setVisibility(state==1?View.VISIBLE:View.GONE);
    }
}
