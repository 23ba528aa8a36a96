/*
 * Looks up PointActivity's two text views and its rule row in a view tree and sends taps on the
 * rule row to pointrule through a debouncing listener. Unbind clears those fields and the
 * listener, and it throws if called again.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class PointActivity_ViewBinding implements Unbinder {
  private PointActivity target;

  private View pointRuleView;

  public PointActivity_ViewBinding(PointActivity target) {
    // Defaults the search root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PointActivity_ViewBinding(final PointActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has a different type.
    target.pointNumber = Utils.findRequiredViewAsType(source, R.id.point_number, "field 'pointNumber'", TextView.class);
    target.pointPercentage = Utils.findRequiredViewAsType(source, R.id.point_percentage, "field 'pointPercentage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.point_rule, "field 'pointRule' and method 'pointrule'");
    target.pointRule = Utils.castView(view, R.id.point_rule, "field 'pointRule'", RelativeLayout.class);
    pointRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pointrule();
      }
    });
  }

  @Override
  public void unbind() {
    PointActivity target = this.target;
    // Target is nulled on the first call, so a repeated unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointNumber = null;
    target.pointPercentage = null;
    target.pointRule = null;

    // Removing the listener releases its reference to the activity.
    pointRuleView.setOnClickListener(null);
    pointRuleView = null;
  }
}
