/*
 * Binds InputPhoneActivity's zone TextView, mobile EditText and next Button. Tapping the zone view
 * calls selectCountry and tapping the button calls clickNext, both through debounced listeners.
 * unbind nulls the three fields, removes both listeners and throws if repeated.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class InputPhoneActivity_ViewBinding implements Unbinder {
  private InputPhoneActivity target;

  private View registerEditZoneView;
  private View registerBtnNextView;

  public InputPhoneActivity_ViewBinding(InputPhoneActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InputPhoneActivity_ViewBinding(final InputPhoneActivity target, View source) {
    this.target = target;

    View view;
    // registerEditZone is a TextView with its own click handler, not an input field; a view of
    // another type makes castView throw.
    view = Utils.findRequiredView(source, R.id.register_edit_zone, "field 'registerEditZone' and method 'selectCountry'");
    target.registerEditZone = Utils.castView(view, R.id.register_edit_zone, "field 'registerEditZone'", TextView.class);
    registerEditZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    // The mobile field has no handler here, only a typed lookup.
    target.registerEditMobile = Utils.findRequiredViewAsType(source, R.id.register_edit_mobile, "field 'registerEditMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_btn_next, "field 'registerBtnNext' and method 'clickNext'");
    target.registerBtnNext = Utils.castView(view, R.id.register_btn_next, "field 'registerBtnNext'", Button.class);
    registerBtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNext();
      }
    });
  }

  @Override
  public void unbind() {
    InputPhoneActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEditZone = null;
    target.registerEditMobile = null;
    target.registerBtnNext = null;

    // Both held views drop their listeners, so late taps cannot reach the released activity.
    registerEditZoneView.setOnClickListener(null);
    registerEditZoneView = null;
    registerBtnNextView.setOnClickListener(null);
    registerBtnNextView = null;
  }
}
