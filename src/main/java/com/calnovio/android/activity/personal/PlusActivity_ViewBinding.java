/*
 * Binds PlusActivity's two buttons from a view tree and routes their clicks to clickBlueV and
 * clickYelloV through debouncing listeners. The button views are kept so that unbind can detach
 * the listeners and clear the activity's fields. Unbind works once.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PlusActivity_ViewBinding implements Unbinder {
  private PlusActivity target;

  private View applyBlueVView;
  private View applyYellowVView;

  public PlusActivity_ViewBinding(PlusActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PlusActivity_ViewBinding(final PlusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and its message names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.apply_blue_v, "field 'applyBlueV' and method 'clickBlueV'");
    target.applyBlueV = Utils.castView(view, R.id.apply_blue_v, "field 'applyBlueV'", Button.class);
    applyBlueVView = view;
    // The debouncing listener forwards the tap to the activity's method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBlueV();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_yellow_v, "field 'applyYellowV' and method 'clickYelloV'");
    target.applyYellowV = Utils.castView(view, R.id.apply_yellow_v, "field 'applyYellowV'", Button.class);
    applyYellowVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYelloV();
      }
    });
  }

  @Override
  public void unbind() {
    PlusActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.applyBlueV = null;
    target.applyYellowV = null;

    // Detaching the listeners drops their references to the activity.
    applyBlueVView.setOnClickListener(null);
    applyBlueVView = null;
    applyYellowVView.setOnClickListener(null);
    applyYellowVView = null;
  }
}
