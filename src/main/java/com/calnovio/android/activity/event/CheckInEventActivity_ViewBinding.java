/*
 * Connects CheckInEventActivity to its layout: the constructor looks up each view by id in the
 * source view, casts it and stores it in the activity's package-private fields. It also routes
 * clicks on the remove icon, the add icon and the confirm button to target.doClick, which tells
 * them apart by view id. unbind releases all of this and may be called only once.
 */
package com.calnovio.android.activity.event;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.calnovio.android.view.NetworkImageView;

public class CheckInEventActivity_ViewBinding implements Unbinder {
  private CheckInEventActivity target;

  /**
   * References to the clickable views are kept here so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View imgOrderRemove;

  private View imgOrderAdd;

  private View btnWithdrawCash;

  public CheckInEventActivity_ViewBinding(CheckInEventActivity target) {
    // With no source given, views are looked up in the window's decor view, so the activity's
    // content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckInEventActivity_ViewBinding(final CheckInEventActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field when the id is absent from the
    // layout.
    target.mIvEventPic = Utils.findRequiredViewAsType(source, R.id.iv_event_pic, "field 'mIvEventPic'", NetworkImageView.class);
    target.mTvEventTitle = Utils.findRequiredViewAsType(source, R.id.tv_event_title, "field 'mTvEventTitle'", TextView.class);
    target.mTxtPriceName = Utils.findRequiredViewAsType(source, R.id.txt_price_name, "field 'mTxtPriceName'", TextView.class);
    target.mTxtTicketNum = Utils.findRequiredViewAsType(source, R.id.txt_ticket_num, "field 'mTxtTicketNum'", TextView.class);
    target.mTxtPriceIntro = Utils.findRequiredViewAsType(source, R.id.txt_price_intro, "field 'mTxtPriceIntro'", TextView.class);
    target.mTxtEventFrequency = Utils.findRequiredViewAsType(source, R.id.txt_event_frequency, "field 'mTxtEventFrequency'", TextView.class);
    target.mTxtEventNum = Utils.findRequiredViewAsType(source, R.id.txt_event_num, "field 'mTxtEventNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_event_remove, "field 'imgOrderRemove' and method 'doClick'");
    target.imgOrderRemove = Utils.castView(view, R.id.img_event_remove, "field 'imgOrderRemove'", ImageView.class);
    imgOrderRemove = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the add icon or confirm
    // button is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_event_add, "field 'imgOrderAdd' and method 'doClick'");
    target.imgOrderAdd = Utils.castView(view, R.id.img_event_add, "field 'imgOrderAdd'", ImageView.class);
    imgOrderAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
    // The confirm button is only given a listener; the activity has no field for it, so no cast is
    // done.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_cash, "method 'doClick'");
    btnWithdrawCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckInEventActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvEventPic = null;
    target.mTvEventTitle = null;
    target.mTxtPriceName = null;
    target.mTxtTicketNum = null;
    target.mTxtPriceIntro = null;
    target.mTxtEventFrequency = null;
    target.mTxtEventNum = null;
    target.imgOrderRemove = null;
    target.imgOrderAdd = null;

    // Clearing the listeners drops their references to the activity, which would otherwise outlive
    // its views.
    imgOrderRemove.setOnClickListener(null);
    imgOrderRemove = null;
    imgOrderAdd.setOnClickListener(null);
    imgOrderAdd = null;
    btnWithdrawCash.setOnClickListener(null);
    btnWithdrawCash = null;
  }
}
