/*
 * ButterKnife binding for the show page. It finds the revise row in the decor view, stores it in
 * the activity field, and forwards its clicks to clickOperationRevise through a debouncing
 * listener. It keeps that row so unbind can clear the listener. Calling unbind twice throws
 * because the target is cleared on the first call.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectOperationShowActivity_ViewBinding implements Unbinder {
  private ProjectOperationShowActivity target;

  private View view2131297792;

  @UiThread
  public ProjectOperationShowActivity_ViewBinding(ProjectOperationShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOperationShowActivity_ViewBinding(final ProjectOperationShowActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_opration_auv, "field 'rlOprationAuv' and method 'clickOperationRevise'");
    target.rlOprationAuv = Utils.castView(view, R.id.rl_opration_auv, "field 'rlOprationAuv'", RelativeLayout.class);
    // Held only so unbind can reach the view again.
    view2131297792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOperationRevise();
      }
    });
  }

  @Override
  public void unbind() {
    ProjectOperationShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlOprationAuv = null;

    // Detaching the listener drops the reference to the target held by the anonymous click
    // handler.
    view2131297792.setOnClickListener(null);
    view2131297792 = null;
  }
}
