/*
 * Displays the certification status through a single getCretStat query on each resume, with a
 * progress dialog open from the request until the last reply. setViewByState shows the panel that
 * matches the returned state. For state 0, getCertMessage then fetches the rejection reasons, and
 * the dialog stays open until that call answers. Both action buttons open
 * IdentifiedStepOneActivity.
 */
package com.calnovio.android.activity.personal;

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

public class CertStatActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * The four status panels. The "checking" panel is the view bound to tv_checking.
     */
    private View viewUnAuthenticate, viewAuthenticateFailed, viewAuthenticating, viewAuthenticateSuccess;
    private TextView mTvCheckFailedReason;

    @Override
    protected void initEventAndData() {
        setupToolbar("认证状态",true);
        initView();
    }

    private void initView() {
        viewUnAuthenticate=findViewById(R.id.cerstat_layout_nocheck);
        viewAuthenticateFailed=findViewById(R.id.certstat_checkfail);
        viewAuthenticating=findViewById(R.id.tv_checking);
        viewAuthenticateSuccess=findViewById(R.id.cerstat_layout_hascered);
        mTvCheckFailedReason=(TextView)findViewById(R.id.cerstat_checkfail_content);
        // Kept local because only initView uses it. Avatars are loaded only when a user is logged
        // in.
        UserInfo loginUser= AccountManager.newInstance().getLoginUser();
        if (loginUser!=null){
            ((NetworkImageView)findViewById(R.id.cerstat_head)).setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70),R.drawable.default_head_icon );
            ((NetworkImageView)findViewById(R.id.cerstat_nocheck_head)).setImageWithUrl(PictureUtil.getAvatarUrl(this, loginUser.getAvatar(), 70, 70),R.drawable.default_head_icon );
        }
        findViewById(R.id.cert_now_check).setOnClickListener(this);
        findViewById(R.id.cert_re_check).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share one branch. Clicks from any other view do nothing.
        switch (view.getId()){
            case R.id.cert_now_check:
            case R.id.cert_re_check:
                gotoActivity(IdentifiedStepOneActivity.class);
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_certstat;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every path closes this dialog: getStatFail, getStatSuccess with a non-zero state, or
        // either branch of iCertMessageCallback after state 0.
        showProgressDialog();
        AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(),iCretStatCallBack);
    }

    private ICretStatCallBack iCretStatCallBack=new ICretStatCallBack() {
        @Override
        public void getStatSuccess(int stat) {
            // For state 0 the dialog stays open here and iCertMessageCallback dismisses it. The
            // panels are switched at once either way.
            if(stat==0)
                AccountManager.newInstance().getCertMessage(AccountManager.newInstance().getLoginUid(),iCertMessageCallback);
            else
                dismissProgressDialog();
            setViewByState(stat);
        }

        @Override
        public void getStatFail(String meg) {
            dismissProgressDialog();
            showToast(meg);
        }


    };

    /**
     * Each panel is visible only when the state equals its code: -2, -1, 0 or 1. A state outside
     * that set, such as 2, hides all four.
     */
    private void setViewByState(int state) {
        viewUnAuthenticate.setVisibility(state == -2 ? View.VISIBLE : View.GONE);
        viewAuthenticating.setVisibility(state == -1 ? View.VISIBLE : View.GONE);
        viewAuthenticateFailed.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        viewAuthenticateSuccess.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }

    private ICertMessageCallback iCertMessageCallback=new ICertMessageCallback() {
        @Override
        public void getMessageSuccess(List<String> data) {
            dismissProgressDialog();
            // Each reason gets a trailing newline, so ["A"] becomes "A\n". Null or empty data
            // clears the text.
            String message="";
            if (data!=null&&data.size()!=0){
                for (String s:data){
                    message += s + "\n";
                }
            }
            mTvCheckFailedReason.setText(message);
        }

        @Override
        public void getMessageFail(String meg) {
            // The dialog is dismissed and an error toast shown. The reason text is left as it was.
            dismissProgressDialog();
            showToast(meg);
        }
    };
}
