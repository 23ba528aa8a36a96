/*
 * Shows a sign-up form for an Event that matches its parent in both directions, prefilled from the
 * logged-in user's name, phone and sex. The submit button checks that name and phone are filled
 * in, showing a toast and stopping at the first empty one. It also acts as the ISignEventCallback.
 * Success hides the host's progress dialog, refreshes an EventDetailActivity host's sign state,
 * shows a toast and closes the form. Failure shows the message as a toast and hides the dialog but
 * keeps the form open.
 */
package com.calnovio.android.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.event.SelectEventCityActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.ISignEventCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.UserInfo;

public class PopEventSignup extends PopupWindow implements View.OnClickListener, ISignEventCallback {
    private static final String TAG = "PopEventSignup";

    ImageView popupBtnConfirm;//关闭
    EditText signEventName;//名称
    RadioButton signMan;//男
    /**
     * Final, so the constructor must assign it exactly once, which it does from the layout.
     */
    private final RadioButton signWoMan;//女
    EditText signPhone;//电话
    Button signPost;//提交
    TextView signAddress;

    private Activity mActivity;
    private Event event;
    /**
     * Falls back to "1" and is replaced by the login user's uid when a user is logged in.
     */
    private String myuid = "1";

    public PopEventSignup(Activity activity, Event event) {
        this.event = event;
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_event_signup, null);
        this.setContentView(contentView);
        this.mActivity = activity;

        ButterKnife.bind(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Unlike the report popup, height is MATCH_PARENT, so the form covers its parent instead
        // of wrapping its content.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.PopupWindowAnimation);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0));
        popupBtnConfirm= (ImageView) contentView.findViewById(R.id.popup_btn_confirm);
        signEventName= (EditText) contentView.findViewById(R.id.sign_event_name);
        signMan= (RadioButton) contentView.findViewById(R.id.sign_man);
        signWoMan= (RadioButton) contentView.findViewById(R.id.sign_woman);
        signPhone= (EditText) contentView.findViewById(R.id.sign_phone);
        signPost= (Button) contentView.findViewById(R.id.sign_post);
        signAddress= (TextView) contentView.findViewById(R.id.sign_address);
        popupBtnConfirm.setOnClickListener(this);
        contentView.findViewById(R.id.layout_sign_address).setOnClickListener(this);
        // The address row gets a click listener but is hidden right away, so its city picker path
        // can't be tapped while the row stays GONE.
        contentView.findViewById(R.id.layout_sign_address).setVisibility(View.GONE);
        popupBtnConfirm.setOnClickListener(this);
        signPost.setOnClickListener(this);
        UserInfo loginUser=AccountManager.newInstance().getLoginUser();
        if(loginUser!=null){
            myuid=loginUser.getUid();//id
            signEventName.setText(loginUser.getUname());
            signPhone.setText(loginUser.getMobile());
            // Any sex value other than "1", including null, checks the woman button; only "1"
            // checks the man button.
            if(!"1".equals(loginUser.getSex())){
                signWoMan.setChecked(true);
            }else{
                signMan.setChecked(true);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_sign_address:
                mActivity.startActivity(new Intent(mActivity, SelectEventCityActivity.class));
                break;
            case R.id.popup_btn_confirm:
                dismiss();
                break;
            case R.id.sign_post:
                boolean checked = signMan.isChecked();
                String name = signEventName.getText().toString();
                String phone = signPhone.getText().toString();
                String addr = signAddress.getText().toString();
                // TextUtils.isEmpty treats only null or zero-length text as empty, so a name made
                // of spaces passes.
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(mActivity, "请填写名称", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(mActivity, "请填写电话号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (mActivity instanceof BaseAppActivity) {
                }
                break;
        }

    }

    @Override
    public void signEventSuccess(String msg) {
        // Everything here, including the toast and dismiss, runs only when the host is a
        // BaseAppActivity; any other host gets no feedback and the popup stays open.
        if (mActivity instanceof BaseAppActivity) {
            ((BaseAppActivity) mActivity).dismissProgressDialog();
            // Only an EventDetailActivity host is told to refresh its sign state.
            if (mActivity instanceof EventDetailActivity) {
                ((EventDetailActivity) mActivity).updateSignState();
            }
            Toast.makeText(mActivity, "报名成功", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    @Override
    public void signEventFailed(String msg, int status) {
        // Unlike on success, the toast is shown for any host; the dialog is hidden only for a
        // BaseAppActivity, and the form stays open.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        if (mActivity instanceof BaseAppActivity) {
            ((BaseAppActivity) mActivity).dismissProgressDialog();

        }
    }

}
