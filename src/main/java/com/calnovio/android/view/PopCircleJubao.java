/*
 * Shows a full-width popup of report buttons for one Circle and sends the chosen one as a report
 * through CommonManager. Tapping a reason button shows the host's progress dialog when the host is
 * a BaseAppActivity, then starts the report with this popup as the IReportCallBack. The success or
 * failure callback hides that dialog again. Success shows a toast and closes the popup, while
 * failure shows the server message and leaves the popup open.
 */
package com.calnovio.android.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IReportCallBack;
import com.calnovio.android.modle.Circle;

public class PopCircleJubao extends PopupWindow implements View.OnClickListener,IReportCallBack {
    private Circle mCircle;
    private Activity mActivity;
    public PopCircleJubao(Activity activity, Circle circle) {
        this.mCircle=circle;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_circle_jubao, null);
        this.setContentView(contentView);
        this.mActivity = activity;
        ButterKnife.bind(contentView);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        this.setOutsideTouchable(true);
        // ColorDrawable(0) is fully transparent; PopupWindow needs a background drawable for
        // outside taps to dismiss it on older Android releases.
        this.setBackgroundDrawable(new ColorDrawable(0));
        contentView.findViewById(R.id.pop_circle_jubao_cancle).setOnClickListener(this);
        contentView.findViewById(R.id.pop_circle_jubao_seqing).setOnClickListener(this);
        contentView.findViewById(R.id.pop_circle_jubao_qizha).setOnClickListener(this);
        contentView.findViewById(R.id.pop_circle_jubao_ad).setOnClickListener(this);
        contentView.findViewById(R.id.pop_circle_jubao_mingan).setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // aid is fixed at 2 for every report sent from this popup and goes out as the second
        // report argument.
        int aid=2;
        // The circle must be non-null, because its id is read before the switch, even when the
        // cancel button was tapped.
        String oid=mCircle.getCircle_id();

        int reason_id=0;
        // Each reason button maps to reason_id 1 to 4; cancel closes without reporting, and any
        // other id keeps reason 0 yet still reports.
        switch (v.getId()){
            case R.id.pop_circle_jubao_cancle:
                dismiss();
                return;
            case R.id.pop_circle_jubao_seqing:
                reason_id=1;
                break;
            case R.id.pop_circle_jubao_qizha:
                reason_id=2;
                break;
            case R.id.pop_circle_jubao_ad:
                reason_id=3;
                break;
            case R.id.pop_circle_jubao_mingan:
                reason_id=4;
                break;
            default:
                break;
        }
        if (mActivity instanceof BaseAppActivity){
            ((BaseAppActivity) mActivity).showProgressDialog();
        }
        CommonManager.newInstance().report(
                AccountManager.newInstance().getLoginUid(),
                String.valueOf(aid),oid,String.valueOf(reason_id),"","",this
        );
    }

    @Override
    public void onReportSuccess() {
        if (mActivity instanceof BaseAppActivity){
            ((BaseAppActivity) mActivity).dismissProgressDialog();
        }
        Toast.makeText(mActivity,"举报成功",Toast.LENGTH_SHORT).show();
        dismiss();

    }

    @Override
    public void onReportFailed(String errMsg) {
        if (mActivity instanceof BaseAppActivity){
            ((BaseAppActivity) mActivity).dismissProgressDialog();
        }
        // The popup stays open here, so another reason can be chosen.
        Toast.makeText(mActivity,errMsg,Toast.LENGTH_SHORT).show();
    }
}
