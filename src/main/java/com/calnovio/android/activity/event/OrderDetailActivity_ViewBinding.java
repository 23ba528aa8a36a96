/*
 * Looks up the order detail screen's views by resource id, stores them in the activity's fields,
 * and sends clicks from seven of those views to the activity's single doClick method. Each
 * clickable view is also kept in a field here, so unbind can later detach its listener. The
 * constructor must run once, after the activity's layout is in place, and unbind once afterwards,
 * because a second unbind throws.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the "still bound" flag: unbind reads it, throws if it is already null, and then
   * clears it.
   */
  private OrderDetailActivity target;

  /**
   * These hold the views that received click listeners, including ones with no activity field, so
   * that unbind can remove the listeners.
   */
  private View rlOrderAddressView;
  private View rlAddressEditView;
  private View rlEventDetailView;
  private View btnCancelOrderView;
  private View btnToPayView;
  private View btnWithdrawCashView;
  private View btnShareEventView;

  /**
   * Searches the window's decor view, so the content view must already be set, or the required
   * lookups below fail.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredViewAsType throws IllegalStateException, naming the field in the
    // quoted text, if the id is missing from the layout or the view has the wrong type.
    target.mIvEventPic = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mIvEventPic'", NetworkImageView.class);
    target.mIvQrPic = Utils.findRequiredViewAsType(source, R.id.iv_qr_pic, "field 'mIvQrPic'", NetworkImageView.class);
    target.mTvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'mTvEventAddress'", TextView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_event_date, "field 'mTvDate'", TextView.class);
    // A view that is both a field and a click target is fetched once as a plain View; the same
    // instance is then cast into the field and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_order_address, "field 'mRlOrderAddress' and method 'doClick'");
    target.mRlOrderAddress = Utils.castView(view, R.id.rl_order_address, "field 'mRlOrderAddress'", RelativeLayout.class);
    rlOrderAddressView = view;
    // Butterknife's debouncing listener drops a click that arrives too soon after an earlier one,
    // which guards against double taps firing doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method, so the activity must tell the sources apart by
        // the id of the view it is passed.
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address_edit, "field 'mRlAddressEdit' and method 'doClick'");
    target.mRlAddressEdit = Utils.castView(view, R.id.rl_address_edit, "field 'mRlAddressEdit'", RelativeLayout.class);
    rlAddressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtUserMobile = Utils.findRequiredViewAsType(source, R.id.txt_user_mobile, "field 'mTxtUserMobile'", TextView.class);
    target.mTxtUserAddress = Utils.findRequiredViewAsType(source, R.id.txt_address_detail, "field 'mTxtUserAddress'", TextView.class);
    target.mTxtPriceName = Utils.findRequiredViewAsType(source, R.id.txt_price_name, "field 'mTxtPriceName'", TextView.class);
    target.mTxtPriceIntro = Utils.findRequiredViewAsType(source, R.id.txt_price_intro, "field 'mTxtPriceIntro'", TextView.class);
    // The remaining click targets are looked up only for their listeners; the activity never holds
    // them as fields.
    view = Utils.findRequiredView(source, R.id.rl_event_detail, "method 'doClick'");
    rlEventDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'doClick'");
    btnCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "method 'doClick'");
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "method 'doClick'");
    btnWithdrawCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_event, "method 'doClick'");
    btnShareEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call to unbind fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every injected field, so the activity no longer holds on to the old view tree.
    target.mIvEventPic = null;
    target.mIvQrPic = null;
    target.mTvEventAddress = null;
    target.mTvEventTitle = null;
    target.mTvDate = null;
    target.mRlOrderAddress = null;
    target.mRlAddressEdit = null;
    target.mTxtUserName = null;
    target.mTxtUserMobile = null;
    target.mTxtUserAddress = null;
    target.mTxtPriceName = null;
    target.mTxtPriceIntro = null;

    // The anonymous listeners capture the activity; removing them stops the views from calling
    // doClick after unbinding.
    rlOrderAddressView.setOnClickListener(null);
    rlOrderAddressView = null;
    rlAddressEditView.setOnClickListener(null);
    rlAddressEditView = null;
    rlEventDetailView.setOnClickListener(null);
    rlEventDetailView = null;
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnWithdrawCashView.setOnClickListener(null);
    btnWithdrawCashView = null;
    btnShareEventView.setOnClickListener(null);
    btnShareEventView = null;
  }
}
