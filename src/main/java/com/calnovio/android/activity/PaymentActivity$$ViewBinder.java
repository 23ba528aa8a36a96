/*
 * Connects PaymentActivity's nine view fields to views in the layout by resource id, and clears
 * them again. bind looks up each required view in source through the finder, casts it to the
 * field's declared type and assigns it to the target. unbind sets the same nine fields to null so
 * the target stops holding the views. bind must run before the activity touches any of these
 * fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class PaymentActivity$$ViewBinder<T extends PaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id makes the finder fail with the quoted
   * field description instead of leaving a null field. castView adapts the plain View to the field
   * type, for example RadioButton for both pay choices.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_event_pic, "field 'mIvEventPic'");
    target.mIvEventPic = finder.castView(view, R.id.iv_event_pic, "field 'mIvEventPic'");
    view = finder.findRequiredView(source, R.id.tv_event_address, "field 'mTvEventAddress'");
    target.mTvEventAddress = finder.castView(view, R.id.tv_event_address, "field 'mTvEventAddress'");
    view = finder.findRequiredView(source, R.id.tv_event_title, "field 'mTvEventTitle'");
    target.mTvEventTitle = finder.castView(view, R.id.tv_event_title, "field 'mTvEventTitle'");
    view = finder.findRequiredView(source, R.id.tv_event_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_event_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_event_price, "field 'mTvEventPrice'");
    target.mTvEventPrice = finder.castView(view, R.id.tv_event_price, "field 'mTvEventPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'mPayButton'");
    target.mPayButton = finder.castView(view, R.id.btn_pay, "field 'mPayButton'");
    view = finder.findRequiredView(source, R.id.cb_check, "field 'mAliPayCheckBox'");
    target.mAliPayCheckBox = finder.castView(view, R.id.cb_check, "field 'mAliPayCheckBox'");
    view = finder.findRequiredView(source, R.id.cb_wx_pay, "field 'mWxPayCheckBox'");
    target.mWxPayCheckBox = finder.castView(view, R.id.cb_wx_pay, "field 'mWxPayCheckBox'");
  }

  /**
   * Only nulls the nine fields bound above; the views themselves and their listeners are not
   * touched.
   */
  @Override public void unbind(T target) {
    target.mIvEventPic = null;
    target.mTvEventAddress = null;
    target.mTvEventTitle = null;
    target.mTvDate = null;
    target.mTvEventPrice = null;
    target.mTvOrderPrice = null;
    target.mPayButton = null;
    target.mAliPayCheckBox = null;
    target.mWxPayCheckBox = null;
  }
}
