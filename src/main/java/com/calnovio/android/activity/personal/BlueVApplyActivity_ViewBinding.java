/*
 * Looks up BlueVApplyActivity's description field, pay button and photo grid under a root view, by
 * default the window's decor view, and sends pay-button clicks to clickPayBtn through a debouncing
 * listener. unbind nulls those fields and detaches the listener; it works once, and a second call
 * throws.
 */
package com.calnovio.android.activity.personal;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class BlueVApplyActivity_ViewBinding implements Unbinder {
  private BlueVApplyActivity target;

  /**
   * Held here so unbind can still detach the listener after the target's payBtn field is cleared.
   */
  private View payBtnView;

  public BlueVApplyActivity_ViewBinding(BlueVApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlueVApplyActivity_ViewBinding(final BlueVApplyActivity target, View source) {
    this.target = target;

    View view;
    target.blueImDes = Utils.findRequiredViewAsType(source, R.id.blue_im_des, "field 'blueImDes'", EditText.class);
    // One lookup serves both the field and the click binding; the text names both in the error if
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'clickPayBtn'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", Button.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayBtn();
      }
    });
    target.mAnotherPhotoGrid = Utils.findRequiredViewAsType(source, R.id.another_photo_grid, "field 'mAnotherPhotoGrid'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlueVApplyActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.blueImDes = null;
    target.payBtn = null;
    target.mAnotherPhotoGrid = null;

    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
