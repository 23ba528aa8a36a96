/*
 * Injects the twelve payment-screen views that PayApplyVActivity needs, looking each up by id in
 * the given view. No click listeners are set here, because the activity wires its own listeners in
 * initView. unbind nulls every injected field and may only be called once.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PayApplyVActivity_ViewBinding implements Unbinder {
  private PayApplyVActivity target;

  public PayApplyVActivity_ViewBinding(PayApplyVActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayApplyVActivity_ViewBinding(PayApplyVActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing or has the wrong widget type,
    // so a layout without any one of these views fails while binding, not later.
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payLayoutPublic = Utils.findRequiredViewAsType(source, R.id.pay_layout_public, "field 'payLayoutPublic'", RelativeLayout.class);
    target.payCheckPublic = Utils.findRequiredViewAsType(source, R.id.pay_check_public, "field 'payCheckPublic'", CheckBox.class);
    target.payLayoutZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_layout_zhifubao, "field 'payLayoutZhifubao'", RelativeLayout.class);
    target.payCheckZhifubao = Utils.findRequiredViewAsType(source, R.id.pay_check_zhifubao, "field 'payCheckZhifubao'", CheckBox.class);
    target.payLayoutWeixin = Utils.findRequiredViewAsType(source, R.id.pay_layout_weixin, "field 'payLayoutWeixin'", RelativeLayout.class);
    target.payCheckWeixin = Utils.findRequiredViewAsType(source, R.id.pay_check_weixin, "field 'payCheckWeixin'", CheckBox.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.pay_btn, "field 'payBtn'", Button.class);
    target.llBluePay = Utils.findRequiredViewAsType(source, R.id.ll_blue_pay, "field 'llBluePay'", LinearLayout.class);
    target.llYellowPay = Utils.findRequiredViewAsType(source, R.id.ll_yellow_pay, "field 'llYellowPay'", LinearLayout.class);
    target.payCertPrice = Utils.findRequiredViewAsType(source, R.id.pay_cert_price, "field 'payCertPrice'", TextView.class);
    target.payYellowPrice = Utils.findRequiredViewAsType(source, R.id.pay_yellow_price, "field 'payYellowPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PayApplyVActivity target = this.target;
    // A repeated unbind throws here, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the old views; PayApplyVActivity code that runs after unbind
    // would hit null views.
    target.payMoney = null;
    target.payLayoutPublic = null;
    target.payCheckPublic = null;
    target.payLayoutZhifubao = null;
    target.payCheckZhifubao = null;
    target.payLayoutWeixin = null;
    target.payCheckWeixin = null;
    target.payBtn = null;
    target.llBluePay = null;
    target.llYellowPay = null;
    target.payCertPrice = null;
    target.payYellowPrice = null;
  }
}
