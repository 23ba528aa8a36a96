/*
 * Shows a coupon-code entry dialog for an event's chosen payment option, sends the code through
 * EventManager for checking and reports the outcome to the caller through OnDialogListener. The
 * confirm button checks that a payment option is set, that the code is longer than one character
 * and that no check is already under way; the close button and the outer layout dismiss the
 * dialog. Either result of the check passes the code back, with a discount of 0 on failure, and
 * closes the dialog.
 */
package com.calnovio.android.view.dialog;

import android.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnovio.android.R;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IUseCouponCallback;
import com.calnovio.android.util.ToastUtil;

/**
 * 类描述:优惠码输入对话框
 */

public class CustomDialogFragment extends DialogFragment implements View.OnClickListener{

    private EditText popuEditText;          //優惠碼
    private OnDialogListener onDialogListener;  //创建接口对象监听


    private String priceId;                     //支付选项的id
    private String uid;
    private String event_id;
    private boolean isCommenting = false;       //是否在使用优惠券中

    /**
     * For the system, which makes the shown dialog again when its screen is recreated. Such a copy
     * has no payment option and no listener, so its confirm stops at the payment option check.
     */
    public CustomDialogFragment() {
    }

    /**
     * Fills the fields that useCoupon sends with the coupon check.
     */
    public CustomDialogFragment(String priceId,String uid,String event_id){
        this.priceId = priceId;
        this.uid = uid;
        this.event_id = event_id;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Holo_Light_DialogWhenLarge_NoActionBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.layout_popup_coupon_dialog,null);
        // A fully transparent window background leaves only the inflated layout visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(view);
        return view;
    }

    private void initView(View view) {
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.layout_coupon_popup);
        popuEditText = (EditText) view.findViewById(R.id.et_order_coupon);
        layout.setOnClickListener(this);
        view.findViewById(R.id.popup_btn_close).setOnClickListener(this);
        view.findViewById(R.id.btn_order_coupon).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_order_coupon:
                if(TextUtils.isEmpty(priceId)){
                    ToastUtil.showToast("请选择支付选项");
                   return;
                }
                final String mCouponStr  = popuEditText.getText().toString();
                // Codes of one character or none are refused, e.g. "A" is rejected and "AB" is
                // sent.
                if(mCouponStr.length()<=1){
                    ToastUtil.showToast("内容不能为空");
                    return;
                }
                if(isCommenting){
                    ToastUtil.showToast("请勿重复操作");
                    return;
                }
                // Set before the request and not cleared in this class; since both results dismiss
                // the dialog, each shown instance sends at most one check.
                isCommenting = true;
                useCoupon(mCouponStr);
                break;
            case R.id.layout_coupon_popup:       //点击弹框以外的区域关闭弹框
            case R.id.popup_btn_close:
                dismiss();
                break;

        }
    }



    /**
     * 使用优惠券，检查有效性
     * @param mCouponStr
     */
    private void useCoupon(final String mCouponStr) {
        // Both callbacks use onDialogListener unguarded, so setOnDialogListener must be called
        // before a result arrives.
        EventManager.newInstance().useCoupon(uid, event_id, mCouponStr, priceId, new IUseCouponCallback() {
            @Override
            public void useCouponSuccess(float discount) {
                ToastUtil.showToast("优惠码验证成功");
                onDialogListener.postCoupon(mCouponStr,discount);
                dismiss();
            }

            @Override
            public void useCouponFailed(String message) {
                // Failure reports the same code with a discount of 0 and shows the message from
                // the callback before closing.
                onDialogListener.postCoupon(mCouponStr,0);
                ToastUtil.showToast(message);
                dismiss();
            }
        });
    }



    // 定义所有可能的回调方法
    public interface OnDialogListener{

        /**
         * Called once per check with the entered code and the discount from the result, or 0 on
         * failure.
         */
        void postCoupon(String couponCode, float discount);
    }

    //设置接口监听
    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener ;
    }


}
