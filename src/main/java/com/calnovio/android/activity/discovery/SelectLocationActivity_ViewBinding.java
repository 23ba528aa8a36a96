/*
 * Connects a SelectLocationActivity to its views. It assigns the location text and next button
 * fields, sends next-button taps to nextGroup and sends location-row taps to selectLocation. The
 * next button serves as both a field and a click target, so it is found once and then cast. unbind
 * nulls both fields, removes both click listeners and may run only once.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SelectLocationActivity_ViewBinding implements Unbinder {
  private SelectLocationActivity target;

  /**
   * Holds the next button so that unbind can remove its listener.
   */
  private View view2131297888;

  /**
   * Holds the location row, which has no field in the activity, so that unbind can remove its
   * listener.
   */
  private View view2131297250;

  public SelectLocationActivity_ViewBinding(SelectLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLocationActivity_ViewBinding(final SelectLocationActivity target, View source) {
    this.target = target;

    View view;
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_next_group, "field 'selectNextGroup' and method 'nextGroup'");
    // Checks that the view found above is a Button; a view of any other type fails here with the
    // given description.
    target.selectNextGroup = Utils.castView(view, R.id.select_next_group, "field 'selectNextGroup'", Button.class);
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_select_location, "method 'selectLocation'");
    view2131297250 = view;
    // Debounced, so a tap closely following another does not open the address picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectLocation();
      }
    });
  }

  @Override
  public void unbind() {
    SelectLocationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectLocation = null;
    target.selectNextGroup = null;

    view2131297888.setOnClickListener(null);
    view2131297888 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
  }
}
