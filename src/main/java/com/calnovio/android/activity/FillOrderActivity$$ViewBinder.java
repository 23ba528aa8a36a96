/*
 * Binds ten FillOrderActivity view fields (event details, order count and price, address line and
 * coupon row) to views found by resource id in the source, and nulls the same ten fields on
 * unbind. No listeners are attached here; FillOrderActivity wires its own clicks after binding.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class FillOrderActivity$$ViewBinder<T extends com.calnovio.android.activity.FillOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field here differs in name from its id tv_name, as with tv_event_date for mTvDate and
    // tv_info_fill_address for mTvAddressInfo, so search by id when changing the layout.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvNameAndPhone'");
    target.mTvNameAndPhone = finder.castView(view, R.id.tv_name, "field 'mTvNameAndPhone'");
    // castView casts to the field's declared type, so iv_event_pic must be a NetworkImageView and
    // rl_order_coupon a RelativeLayout in the layout.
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
    view = finder.findRequiredView(source, R.id.tv_order_count, "field 'mTvOrderCount'");
    target.mTvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'mTvOrderCount'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'mTvOrderPrice'");
    target.mTvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'mTvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_info_fill_address, "field 'mTvAddressInfo'");
    target.mTvAddressInfo = finder.castView(view, R.id.tv_info_fill_address, "field 'mTvAddressInfo'");
    view = finder.findRequiredView(source, R.id.rl_order_coupon, "field 'rlOrderCoupon'");
    target.rlOrderCoupon = finder.castView(view, R.id.rl_order_coupon, "field 'rlOrderCoupon'");
  }

  /**
   * Each field set in bind is cleared here; a field added to one method needs the matching line in
   * the other.
   */
  @Override public void unbind(T target) {
    target.mTvNameAndPhone = null;
    target.mIvEventPic = null;
    target.mTvEventAddress = null;
    target.mTvEventTitle = null;
    target.mTvDate = null;
    target.mTvEventPrice = null;
    target.mTvOrderCount = null;
    target.mTvOrderPrice = null;
    target.mTvAddressInfo = null;
    target.rlOrderCoupon = null;
  }
}
