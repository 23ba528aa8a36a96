/*
 * Wires GroupLabelActivity's list view from the layout by id through Butterknife, and clears it
 * again in unbind.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupLabelActivity_ViewBinding implements Unbinder {
  private GroupLabelActivity target;

  public GroupLabelActivity_ViewBinding(GroupLabelActivity target) {
    // Searches from the window's decor view, so the whole activity layout is the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public GroupLabelActivity_ViewBinding(GroupLabelActivity target, View source) {
    this.target = target;

    target.interstListview = Utils.findRequiredViewAsType(source, R.id.interst_listview, "field 'interstListview'", ListView.class);
  }

  @Override
  public void unbind() {
    GroupLabelActivity target = this.target;
    // Binding is single-use: a second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interstListview = null;
  }
}
