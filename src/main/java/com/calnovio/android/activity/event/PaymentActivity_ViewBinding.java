/*
 * Binds each of PaymentActivity's ten view fields to its view in the layout by id and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root.
 * Each lookup passes the field name to the library for its error message if the view is absent or
 * of the wrong type.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private PaymentActivity target;

  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaymentActivity_ViewBinding(PaymentActivity target, View source) {
    this.target = target;

    target.mIvEventPic = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mIvEventPic'", NetworkImageView.class);
    target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mTvDate'", TextView.class);
    target.mTvEventPrice = Utils.findRequiredViewAsType(source, R.id.tv_event_price, "field 'mTvEventPrice'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mPayButton = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'mPayButton'", Button.class);
    target.mAliPayCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mAliPayCheckBox'", RadioButton.class);
    target.mWxPayCheckBox = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'mWxPayCheckBox'", RadioButton.class);
    target.mTxtUserCoupon = Utils.findRequiredViewAsType(source, R.id.txt_user_coupon, "field 'mTxtUserCoupon'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.mIvEventPic = null;
    target.mTvEventAddress = null;
    target.mTvEventTitle = null;
    target.mTvDate = null;
    target.mTvEventPrice = null;
    target.mTvOrderPrice = null;
    target.mPayButton = null;
    target.mAliPayCheckBox = null;
    target.mWxPayCheckBox = null;
    target.mTxtUserCoupon = null;
  }
}
